/*
 * Assigns and clears the reinstall and delete option fields of a ChargingStationBottomSheetView
 * for ButterKnife. Each field is looked up by id as a ViewGroup, and both are nulled again in
 * unbind.
 */
package com.ralravo.dss.amc.app.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class ChargingStationBottomSheetView_ViewBinding implements Unbinder {
    private ChargingStationBottomSheetView target;

    @UiThread
    public ChargingStationBottomSheetView_ViewBinding(ChargingStationBottomSheetView target) {
        this(target, target);
    }

    @UiThread
    public ChargingStationBottomSheetView_ViewBinding(ChargingStationBottomSheetView target, View source) {
        this.target = target;
        // This throws when either id is missing from the source or names a view that is not a
        // ViewGroup.
        target.reInStallView = Utils.findRequiredViewAsType(source, R.id.reInstallOptionView, "field 'reInStallView'", ViewGroup.class);
        target.deleteView = Utils.findRequiredViewAsType(source, R.id.deleteOptionView, "field 'deleteView'", ViewGroup.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ChargingStationBottomSheetView target = this.target;
        // unbind can succeed only once per binding, because later calls find the target already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reInStallView = null;
        target.deleteView = null;

    }
}
