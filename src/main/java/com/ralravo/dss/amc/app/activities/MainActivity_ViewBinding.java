/*
 * Looks up three views of a MainActivity under a root view (the drawer layout, the navigation view
 * and the fleet bar) and assigns them to its fields, and unbind clears them again. The
 * one-argument constructor uses the window's decor view as the root, so the content view must be
 * set before binding, or the required lookups throw.
 */
package com.ralravo.dss.amc.app.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.soldatix.automowerconnect.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.fleetbar = Utils.findRequiredViewAsType(source, R.id.fleetbar, "field 'fleetbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Target is nulled on the first unbind, so a second call on the same binding throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navigationView = null;
    target.fleetbar = null;
  }
}
