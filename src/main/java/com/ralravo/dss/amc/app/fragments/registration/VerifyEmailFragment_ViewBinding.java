/*
 * Binds VerifyEmailFragment's title, message and icon views and wires two clicks: the start button
 * to buttonStartClicked and the resend text to resendVerificationClicked. Both click views are
 * kept in fields so unbind can remove their listeners after clearing the fragment's view fields.
 * unbind throws if the bindings were already cleared.
 */
package com.ralravo.dss.amc.app.fragments.registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class VerifyEmailFragment_ViewBinding implements Unbinder {
  private VerifyEmailFragment target;

  /**
   * Start button reference, kept so unbind can detach its listener.
   */
  private View view2131296425;

  /**
   * Resend text view reference, kept for the same reason.
   */
  private View view2131297276;

  public VerifyEmailFragment_ViewBinding(final VerifyEmailFragment target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewVerificationSent = Utils.findRequiredViewAsType(source, R.id.textViewVerificationSent, "field 'textViewVerificationSent'", TextView.class);
    target.imageViewVerifyEmail = Utils.findRequiredViewAsType(source, R.id.imageViewVerifyEmail, "field 'imageViewVerifyEmail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonStart, "method 'buttonStartClicked'");
    view2131296425 = view;
    // Debounced, so a rapid double tap starts only one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonStartClicked();
      }
    });
    // The local variable is reused for the second click view; the field assignment right after
    // keeps each view reachable for unbind.
    view = Utils.findRequiredView(source, R.id.textViewResend, "method 'resendVerificationClicked'");
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendVerificationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewVerificationSent = null;
    target.imageViewVerifyEmail = null;

    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
  }
}
