/*
 * Assigns and clears the four row fields of an AddSiteObjectBottomSheetView for ButterKnife. The
 * constructor looks up each row by id in the source view and casts it to ViewGroup. unbind nulls
 * the same fields and drops the target, so it can run only once.
 */
package com.ralravo.dss.amc.app.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class AddSiteObjectBottomSheetView_ViewBinding implements Unbinder {
    private AddSiteObjectBottomSheetView target;

    @UiThread
    public AddSiteObjectBottomSheetView_ViewBinding(AddSiteObjectBottomSheetView target) {
        // The target itself is the view searched, which matches a view that inflated its layout
        // into itself.
        this(target, target);
    }

    @UiThread
    public AddSiteObjectBottomSheetView_ViewBinding(AddSiteObjectBottomSheetView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a ViewGroup, and
        // the quoted field name is used in that error message.
        target.createWorkArea = Utils.findRequiredViewAsType(source, R.id.create_work_area, "field 'createWorkArea'", ViewGroup.class);
        target.createTransportPath = Utils.findRequiredViewAsType(source, R.id.create_transport_path, "field 'createTransportPath'", ViewGroup.class);
        target.createStayOutZone = Utils.findRequiredViewAsType(source, R.id.create_stay_out_zone, "field 'createStayOutZone'", ViewGroup.class);
        target.createPointOfInterest = Utils.findRequiredViewAsType(source, R.id.create_point_Of_interest, "field 'createPointOfInterest'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSiteObjectBottomSheetView target = this.target;
        // A second unbind fails here, because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.createWorkArea = null;
        target.createTransportPath = null;
        target.createStayOutZone = null;
        target.createPointOfInterest = null;
    }
}
