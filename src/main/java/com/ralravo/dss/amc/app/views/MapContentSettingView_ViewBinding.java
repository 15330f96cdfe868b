/*
 * Fills the four annotated fields of a MapContentSettingView by looking up each id under a source
 * view, which fails if any view is missing or has the wrong type. unbind nulls those fields again.
 */
package com.ralravo.dss.amc.app.views;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class MapContentSettingView_ViewBinding implements Unbinder {
  private MapContentSettingView target;

  public MapContentSettingView_ViewBinding(MapContentSettingView target) {
    // With a single argument, the view itself is the root that is searched for the ids.
    this(target, target);
  }

  public MapContentSettingView_ViewBinding(MapContentSettingView target, View source) {
    this.target = target;

    target.switchRadius = Utils.findRequiredViewAsType(source, R.id.switchRadius, "field 'switchRadius'", SwitchCompat.class);
    target.switchPath = Utils.findRequiredViewAsType(source, R.id.switchPath, "field 'switchPath'", SwitchCompat.class);
    target.switchSatellite = Utils.findRequiredViewAsType(source, R.id.switchSatellite, "field 'switchSatellite'", SwitchCompat.class);
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.buttonClose, "field 'buttonClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MapContentSettingView target = this.target;
    // Unbinding a second time throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchRadius = null;
    target.switchPath = null;
    target.switchSatellite = null;
    target.buttonClose = null;
  }
}
