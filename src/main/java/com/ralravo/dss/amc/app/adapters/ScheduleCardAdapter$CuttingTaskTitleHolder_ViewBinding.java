/*
 * Connects the schedule title row holder to its layout. The constructor finds the title, area size
 * and mowing time text views, plus the two group views that wrap them. unbind nulls all five
 * fields so the holder releases the views.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class ScheduleCardAdapter$CuttingTaskTitleHolder_ViewBinding implements Unbinder {
  private ScheduleCardAdapter.CuttingTaskTitleHolder target;

  public ScheduleCardAdapter$CuttingTaskTitleHolder_ViewBinding(
      ScheduleCardAdapter.CuttingTaskTitleHolder target, View source) {
    this.target = target;

    target.scheduleTitleTextView = Utils.findRequiredViewAsType(source, R.id.scheduleTitle, "field 'scheduleTitleTextView'", TextView.class);
    target.areaSizeTextView = Utils.findRequiredViewAsType(source, R.id.areaSizeText, "field 'areaSizeTextView'", TextView.class);
    target.mowingTimeTextView = Utils.findRequiredViewAsType(source, R.id.mowingTimeText, "field 'mowingTimeTextView'", TextView.class);
    // The groups are looked up as plain View because the holder only changes their visibility.
    target.areaSizeGroup = Utils.findRequiredView(source, R.id.areaSizeGroup, "field 'areaSizeGroup'");
    target.mowingTimeGroup = Utils.findRequiredView(source, R.id.mowingTimeGroup, "field 'mowingTimeGroup'");
  }

  @Override
  public void unbind() {
    ScheduleCardAdapter.CuttingTaskTitleHolder target = this.target;
    // Calling unbind a second time throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleTitleTextView = null;
    target.areaSizeTextView = null;
    target.mowingTimeTextView = null;
    target.areaSizeGroup = null;
    target.mowingTimeGroup = null;
  }
}
