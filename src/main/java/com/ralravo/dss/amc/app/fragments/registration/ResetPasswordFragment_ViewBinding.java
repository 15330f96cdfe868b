/*
 * Binds ResetPasswordFragment's message text and icon views, and routes clicks on the
 * return-to-login button to returnToLoginClicked. The constructor throws if a required view is
 * missing or has the wrong type. unbind nulls the fields and detaches the listener, and throws if
 * called a second time.
 */
package com.ralravo.dss.amc.app.fragments.registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * The button reference is kept only so unbind can detach its click listener.
   */
  private View view2131296420;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.textViewVerificationSent = Utils.findRequiredViewAsType(source, R.id.textViewVerificationSent, "field 'textViewVerificationSent'", TextView.class);
    target.imageViewVerifyEmail = Utils.findRequiredViewAsType(source, R.id.imageViewVerifyEmail, "field 'imageViewVerifyEmail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonReturnToLogin, "method 'returnToLoginClicked'");
    view2131296420 = view;
    // Debounced, so a quick double tap calls returnToLoginClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnToLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewVerificationSent = null;
    target.imageViewVerifyEmail = null;

    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
