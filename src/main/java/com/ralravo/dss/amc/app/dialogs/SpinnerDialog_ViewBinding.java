/*
 * Fills SpinnerDialog's four view fields from its inflated layout and clears them again on unbind.
 * SpinnerDialog's constructor binds through ButterKnife, which uses this class, so the ids and
 * types here must match the layout.
 */
package com.ralravo.dss.amc.app.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SpinnerDialog_ViewBinding implements Unbinder {
    private SpinnerDialog target;

    public SpinnerDialog_ViewBinding(SpinnerDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch shows up as soon as a spinner is built.
        target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
        target.imageViewSuccess = Utils.findRequiredViewAsType(source, R.id.imageViewSuccess, "field 'imageViewSuccess'", ImageView.class);
        target.imageViewFailure = Utils.findRequiredViewAsType(source, R.id.imageViewFailure, "field 'imageViewFailure'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SpinnerDialog target = this.target;
        // Unbinding twice throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textViewMessage = null;
        target.imageViewSuccess = null;
        target.imageViewFailure = null;
        target.progressBar = null;
    }
}
