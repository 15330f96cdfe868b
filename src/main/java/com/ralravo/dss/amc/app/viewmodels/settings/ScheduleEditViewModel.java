/*
 * Holds an editable list of cutting tasks, either the regular timer schedule or, once setupMission
 * has given it a mission, that mission's schedule, and reports changes to the view through
 * LiveData and one-shot events. getScheduleData maps the interactor's LiveData so that each loaded
 * list becomes the working schedule, and a copy is kept as the unedited snapshot; loadSchedule
 * starts the load. The adapter listener and the start and stop time setters change tasks in place,
 * and each edit recomputes the save button by comparing the list with the snapshot. Adapter
 * positions are list index plus one, because item 0 is refreshed separately when the mower name
 * loads.
 */
package com.ralravo.dss.amc.app.viewmodels.settings;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.adapters.ScheduleCardAdapter;
import com.ralravo.dss.amc.app.helpers.CuttingTaskHelper;
import com.ralravo.dss.amc.app.interactors.ScheduleInteractor;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MissionTask;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScheduleEditViewModel extends ViewModel {
    /**
     * One-shot alerts sent through alertEvent when an edit is refused or a load fails.
     */
    public enum Alert {
        failedToLoadTimers,
        attemptToDeleteLastTask,
        maximumIntervalsReached,
        attemptedToExitWithUnsavedSchedule
    }

    /**
     * Progress states posted to spinnerStateEvent around loading and saving.
     */
    public enum SpinnerState {
        hidden,
        loading,
        saving,
        saved,
        failedToSave
    }

    /**
     * Supplies the schedule LiveData and performs loading and saving for the regular schedule and
     * for missions.
     */
    private ScheduleInteractor scheduleInteractor;

    //consumer LiveData
    private MutableLiveData<Boolean> connectedData = new MutableLiveData<>();
    /**
     * True only while the working schedule differs from the unedited snapshot.
     */
    private MutableLiveData<Boolean> saveButtonEnabledData = new MutableLiveData<>();
    /**
     * True when the working list has no tasks left after an add or delete.
     */
    private MutableLiveData<Boolean> showNoMowingTimeAddedView = new MutableLiveData<>();
    private MutableLiveData<String> mowerNameData = new MutableLiveData<>();

    //consumer observable events
    private SingleLiveEvent<SpinnerState> spinnerStateEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Alert> alertEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<CuttingTask> showStartDialogEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<CuttingTask> showStopDialogEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Integer> itemChangedEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Integer> itemRemovedEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> popBackEvent = new SingleLiveEvent<>();

    /**
     * A null mission selects the regular schedule; isMission checks for this at each call, so
     * setupMission must come before getScheduleData.
     */
    private Mission mission;
    /**
     * Working list that the view edits; it is null before the first load and after a failed load,
     * and methods that edit or save return early or raise alerts while it is null.
     */
    private List<CuttingTask> schedule;
    /**
     * Copy taken at each successful load, so in-place edits to tasks show up as differences from
     * this snapshot.
     */
    private List<CuttingTask> unEditedSchedule;

    public ScheduleEditViewModel() {
        scheduleInteractor = new ScheduleInteractor();
    }

    /**
     * Lets a caller supply the interactor instead of building a default one.
     */
    public ScheduleEditViewModel(ScheduleInteractor scheduleInteractor) {
        this.scheduleInteractor = scheduleInteractor;
    }

    /**
     * Adapter callbacks for deleting a task, tapping its times and toggling its days.
     */
    private ScheduleCardAdapter.ScheduleCardAdapterListener listener = new ScheduleCardAdapter.ScheduleCardAdapterListener() {
        @Override
        public void deleteTask(CuttingTask task) {

            // The position is found by object identity, which matters when several tasks compare
            // equal.
            int taskPosition = getCuttingTaskPositionFromSchedule(task);

            // Stays true unless some other task has at least one enabled day. Example: with A
            // (Monday on) and B (no days), deleting A leaves nothing enabled, so a regular
            // schedule gets an alert instead.
            boolean willRemoveLastTask = true;
            loopEnd:
            for (CuttingTask cuttingTask : schedule) {
                //skip the very task that is being deleted
                if (cuttingTask.equals(task) && cuttingTask == task) {
                    continue;
                }
                // The labelled break leaves both loops at the first enabled day found.
                for (int i = 0; i < cuttingTask.getEnabledDays().length; i++) {
                    if (cuttingTask.getEnabledDays()[i]) {
                        willRemoveLastTask = false;
                        break loopEnd;
                    }
                }
            }

            //for missions we can allow removing the last task
            if (willRemoveLastTask && !isMission()) {
                alertEvent.postValue(Alert.attemptToDeleteLastTask);
            } else {
                schedule.remove(taskPosition);
                // The removed index is shifted by one into adapter numbering.
                itemRemovedEvent.setValue(taskPosition + 1);
                // Only a mission schedule can become empty here, because otherwise another task
                // with an enabled day must remain.
                setNoMowingTimeAddedView(schedule.isEmpty());
                setSaveButtonEnabled();
            }
        }

        @Override
        public void onStartTimeClicked(CuttingTask task) {
            // postValue delivers the task to the dialog observer on the main thread.
            showStartDialogEvent.postValue(task);
        }

        @Override
        public void onStopTimeClicked(CuttingTask task) {
            showStopDialogEvent.postValue(task);
        }

        @Override
        public void dayChecked(CuttingTask task, int day, boolean isChecked) {

            //item that was just changed, position relative to the adapter
            int indexOfChangedItem = getCuttingTaskPositionFromSchedule(task) + 1;

            //mission schedules are not validated
            if (!isMission()) {
                // Maximum two intervals
                if (isChecked) {
                    // Counts tasks that already have this day enabled. Example: if Monday is on in
                    // two tasks, checking it in a third gives a count of 2 and the change is
                    // refused.
                    int enabledDaysCount = 0;
                    for (CuttingTask cuttingTask : schedule) {
                        if (cuttingTask.getEnabledDays()[day]) {
                            enabledDaysCount++;
                        }
                    }

                    // Refusing leaves the stored array unchanged, and the item refresh puts the
                    // checkbox back.
                    if (enabledDaysCount >= 2) {
                        alertEvent.postValue(Alert.maximumIntervalsReached);
                        //refresh the item to reset the checkbox since we're not applying the change
                        itemChangedEvent.setValue(indexOfChangedItem);
                        return;
                    }
                }
                // Never have zero intervals
                else {
                    // Counts every enabled day across all tasks, not only the toggled day.
                    int enabledDaysCount = 0;
                    for (CuttingTask cuttingTask : schedule) {
                        for (int i = 0; i < cuttingTask.getEnabledDays().length; i++) {
                            if (cuttingTask.getEnabledDays()[i]) {
                                enabledDaysCount++;
                            }
                        }
                    }
                    // A count of 1 means the box being unchecked is the only enabled day in the
                    // whole schedule.
                    if (enabledDaysCount <= 1) { //do we have only one last check?
                        alertEvent.postValue(Alert.attemptToDeleteLastTask);
                        //refresh the item to reset the checkbox since we're not applying the change
                        itemChangedEvent.setValue(indexOfChangedItem);
                        return;
                    }
                }
            }

            //if the operation is valid apply it
            task.getEnabledDays()[day] = isChecked;
            // After the change is applied, the item is refreshed and the save button is recomputed
            // against the snapshot.
            itemChangedEvent.setValue(indexOfChangedItem);
            setSaveButtonEnabled();
        }
    };

    public ScheduleCardAdapter.ScheduleCardAdapterListener getListener() {
        return listener;
    }


    public void setupMission(Mission mission) {
        this.mission = mission;
    }

    /**
     * Posts loading, then maps the interactor's LiveData; each call returns a new mapped LiveData,
     * and the mapping runs only while it is observed.
     */
    public LiveData<List<CuttingTask>> getScheduleData() {

        spinnerStateEvent.postValue(SpinnerState.loading);
        Function<List<CuttingTask>, List<CuttingTask>> schedLoaded = new Function<List<CuttingTask>, List<CuttingTask>>() {
            @Override
            public List<CuttingTask> apply(List<CuttingTask> schedule) {
                //the schedule might be null in case we failed to load it
                ScheduleEditViewModel.this.schedule = schedule;
                spinnerStateEvent.postValue(SpinnerState.hidden);
                // schedule is assigned before this check, so a failed load also clears the working
                // list, and save, add and time edits then stop early.
                if (schedule == null) {
                    alertEvent.setValue(Alert.failedToLoadTimers);
                    // The view gets an empty list while schedule itself stays null.
                    return new ArrayList<>();
                }

                // The snapshot is taken before the save button is recomputed, so a fresh load
                // leaves saving disabled.
                unEditedSchedule = CuttingTaskHelper.getScheduleCopy(schedule);
                setSaveButtonEnabled();

                return schedule;
            }
        };

        if (isMission()) {
            return Transformations.map(scheduleInteractor.getScheduleLiveDataForMission(mission), schedLoaded);
        } else {
            return Transformations.map(scheduleInteractor.getScheduleLiveData(), schedLoaded);
        }
    }

    public void loadSchedule() {
        scheduleInteractor.loadSchedule();
    }


    public LiveData<Boolean> getConnectedData() {
        // setValue updates synchronously and needs the main thread; setConnectionData uses
        // postValue for other threads.
        connectedData.setValue(isMowerConnected());

        return connectedData;
    }

    public LiveData<Boolean> getSaveButtonEnabledData() {
        // The first access defaults to false, so the button starts disabled before any load.
        if(saveButtonEnabledData.getValue() == null) {
            saveButtonEnabledData.setValue(false);
        }
        return saveButtonEnabledData;
    }

    public LiveData<Boolean> getNoMowingTimeAddedViewState() {
        if(showNoMowingTimeAddedView.getValue() == null) {
            showNoMowingTimeAddedView.setValue(false);
        }
        return showNoMowingTimeAddedView;
    }


    public LiveData<SpinnerState> getSpinnerStateEvent() {
        // The spinner defaults to hidden if nothing has been emitted yet.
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
        // Before a load, or after a failed one, this counts as unmodified, so the screen closes
        // without an alert.
        if (haveScheduleBeenModified()) {
            //if the schedule has been modified we alert this action discards the changes
            alertEvent.setValue(Alert.attemptedToExitWithUnsavedSchedule);
        } else {
            popBackEvent.call();
        }
    }

    /**
     * Stays on the screen after saving; saveChangesPressed differs only in popping back on
     * success. The result handler runs only while the returned LiveData is observed.
     */
    public LiveData<Void> savePressed() {
        return saveSchedule(new Function<Boolean, Void>() {
            @Override
            public Void apply(Boolean success) {
                if (success) {
                    spinnerStateEvent.postValue(SpinnerState.saved);
                } else {
                    spinnerStateEvent.postValue(SpinnerState.failedToSave);
                }
                return null;
            }
        });
    }

    public LiveData<Void> saveChangesPressed() {
        return saveSchedule(new Function<Boolean, Void>() {
            @Override
            public Void apply(Boolean success) {
                if (success) {
                    spinnerStateEvent.postValue(SpinnerState.saved);
                    popBackEvent.call();
                } else {
                    spinnerStateEvent.postValue(SpinnerState.failedToSave);
                }
                return null;
            }
        });
    }

    /**
     * Shared save path; the caller's function turns the interactor's Boolean result into spinner
     * and navigation events.
     */
    private LiveData<Void> saveSchedule(Function<Boolean, Void> resultHandlerFunction) {
        //if we're trying to save a schedule that hasn't been loaded
        if (schedule == null) {
            spinnerStateEvent.postValue(SpinnerState.failedToSave);
            //return a LiveData that never emits
            return new MutableLiveData<>();
        }
        //on save remove all empty tasks
        removeEmptyTasksOnSchedule();
        // setValue is used here, so this must run on the main thread.
        spinnerStateEvent.setValue(SpinnerState.saving);
        if (isMission()) {
            return Transformations.map(scheduleInteractor.saveScheduleForMission(mission, schedule), resultHandlerFunction);
        } else {
            return Transformations.map(scheduleInteractor.saveSchedule(schedule), resultHandlerFunction);
        }
    }

    public void discardChangesPressed() {
        popBackEvent.call();
    }

    /**
     * Moves the start while keeping the end, unless the new start passes the old end. E.g. 10:00
     * for 120 min ending 12:00: start 09:00 gives 180 min, 11:00 gives 60, 13:00 gives 60, 23:30
     * gives 30, capped at 24:00. A start exactly at 12:00 gives 60 min.
     */
    public void startTimeSet(CuttingTask task, int hours, int minutes) {
        //sanity check
        if (schedule == null) {
            // Without a loaded schedule the item position could not be found, so the edit is
            // dropped.
            return;
        }

        int taskDurationInMinutes = task.getDurationInMinutes();

        // The modulo keeps the old start within one day's 0 to 1439 minutes before comparing.
        int originalStartTimeInMinutes = task.getStartTimeInMinutes() % 1440;
        // For example, 13:30 becomes 810 minutes.
        int newStartTimeInMinutes = hours * 60 + minutes;

        //if the new start is at or after the old end, give the task up to one hour, ending at 24:00 at the latest
        int newDuration;
        if (newStartTimeInMinutes >= originalStartTimeInMinutes + taskDurationInMinutes) {
            newDuration = Math.min(1440, newStartTimeInMinutes + 60) - newStartTimeInMinutes;
        } else {
            newDuration = taskDurationInMinutes - (newStartTimeInMinutes - originalStartTimeInMinutes);
        }

        task.setStartTimeInMinutes(newStartTimeInMinutes);
        task.setDurationInMinutes(newDuration);
        // Adapter position is list index plus one.
        itemChangedEvent.postValue(getCuttingTaskPositionFromSchedule(task) + 1);
        setSaveButtonEnabled();
    }

    /**
     * Keeps the start and sets the duration to stop minus start, unless the stop is at or before
     * the start. Example: start 10:00 with stop 12:30 gives 150 minutes.
     */
    public void stopTimeSet(CuttingTask task, int hours, int minutes) {
        //sanity check
        if (schedule == null) {
            return;
        }

        // The start is folded into one day and kept unless the stop lands at or before it.
        int newOriginalStartTimeinMinutes = task.getStartTimeInMinutes() % 1440;
        int newHours = hours;
        int newMinutes = minutes;
        //a stop time of 00:00 means the end of the day
        if (newHours == 0 && newMinutes == 0) {
            // A stop of 00:00 is treated as 24:00, so a 10:00 start gets 840 minutes.
            newHours = 24;
        }

        // Despite its name, this holds stop minus start, which is the duration.
        int newEndTimeInMinutes = newHours * 60 + newMinutes - newOriginalStartTimeinMinutes;
        int newStartTimeInMinutes = newOriginalStartTimeinMinutes;
        //if the new end time is at or before the start time we
        //move the start time to at most one hour before the end time
        if (newEndTimeInMinutes + newOriginalStartTimeinMinutes <= newOriginalStartTimeinMinutes) {
            // The start moves to one hour before the stop, but not below 0. Examples: start 10:00
            // with stop 09:00 gives start 08:00 for 60 minutes; stop 00:30 gives start 00:00 for
            // 30 minutes.
            newStartTimeInMinutes = Math.max(0, newEndTimeInMinutes + newOriginalStartTimeinMinutes - 60);
            newEndTimeInMinutes = newEndTimeInMinutes + newOriginalStartTimeinMinutes - newStartTimeInMinutes;
        }

        task.setStartTimeInMinutes(newStartTimeInMinutes);
        // The duration is recomputed from the new start when the start was moved.
        task.setDurationInMinutes(newEndTimeInMinutes);
        itemChangedEvent.postValue(getCuttingTaskPositionFromSchedule(task) + 1);
        setSaveButtonEnabled();
    }


    /**
     * A connection change also reloads the schedule, while mowerStatusUpdated only refreshes the
     * connected flag.
     */
    public void connectionStatusChanged() {
        setConnectionData();
        loadSchedule();
    }

    public void mowerStatusUpdated() {
        setConnectionData();
    }

    /**
     * Switching mowers refreshes the name, the connection flag and the schedule.
     */
    public void mowerChanged() {
        loadMowerName();
        setConnectionData();
        loadSchedule();
    }

    /**
     * Returns -1 when no equal task is in the list. Example: in [A, B, A2] with A equal to A2,
     * passing A2 gives indexOf 0 and lastIndexOf 2, and the scan returns 2.
     */
    private int getCuttingTaskPositionFromSchedule(CuttingTask sample) {
        //indexOf uses equals, so equal tasks may be found at other positions
        int taskPosition = schedule.indexOf(sample);
        int lastTaskPosition = schedule.lastIndexOf(sample);

        //if only one equal task exists we already got the correct taskPosition
        if (taskPosition != lastTaskPosition) {
            // The scan is limited to the span between the first and last equal entries, where the
            // identical object must be if it is present.
            for (int i = Math.max(0, taskPosition); i <= Math.min(schedule.size(), lastTaskPosition); i++) {
                CuttingTask scheduleTask = schedule.get(i);
                //the CuttingTask method equals does not check if this is exactly the same
                if (scheduleTask.equals(sample) && sample == scheduleTask) {
                    taskPosition = i;
                    break;
                }
            }
        }
        return taskPosition;
    }

    /**
     * List equals compares the tasks element by element using CuttingTask.equals.
     */
    private boolean haveScheduleBeenModified() {
        if (schedule == null) {
            return false;
        }

        return !schedule.equals(unEditedSchedule);
    }

    /**
     * postValue lets the listener callbacks and setters run off the main thread.
     */
    private void setSaveButtonEnabled() {
        boolean enableButton = haveScheduleBeenModified();
        saveButtonEnabledData.postValue(enableButton);
    }

    private void setNoMowingTimeAddedView(Boolean state) {
        showNoMowingTimeAddedView.postValue(state);
    }

    private void setConnectionData() {
        connectedData.postValue(isMowerConnected());
    }

    /**
     * Removing through the iterator avoids a ConcurrentModificationException while the list is
     * traversed.
     */
    private void removeEmptyTasksOnSchedule() {
        Iterator<CuttingTask> iterator = schedule.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isEmpty()) {
                iterator.remove();
            }
        }
    }

    /**
     * Reports false when there is no connection object.
     */
    private boolean isMowerConnected() {
        if (Data.getInstance().getMowerConnection() != null) {
            return Data.getInstance().getMowerConnection().isConnected();
        }
        return false;
    }

    private boolean isMission() {
        return mission != null;
    }

    public LiveData<String> getMowerName() {
        loadMowerName();
        return mowerNameData;
    }

    /**
     * Without a loaded list this shows the load failure alert instead of adding a task.
     */
    public void addButtonClicked() {
        if (schedule == null) {
            alertEvent.setValue(Alert.failedToLoadTimers);
            return;
        }

        CuttingTask newTask = new CuttingTask(0, 1440);

        if (isMission()) {
            // A mission schedule gets the new task wrapped with the mission's id.
            MissionTask wrappedCuttingTask = new MissionTask(mission.getId(), newTask);
            schedule.add(wrappedCuttingTask);
        } else {
            schedule.add(newTask);
        }

        // The appended task's index plus one for the adapter offset, which equals the new size.
        itemChangedEvent.setValue((schedule.size() - 1) + 1);
        // The list cannot be empty after an add, so this always hides the empty view.
        setNoMowingTimeAddedView(schedule.isEmpty());
        setSaveButtonEnabled();
    }

    /**
     * With no active mower the name is set to null.
     */
    private void loadMowerName() {
        String mowerName = null;
        if (Data.getInstance().getActiveMower() != null) {
            mowerName = Data.getInstance().getActiveMower().getName();
        }
        mowerNameData.setValue(mowerName);
        //refresh the first item
        itemChangedEvent.postValue(0);
    }
}
