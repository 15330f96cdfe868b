/*
 * Fills the schedule edit fragment's disconnected banner and recycler view from the inflated root.
 * unbind nulls them and throws if called a second time.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsScheduleEditFragment_ViewBinding implements Unbinder {

    private SettingsScheduleEditFragment target;

    public SettingsScheduleEditFragment_ViewBinding(final SettingsScheduleEditFragment target, View root) {

        this.target = target;

        target.layoutDisconnected = Utils.findRequiredViewAsType(root,
                R.id.layoutDisconnected, "field 'layoutDisconnected'", LinearLayout.class);

        // A wrong view type here fails at bind time with the field description, not later when the
        // adapter is set.
        target.recyclerView = Utils.findRequiredViewAsType(root,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SettingsScheduleEditFragment target = this.target;
        // target is cleared before the fields are. A repeated call is therefore caught even though
        // the fields are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutDisconnected = null;
        target.recyclerView = null;
    }
}
