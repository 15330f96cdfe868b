/*
 * Backs a schedule editing screen: it exposes the loaded list of cutting tasks, applies edits from
 * the card adapter listener and the time pickers to that list in place, and saves it through
 * ScheduleInteractor. getScheduleData must be observed before any edit, because its mapping stores
 * both the working list and a baseline copy. Each edit posts the changed or removed position and
 * recomputes whether the list differs from that baseline, which drives the save button and the
 * unsaved-changes alert on back. UI results travel as one-shot SingleLiveEvent values for spinner
 * state, alerts, time dialogs and navigation.
 */
package com.ralravo.dss.amc.app.viewmodels.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.adapters.ScheduleCardAdapter;
import com.ralravo.dss.amc.app.helpers.CuttingTaskHelper;
import com.ralravo.dss.amc.app.interactors.ScheduleInteractor;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.data.Data;

import java.util.Iterator;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class SettingsScheduleEditViewModel extends ViewModel {

    //" region Enums

    public enum SpinnerState {
        hidden,
        loading,
        saving,
        saved,
        failedToSave
    }

    /**
     * Posted on alertEvent; attemptToDeleteLastTask is raised both when deleting a task and when
     * unticking a day would leave no enabled day in the whole schedule.
     */
    public enum Alert {
        failedToLoadTimers,
        attemptToDeleteLastTask,
        maximumIntervalsReached,
        attemptedToExitWithUnsavedSchedule
    }

    //" endregion Enums

    //" region properties

    private MutableLiveData<Boolean> connectedData = new MutableLiveData<>();
    private MutableLiveData<Boolean> saveButtonEnabledData = new MutableLiveData<>();

    /**
     * Goes to loading while the schedule is fetched, hidden once it arrives, and saving then saved
     * or failedToSave around a save.
     */
    private SingleLiveEvent<SpinnerState> spinnerStateEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Alert> alertEvent = new SingleLiveEvent<>();

    private SingleLiveEvent<CuttingTask> showStartDialogEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<CuttingTask> showStopDialogEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Integer> itemChangedEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Integer> itemRemovedEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> popBackEvent = new SingleLiveEvent<>();

    private ScheduleInteractor scheduleInteractor;
    /**
     * Working list, replaced by each emission mapped in getScheduleData and then edited in place
     * by the listener and the time setters; null until the first emission or after a failed load.
     */
    private List<CuttingTask> schedule;
    /**
     * Baseline taken at each load, which haveScheduleBeenModified compares the working list
     * against.
     */
    private List<CuttingTask> unEditedSchedule;

    //   Adapter Listener

    private ScheduleCardAdapter.ScheduleCardAdapterListener listener = new ScheduleCardAdapter.ScheduleCardAdapterListener() {
        @Override
        public void deleteTask(CuttingTask task) {
            // The task is found with equals, and the loop skips every task equal to it, then
            // checks whether any remaining task has at least one enabled day.
            int position = schedule.indexOf(task);
            boolean allTasksDeleted = true;
            for (CuttingTask cuttingTask : schedule) {
                if (cuttingTask.equals(schedule.get(position))) {
                    continue;
                }
                for (int day = 0; day < cuttingTask.getEnabledDays().length; day++) {
                    if (cuttingTask.getEnabledDays()[day]) {
                        allTasksDeleted = false;
                    }
                }
            }
            // If none would remain, the deletion is refused and the list is left unchanged; e.g.
            // deleting one of two tasks while the other has no day ticked raises
            // attemptToDeleteLastTask.
            if (allTasksDeleted) {
                alertEvent.postValue(Alert.attemptToDeleteLastTask);
            } else {
                schedule.remove(position);
                itemRemovedEvent.postValue(position);
                setSaveButtonEnabled();
            }
        }

        public void allDayToggleChanged(int position, boolean isChecked) {
            CuttingTask task = schedule.get(position);

            // Checking sets the full day, start 0 with 1440 minutes; unchecking changes the times
            // only if they are still exactly that full day, otherwise the task keeps its current
            // times.
            if (isChecked) {
                task.setStartTimeInMinutes(0);
                task.setDurationInMinutes(1440);
            } else if (task.getStartTimeInMinutes() == 0 && task.getDurationInMinutes() == 1440) {
                // Leaving all-day mode: fall back to 08:00 - 20:00
                task.setStartTimeInMinutes(480);
                task.setDurationInMinutes(720);
            }

            // Posted in both branches so the card redraws its toggle and times.
            itemChangedEvent.postValue(position);
            setSaveButtonEnabled();
        }

        @Override
        public void onStartTimeClicked(CuttingTask task) {
            showStartDialogEvent.postValue(task);
        }

        @Override
        public void onStopTimeClicked(CuttingTask task) {
            showStopDialogEvent.postValue(task);
        }

        @Override
        public void dayChecked(CuttingTask task, int day, boolean isChecked) {
            int position = schedule.indexOf(task);
            // Ticking a day is refused when two tasks already use that day; unticking is refused
            // when it would clear the last enabled day across all tasks, e.g. a single task with
            // only Monday ticked counts 1 and raises the alert.
            if (isChecked) {
                int count = 0;
                for (CuttingTask cuttingTask : schedule) {
                    if (cuttingTask.getEnabledDays()[day]) {
                        count++;
                    }
                }
                if (count >= 2) {
                    alertEvent.postValue(Alert.maximumIntervalsReached);
                    // Re-posting the position makes the adapter redraw the card, so the checkbox
                    // the user just toggled shows its unchanged state again.
                    itemChangedEvent.postValue(position);
                    return;
                }
            } else {
                int totalDaysSelected = 0;

                for (CuttingTask cuttingTask : schedule) {
                    for (int tempDay = 0; tempDay < cuttingTask.getEnabledDays().length; tempDay++) {
                        if (cuttingTask.getEnabledDays()[tempDay]) {
                            totalDaysSelected++;
                        }
                    }
                }
                if (totalDaysSelected <= 1) {
                    alertEvent.postValue(Alert.attemptToDeleteLastTask);
                    itemChangedEvent.postValue(position);
                    return;
                }
            }
            // The edit is written into the array returned by getEnabledDays, changing the task in
            // place.
            schedule.get(position).getEnabledDays()[day] = isChecked;
            itemChangedEvent.postValue(position);
            setSaveButtonEnabled();
        }

        public void addButtonClicked() {
            // Built from 480 and 720, the same start and duration the all-day fallback uses; the
            // new last index is posted as changed.
            CuttingTask newTask = new CuttingTask(480, 720);
            schedule.add(newTask);
            itemChangedEvent.postValue(schedule.size() - 1);
            setSaveButtonEnabled();
        }
    };

    //" endregion properties

    //" region Life cycle

    public SettingsScheduleEditViewModel() {
        this.scheduleInteractor = new ScheduleInteractor();
    }

    public SettingsScheduleEditViewModel(ScheduleInteractor scheduleInteractor) {
        this.scheduleInteractor = scheduleInteractor;
    }

    //" endregion Life cycle

    //" region Public methods

    public ScheduleCardAdapter.ScheduleCardAdapterListener getListener() {
        return listener;
    }

    /**
     * Posts loading, then returns a mapping of the interactor's LiveData; the mapping runs on
     * every emission only while the result is observed, replacing the working list and baseline,
     * hiding the spinner and refreshing the save button.
     */
    public LiveData<List<CuttingTask>> getScheduleData() {
        spinnerStateEvent.postValue(SpinnerState.loading);
        return Transformations.map(scheduleInteractor.getScheduleLiveData(), schedule -> {
            SettingsScheduleEditViewModel.this.schedule = schedule;
            // A null list raises failedToLoadTimers but still flows on, so schedule stays null and
            // haveScheduleBeenModified reports no change.
            if (schedule == null) {
                alertEvent.setValue(Alert.failedToLoadTimers);
            }
            unEditedSchedule = CuttingTaskHelper.getScheduleCopy(schedule);
            spinnerStateEvent.postValue(SpinnerState.hidden);
            setSaveButtonEnabled();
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

    /**
     * The button starts disabled until a load or an edit posts a real value.
     */
    public LiveData<Boolean> getSaveButtonEnabledData() {
        if (saveButtonEnabledData.getValue() == null) {
            saveButtonEnabledData.setValue(false);
        }
        return saveButtonEnabledData;
    }

    /**
     * Defaults to hidden when no state has been set yet.
     */
    public LiveData<SpinnerState> getSpinnerStateEvent() {
        if (spinnerStateEvent.getValue() == null) {
            spinnerStateEvent.setValue(SpinnerState.hidden);
        }
        return spinnerStateEvent;
    }

    public SingleLiveEvent<Alert> getAlertEvent() {
        return alertEvent;
    }

    public LiveData<CuttingTask> getShowStartDialogEvent() {
        return showStartDialogEvent;
    }

    public LiveData<CuttingTask> getShowStopDialogEvent() {
        return showStopDialogEvent;
    }

    public LiveData<Integer> getItemChangedEvent() {
        return itemChangedEvent;
    }

    public LiveData<Integer> getItemRemovedEvent() {
        return itemRemovedEvent;
    }

    public LiveData<Void> getPopBackEvent() {
        return popBackEvent;
    }

    public void backButtonPressed() {
        // With unsaved edits the screen shows an alert instead of leaving; otherwise it navigates
        // back at once.
        if (haveScheduleBeenModified()) {
            alertEvent.setValue(Alert.attemptedToExitWithUnsavedSchedule);
        } else {
            popBackEvent.call();
        }
    }

    /**
     * Drops tasks whose isEmpty is true before sending, so the schedule must have been loaded; the
     * returned LiveData must be observed for the result to reach the spinner, and success stays on
     * the screen.
     */
    public LiveData<Void> savePressed() {
        removeEmptyTasksOnSchedule();
        spinnerStateEvent.setValue(SpinnerState.saving);
        return Transformations.map(scheduleInteractor.saveSchedule(schedule), saved -> {
            if (saved) {
                spinnerStateEvent.postValue(SpinnerState.saved);
            } else {
                spinnerStateEvent.postValue(SpinnerState.failedToSave);
            }
            return null;
        });
    }

    /**
     * Same save flow, but a successful save also pops back, while a failure keeps the user here.
     */
    public LiveData<Void> saveChangesPressed() {
        removeEmptyTasksOnSchedule();
        spinnerStateEvent.setValue(SpinnerState.saving);
        return Transformations.map(scheduleInteractor.saveSchedule(schedule), saved -> {
            if (saved) {
                spinnerStateEvent.postValue(SpinnerState.saved);
                popBackEvent.call();
            } else {
                spinnerStateEvent.postValue(SpinnerState.failedToSave);
            }
            return null;
        });
    }

    public void discardChangesPressed() {
        popBackEvent.call();
    }

    /**
     * Moves the start but keeps the old end when the new start comes before it; e.g. start 480
     * with 720 minutes ends at 1200, so a new start of 10:00 gives 600 and 720 - 120 = 600
     * minutes, and 07:00 gives 780 minutes.
     */
    public void startTimeSet(CuttingTask task, int hour, int minute) {

        // Set start
        int oldStartTimeInMinutes = task.getStartTimeInMinutes() % 1440;
        int oldDurationMinutes = task.getDurationInMinutes();
        int newStartTimeMinutes = (hour * 60) + minute;
        int newDurationMinutes;
        // e.g. with an old end of 1200, a new start of 21:00 gives 1260 with 60 minutes, while
        // 23:30 gives 1410 with only 30 minutes.
        if (newStartTimeMinutes >= oldStartTimeInMinutes + oldDurationMinutes) {
            // New start lies at or after the old end: use a one hour interval, capped at midnight
            newDurationMinutes = Math.min(1440, newStartTimeMinutes + 60) - newStartTimeMinutes;
        } else {
            newDurationMinutes = oldDurationMinutes - (newStartTimeMinutes - oldStartTimeInMinutes);
        }
        task.setStartTimeInMinutes(newStartTimeMinutes);
        task.setDurationInMinutes(newDurationMinutes);
        itemChangedEvent.postValue(schedule.indexOf(task));
        setSaveButtonEnabled();
    }

    /**
     * Keeps the start and sets the duration to reach the chosen stop; e.g. start 480 and stop
     * 17:00 give 1020 - 480 = 540 minutes, and stop 00:00 gives 1440 - 480 = 960.
     */
    public void stopTimeSet(CuttingTask task, int hour, int minute) {
        int startTimeInMinutes = task.getStartTimeInMinutes() % 1440;
        // 00:00 as stop time means midnight at the end of the day
        if (hour == 0 && minute == 0) {
            hour = 24;
        }
        int newDurationMinutes = ((hour * 60) + minute) - startTimeInMinutes;
        int stopTimeInMinutes = startTimeInMinutes + newDurationMinutes;
        // e.g. start 480 and stop 07:00 make the stop 420, so the start becomes 360 with 60
        // minutes; a stop of 00:30 gives start 0 with 30 minutes because the start cannot go below
        // midnight.
        if (stopTimeInMinutes <= startTimeInMinutes) {
            // Stop at or before start: move the start to one hour before the stop
            startTimeInMinutes = Math.max(0, stopTimeInMinutes - 60);
            newDurationMinutes = stopTimeInMinutes - startTimeInMinutes;
        }
        task.setStartTimeInMinutes(startTimeInMinutes);
        task.setDurationInMinutes(newDurationMinutes);

        itemChangedEvent.postValue(schedule.indexOf(task));
        setSaveButtonEnabled();
    }

    /**
     * Also reloads the schedule; once that emits through getScheduleData, the working list and
     * baseline are replaced and unsaved edits are lost.
     */
    public void connectionStatusChanged() {
        setConnectionData();
        loadSchedule();
    }

    public void mowerStatusUpdated() {
        setConnectionData();
    }

    //" endregion Public methods

    //" region Class methods

    private boolean haveScheduleBeenModified() {
        // Nothing counts as modified before a load or after a null load; otherwise List.equals
        // compares the tasks pairwise with CuttingTask.equals, so both order and count matter.
        if (schedule == null) return false;
        return !schedule.equals(unEditedSchedule);
    }

    private void setSaveButtonEnabled() {
        saveButtonEnabledData.postValue(haveScheduleBeenModified());
    }

    private void setConnectionData() {
        connectedData.postValue(isMowerConnected());
    }

    private void removeEmptyTasksOnSchedule() {
        // Removes through the iterator so the list is not changed underneath a for-each loop.
        for (Iterator<CuttingTask> iterator = schedule.iterator(); iterator.hasNext(); ) {
            CuttingTask cuttingTask = iterator.next();
            if (cuttingTask.isEmpty()) {
                iterator.remove();
            }
        }
    }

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
