/*
 * Supplies the installation menu with pairing, location and geofence state, mostly passed straight
 * through from InstallationWizardInteractor, plus a spinner status for the charging-station check.
 * getChargingStationPairedData shows the spinner, maps each site-map status to whether the site
 * has a charging station, and hides the spinner once a status arrives. The spinner and
 * charging-station values live in this ViewModel, so every observer of the returned streams shares
 * them.
 */
package com.ralravo.dss.amc.app.viewmodels.installation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.interactors.InstallationWizardInteractor;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.data.Data;

/**
 * Holds the data needed to display the Installation Menu items.
 */
public class InstallationMenuViewModel extends ViewModel {

    public enum SpinnerStatus {
        HIDDEN,
        VISIBLE,
    }
    private final InstallationWizardInteractor installationWizardInteractor;

    // Whether a Charging Station is part of the Site-map, derived from the site-map status.
    private MutableLiveData<Boolean> chargingStationStatusData = new MutableLiveData<>();
    /**
     * Starts empty. getSpinnerData sets HIDDEN only when no value has been set yet, so a VISIBLE
     * value set earlier by getChargingStationPairedData is kept.
     */
    private SingleLiveEvent<SpinnerStatus> spinnerData = new SingleLiveEvent<>();

    public InstallationMenuViewModel(InstallationWizardInteractor installationWizardInteractor) {
        this.installationWizardInteractor = installationWizardInteractor;
    }

    public LiveData<Boolean> getIsReferenceStationPairedData() {
        return installationWizardInteractor.getReferenceStationPairingData();
    }

    public LiveData<Boolean> getChargingStationPairedData() {
        this.spinnerData.setValue(SpinnerStatus.VISIBLE);
        // switchMap runs the lambda for each new site-map status, and every branch returns the
        // same chargingStationStatusData instance.
        return Transformations.switchMap(
                this.installationWizardInteractor.getSiteMapStatusLiveData(),
                siteMapStatus -> {

                    // SITEMAP_NOT_FOUND, EMPTY_SITEMAP and NO_CS_HAS_WORKING_AREA map to false,
                    // and both HAS_CS statuses map to true. Any status not listed here leaves the
                    // previous value in place but still hides the spinner.
                    switch (siteMapStatus) {
                        case SITEMAP_NOT_FOUND:
                        case EMPTY_SITEMAP:
                        case NO_CS_HAS_WORKING_AREA:
                            this.chargingStationStatusData.setValue(false);
                            break;

                        case HAS_CS_NO_WORKING_AREA:
                        case HAS_CS_HAS_WORKING_AREA:
                            this.chargingStationStatusData.setValue(true);
                            break;
                    }
                    this.spinnerData.setValue(SpinnerStatus.HIDDEN);
                    return this.chargingStationStatusData;
                }
        );
    }

    public LiveData<Boolean> getChargingStationLocatedData() {
        return installationWizardInteractor.getChargingStationLocatedData();
    }

    public LiveData<Boolean> getGeofenceEnabledData() {
        return installationWizardInteractor.getGeofenceEnabledData();
    }

    /**
     * Only P3 mowers include the charging-station park step; with no active mower this returns
     * false.
     */
    public boolean isChargingStationParkPartOfInstallation() {
        if (Data.getInstance().getActiveMower() == null) {
            return false;
        }

        return Data.getInstance().getActiveMower().getCapabilities().isP3();
    }

    public LiveData<SpinnerStatus> getSpinnerData() {
        if (this.spinnerData.getValue() == null) {
            this.spinnerData.setValue(SpinnerStatus.HIDDEN);
        }

        return this.spinnerData;
    }
}
