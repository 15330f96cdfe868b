/*
 * Shows an editable list of mowing times (cutting tasks), optionally for one parcelled mission,
 * and sends every user action to ScheduleEditViewModel, which holds the editing state.
 * onCreateView binds the views and creates the view model first, because both the adapter and
 * setupObservers depend on it. The observers then redraw the screen from view-model LiveData: the
 * schedule list, single-card changes, connection state, save-item state, spinner and alert events,
 * the time pickers and the pop-back event. onResume reloads the schedule and listens for
 * connection, status and mower-change broadcasts until onPause. Taps, menu saves, back presses and
 * picker results go back to the view model, which answers through those same streams.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.adapters.ScheduleCardAdapter;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.CuttingTaskHelper;
import com.ralravo.dss.amc.app.viewmodels.settings.ScheduleEditViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;

import org.joda.time.LocalTime;

public class ScheduleEditFragment extends BaseFragment
{
	/**
	 * Argument key for the parcelled mission. It is present only when newInstance got a non-null
	 * mission, and its presence picks one of the two adapter constructors in onCreateView.
	 */
	private static final String EXTRA_MISSION = "missionParce";
	private ScheduleEditViewModel viewModel;
	private ScheduleCardAdapter adapter;
	/**
	 * Kept from onCreateOptionsMenu so that save-enabled updates can reach the save item. It stays
	 * null until the options menu is created.
	 */
	private Menu menu;

	/**
	 * Set when ButterKnife.bind runs in onCreateView and cleared by the binding's unbind, so these
	 * fields are valid only while the view exists.
	 */
	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	@BindView(R.id.layoutDisconnected) LinearLayout layoutDisconnected;
	@BindView(R.id.layoutNoMowingTimeAdded) LinearLayout layoutNoMowingTimeAdded;

	/**
	 * A Bundle is always attached, even for a null mission. getArguments() in onCreateView is
	 * therefore non-null, and only the key check decides the mode.
	 */
	public static ScheduleEditFragment newInstance(Mission mission)
	{
		ScheduleEditFragment fragment = new ScheduleEditFragment();
		Bundle arguments = new Bundle();
		if (mission != null)
		{
			arguments.putParcelable(EXTRA_MISSION, mission);
		}
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	protected String getTitle()
	{
		return getString(R.string.settings_menu_schedule);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_schedule_edit, container, false);
		ButterKnife.bind(this, view);
		// The view model has to exist before the adapter is built, because both constructors take
		// its listener.
		viewModel = ViewModelProviders.of(this).get(ScheduleEditViewModel.class);
		if (this.getArguments().containsKey(EXTRA_MISSION))
		{
			Mission mission = this.getArguments().getParcelable(EXTRA_MISSION);
			// The mission goes to both the view model and the adapter before any schedule emission
			// is observed.
			viewModel.setupMission(mission);
			adapter = new ScheduleCardAdapter(mission, viewModel.getListener());
		}
		else
		{
			adapter = new ScheduleCardAdapter(viewModel.getListener());
		}
		recyclerView.setAdapter(adapter);
		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		setHasOptionsMenu(true);
		setupObservers();
		return view;
	}

	private void setupObservers()
	{
		// A full schedule emission replaces the adapter data and rebinds every card. Example: an
		// emission of zero tasks leaves the list empty and makes layoutNoMowingTimeAdded visible.
		viewModel.getScheduleData().observe(getViewLifecycleOwner(), cuttingTasks ->
		{
			adapter.setSchedule(cuttingTasks);
			adapter.notifyDataSetChanged();
			if (cuttingTasks == null || cuttingTasks.isEmpty())
			{
				layoutNoMowingTimeAdded.setVisibility(View.VISIBLE);
			}
			else
			{
				layoutNoMowingTimeAdded.setVisibility(View.GONE);
			}
		});
		viewModel.getConnectedData().observe(getViewLifecycleOwner(), isConnected ->
		{
			// A null value counts as disconnected, so the banner shows until true arrives.
			if (isConnected != null && isConnected)
			{
				layoutDisconnected.setVisibility(View.GONE);
			}
			else
			{
				layoutDisconnected.setVisibility(View.VISIBLE);
			}
		});
		viewModel.getMowerName().observe(getViewLifecycleOwner(), value -> adapter.setMowerName(value));
		viewModel.getSaveButtonEnabledData().observe(getViewLifecycleOwner(), enabled -> setSaveButtonEnabled(enabled));
		viewModel.getNoMowingTimeAddedViewState().observe(getViewLifecycleOwner(), enabled -> setNoMowingTimeAddedViewState(enabled));
		// Spinner events map onto the inherited spinner helpers. saved and failedToSave close the
		// spinner with a result message instead of plainly hiding it.
		viewModel.getSpinnerStateEvent().observe(getViewLifecycleOwner(), event ->
		{
			if (event == null)
			{
				return;
			}
			switch (event)
			{
				case hidden:
					hideSpinner();
					break;
				case loading:
					showSpinner(getString(R.string.spinner_loading));
					break;
				case saving:
					showSpinner(getString(R.string.settings_saving_spinner));
					break;
				case saved:
					hideSpinnerWithPositiveResult(getString(R.string.settings_saved), null);
					break;
				case failedToSave:
					hideSpinnerWithNegativeResult(getString(R.string.settings_saved_failed), null);
					break;
			}
		});
		// Load failures show a Snackbar on the root view, and the add/remove limits show short
		// toasts. An exit with unsaved changes opens the discard-or-save dialog.
		viewModel.getAlertEvent().observe(getViewLifecycleOwner(), alert ->
		{
			if (alert == null)
			{
				return;
			}
			switch (alert)
			{
				case failedToLoadTimers:
					Snackbar.make(getView(), getString(R.string.settings_schedule_settings_not_loaded), Snackbar.LENGTH_LONG).show();
					break;
				case attemptToDeleteLastTask:
					Toast.makeText(getContext(), R.string.settings_schedule_edit_task_remove_day_not_possible, Toast.LENGTH_SHORT).show();
					break;
				case maximumIntervalsReached:
					Toast.makeText(getContext(), R.string.settings_schedule_edit_task_add_day_not_possible, Toast.LENGTH_SHORT).show();
					break;
				case attemptedToExitWithUnsavedSchedule:
					showExitWithoutSaveAlert();
					break;
			}
		});
		// The picker opens at the task's current start time and follows the device's 12/24-hour
		// setting. Only a confirmed choice reaches startTimeSet, together with the task that
		// opened the dialog.
		viewModel.getShowStartDialogEvent().observe(getViewLifecycleOwner(), cuttingTask ->
		{
			if (cuttingTask == null)
			{
				return;
			}
			LocalTime startTime = CuttingTaskHelper.getStartTime(cuttingTask);
			TimePickerDialog dialog = new TimePickerDialog(getContext(), (view, hourOfDay, minute) ->
			{
				viewModel.startTimeSet(cuttingTask, hourOfDay, minute);
			}, startTime.getHourOfDay(), startTime.getMinuteOfHour(), DateFormat.is24HourFormat(getContext()));
			dialog.show();
		});
		viewModel.getShowStopDialogEvent().observe(getViewLifecycleOwner(), cuttingTask ->
		{
			if (cuttingTask == null)
			{
				return;
			}
			// The same as the start picker, but it is seeded from the stop time and reports to
			// stopTimeSet.
			LocalTime endTime = CuttingTaskHelper.getStopTime(cuttingTask);
			TimePickerDialog dialog = new TimePickerDialog(getContext(), (view, hourOfDay, minute) -> viewModel.stopTimeSet(cuttingTask, hourOfDay, minute),
				endTime.getHourOfDay(), endTime.getMinuteOfHour(), DateFormat.is24HourFormat(getContext()));
			dialog.show();
		});
		// Single-item notifications animate one card, while the schedule observer rebinds the
		// whole list.
		viewModel.getItemChangedEvent().observe(getViewLifecycleOwner(), i -> adapter.notifyItemChanged(i));
		viewModel.getItemRemovedEvent().observe(getViewLifecycleOwner(), i -> adapter.notifyItemRemoved(i));
		// The screen is left only by popping the activity's back stack when this event fires.
		viewModel.getPopBackEvent().observe(getViewLifecycleOwner(), v -> popFragment());
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The schedule reloads on every resume, not only on creation. The same receiver is
		// registered under three filters, and the single unregisterReceiver call in onPause
		// removes all three.
		viewModel.loadSchedule();
		IntentFilter filterConnected = new IntentFilter("CONNECTION_STATUS_CHANGED");
		getActivity().registerReceiver(broadcastReceiver, filterConnected);
		IntentFilter filterStatus = new IntentFilter("MOWER_STATUS_UPDATED");
		getActivity().registerReceiver(broadcastReceiver, filterStatus);
		IntentFilter filterChanged = new IntentFilter("MOWER_CHANGED");
		getActivity().registerReceiver(broadcastReceiver, filterChanged);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered. That exception is swallowed so onPause cannot fail on it.
		try
		{
			getActivity().unregisterReceiver(broadcastReceiver);
		}
		catch (IllegalArgumentException e)
		{
			// empty
		}
	}

	/**
	 * Both choices are handed to the view model. The save choice observes the returned LiveData
	 * for the view's lifetime so that it is active, and it ignores the values.
	 */
	private void showExitWithoutSaveAlert()
	{
		new AlertDialog.Builder(getContext())
			.setMessage(R.string.settings_save_discard_changes_text)
			.setPositiveButton(R.string.settings_save_discard_changes_discard,
				(dialog, i) -> viewModel.discardChangesPressed())
			.setNegativeButton(R.string.settings_save_discard_changes_save,
				(dialog, i) -> viewModel.saveChangesPressed().observe(getViewLifecycleOwner(), o -> { }))
			.show();
	}

	/**
	 * Created once with the fragment and reused across resume/pause cycles. Each registered action
	 * calls its matching view-model method, and an intent without an action is ignored.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent.getAction() == null)
			{
				return;
			}
			if (intent.getAction().equals("CONNECTION_STATUS_CHANGED"))
			{
				viewModel.connectionStatusChanged();
			}
			if (intent.getAction().equals("MOWER_STATUS_UPDATED"))
			{
				viewModel.mowerStatusUpdated();
			}
			if (intent.getAction().equals("MOWER_CHANGED"))
			{
				viewModel.mowerChanged();
			}
		}
	};

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		// The save-enabled value may have been emitted before the menu existed, so its current
		// value is applied here to start the save item in the right state.
		this.menu = menu;
		inflater.inflate(R.menu.settings, menu);
		if (viewModel != null)
		{
			setSaveButtonEnabled(viewModel.getSaveButtonEnabledData().getValue());
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.action_save:
				// The observer keeps the returned LiveData active for the view's lifetime. Its
				// values are unused here, because progress arrives through the spinner events.
				viewModel.savePressed().observe(getViewLifecycleOwner(), o -> { });
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Always returns false after reporting the press. Leaving the screen then depends on the view
	 * model's alert or pop-back events.
	 */
	public boolean onBackPressed()
	{
		viewModel.backButtonPressed();
		return false;
	}

	@OnClick(R.id.addButton)
	public void addButtonPressed()
	{
		viewModel.addButtonClicked();
	}

	private void popFragment()
	{
		getActivity().getSupportFragmentManager().popBackStack();
	}

	/**
	 * Updates are dropped while the menu is missing or the value is null, and onCreateOptionsMenu
	 * applies the latest value later.
	 */
	private void setSaveButtonEnabled(@Nullable Boolean enabled)
	{
		if (menu != null && enabled != null)
		{
			menu.findItem(R.id.action_save).setEnabled(enabled);
		}
	}

	/**
	 * This is a second source for the same empty-state layout besides the schedule observer, so
	 * whichever of the two emits last decides its visibility.
	 */
	private void setNoMowingTimeAddedViewState(@Nullable Boolean isEnabled)
	{
		if (isEnabled)
		{
			layoutNoMowingTimeAdded.setVisibility(View.VISIBLE);
		}
		else
		{
			layoutNoMowingTimeAdded.setVisibility(View.GONE);
		}
	}

}
