package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings;

import java.util.Arrays;

/**
 * Times are minutes from the start of the day. The stop time is start plus duration and may reach
 * 1440.
 */
public class CuttingTask {
    protected int startTimeInMinutes;
    protected int durationInMinutes;
    protected boolean[] enabledDays;   // one entry per day of week, index 0 to 6

    /**
     * Constructs a new {@code CuttingTask} with default values.
     * Default values are: <br/>
     * <ul><li>startTimeInMinutes = 0</li><li>durationInMinutes = 0</li><li>All enabledDays = false</li></ul>
     */
    public CuttingTask() {
        this.startTimeInMinutes = 0;
        this.durationInMinutes = 0;
        this.enabledDays = new boolean[7];
        Arrays.fill(this.enabledDays, false);
    }

    /**
     * Constructs a new {@code CuttingTask} with the given values.
     * No days are enabled for cutting. Use {@link CuttingTask#setEnabledDays(boolean[])} or
     * {@link CuttingTask#enableDay(int)} to enable cutting for specific days.
     *
     * @param startTimeInMinutes The start time in minutes.
     * @param durationInMinutes  The duration in minutes.
     */
    public CuttingTask(int startTimeInMinutes, int durationInMinutes) {
        this.startTimeInMinutes = startTimeInMinutes;
        this.durationInMinutes = durationInMinutes;
        this.enabledDays = new boolean[7];
        Arrays.fill(this.enabledDays, false);
    }

    /**
     * Constructs a new {@code CuttingTask} with the given values.
     *
     * @param startTimeInMinutes The start time in minutes.
     * @param durationInMinutes  The duration in minutes.
     * @param enabledDays        The days when cutting should occur, index 0 to 6
     */
    public CuttingTask(int startTimeInMinutes, int durationInMinutes, boolean[] enabledDays) {
        this.startTimeInMinutes = startTimeInMinutes;
        this.durationInMinutes = durationInMinutes;
        // The array is stored, not copied, so caller and task share it. It needs 7 entries for
        // equals and the day lookups.
        this.enabledDays = enabledDays;
    }


    /**
     * Constructs a new {@code CuttingTask} as a deep copy of the given one.
     *
     * @param copyFrom The {@code CuttingTask} to be copied
     */
    public CuttingTask(CuttingTask copyFrom) {
        this.startTimeInMinutes = copyFrom.startTimeInMinutes;
        this.durationInMinutes = copyFrom.durationInMinutes;
        // The array is cloned so that the copy's days change independently of the source.
        this.enabledDays = copyFrom.enabledDays.clone();
    }


    /**
     * @return The start time in minutes.
     */
    public int getStartTimeInMinutes() {
        return startTimeInMinutes;
    }

    /**
     * @param startTimeInMinutes The start time in minutes.
     */
    public void setStartTimeInMinutes(int startTimeInMinutes) {
        this.startTimeInMinutes = startTimeInMinutes;
    }

    /**
     * @return The duration in minutes.
     */
    public int getDurationInMinutes() {
        return durationInMinutes;
    }

    /**
     * @param durationInMinutes The duration in minutes.
     */
    public void setDurationInMinutes(int durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    /**
     * @return The days when cutting should occur, index 0 to 6
     */
    public boolean[] getEnabledDays() {
        // Returns the internal array, so writing to it changes this task.
        return enabledDays;
    }

    /**
     * @param enabledDays The days when cutting should occur, index 0 to 6
     */
    public void setEnabledDays(boolean[] enabledDays) {
        this.enabledDays = enabledDays;
    }

    /**
     * Enables cutting for the given day.
     *
     * @param dayInt For the day to be enabled, 0 to 6
     */
    public void enableDay(int dayInt) {
        // A dayInt outside 0 to 6 throws ArrayIndexOutOfBoundsException.
        this.enabledDays[dayInt] = true;
    }

    /**
     * @return Returns true, if no day is enabled for cutting.
     */
    public boolean isEmpty() {
        // Empty means no day is enabled, whatever the times are.
        for (boolean b : enabledDays) {
            if (b)
                return false;
        }
        return true;
    }


    /**
     * Returns the {@code CuttingTask} as a String in the following format: StartTime - StopTime: EnabledDays<br/>
     * e.g. "0 - 180: [true, false, true, true, true, true, false]"
     *
     * @return The {@code CuttingTask} as String
     */
    @Override
    public String toString() {
        // Start 60 with duration 120 prints as "60 - 180: [...]".
        return startTimeInMinutes + " - " + (startTimeInMinutes + durationInMinutes) + ": " + Arrays.toString(enabledDays);
    }


    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CuttingTask))
            return false;

        CuttingTask ct = (CuttingTask) o;
        boolean ret = true;
        ret &= startTimeInMinutes == ct.startTimeInMinutes;
        ret &= durationInMinutes == ct.durationInMinutes;

        // days are only compared when the times match
        if (ret) {
            // Both arrays need at least 7 entries, or this throws.
            ret &= enabledDays[0] == ct.enabledDays[0];
            ret &= enabledDays[1] == ct.enabledDays[1];
            ret &= enabledDays[2] == ct.enabledDays[2];
            ret &= enabledDays[3] == ct.enabledDays[3];
            ret &= enabledDays[4] == ct.enabledDays[4];
            ret &= enabledDays[5] == ct.enabledDays[5];
            ret &= enabledDays[6] == ct.enabledDays[6];
        }

        return ret;
    }

    public int getStopTimeInMinutes() {
        // Start 1380 with duration 60 gives 1440, the value isRunningUntilNextDayTask looks for.
        return startTimeInMinutes + durationInMinutes;
    }

    /**
     * Returns true if current task requires mower to be active
     * Note: This method does not check for overlapping tasks
     *
     * @param minuteOfDay minute from 0 to 24*60
     * @param dayOfWeek   day from 0 to 6
     * @return true if mower is running task
     */
    public boolean isRunningOnDayAndMinute(int dayOfWeek, int minuteOfDay) {
        // task runs on current day
        boolean isActive = enabledDays[dayOfWeek];
        // stop time inclusive
        isActive &= minuteOfDay >= startTimeInMinutes && minuteOfDay <= startTimeInMinutes + durationInMinutes;

        // Both ends count: start 600 with duration 60 is running from minute 600 through 660 on an
        // enabled day. No wrap past midnight is applied.
        return isActive;
    }


    /**
     * Returns true if both tasks run on the given day, this task stops within task2 and before task2 stops
     *
     * @param task2          task that needs to run in current time slot
     * @param currentDayInt: day of week from 0 to 6
     */
    public boolean isRunningUntilNextTask(CuttingTask task2, int currentDayInt) {
        // This task at 600 to 700 and task2 at 650 to 800 gives true. A stop equal to task2's
        // start still counts, but equal stops give false.
        int stop1 = getStopTimeInMinutes();
        int stop2 = task2.getStopTimeInMinutes();

        boolean ret = true;
        ret &= enabledDays[currentDayInt] && task2.enabledDays[currentDayInt];
        ret &= stop1 >= task2.startTimeInMinutes;
        ret &= stop1 < stop2;
        return ret;
    }

    /**
     * Day 6 wraps to day 0, so a Sunday-to-Monday chain is found when indices 6 and 0 are used
     * that way.
     */
    public boolean isRunningUntilNextDayTask(CuttingTask task2, int currentDayInt) {
        // this task runs until midnight and task2 starts at midnight of the following day

        int nextDayInt = (currentDayInt + 1) % 7;
        boolean ret = true;
        ret &= enabledDays[currentDayInt] && task2.enabledDays[nextDayInt];
        // Only an exact stop at 1440 matches; 1450 does not.
        ret &= getStopTimeInMinutes() == 1440;
        ret &= task2.startTimeInMinutes == 0;
        return ret;
    }

}
