/*
 * Binds the button and disabled-text views of a button setting row into its holder through
 * ButterKnife, on top of the title and description that the base binding fills. The constructor
 * calls super first, so inherited fields are set before this class's own fields. unbind clears
 * this class's fields before handing off to the base class.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsCardAdapter$ButtonSettingViewHolder_ViewBinding extends SettingsCardAdapter$SettingViewHolderBase_ViewBinding {
  private SettingsCardAdapter.ButtonSettingViewHolder target;

  public SettingsCardAdapter$ButtonSettingViewHolder_ViewBinding(
      SettingsCardAdapter.ButtonSettingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw when the inflated layout lacks the id, so a wrong layout fails while
    // the holder is being built.
    target.button = Utils.findRequiredViewAsType(source, R.id.slider_settings_button, "field 'button'", Button.class);
    target.buttonDisabledText = Utils.findRequiredViewAsType(source, R.id.slider_settings_button_disabled_text, "field 'buttonDisabledText'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsCardAdapter.ButtonSettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.buttonDisabledText = null;

    super.unbind();
  }
}
