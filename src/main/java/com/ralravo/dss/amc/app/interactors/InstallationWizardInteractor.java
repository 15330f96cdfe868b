/*
 * Reports what an installation wizard needs to know: whether a reference station and a charging
 * station are paired, whether the charging station is located, whether initial setup is still
 * required, and what the stored site map contains. Each boolean getter sends one asynchronous
 * request over the current mower connection and returns a field-held LiveData that the callback
 * fills later. A missing connection or a failed request is only logged through handleFailure and
 * never posted. The site map status is derived from the repository's LiveData instead.
 */
package com.ralravo.dss.amc.app.interactors;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.ralravo.dss.amc.blelib.domain.site.AreaType;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.MowerSecurityInterface;
import com.ralravo.dss.amc.data.repositories.SiteMapRepository;

public class InstallationWizardInteractor {
    public static final String TAG = "InstallationWizardInteractor";

    /**
     * A reported id or serial equal to zero is read as "no station paired". The long value from
     * the listener is widened-compared against this int, so 0L gives false and any other value
     * gives true.
     */
    private static final int EMPTY_CHARGING_STATION_ID = 0;
    private static final int EMPTY_BASE_STATION_ID = 0;

    /**
     * One LiveData per question. The getters return the same instance on every call but send a
     * fresh request each time, so observers always get the latest answer.
     */
    private MutableLiveData<Boolean> referenceStationStatusData = new MutableLiveData<>();
    private MutableLiveData<Boolean> chargingStationStatusData = new MutableLiveData<>();
    private MutableLiveData<Boolean> chargingStationLocationData = new MutableLiveData<>();
    private MutableLiveData<Boolean> geofenceStatusData = new MutableLiveData<>();
    private MutableLiveData<SiteMapStatus> siteMapStatusLiveData = new MutableLiveData<>();

    private final SiteMapRepository siteMapRepository;

    public InstallationWizardInteractor(SiteMapRepository siteMapRepository){
        this.siteMapRepository = siteMapRepository;
    }

    public LiveData<Boolean> getReferenceStationPairingData() {
        if (Data.getInstance().getMowerConnection() == null) {
            // Nothing is posted here, so the LiveData keeps its previous value, or has no value at
            // all if nothing was ever read.
            handleFailure("getReferenceStationId");
        } else {
            Data.getInstance().getMowerConnection().getReferenceStationId(new MowerSecurityInterface.ReferenceStationIdListener() {
                @Override
                public void success(long referenceStationId) {
                    // postValue is used because the listener may run off the main thread. The
                    // value is delivered on the main thread.
                    referenceStationStatusData.postValue(referenceStationId != EMPTY_BASE_STATION_ID);
                }

                @Override
                public void failure() {
                    handleFailure("getReferenceStationId");
                }
            });
        }
        return referenceStationStatusData;
    }

    public LiveData<Boolean> getChargingStationPairingData() {
        if (Data.getInstance().getMowerConnection() == null) {
            handleFailure("getChargingStationSerialNumber");
        } else {
            Data.getInstance().getMowerConnection().getChargingStationSerialNumber(new MowerSecurityInterface.ChargingStationIdListener() {
                @Override
                public void success(long chargingSationSerialNumber) {
                    // The serial number only feeds this paired/not paired flag and is not kept.
                    chargingStationStatusData.postValue(chargingSationSerialNumber != EMPTY_CHARGING_STATION_ID);
                }

                @Override
                public void failure() {
                    handleFailure("getChargingStationSerialNumber");
                }
            });
        }
        return chargingStationStatusData;
    }

    public LiveData<Boolean> getChargingStationLocatedData() {
        if (Data.getInstance().getMowerConnection() == null) {
            handleFailure("getChargingStationLocated");
        } else {
            Data.getInstance().getMowerConnection().getChargingStationLocated(new MowerSecurityInterface.ChargingStationLocated() {
                @Override
                public void success(boolean csLocated) {
                    chargingStationLocationData.postValue(csLocated);
                }

                @Override
                public void failure() {
                    handleFailure("getChargingStationLocated");
                }
            });
        }
        return chargingStationLocationData;
    }

    public LiveData<Boolean> getGeofenceEnabledData(){

        if (Data.getInstance().getMowerConnection() == null) {
            handleFailure("getGeofenceSettings");
        } else {
            Data.getInstance().getMowerConnection().getInitialSetupRequired(new MowerInterface.SetupNeededResponseListener() {
                @Override
                public void success(boolean setupNeeded) {
                    // The flag is inverted: the geofence counts as enabled exactly when the mower
                    // reports that no initial setup is needed.
                    geofenceStatusData.postValue(!setupNeeded);
                }

                @Override
                public void failure() {
                    handleFailure("getGeofenceSettings");
                }
            });
        }

        return geofenceStatusData;
    }

    public LiveData<SiteMapStatus> getSiteMapStatusLiveData(){
        // switchMap re-runs the lambda on every site map emission. It runs on the main thread,
        // which is why the plain setValue calls inside it are allowed.
        return Transformations.switchMap(siteMapRepository.getSiteMapLiveData_2(),
                siteMap -> {
                    if(siteMap != null){
                        final boolean hasChargingStation = siteMap.hasChargingStation();
                        final boolean hasWorkingAreas = siteMap.hasAreaWithType(AreaType.WORKING_AREA);
                        // The combined case must be checked first. Otherwise a map with both a
                        // charging station and working areas would be classified by whichever
                        // single check came first.
                        if(hasChargingStation && hasWorkingAreas){
                            siteMapStatusLiveData.setValue(SiteMapStatus.HAS_CS_HAS_WORKING_AREA);
                        } else if(hasChargingStation){
                            siteMapStatusLiveData.setValue(SiteMapStatus.HAS_CS_NO_WORKING_AREA);
                        } else if(hasWorkingAreas){
                            siteMapStatusLiveData.setValue(SiteMapStatus.NO_CS_HAS_WORKING_AREA);
                        } else {
                            siteMapStatusLiveData.setValue(SiteMapStatus.EMPTY_SITEMAP);
                        }
                    } else {
                        siteMapStatusLiveData.setValue(SiteMapStatus.SITEMAP_NOT_FOUND);
                    }
                    // The same field instance is returned each time, so switchMap keeps observing
                    // one source that is simply updated.
                    return siteMapStatusLiveData;
                });
    }

    /**
     * The message is logged under a fixed "Installation" tag rather than TAG. No LiveData is
     * touched here.
     */
    private void handleFailure(String errorTag) {
        Log.e("Installation", "Error: " + errorTag);
    }

    public enum SiteMapStatus {
        SITEMAP_NOT_FOUND, EMPTY_SITEMAP, HAS_CS_NO_WORKING_AREA, NO_CS_HAS_WORKING_AREA, HAS_CS_HAS_WORKING_AREA
    }
}
