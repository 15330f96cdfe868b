package com.ralravo.dss.amc.app.viewmodels.installation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.helpers.MowerStateHelper;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.site.ChargingStation;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerSecurityInterface;
import com.ralravo.dss.amc.data.repositories.SiteMapRepository;

/**
 * Drives the charging station docking step. A station reported by the mower is written into the
 * current site, and the save result is emitted once as SUCCESS or SHOW_ERROR.
 */
public class InstallationChargingStationDockingViewModel extends ViewModel {
    private final SiteMapRepository siteMapRepository;
    private final MutableLiveData<ChargingStation> chargingStationLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> readyForCsInstallationEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Result> resultLiveData = new SingleLiveEvent<>();

    public enum Result {
        SUCCESS,
        SHOW_ERROR
    }

    /**
     * To produce a result, the following steps are taken.
     *
     * <ol>
     *     <li> Run the Charging Station Docking command, using the Data-layer
     *     <li> Get the returned {@link ChargingStation} data, and put it into an internal {@link MutableLiveData}
     *     <li> Get the SiteMapLiveData, from the given siteMapRepository
     *     <li> Get the {@link Site} value from the SiteMapLiveData
     *     <li> Set the ChargingStationData
     *     <li> Set the Site data
     *     <li> Save the site data
     *     <li> Get the saveStatus, to know if the save was successful or not,
     *          and notify the View via the {@link #resultLiveData} {@link LiveData} object.
     * </ol>
     */
    public InstallationChargingStationDockingViewModel(SiteMapRepository siteMapRepository) {
        this.siteMapRepository = siteMapRepository;
    }

    /**
     * Each call builds a new switchMap chain, and it only runs while the returned LiveData is
     * observed. Call it once per observer to avoid saving the site twice.
     */
    public LiveData<Result> resultEvent() {
        return Transformations.switchMap(
                this.chargingStationLiveData,
                chargingStation -> {

                    // Charging station is null, possibly failed, or still working.
                    if (chargingStation == null) {
                        // On failure a null station is posted after SHOW_ERROR, and returning
                        // resultLiveData lets that error reach the view.
                        return this.resultLiveData;
                    }

                    // Get the current site value, and wait for it if it is null
                    Site currentSite = siteMapRepository.getSiteMapLiveData_2().getValue();
                    // With no site loaded yet, this waits on the site LiveData. When a site
                    // arrives, the station is set again so the outer switchMap reruns and takes
                    // the save path.
                    if (currentSite == null) {
                        return Transformations.switchMap(
                                this.siteMapRepository.getSiteMapLiveData_2(),
                                siteMap -> {
                                    if (siteMap != null) {
                                        // Re-set the charging station, so the outer switchMap
                                        // runs again, now with a site available.
                                        this.chargingStationLiveData.setValue(chargingStation);
                                    }
                                    return this.resultLiveData;
                                });
                    }

                    // Set a new site with the siteMapLiveData Site, and set the new chargingStations data
                    currentSite.clearPaths();
                    currentSite.setChargingStation(chargingStation);

                    // Save the new Site in the repository.
                    return Transformations.switchMap(
                            this.siteMapRepository.setSiteMap(currentSite),
                            saveStatus -> {

                                // The new site data was successfully persisted. Set the result
                                // as Success
                                if (saveStatus == SiteMapRepository.SaveStatus.SUCCESS) {
                                    // Both outcomes are sent through resultLiveData, the same
                                    // object this chain returns, so the view gets the result here.
                                    this.resultLiveData.setValue(Result.SUCCESS);
                                } else {
                                    this.resultLiveData.setValue(Result.SHOW_ERROR);
                                }

                                return this.resultLiveData;
                            });
                }
        );
    }

    /**
     * The returned LiveData never emits; the outcome arrives only through resultEvent().
     */
    public LiveData<Void> buttonFindChargingStationDockingClicked() {
        return runChargingStationInstallation();
    }

    public LiveData<Boolean> getReadyForCsEvent() {
        // Refreshes the readiness value first, so a new observer gets the current state straight
        // away.
        mowerStatusChanged();
        return readyForCsInstallationEvent;
    }

    private LiveData<Void> runChargingStationInstallation() {
        // There's no MowerConnection. The auto installation should not be able to
        // start, if there's no MowerConnection.
        if (Data.getInstance().getMowerConnection() == null) {
            // The error is set before the null station, so the chain hands back resultLiveData
            // with the error pending and saves nothing.
            this.resultLiveData.setValue(Result.SHOW_ERROR);
            this.chargingStationLiveData.setValue(null);

            return new MutableLiveData<>();
        }

        Data.getInstance().getMowerConnection().runChargingStationInstallation(new MowerSecurityInterface.ChargingStationInstallationListener() {
            @Override
            public void success(ChargingStation chargingStation) {
                // Post the values, as the callback may run off the main thread.
                chargingStationLiveData.postValue(chargingStation);
            }

            @Override
            public void failure() {
                // Post the values, as the callback may run off the main thread.
                resultLiveData.postValue(Result.SHOW_ERROR);
                // The error is queued before the null station, so it is already pending when the
                // chain switches to resultLiveData.
                chargingStationLiveData.postValue(null);
            }
        });

        return new MutableLiveData<>();
    }

    public void mowerStatusChanged() {
        Mower mower = Data.getInstance().getActiveMower();
        // Without a mower or a status, the event keeps its last value.
        if (mower == null || mower.getStatus() == null) return;

        // The manual dock button is offered only in states where a pause command is allowed.
        boolean showManualDockButton = MowerStateHelper.isAllowedToSendPause(mower.getStatus());
        this.readyForCsInstallationEvent.setValue(showManualDockButton);
    }

}
