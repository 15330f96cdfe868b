/*
 * Connects the three required views of the schedules screen to fields of a SchedulesFragment and
 * later releases them. The constructor looks up each view by id in the given root view and casts
 * it to the field's type, and unbind sets those fields back to null.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.soldatix.automowerconnect.R;

public class SchedulesFragment_ViewBinding implements Unbinder {
  private SchedulesFragment target;

  public SchedulesFragment_ViewBinding(SchedulesFragment target, View source) {
    this.target = target;

    target.layoutDisconnected = Utils.findRequiredViewAsType(source, R.id.layoutDisconnected, "field 'layoutDisconnected'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SchedulesFragment target = this.target;
    // A second unbind call finds target already null and throws, so the bindings can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDisconnected = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
