/*
 * Binds the seek bar, label, description and value text of a slider row on top of the toggle
 * binding. Here the description is looked up as required, so a slider layout without
 * textViewDescription throws, even though the base binding treats that id as optional. unbind
 * nulls the four views, then the toggle fields, then the base fields.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsCardAdapter$SliderSettingViewHolder_ViewBinding extends SettingsCardAdapter$ToggleSettingViewHolder_ViewBinding {
  private SettingsCardAdapter.SliderSettingViewHolder target;

  public SettingsCardAdapter$SliderSettingViewHolder_ViewBinding(
      SettingsCardAdapter.SliderSettingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.textViewLabel = Utils.findRequiredViewAsType(source, R.id.textViewLabel, "field 'textViewLabel'", TextView.class);
    // SliderSettingViewHolder declares its own textViewDescription, so this fills that field,
    // while the base binding's optional lookup fills the inherited one it hides.
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.textViewValue = Utils.findRequiredViewAsType(source, R.id.textViewValue, "field 'textViewValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsCardAdapter.SliderSettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.textViewLabel = null;
    target.textViewDescription = null;
    target.textViewValue = null;

    super.unbind();
  }
}
