/*
 * Wires the check box and info button of a check-box setting row into its holder, after the base
 * binding has filled title and description. Both views are required, so inflating this holder over
 * a layout without either id fails in the constructor rather than later, when the row is bound.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import com.ifttt.connect.R;

public class SettingsCardAdapter$CheckBoxSettingViewHolder_ViewBinding extends SettingsCardAdapter$SettingViewHolderBase_ViewBinding {
  private SettingsCardAdapter.CheckBoxSettingViewHolder target;

  public SettingsCardAdapter$CheckBoxSettingViewHolder_ViewBinding(
      SettingsCardAdapter.CheckBoxSettingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.infoButton = Utils.findRequiredViewAsType(source, com.soldatix.automowerconnect.R.id.infoButton, "field 'infoButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SettingsCardAdapter.CheckBoxSettingViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.infoButton = null;

    super.unbind();
  }
}
