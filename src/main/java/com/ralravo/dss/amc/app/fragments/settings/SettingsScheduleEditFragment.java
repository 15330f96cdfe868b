/*
 * Lets the user edit the mowing schedule. The view model owns all state, and this fragment only
 * renders it and forwards input. onCreateView binds the views, attaches a ScheduleCardAdapter that
 * uses the view model's listener, and subscribes to LiveData for the schedule, connection state,
 * save-button state, spinner, alerts, time-picker requests, item changes and navigation back.
 * onResume reloads the schedule and registers for connection and mower-status broadcasts, which
 * are passed to the view model. The save menu item and the exit-without-saving dialog route back
 * into the view model.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.app.TimePickerDialog;
import androidx.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.recyclerview.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.adapters.ScheduleCardAdapter;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.CuttingTaskHelper;
import com.ralravo.dss.amc.app.viewmodels.settings.SettingsScheduleEditViewModel;

import org.joda.time.LocalTime;

public class SettingsScheduleEditFragment extends BaseFragment {

    /**
     * No arguments are needed. The empty bundle exists only so that getArguments is non-null.
     */
    public static SettingsScheduleEditFragment newInstance() {
        SettingsScheduleEditFragment fragment = new SettingsScheduleEditFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Both fields are package-visible and filled by the generated ViewBinding during
     * ButterKnife.bind.
     */
    LinearLayout layoutDisconnected;
    RecyclerView recyclerView;

    private ScheduleCardAdapter adapter;
    private SettingsScheduleEditViewModel viewModel;

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_schedule);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_edit, container, false);
        // Binding has to come first, because recyclerView is still null until then.
        ButterKnife.bind(this, view);
        // The view model is scoped to this fragment, so it outlives view re-creation and
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(SettingsScheduleEditViewModel.class);
        adapter = new ScheduleCardAdapter(viewModel.getListener());
        recyclerView.setAdapter(adapter);
        // This makes the framework call onCreateOptionsMenu, which creates the save item that
        // setSaveButtonEnabled updates.
        setHasOptionsMenu(true);
        setupObservers();

        return view;
    }

    private void setupObservers() {

        // Observers are tied to the view lifecycle. They are dropped when the view is destroyed,
        // and each new view subscribes again.
        viewModel.getScheduleData().observe(getViewLifecycleOwner(), schedule -> {
            if (schedule != null) {
                adapter.setSchedule(schedule);
                // A new schedule replaces the whole list, so every row is redrawn.
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.getConnectedData().observe(getViewLifecycleOwner(), connected -> {
            // A null value counts as disconnected, so the banner shows until a true value arrives.
            if (connected == null || !connected) {
                layoutDisconnected.setVisibility(View.VISIBLE);
            } else {
                layoutDisconnected.setVisibility(View.GONE);
            }
        });

        viewModel.getSaveButtonEnabledData().observe(getViewLifecycleOwner(), this::setSaveButtonEnabled);

        // Each spinner state maps to one BaseFragment spinner call. A null event is ignored.
        viewModel.getSpinnerStateEvent().observe(getViewLifecycleOwner(), spinnerState -> {
            if (spinnerState == null) {
                return;
            }
            switch (spinnerState) {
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

        viewModel.getAlertEvent().observe(getViewLifecycleOwner(), alert -> {
            if (alert == null) {
                return;
            }
            switch (alert) {
                case failedToLoadTimers:
                    // getView is non-null here because this observer only runs while the view
                    // lifecycle is active.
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

        viewModel.getShowStartDialogEvent().observe(getViewLifecycleOwner(), task -> {
            if (task == null) {
                return;
            }
            // The picker opens at the task's current start time and follows the device's 12 or 24
            // hour setting. The chosen hour and minute are sent back together with the same task
            // object.
            LocalTime time = CuttingTaskHelper.getStartTime(task);
            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                    (timePicker, hours, minutes) -> viewModel.startTimeSet(task, hours, minutes),
                    time.getHourOfDay(), time.getMinuteOfHour(),
                    DateFormat.is24HourFormat(getContext()));
            timePickerDialog.show();
        });

        viewModel.getShowStopDialogEvent().observe(getViewLifecycleOwner(), task -> {
            if (task == null) {
                return;
            }
            // This mirrors the start dialog but uses the task's stop time and reports through
            // stopTimeSet.
            LocalTime time = CuttingTaskHelper.getStopTime(task);
            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                    (timePicker, hours, minutes) -> viewModel.stopTimeSet(task, hours, minutes),
                    time.getHourOfDay(), time.getMinuteOfHour(),
                    DateFormat.is24HourFormat(getContext()));
            timePickerDialog.show();
        });

        // Position-based events let single rows update or animate out without a full refresh.
        viewModel.getItemChangedEvent().observe(getViewLifecycleOwner(), position -> adapter.notifyItemChanged(position));

        viewModel.getItemRemovedEvent().observe(getViewLifecycleOwner(), position -> adapter.notifyItemRemoved(position));

        // The event's value is ignored; any emission leaves the screen.
        viewModel.getPopBackEvent().observe(getViewLifecycleOwner(), v -> popFragment());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The schedule reloads on every resume, so returning to this screen shows fresh data.
        viewModel.loadSchedule();

        IntentFilter connectionFilter = new IntentFilter("CONNECTION_STATUS_CHANGED");
        // One receiver is registered twice with two filters. The single unregisterReceiver call in
        // onPause removes both registrations.
        getActivity().registerReceiver(broadcastReceiver, connectionFilter);

        IntentFilter mowerStatusFilter = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, mowerStatusFilter);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is deliberately ignored here.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver was not registered
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The two action checks are independent, and each forwards to its own view model
            // method.
            if (intent.getAction() != null && intent.getAction().equals(
                    "CONNECTION_STATUS_CHANGED")) {
                viewModel.connectionStatusChanged();
            }
            if (intent.getAction() != null && intent.getAction().equals(
                    "MOWER_STATUS_UPDATED")) {
                viewModel.mowerStatusUpdated();
            }
        }
    };

    private void showExitWithoutSaveAlert() {
        // Discard forwards to the view model. Save observes the LiveData returned by
        // saveChangesPressed with an empty observer, so its emitted values are ignored here.
        new androidx.appcompat.app.AlertDialog.Builder(getContext())
                .setMessage(R.string.settings_save_discard_changes_text)
                .setPositiveButton(R.string.settings_save_discard_changes_discard, (dialog, which) -> viewModel.discardChangesPressed())
                .setNegativeButton(R.string.settings_save_discard_changes_save, (dialog, which) -> viewModel.saveChangesPressed().observe(getViewLifecycleOwner(), o -> {
                    // do nothing
                }))
                .show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is kept so that save-enabled updates arriving later can reach the save item.
        this.menu = menu;
        inflater.inflate(R.menu.settings, menu);

        // The current enabled state is reapplied because it may have been emitted before the menu
        // existed, when setSaveButtonEnabled had nothing to update.
        if (viewModel != null) {
            setSaveButtonEnabled(viewModel.getSaveButtonEnabledData().getValue());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_save:
                // The LiveData returned by savePressed is observed and its values ignored.
                // Progress is reported through the spinner event.
                viewModel.savePressed().observe(getViewLifecycleOwner(), o -> {
                    // do nothing
                });
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * This always returns false. Whether the screen actually closes is decided by the view model,
     * through the pop-back or unsaved-changes alert events.
     */
    public boolean onBackPressed () {
        viewModel.backButtonPressed();
        return false;
    }

    private void popFragment() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private Menu menu;

    /**
     * Does nothing until the menu exists or when the value is null, so a null emission leaves the
     * item's state unchanged.
     */
    private void setSaveButtonEnabled(Boolean enabled) {
        if (menu != null && enabled != null) {
            MenuItem menuItem = menu.findItem(R.id.action_save);
            menuItem.setEnabled(enabled);
        }
    }
}
