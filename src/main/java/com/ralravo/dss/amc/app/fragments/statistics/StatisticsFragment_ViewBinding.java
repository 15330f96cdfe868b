/*
 * Looks up four required views in the given root view by resource id and stores each, with its
 * expected type, in a field of a StatisticsFragment. unbind() then sets those fields back to null,
 * and it can run only once per binding.
 */
package com.ralravo.dss.amc.app.fragments.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  @UiThread
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails here if the layout has no view with this id, so a missing
    // view shows up as an error during binding.
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.disconnectMessage =
        Utils.findRequiredViewAsType(source, R.id.disconnectMessage, "field 'disconnectMessage'", TextView.class);
    target.disconnectDate =
        Utils.findRequiredViewAsType(source, R.id.disconnectDate, "field 'disconnectDate'", TextView.class);
    target.disconnectVisibilityGroup =
        Utils.findRequiredViewAsType(source, R.id.disconnectVisibilityGroup, "field 'disconnectVisibilityGroup'",
            Group.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored target first means a second unbind() call reaches the exception above.
    this.target = null;

    target.recyclerView = null;
    target.disconnectMessage = null;
    target.disconnectDate = null;
    target.disconnectVisibilityGroup = null;
  }
  
}
