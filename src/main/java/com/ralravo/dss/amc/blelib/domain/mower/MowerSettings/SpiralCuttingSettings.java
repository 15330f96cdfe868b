/*
 * Keeps a mutable on/off flag and an intensity level. equals and hashCode use only these two
 * fields, so an edited copy made with the copy constructor can be compared against its source.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings;

/**
 * Spiral cutting switch plus its intensity.
 */
public class SpiralCuttingSettings
{
    /**
     * ordinal() runs from veryLow at 0 to veryHigh at 4, so reordering the constants changes any
     * ordinal-based value.
     */
    public enum Intensity {
        veryLow,
        low,
        medium,
        high,
        veryHigh
    };

    private boolean enabled;
    private Intensity intensity;

    /**
     * Defaults are disabled, at medium intensity.
     */
    public SpiralCuttingSettings()
    {
        this.enabled = false;
        this.intensity = Intensity.medium;
    }

    /**
     * Enum constants are singletons, so copying the reference gives a full, independent copy.
     */
    public SpiralCuttingSettings(SpiralCuttingSettings original)
    {
        this.enabled = original.enabled;
        this.intensity = original.intensity;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public Intensity getIntensity()
    {
        return intensity;
    }

    /**
     * Null is accepted; equals then matches only another instance whose intensity is also null,
     * because the comparison uses ==.
     */
    public void setIntensity(Intensity intensity)
    {
        this.intensity = intensity;
    }

    @Override
    public boolean equals(Object object) {
        if(!(object instanceof SpiralCuttingSettings))
        {
            return false;
        }
        SpiralCuttingSettings compare = (SpiralCuttingSettings)object;

        return this.enabled == compare.enabled && this.intensity == compare.intensity;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(enabled, intensity);
    }
}
