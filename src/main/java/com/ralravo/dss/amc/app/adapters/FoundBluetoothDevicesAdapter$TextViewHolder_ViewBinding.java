/*
 * Assigns the troubleshoot and turn-on-Bluetooth text views from the troubleshooting row to the
 * holder and nulls them on unbind. The Bluetooth field is looked up by an id whose name differs
 * from the field name. A second unbind throws because target is already null.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class FoundBluetoothDevicesAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private FoundBluetoothDevicesAdapter.TextViewHolder target;

  public FoundBluetoothDevicesAdapter$TextViewHolder_ViewBinding(
      FoundBluetoothDevicesAdapter.TextViewHolder target, View source) {
    this.target = target;

    target.textViewTroubleShoot = Utils.findRequiredViewAsType(source, R.id.textViewTroubleShoot, "field 'textViewTroubleShoot'", TextView.class);
    target.textViewTurnBlueTooth = Utils.findRequiredViewAsType(source, R.id.text_turn_on_bluetooth, "field 'textViewTurnBlueTooth'", TextView.class);
  }

  @Override
  public void unbind() {
    FoundBluetoothDevicesAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTroubleShoot = null;
    target.textViewTurnBlueTooth = null;
  }
}
