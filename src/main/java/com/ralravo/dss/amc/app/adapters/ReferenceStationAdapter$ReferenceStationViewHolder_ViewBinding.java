/*
 * Connects a reference station row holder to its layout. The constructor looks up the name and
 * extra text views in the row view and stores them in the holder's fields. unbind clears those
 * fields again, so the holder no longer points at the views.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class ReferenceStationAdapter$ReferenceStationViewHolder_ViewBinding implements Unbinder {
  private ReferenceStationAdapter.ReferenceStationViewHolder target;

  public ReferenceStationAdapter$ReferenceStationViewHolder_ViewBinding(
      ReferenceStationAdapter.ReferenceStationViewHolder target, View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewExtra = Utils.findRequiredViewAsType(source, R.id.textViewExtra, "field 'textViewExtra'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferenceStationAdapter.ReferenceStationViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewExtra = null;
  }
}
