/*
 * Connects four views of a path setting row to a PathSettingAdapter.PathSettingViewHolder by
 * resource id and type: the name, value, icon and Bluetooth-disconnected icon. unbind clears its
 * own target reference and then nulls those fields, so a second call throws. The slider row
 * binding extends this class and relies on this constructor to fill the shared fields.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class PathSettingAdapter$PathSettingViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private PathSettingAdapter.PathSettingViewHolder target;

  public PathSettingAdapter$PathSettingViewHolder_ViewBinding(
      PathSettingAdapter.PathSettingViewHolder target, View source) {
    this.target = target;

    target.txt_setting_name = Utils.findRequiredViewAsType(source, R.id.setting_name, "field 'txt_setting_name'", TextView.class);
    target.txtSettingValue = Utils.findRequiredViewAsType(source, R.id.setting_val, "field 'txtSettingValue'", TextView.class);
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.setting_img, "field 'imgSetting'", ImageView.class);
    target.imgBtDisconnected = Utils.findRequiredViewAsType(source, R.id.icon_bt_disconnected, "field 'imgBtDisconnected'", ImageView.class);
  }

  @Override
  public void unbind() {
    PathSettingAdapter.PathSettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_setting_name = null;
    target.txtSettingValue = null;
    target.imgSetting = null;
    target.imgBtDisconnected = null;
  }
}
