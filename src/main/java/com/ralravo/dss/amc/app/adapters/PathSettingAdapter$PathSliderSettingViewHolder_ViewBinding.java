/*
 * Binds the seek bar of a path slider row on top of the shared row fields. The constructor runs
 * the parent binding first and then adds the seek bar. unbind clears the seek bar and then hands
 * off to the parent for the rest.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.SeekBar;

import androidx.preference.ktx.R;

import butterknife.internal.Utils;

public class PathSettingAdapter$PathSliderSettingViewHolder_ViewBinding extends PathSettingAdapter$PathSettingViewHolder_ViewBinding {
  private PathSettingAdapter.PathSliderSettingViewHolder target;

  public PathSettingAdapter$PathSliderSettingViewHolder_ViewBinding(
      PathSettingAdapter.PathSliderSettingViewHolder target, View source) {
    super(target, source);
    this.target = target;

    // The seekbar id comes from the androidx preference library's R, matching the holder's
    // annotation.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    PathSettingAdapter.PathSliderSettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbar = null;

    super.unbind();
  }
}
