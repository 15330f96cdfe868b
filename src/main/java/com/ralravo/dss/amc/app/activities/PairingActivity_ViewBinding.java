/*
 * Finds the fleet bar by id under a root view, which defaults to the window's decor view, and
 * stores it in a PairingActivity field. Unbind clears that field and may run once per binding.
 */
package com.ralravo.dss.amc.app.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class PairingActivity_ViewBinding implements Unbinder {
  private PairingActivity target;

  public PairingActivity_ViewBinding(PairingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PairingActivity_ViewBinding(PairingActivity target, View source) {
    this.target = target;

    target.fleetbar = Utils.findRequiredViewAsType(source, R.id.fleetbar, "field 'fleetbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PairingActivity target = this.target;
    // A null target means this binding was already cleared, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fleetbar = null;
  }
}
