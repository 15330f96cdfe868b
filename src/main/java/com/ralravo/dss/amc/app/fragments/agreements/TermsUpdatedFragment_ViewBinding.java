/*
 * Wires the continue button of TermsUpdatedFragment's layout to its continueToTerms method and
 * removes that wiring in unbind; no fields are assigned, since the fragment binds none.
 */
package com.ralravo.dss.amc.app.fragments.agreements;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class TermsUpdatedFragment_ViewBinding implements Unbinder {
  private TermsUpdatedFragment target;

  private View view7f0900ff;

  @UiThread
  public TermsUpdatedFragment_ViewBinding(final TermsUpdatedFragment target, View source) {
    this.target = target;

    View view;
    // Only the click method needs this view, so it is looked up but not stored on the target.
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'continueToTerms'");
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueToTerms();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may succeed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
  }
}
