/*
 * Holds the last mower settings and cutting schedule for a short time so they can be reused
 * instead of read again. Each item has its own expiry stamp. The store methods set that stamp one
 * minute ahead. The hasValid methods check it and drop expired data. The getters do not check
 * expiry, so callers should ask hasValid first.
 */
package com.ralravo.dss.amc.data.cache;

import com.ralravo.dss.amc.app.helpers.CuttingTaskHelper;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;

import java.util.Date;
import java.util.List;

public class MowerCache {

    /**
     * Lifetime of a stored item in milliseconds: 60 * 1000 = 60000, which is one minute.
     */
    private static final int CACHE_TIME = 60 * 1000;

    private MowerSettings mowerSettings;
    /**
     * Epoch milliseconds after which mowerSettings is stale; 0 means nothing is stored.
     */
    private long mowerSettingsValidTo = 0;

    private List<CuttingTask> mowerSchedule;
    private long mowerScheduleValidTo = 0;

    public boolean hasValidMowerSettings() {
        // Expiry is inclusive. If an item is stored at 10:00:00.000, its valid-to time is
        // 10:01:00.000, and a check at exactly that moment already clears it.
        if(mowerSettingsValidTo <= new Date().getTime()) {
            mowerSettings = null;
            mowerSettingsValidTo = 0;
        }

        return mowerSettings != null;

    }
    public boolean hasValidMowerSchedule() {
        if(mowerScheduleValidTo <= new Date().getTime()) {
            mowerSchedule = null;
            mowerScheduleValidTo = 0;
        }

        return mowerSchedule != null;

    }

    public void store(MowerSettings mowerSettings) {
        this.mowerSettings = new MowerSettings(mowerSettings);
        this.mowerSettingsValidTo = new Date().getTime() + CACHE_TIME;
    }

    public void store(List<CuttingTask> schedule) {
        this.mowerSchedule = CuttingTaskHelper.getScheduleCopy(schedule);
        this.mowerScheduleValidTo = new Date().getTime() + CACHE_TIME;
    }


    public MowerSettings getMowerSettings() {
        return mowerSettings;
    }

    public List<CuttingTask> getMowerSchedule() {
        return mowerSchedule;
    }

    /**
     * Resetting both stamps to 0 keeps the hasValid checks in line with the nulled fields.
     */
    public void clear() {
        this.mowerSettings = null;
        this.mowerSchedule = null;
        this.mowerSettingsValidTo = 0;
        this.mowerScheduleValidTo = 0;
    }
}
