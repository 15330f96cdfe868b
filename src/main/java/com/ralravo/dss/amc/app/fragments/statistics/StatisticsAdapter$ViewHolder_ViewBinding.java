/*
 * Connects a StatisticsAdapter.ViewHolder to the views inside its item layout. The constructor
 * looks up each required view by id in the source view and stores it in the holder's fields, and
 * unbind later clears those fields. unbind works once per binding, because it drops the holder
 * reference.
 */
package com.ralravo.dss.amc.app.fragments.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class StatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.ViewHolder target;

  @UiThread
  public StatisticsAdapter$ViewHolder_ViewBinding(StatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the given
    // class, so the item layout must contain all six ids.
    target.bottomCircle = Utils.findRequiredViewAsType(source, R.id.bottom_circle_image, "field 'bottomCircle'", ImageView.class);
    target.graphicsLayout = Utils.findRequiredViewAsType(source, R.id.include2, "field 'graphicsLayout'", StatisticGraphicsView.class);
    target.statisticsTitle = Utils.findRequiredViewAsType(source, R.id.statistics_title, "field 'statisticsTitle'", TextView.class);
    target.statisticsText1 = Utils.findRequiredViewAsType(source, R.id.statistics_text1, "field 'statisticsText1'", TextView.class);
    target.statisticsText2 = Utils.findRequiredViewAsType(source, R.id.statistics_text2, "field 'statisticsText2'", TextView.class);
    target.statisticsText3 = Utils.findRequiredViewAsType(source, R.id.statistics_text3, "field 'statisticsText3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind call fails the check above and
    // throws.
    this.target = null;

    target.bottomCircle = null;
    target.graphicsLayout = null;
    target.statisticsTitle = null;
    target.statisticsText1 = null;
    target.statisticsText2 = null;
    target.statisticsText3 = null;
  }
}
