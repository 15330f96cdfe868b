/*
 * Draws a week of mowing times: each of seven day views gets a slot for every cutting task enabled
 * on that day. The schedule comes from a parcelled mission in the arguments, or without one from
 * the view model's general schedule LiveData. In the second case a loading spinner stays up until
 * the first emission. setupViewModel runs from onCreateView after binding, so the day views exist
 * when they are cleared and drawn.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.viewmodels.settings.ScheduleWeekViewModel;
import com.ralravo.dss.amc.app.views.DayView;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;

import java.util.List;

public class ScheduleWeekFragment extends Fragment
{
	/**
	 * Package-visible argument key. The no-argument newInstance sets no Bundle at all, which
	 * setupViewModel handles with its null check on getArguments().
	 */
	static final String EXTRA_MISSION = "missionObject";

	/**
	 * The order matters: list index 0 to 6 lines up with the index into
	 * CuttingTask.getEnabledDays() used in drawSchedule.
	 */
	@BindViews({R.id.day_view_1, R.id.day_view_2, R.id.day_view_3, R.id.day_view_4, R.id.day_view_5, R.id.day_view_6, R.id.day_view_7})
	List<DayView> dayViews;

	private ScheduleWeekViewModel viewModel;
	private SpinnerDialog spinnerDialog;
	private Mission mission;

	public static ScheduleWeekFragment newInstance()
	{
		return new ScheduleWeekFragment();
	}

	public static ScheduleWeekFragment newInstance(Mission mission)
	{
		ScheduleWeekFragment fragment = new ScheduleWeekFragment();
		Bundle arguments = new Bundle();
		arguments.putParcelable(EXTRA_MISSION, mission);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_schedule_week, container, false);
		ButterKnife.bind(this, view);

		setupViewModel();

		return view;
	}

	@Override
	public void onDestroyView()
	{
		// Dismisses any spinner before the view goes away, so an unfinished load cannot leave the
		// dialog showing.
		hideSpinner();
		super.onDestroyView();
	}

	private void setupViewModel()
	{
		if (!this.isAdded())
		{
			return;
		}

		viewModel = ViewModelProviders.of(this).get(ScheduleWeekViewModel.class);
		// The day views are cleared only here, before any schedule is observed. drawSchedule
		// itself only adds slots.
		for (DayView dayView : dayViews)
		{
			dayView.clear();
		}

		if (this.getArguments() != null && this.getArguments().containsKey(EXTRA_MISSION))
		{
			mission = this.getArguments().getParcelable(EXTRA_MISSION);
			setupScheduleForMission(mission);
		}
		else
		{
			setupSchedule();
		}

		viewModel.getAlertEvent().observe(this.getViewLifecycleOwner(), alert ->
		{
			if (alert == ScheduleWeekViewModel.Alert.failedToLoadTimers)
			{
				Snackbar.make(this.getView(), this.getString(R.string.settings_schedule_settings_not_loaded), Snackbar.LENGTH_LONG).show();
			}
		});
	}

	private void setupScheduleForMission(Mission mission)
	{
		viewModel.getScheduleLiveDataForMission(mission).observe(this.getViewLifecycleOwner(), this::drawSchedule);
	}

	private void setupSchedule()
	{
		showSpinner(this.getString(R.string.spinner_loading));
		viewModel.getScheduleLiveData().observe(this.getViewLifecycleOwner(), this::drawSchedule);
	}

	/**
	 * Each enabled day gets a slot from the start minute to start plus duration. Example: a task
	 * starting at 600 with duration 90, enabled on days 0 and 2, adds the slot 600 to 690 to
	 * day_view_1 and day_view_3.
	 */
	private void drawSchedule(List<CuttingTask> cuttingTasks)
	{
		// The spinner is hidden before the null check, so a null emission also ends the loading
		// state.
		hideSpinner();

		if (cuttingTasks == null)
		{
			return;
		}

		for (CuttingTask cuttingTask : cuttingTasks)
		{
			boolean[] enabledDays = cuttingTask.getEnabledDays();
			for (int j = 0; j < enabledDays.length; j++)
			{
				if (enabledDays[j])
				{
					this.dayViews.get(j).addTimeSlot(cuttingTask.getStartTimeInMinutes(), cuttingTask.getStartTimeInMinutes() + cuttingTask.getDurationInMinutes());
					this.dayViews.get(j).requestLayout();
				}
			}
		}
	}

	/**
	 * Any existing dialog is hidden first, so at most one spinner is held and later dismissed.
	 */
	private void showSpinner(String message)
	{
		hideSpinner();
		spinnerDialog = SpinnerDialog.show(this.getContext(), message);
	}

	private void hideSpinner()
	{
		if (spinnerDialog != null)
		{
			spinnerDialog.dismiss();
			spinnerDialog = null;
		}
	}
}
