/*
 * Backs the read-only schedule screen: it maps the interactor's schedule LiveData, keeping the
 * latest list and raising failedToLoadTimers when it is null, and exposes the mower's connection
 * state read from the shared Data instance. Navigation to editing is emitted only once a schedule
 * has been loaded and the mower is connected.
 */
package com.ralravo.dss.amc.app.viewmodels.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.interactors.ScheduleInteractor;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.data.Data;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class SettingsScheduleViewModel extends ViewModel {

    //" region Enums

    public enum Alert {
        failedToLoadTimers,
    }

    //" endregion Enums

    //" region properties

    private MutableLiveData<Boolean> connectedData = new MutableLiveData<>();

    private SingleLiveEvent<Alert> alertEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> navigateEvent = new SingleLiveEvent<>();

    private ScheduleInteractor scheduleInteractor;

    /**
     * Latest mapped list, set only while the result of getScheduleLiveData is observed;
     * editPressed treats null as not loaded.
     */
    private List<CuttingTask> schedule;

    //" endregion properties

    //" region Life cycle

    public SettingsScheduleViewModel() {
        this.scheduleInteractor = new ScheduleInteractor();
    }

    public SettingsScheduleViewModel(ScheduleInteractor scheduleInteractor) {
        this.scheduleInteractor = scheduleInteractor;
    }

    //" endregion Life cycle

    //" region Public methods

    public LiveData<List<CuttingTask>> getScheduleLiveData() {
        // Runs on each emission while observed; a null list still passes through after the alert.
        return Transformations.map(scheduleInteractor.getScheduleLiveData(), schedule -> {
            SettingsScheduleViewModel.this.schedule = schedule;
            if (schedule == null) {
                alertEvent.setValue(Alert.failedToLoadTimers);
            }
            return schedule;
        });
    }

    public void loadSchedule() {
        scheduleInteractor.loadSchedule();
    }

    public LiveData<Boolean> getConnectedData() {
        connectedData.setValue(isMowerConnected());
        return connectedData;
    }

    public LiveData<Alert> getAlertEvent() {
        return alertEvent;
    }

    public LiveData<Void> getNavigateEvent() {
        return navigateEvent;
    }


    /**
     * Refreshes the connection flag, then reloads the schedule, which reaches observers through
     * getScheduleLiveData.
     */
    public void connectionStatusChanged() {
        mowerStatusUpdated();
        loadSchedule();
    }

    public void mowerStatusUpdated() {
        connectedData.postValue(isMowerConnected());
    }

    public void editPressed() {
        // When either condition fails nothing happens and no alert is raised.
        if (schedule != null && isMowerConnected()) {
            navigateEvent.call();
        }
    }

    //" endregion Public methods

    //" region Class methods

    private boolean isMowerConnected() {
        // A missing connection counts as disconnected.
        if (Data.getInstance().getMowerConnection() != null) {
            return Data.getInstance().getMowerConnection().isConnected();
        } else {
            return false;
        }
    }

    //" endregion Class methods
}
