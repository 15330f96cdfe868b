/*
 * Connects a MissionSettingAdapter row holder to its name, value and icon views, finding each one
 * in the row view at construction. unbind sets those three holder fields to null. The slider row
 * binding builds on this class and calls its unbind last.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class MissionSettingAdapter$MissionSettingViewHolder_ViewBinding implements Unbinder {
  private MissionSettingAdapter.MissionSettingViewHolder target;

  public MissionSettingAdapter$MissionSettingViewHolder_ViewBinding(MissionSettingAdapter.MissionSettingViewHolder target,
      View source) {
    this.target = target;

    // The view ids differ from the field names: setting_name fills txt_setting_name and
    // setting_val fills txt_setting_value.
    target.txt_setting_name = Utils.findRequiredViewAsType(source, R.id.setting_name, "field 'txt_setting_name'", TextView.class);
    target.txt_setting_value = Utils.findRequiredViewAsType(source, R.id.setting_val, "field 'txt_setting_value'", TextView.class);
    target.setting_img = Utils.findRequiredViewAsType(source, R.id.setting_img, "field 'setting_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    MissionSettingAdapter.MissionSettingViewHolder target = this.target;
    // target is nulled right after this check, so calling unbind twice throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_setting_name = null;
    target.txt_setting_value = null;
    target.setting_img = null;
  }
}
