/*
 * Fills a ChargingStationViewHolder's image field and two text fields with the views of the same
 * IDs found in the row view, and clears them on unbind. findRequiredViewAsType fails when a view
 * is missing or of another type.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class ChargingStationAdapter$ChargingStationViewHolder_ViewBinding implements Unbinder {
    private ChargingStationAdapter.ChargingStationViewHolder target;

    public ChargingStationAdapter$ChargingStationViewHolder_ViewBinding(ChargingStationAdapter.ChargingStationViewHolder target, View source) {
        this.target = target;

        target.imageViewDevice = Utils.findRequiredViewAsType(source, R.id.imageViewDevice, "field 'imageViewDevice'", ImageView.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
        target.textViewExtra = Utils.findRequiredViewAsType(source, R.id.textViewExtra, "field 'textViewExtra'", TextView.class);
    }

    @Override
    public void unbind() {
        ChargingStationAdapter.ChargingStationViewHolder target = this.target;
        // The target is nulled on the first unbind, so any later call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewDevice = null;
        target.textViewName = null;
        target.textViewExtra = null;
    }
}
