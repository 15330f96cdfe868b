/*
 * Fills a ChooseAreaToMowAdapter.ViewHolder's areaName, layoutOverrideTimerDuration and itemLayout
 * fields with the views of those IDs in the row view, checking each view's type. unbind clears all
 * three once; calling it again throws IllegalStateException because the target was already nulled.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class ChooseAreaToMowAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChooseAreaToMowAdapter.ViewHolder target;

    public ChooseAreaToMowAdapter$ViewHolder_ViewBinding(ChooseAreaToMowAdapter.ViewHolder target, View source) {
        this.target = target;

        target.areaName = Utils.findRequiredViewAsType(source, R.id.areaName, "field 'areaName'", TextView.class);
        target.layoutOverrideTimerDuration = Utils.findRequiredViewAsType(source, R.id.layoutOverrideTimerDuration, "field 'layoutOverrideTimerDuration'", LinearLayout.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChooseAreaToMowAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.areaName = null;
        target.layoutOverrideTimerDuration = null;
        target.itemLayout = null;
    }
}
