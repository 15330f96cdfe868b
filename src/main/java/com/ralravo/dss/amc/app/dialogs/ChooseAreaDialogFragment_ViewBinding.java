/*
 * Looks up R.id.recyclerView in the inflated view and stores it in the dialog's recyclerView
 * field. unbind clears that field and the target, and a second call throws IllegalStateException.
 */
package com.ralravo.dss.amc.app.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

/**
 * Fills the dialog's list field from the inflated layout.
 */
public class ChooseAreaDialogFragment_ViewBinding implements Unbinder {
    private ChooseAreaDialogFragment target;

    public ChooseAreaDialogFragment_ViewBinding(ChooseAreaDialogFragment target, View source) {
        this.target = target;

        // Throws, with the quoted field description in the message, when the id is missing or the
        // view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseAreaDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind stops at the null check above.
        this.target = null;

        target.recyclerView = null;
    }
}
