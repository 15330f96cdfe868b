/*
 * First charging-station setup screen of installation, offering remote driving or pairing. Pairing
 * shows a spinner and asks the view model to start. Its resultEvent then opens the scanning
 * screen, or confirms success and opens the docking screen after the message is dismissed, or
 * shows a failure message. Back navigation returns straight to the installation menu.
 */
package com.ralravo.dss.amc.app.fragments.installation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.activities.DriveActivity;
import com.ralravo.dss.amc.app.enums.ObjectType;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.fragments.interfaces.BackPressInterface;
import com.ralravo.dss.amc.app.viewmodels.installation.InstallationChargingStationViewModel;

public class InstallationChargingStationFragment extends BaseFragment implements BackPressInterface {

    private InstallationChargingStationViewModel model;

    public static InstallationChargingStationFragment newInstance() {
        InstallationChargingStationFragment fragment = new InstallationChargingStationFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_installation_charging_station, container, false);
        // ButterKnife.bind wires the two @OnClick methods; no fields are bound.
        ButterKnife.bind(this, view);
        initViewModel();
        return view;
    }

    private void initViewModel() {
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance is
        // kept across view recreation.
        model = ViewModelProviders.of(this).get(InstallationChargingStationViewModel.class);
        model.resultEvent().observe(getViewLifecycleOwner(), result -> {
            // A null result closes the spinner with no message.
            if (result == null) {
                hideSpinner();
                return;
            }
            switch (result) {
                case navigateChargingStationScanningP3:
                    hideSpinner();
                    // The scanning path hides the spinner without a success message before pushing
                    // the next screen.
                    showP3ChargingStationScanningFragment();
                    break;
                case navigateChargingStationDocking:
                    // Navigation waits until the success message is dismissed.
                    hideSpinnerWithPositiveResult(getString(R.string.installation_spinner_success),
                            alert -> showChargingStationDockingFragment());
                    break;
                case showError:
                    hideSpinnerWithNegativeResult(getString(R.string.installation_spinner_failed),
                            null);
                    break;
            }
        });
    }

    @Override
    protected String getTitle() {
        return getString(R.string.basic_settings_charging_station_setup_label);
    }


    @OnClick(R.id.buttonRemoteControl)
    public void buttonRemoteControlClicked() {
        // Starts DriveActivity with ObjectType.NONE; this fragment is left in place.
        Intent intent = DriveActivity.getStartIntent(getContext(), ObjectType.NONE);
        startActivity(intent);
    }

    @OnClick(R.id.buttonPairChargingStation)
    public void buttonPairChargingStationClicked() {
        // The spinner stays until the resultEvent observer handles a result.
        showSpinner("");
        model.buttonPairChargingStationClicked();
    }

    @Override
    public boolean onBackPressed() {
        // Pops to the InstallationMenu tag, skipping any screens in between, and returns true
        // after doing its own navigation.
        AppNavigation appNavigation = (AppNavigation) getActivity();
        appNavigation.popBacksStackTillFragment("InstallationMenu");
        return true;
    }

    private void showP3ChargingStationScanningFragment() {
        AppNavigation appNavigation = (AppNavigation) getActivity();
        appNavigation.pushFragment(InstallationChargingStationScanningFragment.newInstance());
    }

    private void showChargingStationDockingFragment() {
        AppNavigation appNavigation = (AppNavigation) getActivity();
        appNavigation.pushFragment(InstallationChargingStationDockingFragment.newInstance());
    }

}
