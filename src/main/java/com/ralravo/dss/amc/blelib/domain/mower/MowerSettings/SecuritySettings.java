/*
 * Holds the mower's security configuration: four flags for the time lock and alarm triggers, plus
 * alarm and time-lock durations. A default constructor sets starting values, a copy constructor
 * duplicates all six fields, and equals compares them one at a time and returns false at the first
 * difference. The fields are package-private, so classes in this package can read them without the
 * accessors.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings;

public class SecuritySettings
{
    boolean timeLockEnabled;
    boolean alarmTriggeredByCarriedAway;
    boolean alarmTriggeredByStop;
    boolean requirePinCodeAfterStopButtonPressed;

    /**
     * Plain ints with no range check; the accessors name them in minutes and days respectively.
     */
    int durationAlarm;
    int durationTimeLock;

    /**
     * Only the time lock starts enabled; both alarm triggers and the PIN requirement start off and
     * both durations start at zero.
     */
    public SecuritySettings()
    {
        timeLockEnabled = true;

        alarmTriggeredByCarriedAway = false;
        alarmTriggeredByStop = false;
        requirePinCodeAfterStopButtonPressed = false;

        durationAlarm = 0;
        durationTimeLock = 0;
    }

    public SecuritySettings(SecuritySettings original)
    {
        this.timeLockEnabled = original.timeLockEnabled;
        this.alarmTriggeredByCarriedAway = original.alarmTriggeredByCarriedAway;
        this.alarmTriggeredByStop = original.alarmTriggeredByStop;
        this.requirePinCodeAfterStopButtonPressed = original.requirePinCodeAfterStopButtonPressed;
        this.durationAlarm = original.durationAlarm;
        this.durationTimeLock = original.durationTimeLock;
    }

    /**
     * Any object that is not a SecuritySettings, including null, fails the instanceof test and
     * returns false before the cast is reached.
     */
    @Override
    public boolean equals(Object object) {
        if(!(object instanceof SecuritySettings))
        {
            return false;
        }
        SecuritySettings compare = (SecuritySettings)object;

        if( this.timeLockEnabled != compare.timeLockEnabled)
            return false;
        if( this.alarmTriggeredByCarriedAway != compare.alarmTriggeredByCarriedAway)
            return false;
        if( this.alarmTriggeredByStop != compare.alarmTriggeredByStop)
            return false;
        if( this.requirePinCodeAfterStopButtonPressed != compare.requirePinCodeAfterStopButtonPressed)
            return false;
        if( this.durationAlarm != compare.durationAlarm)
            return false;
        if( this.durationTimeLock != compare.durationTimeLock)
            return false;

        return true;
    }

    public boolean isTimeLockEnabled()
    {
        return timeLockEnabled;
    }

    public void setTimeLockEnabled(boolean timeLockEnabled)
    {
        this.timeLockEnabled = timeLockEnabled;
    }

    public boolean isAlarmTriggeredByCarriedAway()
    {
        return alarmTriggeredByCarriedAway;
    }

    public void setAlarmTriggeredByCarriedAway(boolean alarmTriggeredByCarriedAway)
    {
        this.alarmTriggeredByCarriedAway = alarmTriggeredByCarriedAway;
    }

    public boolean isAlarmTriggeredByStop()
    {
        return alarmTriggeredByStop;
    }

    public void setAlarmTriggeredByStop(boolean alarmTriggeredByStop)
    {
        this.alarmTriggeredByStop = alarmTriggeredByStop;
    }

    public boolean isRequirePinCodeAfterStopButtonPressed()
    {
        return requirePinCodeAfterStopButtonPressed;
    }

    public void setRequirePinCodeAfterStopButtonPressed(boolean requirePinCodeAfterStopButtonPressed)
    {
        this.requirePinCodeAfterStopButtonPressed = requirePinCodeAfterStopButtonPressed;
    }

    /**
     * Returns durationAlarm as stored; the minutes in the name involve no conversion here.
     */
    public int getDurationAlarmInMinutes()
    {
        return durationAlarm;
    }

    public void setDurationAlarmInMinutes(int durationAlarm)
    {
        this.durationAlarm = durationAlarm;
    }

    public int getDurationTimeLockInDays()
    {
        return durationTimeLock;
    }

    public void setDurationTimeLockInDays(int durationTimeLock)
    {
        this.durationTimeLock = durationTimeLock;
    }
}
