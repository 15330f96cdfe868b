/*
 * Finds the device icon, name and extra text views in a found-device row and assigns them to the
 * holder's fields, and unbind nulls them again. Each lookup is required, so a layout without any
 * of these ids fails when the binding is built. Clearing target first makes a repeated unbind
 * throw instead of clearing twice.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class FoundBluetoothDevicesAdapter$MowerViewHolder_ViewBinding implements Unbinder {
  private FoundBluetoothDevicesAdapter.MowerViewHolder target;

  public FoundBluetoothDevicesAdapter$MowerViewHolder_ViewBinding(
      FoundBluetoothDevicesAdapter.MowerViewHolder target, View source) {
    this.target = target;

    target.imageViewDevice = Utils.findRequiredViewAsType(source, R.id.imageViewDevice, "field 'imageViewDevice'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewExtra = Utils.findRequiredViewAsType(source, R.id.textViewExtra, "field 'textViewExtra'", TextView.class);
  }

  @Override
  public void unbind() {
    FoundBluetoothDevicesAdapter.MowerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewDevice = null;
    target.textViewName = null;
    target.textViewExtra = null;
  }
}
