/*
 * Holds a single boolean flag. It starts false, the copy constructor takes it from another
 * instance, and equals is true only for another FotaSettingData with the same flag.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings;

public class FotaSettingData {
    private boolean isFotaAutoCheckEnabled;

    public boolean isFotaAutoCheckEnabled() {
        return isFotaAutoCheckEnabled;
    }

    /**
     * The flag keeps Java's default of false.
     */
    public FotaSettingData() {
        // empty default constructor
    }

    public FotaSettingData(FotaSettingData copyFrom) {
        this.isFotaAutoCheckEnabled = copyFrom.isFotaAutoCheckEnabled;
    }

    public void setFotaAutoCheckEnabled(boolean fotaAutoCheckEnabled) {
        this.isFotaAutoCheckEnabled = fotaAutoCheckEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof FotaSettingData))
            return false;
        FotaSettingData os = (FotaSettingData) o;
        boolean ret = true;
        ret &= this.isFotaAutoCheckEnabled == os.isFotaAutoCheckEnabled;
        return ret;
    }
}
