/*
 * Derives a mission's area figure from the lengths of its polygon data and its name. That figure
 * is then turned into a cutting time formatted as hours and minutes.
 */
package com.ralravo.dss.amc.app.helpers;

import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;

public class MissionHelper {

    // Placeholder area size computed from the polygon data and mission name
    public static int getAreaSize(Mission mission) {
        Mission.Area area = mission.getArea();
        // Missing polygon data gives 0, which makes the cutting time 0 hours and 0 minutes.
        if (area.polygonData == null) {
            return 0;
        }
        // For example, polygon data of length 10 and a name of length 4 give 7 × 10 × 4 + 1049 =
        // 1329.
        return DUMMY_VARIABLE * area.polygonData.length() * mission.getName().length() + DUMMY_CONSTANT;
    }

    /**
     * The format string must take two integer arguments, hours first and then minutes.
     */
    public static String getCuttingTimeString(Mission mission, String cuttingTimeStringFormat) {
        int cuttingTimeInMinutes = getCuttingTimeInMinutes(mission);
        final int hours = cuttingTimeInMinutes/60;
        final int minutes = cuttingTimeInMinutes%60;

        return String.format(cuttingTimeStringFormat, hours, minutes);
    }

    private static int getCuttingTimeInMinutes(Mission mission) {
        // For example, 1329 × 0.34 = 451.86, which rounds to 452 minutes and is formatted as 7 and
        // 32.
        return (int)Math.round(getAreaSize(mission) * DUMMY_CUTTING_SPEED);
    }

    private static int DUMMY_VARIABLE = 7;
    private static final int DUMMY_CONSTANT = 1049;
    private static final double DUMMY_CUTTING_SPEED = 0.34;
}
