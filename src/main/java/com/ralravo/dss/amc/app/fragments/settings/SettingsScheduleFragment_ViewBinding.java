/*
 * Fills the schedule fragment's disconnected banner and its list of seven day views from the
 * inflated root. unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.DayView;

public class SettingsScheduleFragment_ViewBinding implements Unbinder {

    private SettingsScheduleFragment target;

    public SettingsScheduleFragment_ViewBinding(final SettingsScheduleFragment target, View root) {

        this.target = target;

        target.layoutDisconnected = Utils.findRequiredViewAsType(root,
                R.id.layoutDisconnected, "field 'layoutDisconnected'", LinearLayout.class);

        // Each lookup is required, so none is null and the list always has seven entries. The
        // order from day_view_1 to day_view_7 sets the indexes 0 to 6, which setupDays matches
        // against enabledDays.
        target.dayViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(root,
                        R.id.day_view_1, "field 'dayViews'", DayView.class),
                Utils.findRequiredViewAsType(root,
                        R.id.day_view_2, "field 'dayViews'", DayView.class),
                Utils.findRequiredViewAsType(root,
                        R.id.day_view_3, "field 'dayViews'", DayView.class),
                Utils.findRequiredViewAsType(root,
                        R.id.day_view_4, "field 'dayViews'", DayView.class),
                Utils.findRequiredViewAsType(root,
                        R.id.day_view_5, "field 'dayViews'", DayView.class),
                Utils.findRequiredViewAsType(root,
                        R.id.day_view_6, "field 'dayViews'", DayView.class),
                Utils.findRequiredViewAsType(root,
                        R.id.day_view_7, "field 'dayViews'", DayView.class));
    }

    @Override
    public void unbind() {
        SettingsScheduleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutDisconnected = null;
        // The whole list is dropped at once. The day views themselves are not changed.
        target.dayViews = null;
    }
}
