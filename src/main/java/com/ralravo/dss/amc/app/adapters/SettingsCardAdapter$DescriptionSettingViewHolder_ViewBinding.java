/*
 * Binds the enable switch of a description row as optional: if the inflated layout has no
 * switchSettingEnabled view, the field stays null instead of failing. Title and description come
 * from the base binding, and unbind clears this field before the base fields.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsCardAdapter$DescriptionSettingViewHolder_ViewBinding extends SettingsCardAdapter$SettingViewHolderBase_ViewBinding {
  private SettingsCardAdapter.DescriptionSettingViewHolder target;

  public SettingsCardAdapter$DescriptionSettingViewHolder_ViewBinding(
      SettingsCardAdapter.DescriptionSettingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.switchSettingEnabled = Utils.findOptionalViewAsType(source, R.id.switchSettingEnabled, "field 'switchSettingEnabled'", Switch.class);
  }

  @Override
  public void unbind() {
    SettingsCardAdapter.DescriptionSettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchSettingEnabled = null;

    super.unbind();
  }
}
