/*
 * Connects LoginFragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each required view by id, assigns it to the fragment, and installs
 * debounced click listeners that call forgotPasswordClicked and logInClicked. unbind reverses
 * this, clearing the fragment's view fields and the stored click views, and may run only once.
 */
package com.ralravo.dss.amc.app.fragments.registration;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Click views are kept so unbind can remove their listeners.
   */
  private View view7f0903f1;

  private View view7f090154;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    View view;
    // A required id missing from the layout makes the lookup throw with the quoted field or method
    // name, so binding fails at once.
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'editTextEmail'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'editTextPassword'", EditText.class);
    target.progressIndicator = Utils.findRequiredView(source, R.id.login_progress, "field 'progressIndicator'");
    target.layoutLogin = Utils.findRequiredView(source, R.id.login_form, "field 'layoutLogin'");
    target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.textInputLayoutEmail, "field 'textInputLayoutEmail'", TextInputLayout.class);
    target.textInputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.textInputLayoutPassword, "field 'textInputLayoutPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.textViewForgotPassword, "method 'forgotPasswordClicked'");
    view7f0903f1 = view;
    // DebouncingOnClickListener ignores a click that follows immediately after another, so rapid
    // taps do not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_sign_in_button, "method 'logInClicked'");
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logInClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextEmail = null;
    target.editTextPassword = null;
    target.progressIndicator = null;
    target.layoutLogin = null;
    target.textInputLayoutEmail = null;
    target.textInputLayoutPassword = null;

    // Detaching the listeners drops their reference to target.
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
  }
}
