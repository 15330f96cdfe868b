/*
 * Builds the wizard's step rows from one setup helper, each tied to a done-state stream from the
 * menu view model and to a click that pushes that step's screen. The geofence step and Continue go
 * to the geofence view model instead, whose status stream shows a spinner and then a result. A
 * skip result leads to finishInstallation. A second stream from the menu model toggles a loading
 * spinner.
 */
package com.ralravo.dss.amc.app.fragments.installation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentInstallationWizardBinding;
import com.soldatix.automowerconnect.databinding.ItemInstallationWizardMenuBinding;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.viewmodels.installation.InstallationGeofenceViewModel;
import com.ralravo.dss.amc.app.viewmodels.installation.InstallationMenuViewModel;
import com.ralravo.dss.amc.data.Data;

/**
 * Installation wizard of wire-free mowers. Each step shows whether the mower reports it done and
 * opens its setup; the other steps pop back to this screen under the "InstallationMenu" name.
 * Continue ends the initial setup and returns to the dashboard.
 */
public class InstallationMenuFragment extends BaseFragment {

    private InstallationMenuViewModel model;
    private InstallationGeofenceViewModel geofenceModel;

    public static InstallationMenuFragment newInstance() {
        return new InstallationMenuFragment();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_installation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentInstallationWizardBinding binding = FragmentInstallationWizardBinding.inflate(inflater, container, false);
        // Built with the base class's viewModelFactory, while the geofence model below uses the
        // default factory; both are scoped to this fragment.
        model = new ViewModelProvider(this, viewModelFactory).get(InstallationMenuViewModel.class);
        geofenceModel = new ViewModelProvider(this).get(InstallationGeofenceViewModel.class);

        setupStep(binding.step1, R.string.basic_settings_reference_station_setup_label, R.drawable.ref_station,
                model.getIsReferenceStationPairedData(), v -> push(InstallationReferenceStationScanningFragment.newInstance()));
        setupStep(binding.step2, R.string.basic_settings_charging_station_setup_label, R.drawable.charging_station_light,
                model.getChargingStationPairedData(), v -> push(InstallationChargingStationFragment.newInstance()));
        // Whether the charging-station park is part of this mower's installation decides if step 3
        // exists at all.
        if (model.isChargingStationParkPartOfInstallation()) {
            setupStep(binding.step3, R.string.dashboard_park_at_charging_station_title, R.drawable.find_charging_station,
                    model.getChargingStationLocatedData(), v -> push(InstallationParkingControlFragment.newInstance()));
        } else {
            // GONE takes the row out of the layout, unlike INVISIBLE, which keeps its space.
            binding.step3.getRoot().setVisibility(View.GONE);
        }
        // The geofence step runs on the mower from here: enable, set its centre, clear the setup.
        setupStep(binding.step4, R.string.pairing_geofence_title, R.drawable.locked_dark_outlined,
                model.getGeofenceEnabledData(), v -> geofenceModel.setButtonClicked());
        // The rename step passes no status data, so its done mark stays hidden.
        setupStep(binding.step5, R.string.my_mowers_edit_mower_name, R.drawable.automower_top_dark,
                null, v -> push(InstallationRenameFragment.newInstance()));
        // Continue only clears the initial setup, leaving the geofence as it is.
        binding.continueButton.setOnClickListener(v -> geofenceModel.skipButtonClicked());

        // Any status other than VISIBLE hides the spinner.
        model.getSpinnerData().observe(getViewLifecycleOwner(), status -> {
            if (status == InstallationMenuViewModel.SpinnerStatus.VISIBLE) {
                showSpinner(getString(R.string.spinner_loading));
            } else {
                hideSpinner();
            }
        });
        geofenceModel.getGeofenceInstallationStatus().observe(getViewLifecycleOwner(), status -> {
            switch (status) {
                // PENDING and PENDING_SKIP both show the spinner; only PENDING gives it the
                // geofence text.
                case PENDING:
                    showSpinner(getString(R.string.pairing_geofence_spinner));
                    break;
                case PENDING_SKIP:
                    showSpinner("");
                    break;
                case SUCCESS:
                    // Asking again updates the geofence step through its observer.
                    hideSpinnerWithPositiveResult(getString(R.string.pairing_geofence_ok),
                            alert -> model.getGeofenceEnabledData());
                    break;
                case SKIP:
                    // Only a completed skip ends the installation, from the result's callback.
                    hideSpinnerWithPositiveResult(getString(R.string.installation_spinner_success),
                            alert -> finishInstallation());
                    break;
                case FAILURE:
                    // No callback is passed, so nothing further is done here after a failure.
                    hideSpinnerWithNegativeResult(getString(R.string.installation_spinner_failed), null);
                    break;
            }
        });
        return binding.getRoot();
    }

    /**
     * A step without status data never shows as done.
     */
    private void setupStep(ItemInstallationWizardMenuBinding step, int title, int icon, LiveData<Boolean> doneData, View.OnClickListener onClick) {
        step.textViewTitle.setText(title);
        step.imageViewIcon.setImageResource(icon);
        // Hidden from the start, so the mark stays off until the data first reports true, and
        // stays off for good when there is no data.
        step.view.setVisibility(View.INVISIBLE);
        if (doneData != null) {
            // A null value counts as not done; INVISIBLE keeps the mark's space whichever way it
            // goes.
            doneData.observe(getViewLifecycleOwner(), done -> step.view.setVisibility(done != null && done ? View.VISIBLE : View.INVISIBLE));
        }
        step.getRoot().setOnClickListener(onClick);
    }

    /**
     * The host activity must implement AppNavigation, or this cast throws.
     */
    private void push(Fragment fragment) {
        ((AppNavigation) getActivity()).pushFragment(fragment);
    }

    private void finishInstallation() {
        // The flag is cleared before going back, so it is already false when the host changes
        // screen.
        Data.getInstance().getActiveMower().setInitialSetupRequired(false);
        ((AppNavigation) getActivity()).goBack();
    }
}
