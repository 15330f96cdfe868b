/*
 * Connects TermsFragment's annotated fields and handlers to the views of its layout and undoes
 * that in unbind. The constructor finds each required view, assigns it to the target, forwards
 * continue-button clicks to acceptButtonClicked and checkbox changes to
 * checkBoxTermsCheckedChanged. unbind nulls the fields and removes both listeners, and a second
 * call throws.
 */
package com.ralravo.dss.amc.app.fragments.agreements;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class TermsFragment_ViewBinding implements Unbinder {
  private TermsFragment target;

  /**
   * Kept so unbind can remove the click listener from the continue button.
   */
  private View view7f0900ff;

  /**
   * Kept so unbind can remove the checked-change listener from the checkbox.
   */
  private View view7f0900d6;

  @UiThread
  public TermsFragment_ViewBinding(final TermsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.continueButton, "field 'continueButton' and method 'acceptButtonClicked'");
    target.continueButton = Utils.castView(view, R.id.continueButton, "field 'continueButton'", Button.class);
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptButtonClicked();
      }
    });
    // findRequiredView fails with a message naming the field and method when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.checkBoxTerms, "field 'checkBoxTerms' and method 'checkBoxTermsCheckedChanged'");
    target.checkBoxTerms = Utils.castView(view, R.id.checkBoxTerms, "field 'checkBoxTerms'", CheckBox.class);
    view7f0900d6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkBoxTermsCheckedChanged();
      }
    });
    target.webViewTerms = Utils.findRequiredViewAsType(source, R.id.webViewTerms, "field 'webViewTerms'", WebView.class);
    target.textViewTermsMessageAndLink = Utils.findRequiredViewAsType(source, R.id.textViewTermsMessageAndLink, "field 'textViewTermsMessageAndLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the check above.
    this.target = null;

    target.continueButton = null;
    target.checkBoxTerms = null;
    target.webViewTerms = null;
    target.textViewTermsMessageAndLink = null;

    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
    ((CompoundButton) view7f0900d6).setOnCheckedChangeListener(null);
    view7f0900d6 = null;
  }
}
