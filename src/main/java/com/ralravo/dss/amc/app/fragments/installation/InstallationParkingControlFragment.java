/*
 * Ties a joystick to a Driver on the mower connection and enables Done from the view model's
 * parking stream. Each joystick press is turned into directives and handed with the driver to the
 * view model. Done pops the back stack to the installation menu.
 */
package com.ralravo.dss.amc.app.fragments.installation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentInstallationParkingControlBinding;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.DriveHelper;
import com.ralravo.dss.amc.app.viewmodels.installation.InstallationParkingControlViewModel;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.domain.model.p3.Driver;

/**
 * Charging-station park step: the user drives the mower into the charging station with the
 * joystick. Done is enabled once the mower reports that it is docked.
 */
public class InstallationParkingControlFragment extends BaseFragment {

    public static InstallationParkingControlFragment newInstance() {
        return new InstallationParkingControlFragment();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.dashboard_park_at_charging_station_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentInstallationParkingControlBinding binding = FragmentInstallationParkingControlBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the parking state survives a rotation.
        InstallationParkingControlViewModel model = new ViewModelProvider(this).get(InstallationParkingControlViewModel.class);

        // The driver keeps sending the joystick's directives while the view is resumed.
        Driver driver = new Driver(Data.getInstance().getMowerConnection());
        // Ties the driver to the view's lifecycle, not the fragment's, so each newly created view
        // gets its own driver.
        getViewLifecycleOwner().getLifecycle().addObserver(driver);
        binding.driveJoystick.setOnJoystickPressedListener((x, y) ->
                model.setDriverDirectives(driver, DriveHelper.getDriverDirectives(x, y)));

        binding.title.setText(R.string.dashboard_park_at_charging_station_title);
        binding.description.setText(R.string.basic_settings_locate_docking_point_description);
        // Done follows each parking value; until the first value arrives it keeps its layout
        // state.
        model.getParkingData().observe(getViewLifecycleOwner(), binding.buttonDone::setEnabled);
        // Uses the same "InstallationMenu" name that the menu relies on for its other steps.
        binding.buttonDone.setOnClickListener(v -> ((AppNavigation) getActivity()).popBacksStackTillFragment("InstallationMenu"));
        return binding.getRoot();
    }
}
