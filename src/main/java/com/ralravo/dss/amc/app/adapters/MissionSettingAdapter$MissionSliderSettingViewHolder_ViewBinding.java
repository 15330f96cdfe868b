/*
 * Adds the seek bar to the shared row binding for slider rows. The super constructor binds the
 * name, value and icon views first, and then the seek bar is found through the preference
 * library's id. unbind clears the seek bar and then delegates, so all four fields end up null.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.SeekBar;

import androidx.preference.ktx.R;

import butterknife.internal.Utils;

public class MissionSettingAdapter$MissionSliderSettingViewHolder_ViewBinding extends MissionSettingAdapter$MissionSettingViewHolder_ViewBinding {
  /**
   * Kept separately from the parent's private target. Each class checks and clears its own copy on
   * unbind.
   */
  private MissionSettingAdapter.MissionSliderSettingViewHolder target;

  public MissionSettingAdapter$MissionSliderSettingViewHolder_ViewBinding(MissionSettingAdapter.MissionSliderSettingViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    MissionSettingAdapter.MissionSliderSettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbar = null;

    super.unbind();
  }
}
