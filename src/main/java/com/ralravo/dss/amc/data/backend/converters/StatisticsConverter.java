/*
 * Turns a backend statistics JSON object into a list of Statistic entries for one mower.
 * getStatisticsFromJson adds them in a fixed order: the combined activity times, a distance
 * derived from the running time, charging cycles, charging time and collisions. Blade usage comes
 * last and is added only when both the mower capability and the JSON key are present. A missing
 * required key throws JSONException, so no partial list is returned.
 */
package com.ralravo.dss.amc.data.backend.converters;

import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.ActivityStatisticData;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.Statistic;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.StatisticHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsConverter {

    public static List<Statistic> getStatisticsFromJson(JSONObject response, Mower mower) throws JSONException {

        List<Statistic> list = new ArrayList<>();

        long totalRuntime = response.getLong("totalRunningTime");
        long totalCuttingTime = response.getLong("totalCuttingTime");
        long totalSearchingTime= response.getLong("totalSearchingTime");

        // The three time totals are bundled into one ActivityStatisticData entry tagged
        // CUTTING_TIME rather than added as three separate statistics.
        ActivityStatisticData activityStatisticsData =
                new ActivityStatisticData(totalRuntime, totalCuttingTime, totalSearchingTime);
        Statistic activityStatistics = new Statistic(activityStatisticsData, Statistic.CUTTING_TIME);
        list.add(activityStatistics);

        // Distance is not read from the response; StatisticHelper computes it from the total
        // running time and the mower's model.
        int distance = StatisticHelper.getDistanceInMeters(totalRuntime, mower.getMowerModel());
        Statistic distanceStatistic = new Statistic(distance, Statistic.TOTAL_DISTANCE);
        list.add(distanceStatistic);

        long totalNumberOfChargingCycles = response.getLong("numberOfChargingCycles");
        Statistic totalNumberOfChargingCyclesStatistic =
                new Statistic(totalNumberOfChargingCycles, Statistic.CHARGING_CYCLE);
        list.add(totalNumberOfChargingCyclesStatistic);

        long totalChargingTime = response.getLong("totalChargingTime");
        Statistic totalChargingTimeStatistic =
                new Statistic(totalChargingTime, Statistic.CHARGING_TIME);
        list.add(totalChargingTimeStatistic);

        long totalNumberOfCollisions = response.getLong("numberOfCollisions");
        Statistic totalNumberOfCollisionsStatistic =
                new Statistic(totalNumberOfCollisions, Statistic.COLLISIONS);
        list.add(totalNumberOfCollisionsStatistic);

        // Both checks are needed: response.has keeps getLong from throwing when the backend omits
        // the key, and the capability check leaves the entry out for mowers without the feature
        // even if the key is sent.
        if ((mower.getCapabilities().hasBladeUsageTime()) && (response.has("cuttingBladeUsageTime"))) {
            long bladeUsage = response.getLong("cuttingBladeUsageTime");
            Statistic bladeUsageStatistic =
                    new Statistic(bladeUsage, Statistic.BLADE_USAGE_TIME);
            list.add(bladeUsageStatistic);
        }

        return list;
    }
}
