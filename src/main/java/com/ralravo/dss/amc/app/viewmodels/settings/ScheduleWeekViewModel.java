/*
 * Passes the regular or a mission's schedule through to the view without changing it. A null list,
 * which means the load failed, fires a failedToLoadTimers alert and is still passed on as null.
 * Unlike the edit model, this one keeps no copy of the schedule.
 */
package com.ralravo.dss.amc.app.viewmodels.settings;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.interactors.ScheduleInteractor;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;

import java.util.List;

public class ScheduleWeekViewModel extends ViewModel {

    public enum Alert {
        failedToLoadTimers
    }

    /**
     * Package-private and created by the no-argument constructor.
     */
    ScheduleInteractor scheduleInteractor;
    //consumer observable events
    private SingleLiveEvent<Alert> alertEvent = new SingleLiveEvent<>();

    public ScheduleWeekViewModel() {
        scheduleInteractor = new ScheduleInteractor();
    }

    public LiveData<List<CuttingTask>> getScheduleLiveData() {
        // Each call builds a new mapped LiveData, so an observer should keep one instance.
        return Transformations.map(scheduleInteractor.getScheduleLiveData(), new Function<List<CuttingTask>, List<CuttingTask>>() {
            @Override
            public List<CuttingTask> apply(List<CuttingTask> input) {
                //the schedule might be null in case we failed to load it
                if (input == null) {
                    // setValue is valid here because Transformations.map runs its function on the
                    // main thread.
                    alertEvent.setValue(Alert.failedToLoadTimers);
                }
                return input;
            }
        });
    }

    /**
     * Same null handling as getScheduleLiveData, applied to the given mission's schedule.
     */
    public LiveData<List<CuttingTask>> getScheduleLiveDataForMission(Mission mission) {
        return Transformations.map(scheduleInteractor.getScheduleLiveDataForMission(mission), new Function<List<CuttingTask>, List<CuttingTask>>() {
            @Override
            public List<CuttingTask> apply(List<CuttingTask> input) {
                //the schedule might be null in case we failed to load it
                if (input == null) {
                    alertEvent.setValue(Alert.failedToLoadTimers);
                }
                return input;
            }
        });
    }

    public LiveData<Alert> getAlertEvent() {
        return alertEvent;
    }
}
