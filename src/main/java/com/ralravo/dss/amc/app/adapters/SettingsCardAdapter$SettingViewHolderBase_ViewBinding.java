/*
 * Root of the binding chain: it implements Unbinder and fills the title and description fields
 * shared by every row holder. Both lookups are optional, so either field is null when the inflated
 * layout lacks that id.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsCardAdapter$SettingViewHolderBase_ViewBinding implements Unbinder {
  private SettingsCardAdapter.SettingViewHolderBase target;

  public SettingsCardAdapter$SettingViewHolderBase_ViewBinding(
      SettingsCardAdapter.SettingViewHolderBase target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findOptionalViewAsType(source, R.id.textViewName, "field 'textViewTitle'", TextView.class);
    target.textViewDescription = Utils.findOptionalViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsCardAdapter.SettingViewHolderBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind on this instance throw instead of
    // touching a released holder.
    this.target = null;

    target.textViewTitle = null;
    target.textViewDescription = null;
  }
}
