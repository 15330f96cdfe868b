/*
 * Activity states a mower can report, from charging and mowing to going home or parked.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

public enum MowerActivity {
    none,
    charging,
    leaving,
    mowing,
    goingHome,
    parkedInCs,
    stoppedInGarden,
    unknown
}
