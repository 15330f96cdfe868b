/*
 * Looks up the four ConfirmActionView widgets by id in a source view, assigns them to the target's
 * package-visible fields, and clears them again on unbind.
 */
package com.ralravo.dss.amc.app.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class ConfirmActionView_ViewBinding implements Unbinder {
    private ConfirmActionView target;

    /**
     * Uses the view itself as the search root, which fits ConfirmActionView because its layout is
     * inflated into itself.
     */
    public ConfirmActionView_ViewBinding(ConfirmActionView target) {
        this(target, target);
    }

    public ConfirmActionView_ViewBinding(ConfirmActionView target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type; the quoted field
        // name identifies the field in that error.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTxt'", TextView.class);
        target.messageTxt = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'messageTxt'", TextView.class);
        target.actionPrimaryBtn = Utils.findRequiredViewAsType(source, R.id.btn_primary, "field 'actionPrimaryBtn'", Button.class);
        target.actionSecondaryBtn = Utils.findRequiredViewAsType(source, R.id.btn_secondary, "field 'actionSecondaryBtn'", Button.class);
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second unbind throw instead of silently repeating.
        ConfirmActionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.messageTxt = null;
        target.actionPrimaryBtn = null;
        target.actionSecondaryBtn = null;
    }
}
