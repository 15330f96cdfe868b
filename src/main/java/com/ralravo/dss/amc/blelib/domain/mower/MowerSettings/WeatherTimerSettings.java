/*
 * Holds whether the weather timer is on and how much extra cutting time it allows, as one of three
 * enum levels, with defaults, a copy constructor and a field-wise equals.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings;

public class WeatherTimerSettings
{
    public enum CuttingTime{
        low,
        medium,
        high
    };

    private boolean enabled;
    private CuttingTime increasedCuttingTime;

    /**
     * Starts disabled with the level set to low.
     */
    public WeatherTimerSettings()
    {
        this.enabled = false;
        this.increasedCuttingTime = CuttingTime.low;
    }

    public WeatherTimerSettings(WeatherTimerSettings original)
    {
        this.enabled = original.enabled;
        this.increasedCuttingTime = original.increasedCuttingTime;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public CuttingTime getIncreasedCuttingTime()
    {
        return increasedCuttingTime;
    }

    public void setIncreasedCuttingTime(CuttingTime increasedCuttingTime)
    {
        this.increasedCuttingTime = increasedCuttingTime;
    }

    /**
     * Both fields must match; the level is compared by identity, which is exact for enum
     * constants, and null or any other type returns false.
     */
    @Override
    public boolean equals(Object object) {
        if(!(object instanceof WeatherTimerSettings))
        {
            return false;
        }
        WeatherTimerSettings compare = (WeatherTimerSettings)object;

        if( this.enabled != compare.enabled)
            return false;
        if( this.increasedCuttingTime != compare.increasedCuttingTime)
            return false;

        return true;
    }

}
