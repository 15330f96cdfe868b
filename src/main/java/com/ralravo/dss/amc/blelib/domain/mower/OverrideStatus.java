/*
 * Holds a mower override as three public fields: an action, a duration in seconds and a start
 * Calendar. By default these are none, 0 and null.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

import java.util.Calendar;

public class OverrideStatus {
    public enum OverrideAction {none, forcedPark, forcedMow}




    public OverrideAction action;
    public long durationInSeconds;
    public Calendar startTime;

    /**
     * Default constructor
     */
    public OverrideStatus() {
        action = OverrideAction.none;
    }


    /**
     * Copy constructor
     *
     * @param anOverride status to copy from
     */

    public OverrideStatus(OverrideStatus anOverride) {
        this.action = anOverride.action;
        this.durationInSeconds = anOverride.durationInSeconds;
        // The copy shares the source's Calendar object, so changing that Calendar through its
        // setters shows in both.
        this.startTime = anOverride.startTime;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OverrideStatus)) {
            return false;
        }
        OverrideStatus os = (OverrideStatus) o;
        boolean ret = true;
        ret &= action == os.action;
        ret &= durationInSeconds == os.durationInSeconds;
        // A null startTime equals only a null startTime. A non-null one is compared with
        // Calendar.equals.
        if (startTime != null) {
            ret &= startTime.equals(os.startTime);
        } else {
            ret &= startTime == os.startTime;
        }
        return ret;
    }
}
