/*
 * Caches the mower's cutting-task schedule in one shared LiveData and writes changes back over the
 * mower connection. loadSchedule asks the connection for the schedule, and a pending flag folds
 * overlapping requests into one. On success it publishes the list and stores it on the active
 * mower; on failure it publishes null. Each save returns its own LiveData<Boolean>, and a
 * successful save replaces the cached list, which updates observers of getScheduleLiveData and of
 * the per-mission mapped views. A mission-scoped save needs the cache loaded first: it removes
 * that mission's tasks from a copy of the cached list and appends the new ones.
 */
package com.ralravo.dss.amc.app.interactors;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MissionTask;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScheduleInteractor {
    private MutableLiveData<List<CuttingTask>> scheduleData = new MutableLiveData<>();
    /**
     * Set while a getSchedule request is in flight and cleared only by its success or failure
     * callback, so loads requested in between are dropped rather than queued.
     */
    private boolean loadScheduleIsPending = false;

    /**
     * Each call starts a load, unless there is no connection or a load is pending, and returns the
     * same shared LiveData, so observers get the cached value first and the refreshed one later.
     */
    public LiveData<List<CuttingTask>> getScheduleLiveData() {
        loadSchedule();
        return scheduleData;
    }

    public void loadSchedule() {

        // With no connection nothing is fetched, and scheduleData keeps whatever it last held.
        if (Data.getInstance().getMowerConnection() == null) return;

        if (loadScheduleIsPending) {
            return;
        }

        loadScheduleIsPending = true;
        MowerCapabilities mowerCapabilities = Data.getInstance().getActiveMower().getCapabilities();
        Data.getInstance().getMowerConnection().getSchedule(mowerCapabilities, new MowerInterface.GetScheduleResponseListener() {
            @Override
            public void success(List<CuttingTask> schedule) {
                loadScheduleIsPending = false;
                // setValue must be called on the main thread, so this relies on the listener being
                // called there.
                scheduleData.setValue(schedule);
                if (Data.getInstance().getActiveMower() != null) {
                    Data.getInstance().getActiveMower().setSchedule(schedule);
                }
            }

            @Override
            public void failure() {
                loadScheduleIsPending = false;
                // Null rather than an empty list marks the schedule as unknown.
                // saveScheduleForMission treats null as not loaded, and the per-mission view maps
                // it to an empty list.
                scheduleData.setValue(null);
            }
        });
    }

    /**
     * Writes the whole list as the mower's schedule. The result is false at once when there is no
     * connection, otherwise true or false is posted when the connection answers.
     */
    public LiveData<Boolean> saveSchedule(final List<CuttingTask> schedule) {
        MutableLiveData<Boolean> saveScheduleData = new MutableLiveData<>();

        if (Data.getInstance().getMowerConnection() == null) {
            saveScheduleData.setValue(false);
            return saveScheduleData;
        }

        Data.getInstance().getMowerConnection().setSchedule(schedule, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                // postValue works from any thread, and the cache becomes the list just saved
                // without reading it back from the mower.
                scheduleData.postValue(schedule);
                saveScheduleData.postValue(true);
                AnalyticsHelper.timers_saved(Data.getInstance().getMowerConnection().isConnectedToBluetooth(),
                        Data.getInstance().getMowerConnection().hasBackendConnection());
            }

            @Override
            public void failure() {
                saveScheduleData.postValue(false);
                AnalyticsHelper.timers_saved_failed(Data.getInstance().getMowerConnection().isConnectedToBluetooth(),
                        Data.getInstance().getMowerConnection().hasBackendConnection());
            }
        });

        return saveScheduleData;
    }

    public LiveData<List<CuttingTask>> getScheduleLiveDataForMission(final Mission mission) {
        // Going through getScheduleLiveData also starts a load. The mapping keeps only MissionTask
        // entries whose mission id matches; for example, tasks with mission ids 1, 2, 1 and a
        // mission with id 1 give the first and third task, in their original order.
        return Transformations.map(getScheduleLiveData(), scheduleData -> {
            List<CuttingTask> newSchedule = new ArrayList<>();
            if (scheduleData != null) {
                for (CuttingTask task : scheduleData) {
                    if (task instanceof MissionTask) {
                        if (((MissionTask) task).getMissionId() == mission.getId()) {
                            newSchedule.add(task);
                        }
                    }
                }
            }
            return newSchedule;
        });
    }

    public LiveData<Boolean> saveScheduleForMission(Mission mission, List<CuttingTask> scheduleItems) {
        MutableLiveData<Boolean> saveScheduleData = new MutableLiveData<>();

        if (Data.getInstance().getMowerConnection() == null) {
            saveScheduleData.setValue(false);
            return saveScheduleData;
        }

        // A null cache means the schedule was never loaded or the last load failed. This starts a
        // load and reports false at once, so the caller has to save again once data arrives.
        if (scheduleData == null || scheduleData.getValue() == null) {
            loadSchedule();
            saveScheduleData.setValue(false);
            return saveScheduleData;
        }

        // Remove mission schedule items in scheduleData
        List<CuttingTask> schedule = new ArrayList<>(scheduleData.getValue());
        // Iterator.remove lets entries be dropped during iteration without a
        // ConcurrentModificationException. A copy of the cached list is edited.
        for (Iterator<CuttingTask> iterator = schedule.iterator(); iterator.hasNext(); ) {
            CuttingTask task = iterator.next();
            if (task instanceof MissionTask) {
                if (((MissionTask) task).getMissionId() == mission.getId()) {
                    iterator.remove();
                }
            }
        }

        // Add new schedule
        schedule.addAll(scheduleItems);

        Data.getInstance().getMowerConnection().setSchedule(schedule, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                // The merged list, not just scheduleItems, becomes the cached schedule.
                scheduleData.postValue(schedule);
                saveScheduleData.postValue(true);
                AnalyticsHelper.timers_saved(Data.getInstance().getMowerConnection().isConnectedToBluetooth(),
                        Data.getInstance().getMowerConnection().hasBackendConnection());
            }

            @Override
            public void failure() {
                saveScheduleData.postValue(false);
                AnalyticsHelper.timers_saved_failed(Data.getInstance().getMowerConnection().isConnectedToBluetooth(),
                        Data.getInstance().getMowerConnection().hasBackendConnection());
            }
        });

        return saveScheduleData;
    }
}
