/*
 * Connects ChangePasswordFragment's annotated fields to the views of its inflated layout and
 * routes taps on the change-password button to changePasswordClicked. The constructor looks up
 * every view by id and fails at once if one is missing or of the wrong type. unbind reverses this,
 * clearing the fields and the click listener, and may be called only once per binding.
 */
package com.ralravo.dss.amc.app.fragments.registration;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Holds the button so unbind can remove the click listener it was given.
   */
  private View view2131296399;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted text names the field in that error.
    target.progressIndicator = Utils.findRequiredView(source, R.id.progressIndicator, "field 'progressIndicator'");
    target.layoutChangePassword = Utils.findRequiredView(source, R.id.layoutChangePassword, "field 'layoutChangePassword'");
    target.editTextOldPassword = Utils.findRequiredViewAsType(source, R.id.editTextOldPassword, "field 'editTextOldPassword'", EditText.class);
    target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.editTextNewPassword, "field 'editTextNewPassword'", EditText.class);
    target.textInputLayoutOldPassword = Utils.findRequiredViewAsType(source, R.id.textInputLayoutOldPassword, "field 'textInputLayoutOldPassword'", TextInputLayout.class);
    target.textInputLayoutNewPassword = Utils.findRequiredViewAsType(source, R.id.textInputLayoutNewPassword, "field 'textInputLayoutNewPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonChangePassword, "method 'changePasswordClicked'");
    view2131296399 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap leads to one
    // changePasswordClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePasswordClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the view hierarchy after unbinding.
    target.progressIndicator = null;
    target.layoutChangePassword = null;
    target.editTextOldPassword = null;
    target.editTextNewPassword = null;
    target.textInputLayoutOldPassword = null;
    target.textInputLayoutNewPassword = null;

    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
