/*
 * Ties a cutting task to a mission by adding a mission ID that cannot change to the inherited
 * start time, duration and day flags, and supplies copy constructors, a readable string form and
 * an equality check over those values.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings;

import java.util.Arrays;

public class MissionTask extends CuttingTask
{
    // The ID of the mission this task refers to. Read-only
    private final long missionId;

    /**
     * Uses the parent's no-argument constructor, so the schedule fields start at whatever defaults
     * CuttingTask sets.
     */
    public MissionTask(long missionId) {
        this.missionId = missionId;
    }

    /**
     * Takes the schedule from an existing task through the parent copy constructor and attaches
     * the given mission ID instead of any from the source.
     */
    public MissionTask(long missionId, CuttingTask source) {
        super(source);
        this.missionId = missionId;
    }
    public MissionTask(MissionTask source) {
        super(source);
        this.missionId = source.missionId;
    }

    public long getMissionId() {
        return missionId;
    }

    @Override
    public String toString() {
        // Prints start and end minutes, then the days and the mission ID; for example start 600
        // with duration 90 and mission 5 gives "600 - 690: " followed by the day array and ",
        // mission id: 5".
        return startTimeInMinutes + " - " + (startTimeInMinutes + durationInMinutes) + ": "+ Arrays.toString(enabledDays) + ", mission id: " + missionId;
    }

    @Override
    public boolean equals(Object object) {
        if(!(object instanceof MissionTask))
        {
            return false;
        }
        MissionTask compare = (MissionTask)object;

        if(this.startTimeInMinutes != compare.startTimeInMinutes)
            return false;
        if(this.durationInMinutes != compare.durationInMinutes)
            return false;
        // Days are compared index by index from 0 to 6, so both arrays must hold at least seven
        // entries or an out-of-bounds exception is thrown.
        if(this.enabledDays[0] != compare.enabledDays[0])
            return false;
        if(this.enabledDays[1] != compare.enabledDays[1])
            return false;
        if(this.enabledDays[2] != compare.enabledDays[2])
            return false;
        if(this.enabledDays[3] != compare.enabledDays[3])
            return false;
        if(this.enabledDays[4] != compare.enabledDays[4])
            return false;
        if(this.enabledDays[5] != compare.enabledDays[5])
            return false;
        if(this.enabledDays[6] != compare.enabledDays[6])
            return false;
        if(this.missionId != compare.missionId)
            return false;

        return true;
    }

}
