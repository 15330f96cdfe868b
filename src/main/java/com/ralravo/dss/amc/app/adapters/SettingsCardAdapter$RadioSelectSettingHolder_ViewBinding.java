/*
 * Binds the icon, title and value views of a single-choice row directly on the base binding. The
 * title field here comes from the textViewTitle id, separate from the base binding's optional
 * textViewName lookup. A row can therefore have its own title set while the inherited title field
 * is null. All three lookups here are required and throw when an id is missing.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsCardAdapter$RadioSelectSettingHolder_ViewBinding extends SettingsCardAdapter$SettingViewHolderBase_ViewBinding {
  private SettingsCardAdapter.RadioSelectSettingHolder target;

  public SettingsCardAdapter$RadioSelectSettingHolder_ViewBinding(
      SettingsCardAdapter.RadioSelectSettingHolder target, View source) {
    super(target, source);

    this.target = target;

    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.textViewValue, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsCardAdapter.RadioSelectSettingHolder target = this.target;
    // Clearing target first makes a repeated unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;
    target.title = null;
    target.value = null;

    super.unbind();
  }
}
