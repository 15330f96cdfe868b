/*
 * Connects NewsLetterFragment's annotated fields and click method to the views of an inflated
 * layout, and undoes that in unbind. The constructor looks up each required view in source, stores
 * it on the target and wires the continue button to continueButtonClicked. unbind clears those
 * fields and the listener, and may succeed only once.
 */
package com.ralravo.dss.amc.app.fragments.agreements;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class NewsLetterFragment_ViewBinding implements Unbinder {
  private NewsLetterFragment target;

  /**
   * Kept so unbind can detach the click listener from the continue button.
   */
  private View view7f0900ff;

  @UiThread
  public NewsLetterFragment_ViewBinding(final NewsLetterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.continueButton, "field 'continueButton' and method 'continueButtonClicked'");
    target.continueButton = Utils.castView(view, R.id.continueButton, "field 'continueButton'", Button.class);
    view7f0900ff = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a double
    // tap does not report the choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueButtonClicked();
      }
    });
    target.checkBoxTerms = Utils.findRequiredViewAsType(source, R.id.checkBoxTerms, "field 'checkBoxTerms'", CheckBox.class);
    target.textViewTermsMessageAndLink = Utils.findRequiredViewAsType(source, R.id.textViewTermsMessageAndLink, "field 'textViewTermsMessageAndLink'", TextView.class);
    target.additionalText = Utils.findRequiredViewAsType(source, R.id.additionalText, "field 'additionalText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLetterFragment target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueButton = null;
    target.checkBoxTerms = null;
    target.textViewTermsMessageAndLink = null;
    target.additionalText = null;

    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
  }
}
