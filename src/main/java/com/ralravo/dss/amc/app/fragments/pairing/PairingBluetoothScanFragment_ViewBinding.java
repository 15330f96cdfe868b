/*
 * Binds the four view fields of PairingBluetoothScanFragment from an inflated layout and clears
 * them again. The constructor looks up each id with findRequiredViewAsType, which fails when the
 * view is missing or has the wrong type. unbind nulls the fields and the stored target.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class PairingBluetoothScanFragment_ViewBinding implements Unbinder {
  private PairingBluetoothScanFragment target;

  public PairingBluetoothScanFragment_ViewBinding(PairingBluetoothScanFragment target, View source) {
    this.target = target;

    target.textViewFoundMowers = Utils.findRequiredViewAsType(source, R.id.textViewFoundMowers, "field 'textViewFoundMowers'", TextView.class);
    target.recyclerViewFoundMowers = Utils.findRequiredViewAsType(source, R.id.recyclerViewFoundMowers, "field 'recyclerViewFoundMowers'", RecyclerView.class);
    target.textViewPairingHelp = Utils.findRequiredViewAsType(source, R.id.textViewPairingHelp, "field 'textViewPairingHelp'", TextView.class);
    target.textViewTroubleShoot = Utils.findRequiredViewAsType(source, R.id.textViewTroubleShoot, "field 'textViewTroubleShoot'", TextView.class);
  }

  @Override
  public void unbind() {
    PairingBluetoothScanFragment target = this.target;
    // unbind may run only once per binding; a second call throws because the first one set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewFoundMowers = null;
    target.recyclerViewFoundMowers = null;
    target.textViewPairingHelp = null;
    target.textViewTroubleShoot = null;
  }
}
