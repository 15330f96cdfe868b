/*
 * Extends the toggle-row binding with the LinearLayout that holds a composite setting's child
 * rows. A composite holder therefore gets title, description, switch and action button from the
 * parent bindings, plus this container. unbind nulls the container first, then walks up the chain
 * of parent bindings.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsCardAdapter$CompositeSettingViewHolder_ViewBinding extends SettingsCardAdapter$ToggleSettingViewHolder_ViewBinding {
  private SettingsCardAdapter.CompositeSettingViewHolder target;

  public SettingsCardAdapter$CompositeSettingViewHolder_ViewBinding(
      SettingsCardAdapter.CompositeSettingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.settingsContainer = Utils.findRequiredViewAsType(source, R.id.settingsContainer, "field 'settingsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingsCardAdapter.CompositeSettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsContainer = null;

    super.unbind();
  }
}
