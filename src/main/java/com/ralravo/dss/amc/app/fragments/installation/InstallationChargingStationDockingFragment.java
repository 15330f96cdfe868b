/*
 * Drives the charging-station docking step of installation through a view model. While resumed,
 * each MOWER_STATUS_UPDATED broadcast goes to the view model. Its ready event switches between a
 * waiting state with a spinner and a state that offers the reverse-to-docking-point button.
 * Pressing that button shows a spinner and starts the request; resultEvent later closes the
 * spinner. On SUCCESS it also marks the active mower as no longer needing initial setup, then
 * returns to the installation menu.
 */
package com.ralravo.dss.amc.app.fragments.installation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.viewmodels.installation.InstallationChargingStationDockingViewModel;
import com.ralravo.dss.amc.data.Data;

public class InstallationChargingStationDockingFragment extends BaseFragment {
    /**
     * Created in initViewModel. The broadcast receiver uses it, which works because onCreateView
     * runs before onResume registers the receiver.
     */
    private InstallationChargingStationDockingViewModel model;

    private TextView tvTitle;
    private TextView tvDescription;
    private ProgressBar pbSpinner;
    private Button btnReverseToDockingPoint;


    public static InstallationChargingStationDockingFragment newInstance() {
        InstallationChargingStationDockingFragment fragment = new InstallationChargingStationDockingFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_installation_charging_station_docking, container, false);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDescription = view.findViewById(R.id.tv_description);
        pbSpinner = view.findViewById(R.id.pb_spinner);
        btnReverseToDockingPoint = view.findViewById(R.id.btn_reverse_to_docking_point);
        btnReverseToDockingPoint.setOnClickListener(v -> buttonFindChargingStationDockingClicked());

        // Observers are attached after the views are found, because they write to these fields.
        initViewModel();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override public void onPause() {
        super.onPause();

        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver was not registered
        }
    }

    /**
     * Forwards only MOWER_STATUS_UPDATED; the intent's contents are not read.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                boolean success = intent.getAction().equals("MOWER_STATUS_UPDATED");
                if (success) {
                    model.mowerStatusChanged();
                }
            }
        }
    };

    private void initViewModel() {
        // The factory comes from the base class; the model is scoped to this fragment, so the same
        // instance is kept when the view is recreated.
        model = new ViewModelProvider(this, viewModelFactory).get(InstallationChargingStationDockingViewModel.class);
        model.resultEvent().observe(getViewLifecycleOwner(), result -> {
            // A null result only closes the spinner, with no result message.
            if (result == null) {
                hideSpinner();
                return;
            }
            switch (result) {
                case SUCCESS:
                    // The flag is cleared before the success message appears, so it is set even if
                    // the message is never dismissed.
                    Data.getInstance().getActiveMower().setInitialSetupRequired(false);
                    hideSpinnerWithPositiveResult(getString(R.string.installation_spinner_success),
                            alert -> goToInstallationMenu());
                    break;
                case SHOW_ERROR:
                    // The error has no dismiss action, so the fragment stays on this screen.
                    hideSpinnerWithNegativeResult(getString(R.string.installation_spinner_failed),
                            null);
                    break;
            }
        });
        model.getReadyForCsEvent().observe(getViewLifecycleOwner(), ready -> {
            // Both null and false lead to the waiting state: the cannot-pause texts are shown, the
            // spinner is visible and the button is hidden.
            if (ready != null && ready) {
                tvTitle.setText(R.string.basic_settings_locate_docking_point_title);
                tvDescription.setText(R.string.basic_settings_locate_docking_point_description);
                pbSpinner.setVisibility(View.GONE);
                btnReverseToDockingPoint.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setText(R.string.record_object_error_cannot_pause_title);
                tvDescription.setText(R.string.record_object_error_cannot_pause_description);
                pbSpinner.setVisibility(View.VISIBLE);
                btnReverseToDockingPoint.setVisibility(View.GONE);
            }

        });

    }

    private void goToInstallationMenu() {
        AppNavigation appNavigation = (AppNavigation) getActivity();
        // Pops the back stack down to the fragment tagged InstallationMenu.
        appNavigation.popBacksStackTillFragment("InstallationMenu");
    }

    @Override
    protected String getTitle() {
        return getString(R.string.basic_settings_charging_station_setup);
    }

    private void buttonFindChargingStationDockingClicked() {
        showSpinner("");
        // The values this LiveData emits are ignored; the spinner is closed only by the
        // resultEvent observer. A new observer is added on every click.
        model.buttonFindChargingStationDockingClicked().observe(getViewLifecycleOwner(), value -> {
        });
    }
}
