/*
 * Connects the fragment's recycler view field to the inflated layout and clears it again on
 * unbind. The constructor looks the view up by id and fails if it is absent or has the wrong type.
 * Unbind may run only once: it nulls the stored target, so a second call throws.
 */
package com.ralravo.dss.amc.app.fragments.installation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class InstallationReferenceStationScanningFragment_ViewBinding implements Unbinder {
    private InstallationReferenceStationScanningFragment target;

    public InstallationReferenceStationScanningFragment_ViewBinding(InstallationReferenceStationScanningFragment target, View source) {
        this.target = target;

        target.recyclerViewFoundReferenceStations = Utils.findRequiredViewAsType(source, R.id.recyclerViewFoundMowers, "field 'recyclerViewFoundReferenceStations'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InstallationReferenceStationScanningFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewFoundReferenceStations = null;
    }
}
