/*
 * Binds the optional enable switch and action button of toggle rows, and is the parent binding for
 * the slider, composite and edit-value bindings. Either field stays null when its id is absent;
 * the adapter checks buttonAction for null before using it. unbind clears both, then the base
 * fields.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsCardAdapter$ToggleSettingViewHolder_ViewBinding extends SettingsCardAdapter$SettingViewHolderBase_ViewBinding {
  private SettingsCardAdapter.ToggleSettingViewHolder target;

  public SettingsCardAdapter$ToggleSettingViewHolder_ViewBinding(
      SettingsCardAdapter.ToggleSettingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.switchSettingEnabled = Utils.findOptionalViewAsType(source, R.id.switchSettingEnabled, "field 'switchSettingEnabled'", Switch.class);
    target.buttonAction = Utils.findOptionalViewAsType(source, R.id.buttonAction, "field 'buttonAction'", Button.class);
  }

  @Override
  public void unbind() {
    SettingsCardAdapter.ToggleSettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchSettingEnabled = null;
    target.buttonAction = null;

    super.unbind();
  }
}
