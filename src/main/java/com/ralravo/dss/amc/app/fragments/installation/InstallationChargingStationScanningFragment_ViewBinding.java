/*
 * Binds the scanning fragment's recycler view field to the layout's recyclerViewFoundMowers id,
 * throwing at bind time if that view is missing or is not a RecyclerView.
 */
package com.ralravo.dss.amc.app.fragments.installation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class InstallationChargingStationScanningFragment_ViewBinding implements Unbinder {
  private InstallationChargingStationScanningFragment target;

  public InstallationChargingStationScanningFragment_ViewBinding(
      InstallationChargingStationScanningFragment target, View source) {
    this.target = target;

    target.recyclerViewFoundChargingStations = Utils.findRequiredViewAsType(source, R.id.recyclerViewFoundMowers, "field 'recyclerViewFoundChargingStations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationChargingStationScanningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw; the recycler field is then nulled so the
    // fragment drops its view reference.
    this.target = null;

    target.recyclerViewFoundChargingStations = null;
  }
}
