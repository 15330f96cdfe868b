/*
 * Finds the fleet bar by id under a root view, which defaults to the window's decor view, and
 * stores it in a SettingsActivity field. Unbind clears that field and may run once per binding.
 */
package com.ralravo.dss.amc.app.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.fleetbar = Utils.findRequiredViewAsType(source, R.id.fleetbar, "field 'fleetbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Nulling target before clearing the field marks this binding cleared, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fleetbar = null;
  }
}
