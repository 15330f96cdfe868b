package com.ralravo.dss.amc.app.interactors;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.blelib.domain.site.Area;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Each status-returning call creates its own LiveData, so a caller sees only the result of its own
 * request. Mission lists and per-area missions use shared fields.
 */
public class MissionInteractor {

    private static final String TAG = "MissionInteractor";


    public enum RequestStatus {
        SUCCESS,
        FAILURE
    }

    public MutableLiveData<Mission> missionForAreaLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Mission>> missionData = new MutableLiveData<>();

    /**
     * Emit the {@link Mission} requested for an specific {@link com.ralravo.dss.amc.blelib.domain.site.Area} id.
     */
    public LiveData<Mission> getMissionForAreaLiveData() {
        return missionForAreaLiveData;
    }

    /**
     * Load the {@link Mission} requested for an specific {@link com.ralravo.dss.amc.blelib.domain.site.Area} id.
     */
    public void loadMissionForArea(String areaId){
        // No connection or an empty area id clears the result at once without a mower request.
        // setValue requires the main thread.
        if (Data.getInstance().getMowerConnection() == null || areaId.isEmpty()) {
            missionForAreaLiveData.setValue(null);
            return;
        }

        Data.getInstance().getMowerConnection().getMissions(Data.getInstance().getActiveMower().getCapabilities(), new MowerInterface.GetAllMissionsResponseListener() {
            @Override
            public void success(List<Mission> missions) {
                // Only the first mission whose area id matches is emitted. With no match, null is
                // emitted, the same as on failure.
                for (Mission mission : missions) {
                    if (areaId.equals(mission.getAreaId())) {
                        missionForAreaLiveData.postValue(mission);
                        return;
                    }
                }
                missionForAreaLiveData.postValue(null);
            }

            @Override
            public void failure() {
                missionForAreaLiveData.postValue(null);
            }
        });
    }

    /**
     * Get a {@link List<Mission>} requeste for the connected mower
     */
    public LiveData<List<Mission>> getMissionLiveData() {
        // Every call reloads the list, so observers of missionData are also updated by other
        // callers' reloads.
        loadMissions();
        return missionData;
    }

    /**
     * Load a {@link List<Mission>} requeste for the connected mower
     */
    public void loadMissions() {
        if (Data.getInstance().getMowerConnection() == null) {
            // Null stands for both no connection and a failed load, never for an empty list.
            missionData.setValue(null);
            return;
        }

        Data.getInstance().getMowerConnection().getMissions(Data.getInstance().getActiveMower().getCapabilities(), new MowerInterface.GetAllMissionsResponseListener() {
            @Override
            public void success(List<Mission> missions) {
                missionData.postValue(missions);
            }

            @Override
            public void failure() {
                missionData.postValue(null);
            }
        });
    }

    /**
     * Notifies the response of a sent command to the mower to create a new {@link Mission} for an area.
     *
     * @param name the new name of the {@link Mission}
     * @param auto the type of the {@link Mission}.
     * @param areaId a valid area id.
     */
    public LiveData<RequestStatus> createMissionForArea(String name, Mission.MissionType auto, String areaId) {

        MutableLiveData<RequestStatus> requestStatusMutableLiveData = new MutableLiveData<>();

        if (Data.getInstance().getMowerConnection() == null) {
            requestStatusMutableLiveData.setValue(RequestStatus.FAILURE);
            return requestStatusMutableLiveData;
        }

        Data.getInstance().getMowerConnection().createMissionForArea(name, auto, areaId, new MowerInterface.CreateMissionForAreaRequestListener() {
            @Override
            public void success() {
                requestStatusMutableLiveData.postValue( RequestStatus.SUCCESS);
            }

            @Override
            public void failure() {
                Log.d(TAG, " Create Mission FAILURE with Mission name :" + name);
                requestStatusMutableLiveData.postValue(RequestStatus.FAILURE);
            }
        });
        return requestStatusMutableLiveData;

    }

    /**
     * Notifies the response of a sent command to the mower to set a new {@link Mission} name.
     *
     * @param name the new name of the {@link Mission}
     */
    public LiveData<RequestStatus> renameMission(Mission mission, String name) {

        MutableLiveData<RequestStatus> requestStatus = new MutableLiveData<>();

        if (Data.getInstance().getMowerConnection() == null) {

            Log.d(TAG, "NO Mower connection, Set Mission Name FAILURE");

            requestStatus.setValue(RequestStatus.FAILURE);
            return requestStatus;
        }

        Data.getInstance().getMowerConnection().renameMission(mission.getId(), name, new MowerInterface.RenameMissionRequestListener() {
            @Override
            public void success() {
                requestStatus.postValue(RequestStatus.SUCCESS);
            }

            @Override
            public void failure() {
                requestStatus.postValue(RequestStatus.FAILURE);
            }
        });

        return requestStatus;

    }
    /**
     * Notifies the response of a sent command to the mower to set a new cutting height for the corresponding AreaId.
     */
    public LiveData<RequestStatus> updateMissionWithCuttingHeight(long areaId, int cuttingHeight) {
        MutableLiveData<RequestStatus> requestStatus = new MutableLiveData<>();

        if (Data.getInstance().getMowerConnection() == null) {
            Log.d(TAG, "NO Mower connection, Set Mission cutting height FAILURE");
            requestStatus.setValue(RequestStatus.FAILURE);
            return requestStatus;
        }

        Data.getInstance().getMowerConnection().setAreaCuttingHeight(areaId, cuttingHeight, new MowerInterface.SetAreaCuttingHeightListener() {
            @Override
            public void success() {
                requestStatus.postValue(RequestStatus.SUCCESS);
            }

            @Override
            public void failure() {
                requestStatus.postValue(RequestStatus.FAILURE);
            }
        });

        return requestStatus;
    }

    /**
     * Deletes the first mission belonging to an {@link Area}
     *
     * @param area corresponding area for which a mission has to be deleted
     * @return a state flow of the request status
     */
    public LiveData<RequestStatus> deleteMissionsForArea(Area area) {
        final MutableLiveData<RequestStatus> requestStatusEmitter = new MutableLiveData<>();
        final boolean[] handled = {false};
        final List<Mission> heldMissions = missionData.getValue();

        // The switch function runs once per mission-list emission, including a list already held
        // when observed and every later reload. Only the first list loaded for this call is acted on.
        return Transformations.switchMap(getMissionLiveData(), missions -> {
            if (handled[0] || (missions != null && missions == heldMissions)) {
                return requestStatusEmitter;
            }
            handled[0] = true;
            // The same emitter is returned from every run, so observers stay on one source across
            // emissions.
            if (Data.getInstance().getMowerConnection() == null || area == null || missions == null) {
                requestStatusEmitter.setValue(RequestStatus.FAILURE);
                return requestStatusEmitter;
            }

            List<Mission> missionsToDelete = new ArrayList<>();

            for (Mission mission : missions) {
                // Null entries in the list are skipped rather than compared.
                if (mission != null && mission.getAreaId().equals(area.getId())) {
                    missionsToDelete.add(mission);
                }
            }

            // Having no mission for the area counts as success, so deleting an area without
            // missions reports SUCCESS.
            if (missionsToDelete.isEmpty()) {
                requestStatusEmitter.setValue(RequestStatus.SUCCESS);
                return requestStatusEmitter;
            }

            // Only the first matching mission is sent for deletion, even when several belong to
            // the area.
            Data.getInstance().getMowerConnection().deleteMission(Data.getInstance().getActiveMower().getCapabilities(), missionsToDelete.get(0), new MowerInterface.ResponseListener() {
                @Override
                public void success() {
                    requestStatusEmitter.postValue(RequestStatus.SUCCESS);
                }

                @Override
                public void failure() {
                    requestStatusEmitter.postValue(RequestStatus.FAILURE);
                }
            });

            return requestStatusEmitter;
        });
    }
}
