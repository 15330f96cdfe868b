/*
 * Connects RegisterNamePasswordFragment's annotated fields and its register click handler to views
 * in the inflated layout, and disconnects them again. The constructor looks up each view by id in
 * source, failing if one is missing or of the wrong type, and writes it straight into the
 * fragment's fields. unbind clears those fields and the click listener so the fragment stops
 * holding views; a second call throws.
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

public class RegisterNamePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null value is how unbind detects that it
   * already ran.
   */
  private RegisterNamePasswordFragment target;

  /**
   * Kept only so unbind can remove the click listener from the register button.
   */
  private View view2131297047;

  public RegisterNamePasswordFragment_ViewBinding(final RegisterNamePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.firstname, "field 'editTextFirstName'", EditText.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.lastname, "field 'editTextLastName'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'editTextPassword'", EditText.class);
    target.textInputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutFirstName, "field 'textInputLayoutFirstName'", TextInputLayout.class);
    target.textInputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutLastName, "field 'textInputLayoutLastName'", TextInputLayout.class);
    target.textInputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.textInputLayoutPassword, "field 'textInputLayoutPassword'", TextInputLayout.class);
    target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.textview_privacy_policy, "field 'mPrivacyPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_button, "method 'registerButtonClicked'");
    view2131297047 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a single tap leads
    // to one registerButtonClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterNamePasswordFragment target = this.target;
    // Guards against double unbinding, which would otherwise fail later on the already-nulled
    // button field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEmail = null;
    target.editTextFirstName = null;
    target.editTextLastName = null;
    target.editTextPassword = null;
    target.textInputLayoutFirstName = null;
    target.textInputLayoutLastName = null;
    target.textInputLayoutPassword = null;
    target.mPrivacyPolicy = null;

    view2131297047.setOnClickListener(null);
    view2131297047 = null;
  }
}
