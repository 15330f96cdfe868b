/*
 * Holds the headlight configuration, a mode from four enum values plus a flag for flashing on
 * error, with defaults, a copy constructor used to duplicate it and a field-by-field equality
 * check.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings;

public class HeadlightSettings
{
    public enum HeadlightMode {
        alwaysOn,
        alwaysOff,
        eveningOnly,
        eveningAndNight
    };

    private HeadlightMode mode;
    private boolean flashOnError;

    public HeadlightMode getMode() {
        return mode;
    }

    public void setMode(HeadlightMode mode)
    {
        this.mode = mode;
    }

    public boolean flashOnError()
    {
        return flashOnError;
    }

    public void setFlashOnError(boolean flashOnError)
    {
        this.flashOnError = flashOnError;
    }

    /**
     * New instances start with the light always on and error flashing off.
     */
    public HeadlightSettings()
    {
        mode = HeadlightMode.alwaysOn;
        flashOnError = false;
    }

    public HeadlightSettings(HeadlightSettings original)
    {
        this.mode = original.mode;
        this.flashOnError = original.flashOnError;
    }

    /**
     * Returns true only for another HeadlightSettings with the same mode and flag; null or any
     * other type gives false, and enum constants are compared by identity.
     */
    @Override
    public boolean equals(Object object) {
        if(!(object instanceof HeadlightSettings))
        {
            return false;
        }
        HeadlightSettings compare = (HeadlightSettings)object;

        if( this.mode != compare.mode)
            return false;
        if( this.flashOnError != compare.flashOnError)
            return false;

        return true;
    }
}
