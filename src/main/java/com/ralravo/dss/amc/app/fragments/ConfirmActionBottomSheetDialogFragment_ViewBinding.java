/*
 * Assigns the confirmActionView field of a ConfirmActionBottomSheetDialogFragment from its
 * inflated view, and clears it on unbind.
 */
package com.ralravo.dss.amc.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.ConfirmActionView;

public class ConfirmActionBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private ConfirmActionBottomSheetDialogFragment target;

  public ConfirmActionBottomSheetDialogFragment_ViewBinding(ConfirmActionBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a ConfirmActionView, so the fragment never holds a
    // view of the wrong type.
    target.confirmActionView = Utils.findRequiredViewAsType(source, R.id.confirm_save_action_view, "field 'confirmActionView'", ConfirmActionView.class);
  }

  @Override
  public void unbind() {
    // The target is copied before the member is nulled, so the fragment's view field can still be
    // cleared. A second unbind throws.
    ConfirmActionBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmActionView = null;
  }
}
