/*
 * Wires PairingCodeFragment's views: the code field's editor action calls onEditorAction, and a
 * debounced click on the submit button calls buttonSubmitClicked. The fragment has no field for
 * the submit button, so it is kept only as a private view for its listener. unbind clears the two
 * target fields and then detaches both listeners through the kept views.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class PairingCodeFragment_ViewBinding implements Unbinder {
  private PairingCodeFragment target;

  private View view7f09014a;

  private View view7f0900ac;

  public PairingCodeFragment_ViewBinding(final PairingCodeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.editTextPairingCode, "field 'editTextPairingCode' and method 'onEditorAction'");
    target.editTextPairingCode = Utils.castView(view, R.id.editTextPairingCode, "field 'editTextPairingCode'", EditText.class);
    view7f09014a = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the KeyEvent reaches the fragment; the view and the action id are dropped, and the
        // fragment's return value goes back to the editor.
        return target.onEditorAction(p2);
      }
    });
    target.textViewSteps = Utils.findRequiredViewAsType(source, R.id.textViewSteps, "field 'textViewSteps'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "method 'buttonSubmitClicked'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PairingCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPairingCode = null;
    target.textViewSteps = null;

    ((TextView) view7f09014a).setOnEditorActionListener(null);
    view7f09014a = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
