/*
 * Fills ScheduleWeekFragment.dayViews with the seven day views in day_view_1 to day_view_7 order,
 * which is the order drawSchedule indexes by. Every lookup is required, so a missing id fails
 * binding instead of shortening the list. unbind clears target first, making a second call throw,
 * and then drops the list.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.DayView;

public class ScheduleWeekFragment_ViewBinding implements Unbinder
{
	private ScheduleWeekFragment target;

	public ScheduleWeekFragment_ViewBinding(ScheduleWeekFragment target, View view)
	{
		this.target = target;

		target.dayViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, R.id.day_view_1, "field 'dayViews'", DayView.class), Utils.findRequiredViewAsType(view, R.id.day_view_2, "field 'dayViews'", DayView.class), Utils.findRequiredViewAsType(view, R.id.day_view_3, "field 'dayViews'", DayView.class), Utils.findRequiredViewAsType(view, R.id.day_view_4, "field 'dayViews'", DayView.class), Utils.findRequiredViewAsType(view, R.id.day_view_5, "field 'dayViews'", DayView.class), Utils.findRequiredViewAsType(view, R.id.day_view_6, "field 'dayViews'", DayView.class), Utils.findRequiredViewAsType(view, R.id.day_view_7, "field 'dayViews'", DayView.class));
	}

	@Override
	@CallSuper
	public void unbind()
	{
		ScheduleWeekFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.dayViews = null;
	}
}
