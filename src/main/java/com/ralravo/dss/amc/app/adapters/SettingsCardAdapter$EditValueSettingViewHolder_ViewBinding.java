/*
 * Adds the value text and edit button of an editable-value row on top of the toggle binding, whose
 * switch and action button are optional and may stay null for this layout. Both views added here
 * are required, so a layout without them makes construction throw. unbind clears them, then the
 * toggle fields, then the base fields.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsCardAdapter$EditValueSettingViewHolder_ViewBinding extends SettingsCardAdapter$ToggleSettingViewHolder_ViewBinding {
  private SettingsCardAdapter.EditValueSettingViewHolder target;

  public SettingsCardAdapter$EditValueSettingViewHolder_ViewBinding(
      SettingsCardAdapter.EditValueSettingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.textViewValue = Utils.findRequiredViewAsType(source, R.id.textViewValue, "field 'textViewValue'", TextView.class);
    target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.buttonEdit, "field 'buttonEdit'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SettingsCardAdapter.EditValueSettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewValue = null;
    target.buttonEdit = null;

    super.unbind();
  }
}
