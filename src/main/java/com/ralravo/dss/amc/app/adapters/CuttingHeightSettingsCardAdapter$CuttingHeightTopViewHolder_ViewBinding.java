/*
 * Looks up the cutting-height text view in the inflated card layout and stores it on the holder,
 * on top of the lookups its parent binding performs. unbind clears this class's field first and
 * then hands off to the parent, so both levels are released in one call.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class CuttingHeightSettingsCardAdapter$CuttingHeightTopViewHolder_ViewBinding extends SettingsCardAdapter$TopImageViewHolder_ViewBinding {
  private CuttingHeightSettingsCardAdapter.CuttingHeightTopViewHolder target;

  public CuttingHeightSettingsCardAdapter$CuttingHeightTopViewHolder_ViewBinding(CuttingHeightSettingsCardAdapter.CuttingHeightTopViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.textViewCuttingHeight = Utils.findRequiredViewAsType(source, R.id.textViewCuttingHeight, "field 'textViewCuttingHeight'", TextView.class);
  }

  @Override
  public void unbind() {
    CuttingHeightSettingsCardAdapter.CuttingHeightTopViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind finds nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCuttingHeight = null;

    super.unbind();
  }
}
