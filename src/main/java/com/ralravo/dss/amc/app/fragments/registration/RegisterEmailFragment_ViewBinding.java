/*
 * Connects RegisterEmailFragment's three annotated views to the inflated layout and routes
 * debounced clicks on continue_button to continueClicked. unbind clears those fields and the click
 * listener, and throws if called a second time.
 */
package com.ralravo.dss.amc.app.fragments.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;

public class RegisterEmailFragment_ViewBinding implements Unbinder {
  private RegisterEmailFragment target;

  private View view7f090100;

  public RegisterEmailFragment_ViewBinding(final RegisterEmailFragment target, View source) {
    this.target = target;

    View view;
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'editTextEmail'", EditText.class);
    target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.textInputLayoutEmail, "field 'textInputLayoutEmail'", TextInputLayout.class);
    // The privacy text view is only bound here; the fragment's onCreateView sets its click
    // listener.
    target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.textview_privacy_policy, "field 'mPrivacyPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_button, "method 'continueClicked'");
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterEmailFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextEmail = null;
    target.textInputLayoutEmail = null;
    target.mPrivacyPolicy = null;

    // Removing the listener drops its reference to target.
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
  }
}
