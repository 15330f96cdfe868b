/*
 * Shows the weekly mowing schedule as read-only time slots on seven day views. A spinner shows
 * until the view model first delivers the schedule. Each delivery clears every day and redraws it
 * from the list of cutting tasks. The edit menu item asks the view model to navigate, and the view
 * model's navigate event then pushes the edit fragment. Connection and mower-status broadcasts are
 * forwarded to the view model between onResume and onPause.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import androidx.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.viewmodels.settings.SettingsScheduleViewModel;
import com.ralravo.dss.amc.app.views.DayView;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;

import java.util.List;

public class SettingsScheduleFragment extends BaseFragment {

    public static SettingsScheduleFragment newInstance() {
        SettingsScheduleFragment fragment = new SettingsScheduleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Both fields are filled by the generated ViewBinding. dayViews holds the seven day views in
     * layout order.
     */
    LinearLayout layoutDisconnected;
    List<DayView> dayViews;

    SettingsScheduleViewModel viewModel;

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_schedule);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);
        setupViewModel();

        return view;
    }

    private void setupViewModel() {

        // The spinner is shown before observing. The first schedule emission hides it even when
        // that value is null.
        showSpinner(getString(R.string.spinner_loading));

        viewModel = ViewModelProviders.of(this).get(SettingsScheduleViewModel.class);

        viewModel.getScheduleLiveData().observe(getViewLifecycleOwner(), schedule -> {
            hideSpinner();
            if (schedule != null) {
                setupDays(schedule);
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

        viewModel.getAlertEvent().observe(getViewLifecycleOwner(), alert -> {
            // Only failedToLoadTimers is handled. Any other alert value, including null, is
            // ignored.
            if (alert == SettingsScheduleViewModel.Alert.failedToLoadTimers) {
                Snackbar.make(getView(), getString(R.string.settings_schedule_settings_not_loaded), Snackbar.LENGTH_LONG).show();
            }
        });

        // The host activity must implement AppNavigation, otherwise this cast throws
        // ClassCastException.
        viewModel.getNavigateEvent().observe(getViewLifecycleOwner(), o -> ((AppNavigation) getActivity()).pushFragment(SettingsScheduleEditFragment.newInstance()));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The schedule reloads on every resume, so edits saved on the edit screen show up after
        // navigating back.
        viewModel.loadSchedule();

        IntentFilter connectionFilter = new IntentFilter("CONNECTION_STATUS_CHANGED");
        // One receiver is registered for two actions. The single unregister call in onPause
        // removes both registrations.
        getActivity().registerReceiver(broadcastReceiver, connectionFilter);

        IntentFilter mowerStatusFilter = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, mowerStatusFilter);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering when nothing is registered throws IllegalArgumentException, which is
        // ignored.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver was not registered
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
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

    /**
     * Clearing first keeps slots from earlier deliveries from piling up. Index i of a task's
     * enabledDays selects dayViews.get(i). For example, a task starting at 600 minutes with a
     * duration of 90 minutes, enabled at index 2, adds the slot 600 to 690 to the third day view.
     * An enabledDays array longer than dayViews would throw IndexOutOfBoundsException.
     */
    private void setupDays(List<CuttingTask> schedule) {

        for (DayView dayView : dayViews) {
            dayView.clear();
        }

        for (CuttingTask task : schedule) {
            boolean[] enabledDays = task.getEnabledDays();
            for (int i = 0; i < enabledDays.length; i++) {
                if (enabledDays[i]) {
                    dayViews.get(i).addTimeSlot(
                            task.getStartTimeInMinutes(),
                            task.getStartTimeInMinutes() + task.getDurationInMinutes());
                    // A layout pass is requested after each added slot so the day view redraws
                    // with the new contents.
                    dayViews.get(i).requestLayout();
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This screen's menu holds the edit action.
        inflater.inflate(R.menu.schedule, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_edit:
                // Navigation starts only through the view model's navigate event. The null check
                // covers the case where the menu is used before the view model exists.
                if (viewModel != null) viewModel.editPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
