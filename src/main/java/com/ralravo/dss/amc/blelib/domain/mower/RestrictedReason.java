package com.ralravo.dss.amc.blelib.domain.mower;

/**
 * Reason why the mower is currently restricted
 */

public enum RestrictedReason {
    /**
     * NONE is the default held by MowerStatus.
     */
    NONE, PARK_OVERRIDE, WEEK_SCHEDULE, SENSOR, DAILY_LIMIT, DOWNLOADING_FOTA, FROST_SENSOR
}
