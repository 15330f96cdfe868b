/*
 * Builds placeholder statistic lists for a mower and turns cutting time into distance by
 * multiplying it by a speed factor for each model. getEmptyStatistics sets every entry to -1 and
 * passes -1 through getDistanceInMeters, so the distance entry is -1 as well. getSpeed maps each
 * MowerModel to one of the factors below.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic;

import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;

import java.util.ArrayList;
import java.util.List;

public class StatisticHelper {

    private static final double speedOfAm420 = 0.39;
    private static final double speedOfAm520 = 0.39;
    private static final double speedOfAm315 = 0.39;
    private static final double speedOfAm315X =  0.39;
    private static final double speedOfAm440 = 0.47;
    private static final double speedOfAm430X = 0.44;
    private static final double speedOfAm450X = 0.62;
    private static final double speedOfAm550 =  0.62;
    private static final double speedOfAm310 = 0.35;
    private static final double speedOfAm115H = 0.35;
    private static final double speedOfAm405XAnd415X = 0.38;
    private static final double speedOfAm535 = 0.53;
    private static final double speedOfAm435X = 0.53;

    /**
     * The order is fixed: cutting activity, distance, charging cycles, charging time, collisions,
     * and then blade usage time only when the mower's capabilities report it, so callers get five
     * or six entries.
     */
    public static List<Statistic> getEmptyStatistics(Mower mower) {
        List<Statistic> statistics = new ArrayList<>();
        final ActivityStatisticData activityStatisticData = new ActivityStatisticData(-1, -1, -1);
        statistics.add(new Statistic<>(activityStatisticData, Statistic.CUTTING_TIME));
        statistics.add(new Statistic<>(getDistanceInMeters(-1, mower.getMowerModel()), Statistic.TOTAL_DISTANCE));
        statistics.add(new Statistic<>(-1L, Statistic.CHARGING_CYCLE));
        statistics.add(new Statistic<>(-1L, Statistic.CHARGING_TIME));
        statistics.add(new Statistic<>(-1L, Statistic.COLLISIONS));
        if (mower.getCapabilities().hasBladeUsageTime()) {
            statistics.add(new Statistic<>(-1L, Statistic.BLADE_USAGE_TIME));
        }
        return statistics;
    }

    /**
     * Negative time counts as unknown and returns -1. Otherwise the product is truncated: 1000
     * with AUTOMOWER_440 gives (int) 470.0, which is 470, and 5 with AUTOMOWER_310 gives 1.75,
     * which is truncated to 1.
     */
    public static int getDistanceInMeters(long totalCuttingTime, MowerModel model) {
        if (totalCuttingTime < 0) {
            return -1;
        }
        return (int) (totalCuttingTime * getSpeed(model));
    }

    /**
     * Models without a case of their own, UNKNOWN among them, fall through to the default factor
     * of 0.35.
     */
    private static double getSpeed(MowerModel model) {
        switch (model) {
            case AUTOMOWER_520:
            case AUTOMOWER_420:
            case AUTOMOWER_315X:
            case AUTOMOWER_315:
                return speedOfAm420;
            case AUTOMOWER_550:
            case AUTOMOWER_450X:
                return speedOfAm550;
            case AUTOMOWER_440:
                return speedOfAm440;
            case AUTOMOWER_430X:
                return speedOfAm430X;
            case AUTOMOWER_405X:
            case AUTOMOWER_415X:
                return speedOfAm405XAnd415X;
            case AUTOMOWER_535:
            case AUTOMOWER_435X:
                return speedOfAm535;
            case AUTOMOWER_310:
            case AUTOMOWER_115H:
            case UNKNOWN:
            default:
                return speedOfAm310;
        }
    }
}
