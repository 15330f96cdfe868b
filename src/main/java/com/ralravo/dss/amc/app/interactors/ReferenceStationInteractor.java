/*
 * Tracks the reference station over the mower connection: scanning for nearby stations, pairing
 * with a chosen one, and reading the installed station's position, signal quality, id and details.
 * Each piece of data has its own LiveData field. Its getter starts a load only while that field
 * holds null, so a successful non-null result is cached and a null result causes a reload on the
 * next get. Pairing results are sent through a SingleLiveEvent, so each outcome is delivered once
 * rather than replayed to new observers.
 */
package com.ralravo.dss.amc.app.interactors;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.MowerSecurityInterface;
import com.ralravo.dss.amc.domain.model.p3.ReferenceStation;

public class ReferenceStationInteractor {

     private static final String TAG = "ReferenceStationInteractor";
     private static final int EMPTY_BASE_STATION_ID = 0;


    public enum RequestStatus {
        BT_PAIRING_REFERENCE_STATION_SUCCESS,
        BT_PAIRING_REFERENCE_STATION_FAILURE
    }
    /**
     * Holds the latest station reported by scanning. It is not cleared, so later scan results
     * replace earlier ones.
     */
    private MutableLiveData<ReferenceStation> referenceStationLiveData = new MutableLiveData<>();
    /**
     * Pairing outcomes from selectReferenceStation arrive here. As a single event, a later
     * observer does not receive an outcome that was already consumed.
     */
    private SingleLiveEvent<RequestStatus> requestStatusSingleLiveEvent = new SingleLiveEvent<>();
    private MutableLiveData<LatLng> referenceStationPositionLiveData = new MutableLiveData();
    private MutableLiveData<Integer> referenceStationSignalQualityLiveData = new MutableLiveData();
    private MutableLiveData<Long> referenceStationIdLiveData = new MutableLiveData();
    private MutableLiveData<ReferenceStation> installedReferenceStationLiveData = new MutableLiveData(); //Emits the active reference station installed on the mower. Null is emitted if it can't be read.

    /**
     * Returns the store liveData of any reference station found. If it is null
     * tries to scan for any reference station nearby
     */
    public LiveData<ReferenceStation> getReferenceStationsLiveData() {

        // Scanning starts only while nothing has been found yet. Once a station is posted, later
        // calls return the cached value without scanning again.
        if (referenceStationLiveData.getValue() == null) {
            scanForReferenceStation();
        }

        return referenceStationLiveData;
    }

    public LiveData<RequestStatus> getRequestStatus() {
        return requestStatusSingleLiveEvent;
    }

    /**
     * Returns the Current Reference Station position data
     */
    public LiveData<LatLng> getReferenceStationPositionLiveData(){

        // Both failure paths store null, so calling this getter again after a failure triggers a
        // new request.
        if (referenceStationPositionLiveData.getValue() == null){
            getReferenceStationInstalledPosition();
        }
        return referenceStationPositionLiveData;

    }

    public LiveData<ReferenceStation> getInstalledReferenceStationLiveData() {
        if (installedReferenceStationLiveData.getValue() == null){
            getInstalledReferenceStation();
        }
        return installedReferenceStationLiveData;
    }

    /**
     * Get the signal quality between the devices and a reference station
     */
    public LiveData<Integer> getReferenceStationSignalQualityLiveData(){

        if (referenceStationSignalQualityLiveData.getValue() == null){
            getReferenceStationSignalQuality();
        }
        return referenceStationSignalQualityLiveData;

    }

    /**
     * Get the ID of th Reference Station connected to the mower
     */
    public LiveData<Long> getReferenceStationIdLiveData() {
        // A successful read of id 0 stores Long 0, which is not null. That value is cached, unlike
        // the failure case, which stores null and retries.
        if (referenceStationIdLiveData.getValue() == null){
            getReferenceStationId();
        }
        return  referenceStationIdLiveData;
    }

    /**
     * Scan for any Reference Station bluetooth device nearby. If one is found it is
     * stored in the {@code @referenceStationLiveData} live data object.
     */
    private void scanForReferenceStation() {

        // Unlike the other loaders, nothing is posted here. The live data keeps its old value, and
        // an observer sees no change.
        if (Data.getInstance().getMowerConnection() == null) {
            Log.d(TAG, "No Mower connection, RS scan FAILURE");
            return;
        }

        Data.getInstance().getMowerConnection().startReferenceStationScanning(new MowerSecurityInterface.ReferenceStationScanFoundListener() {
            @Override
            public void found(ReferenceStation referenceStation) {
                referenceStationLiveData.postValue(referenceStation);
            }

            // Because a failed scan leaves the value null, the next getReferenceStationsLiveData
            // call starts another scan.
            @Override
            public void failure() {
                // scan failures are ignored
            }
        });
    }

    /**
     * Pair with the given Reference Station
     */
    public void selectReferenceStation(ReferenceStation referenceStation) {
        if (Data.getInstance().getMowerConnection() == null) {
            Log.d(TAG, "No Mower connection, RS pairing FAILURE");
            // postValue is used even on this synchronous path, so the failure is delivered
            // asynchronously on the main thread just like the listener results.
            requestStatusSingleLiveEvent.postValue(RequestStatus.BT_PAIRING_REFERENCE_STATION_FAILURE);
            return;
        }
        // Only the station's id is sent to the mower. Success or failure is reported solely
        // through requestStatusSingleLiveEvent, not through any of the data fields.
        Data.getInstance().getMowerConnection().pairWithReferenceStation(referenceStation.getId(),
                new MowerInterface.ResponseListener() {
                    @Override
                    public void success() {
                        requestStatusSingleLiveEvent.postValue(RequestStatus.BT_PAIRING_REFERENCE_STATION_SUCCESS);
                    }

                    @Override
                    public void failure() {
                        requestStatusSingleLiveEvent.postValue(RequestStatus.BT_PAIRING_REFERENCE_STATION_FAILURE);
                    }
                });

    }

    /**
     * Request and assigns the latitude and longitude of the Reference Station
     * to the {@code @referenceStationPositionLiveData} live data object.
     */
    public void getReferenceStationInstalledPosition(){

        if(Data.getInstance().getMowerConnection() == null) {
            Log.d(TAG, "No Mower connection, RS retrieval FAILURE");
            // setValue is used on this early path, so it must be called from the main thread. The
            // listener callbacks below use postValue instead, which accepts any thread.
            referenceStationPositionLiveData.setValue(null);
            return;
        }

        Data.getInstance().getMowerConnection().getReferenceStationInstalledPosition(new MowerInterface.GetReferenceStationInstalledPositionListener() {
            @Override
            public void success(double latitude, double longitude) {
                // The two coordinates are wrapped into a single LatLng so observers get one value
                // rather than two separate numbers.
                LatLng referenceStationInstalledPosition =  new LatLng(latitude, longitude);
                referenceStationPositionLiveData.postValue(referenceStationInstalledPosition);
            }

            @Override
            public void failure() {
                referenceStationPositionLiveData.postValue(null);
            }
        });
    }

    /**
     * Consult the signal quality between the mower and the reference station.
     *
     * Updates the int value in {@code @referenceStationSignalQualityLiveData} live data object.
     */
    public void getReferenceStationSignalQuality(){

        if (Data.getInstance().getMowerConnection() == null) {
            Log.d(TAG, "NO Mower connection, RS Signal Quality retrieval FAILURE");

            // Storing null lets the getter retry on its next call, as with the other readers.
            referenceStationSignalQualityLiveData.setValue(null);
            return;
        }

        Data.getInstance().getMowerConnection().getReferenceStationSignalQuality(new MowerInterface.GetReferenceStationSignalQualityListener() {
            @Override
            public void success(int signalQuality) {
                referenceStationSignalQualityLiveData.postValue(signalQuality);
            }

            @Override
            public void failure() {
                referenceStationSignalQualityLiveData.postValue(null);
            }
        });
    }

    private void getReferenceStationId() {
        if (Data.getInstance().getMowerConnection() == null) {
            Log.d(TAG, "NO Mower connection, RS Id retrieval FAILURE");
            referenceStationIdLiveData.setValue(null);
            return;
        }

        Data.getInstance().getMowerConnection().getReferenceStationId(new MowerSecurityInterface.ReferenceStationIdListener() {
            @Override
            public void success(long referenceStationId) {
                referenceStationIdLiveData.postValue(referenceStationId);
            }

            @Override
            public void failure() {
                referenceStationIdLiveData.postValue(null);
            }
        });
    }

    /**
     * Read information from the previously stored active reference station on the mower over the mower connection
     */
    public void getInstalledReferenceStation() {
        // The null set here matches the field's rule that null means the station could not be
        // read. That also makes the next getInstalledReferenceStationLiveData call request it
        // again.
        if(Data.getInstance().getMowerConnection() == null) {
            Log.d(TAG, "No Mower connection, RS retrieval FAILURE");
            installedReferenceStationLiveData.setValue(null);
            return;
        }

        Data.getInstance().getMowerConnection().getInstalledReferenceStation(new MowerInterface.GetReferenceStationInfoListener() {
            @Override
            public void success(ReferenceStation referenceStation) {
                installedReferenceStationLiveData.postValue(referenceStation);
            }

            @Override
            public void failure() {
                installedReferenceStationLiveData.postValue(null);
            }
        });
    }
}
