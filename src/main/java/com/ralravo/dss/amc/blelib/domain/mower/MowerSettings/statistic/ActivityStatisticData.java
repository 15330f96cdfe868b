/*
 * Holds cumulative run, cutting and searching times, and gives cutting and searching time as
 * fractions of total run time; a total of zero or less returns a placeholder instead of dividing.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic;

public class ActivityStatisticData {

    private final long totalRunTime;
    private final long totalCuttingTime;
    private final long totalSearchingTime;

    public ActivityStatisticData(long totalRunTime, long totalCuttingTime, long totalSearchingTime) {
        this.totalRunTime = totalRunTime;
        this.totalCuttingTime = totalCuttingTime;
        this.totalSearchingTime = totalSearchingTime;
    }

    public long getTotalRuntime() {
        return totalRunTime;
    }

    public float getCuttingTimePercentage() {
        return getPercentage(totalCuttingTime);
    }

    public float getSearchingTimePercentage() {
        return getPercentage(totalSearchingTime);
    }

    private float getPercentage(final long currentTime) {
        // Example: run 120 and cutting 30 give 0.25. A total of 0 returns 0, and any negative
        // total returns -1.
        if (totalRunTime <= 0) {
            return Math.max( totalRunTime, -1);
        }
        return (float) currentTime / (float) totalRunTime;
    }
}
