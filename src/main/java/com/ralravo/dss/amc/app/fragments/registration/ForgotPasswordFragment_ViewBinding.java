/*
 * Connects ForgotPasswordFragment's email field and its input layout to views in the inflated
 * layout and routes taps on the submit button to forgotPasswordClicked. Each lookup fails at once
 * if the id is missing or the view has the wrong type. unbind clears the fields and the button's
 * listener and throws if the binding was already cleared.
 */
package com.ralravo.dss.amc.app.fragments.registration;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  /**
   * Holds the submit button so unbind can detach its listener.
   */
  private View view2131296633;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'textViewEmail'", EditText.class);
    target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.textInputLayoutEmail, "field 'textInputLayoutEmail'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.forgotpassword_submit_button, "method 'forgotPasswordClicked'");
    view2131296633 = view;
    // Rapid repeat taps are debounced into one forgotPasswordClicked call, so one double tap sends
    // one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmail = null;
    target.textInputLayoutEmail = null;

    // Removing the listener stops the button from reaching a fragment whose views are cleared.
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
  }
}
