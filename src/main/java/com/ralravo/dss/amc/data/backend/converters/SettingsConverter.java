/*
 * Converts mower settings and mowing schedules between the app's domain objects and org.json
 * objects. Parsing fills a fresh MowerSettings from a "settings" object: each scalar is copied
 * only when present and non-null, and each nested group object must exist. Serializing compares
 * new settings with old ones and writes only the groups and scalars that differ. Schedules
 * round-trip through a "timers" array, where a "missionId" key marks a MissionTask. The small
 * switch helpers at the end map wire integers and strings to enum constants and back, with
 * fallbacks for unrecognised values.
 */
package com.ralravo.dss.amc.data.backend.converters;

import com.ralravo.dss.amc.blelib.domain.mower.Location;
import com.ralravo.dss.amc.blelib.domain.mower.LoopWire;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.AreaSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.ExitAnglesSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.GeofenceSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.GuideSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.HeadlightSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MissionTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.SpiralCuttingSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.WeatherTimerSettings;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless utility: every member is static, so the methods can be called from any thread without
 * an instance, though getMowerSettingsAsJson reads the active mower from the Data singleton.
 */
public class SettingsConverter {

    /**
     * Key written by getScheduleAsJson and tested by getScheduleFromJson, so a MissionTask keeps
     * its id across a round trip.
     */
    private static final String MISSION_ID = "missionId";

    /**
     * Builds a new MowerSettings from a {"settings": {...}} object. Nested objects and arrays are
     * fetched with getJSONObject or getJSONArray, so a missing group throws JSONException to the
     * caller. Individual fields are guarded by isNull, which in org.json is true for both an
     * absent key and an explicit null, so such fields keep the defaults of the freshly built
     * objects.
     */
    public static MowerSettings getMowerSettingsFromJson(JSONObject jsonObject) throws JSONException {

        MowerSettings mowerSettings = new MowerSettings();

        WeatherTimerSettings weatherTimerSettings = new WeatherTimerSettings();
        GeofenceSettings geofenceSettings = new GeofenceSettings();
        List<AreaSettings> areaSettings = new ArrayList<>();
        GuideSettings boundaryWireSettings = new GuideSettings();
        List<GuideSettings> guideSettings = new ArrayList<>();
        ExitAnglesSettings exitAnglesSettings = new ExitAnglesSettings();
        SpiralCuttingSettings spiralCuttingSettings = new SpiralCuttingSettings();
        HeadlightSettings headlightSettings = new HeadlightSettings();

        // The whole payload sits under "settings"; without it nothing is parsed and JSONException
        // propagates.
        JSONObject settings = jsonObject.getJSONObject("settings");

        if (!settings.isNull("cuttingHeight")) {
            mowerSettings.setCuttingHeight(settings.getInt("cuttingHeight"));
        }

        JSONObject weatherTimer = settings.getJSONObject("weatherTimer");
        // Both keys must be present. If either is missing, setWeatherTimer is never called and the
        // MowerSettings keeps the weather timer it was constructed with.
        if (!weatherTimer.isNull("enabled") && !weatherTimer.isNull("cuttingTime")) {
            weatherTimerSettings.setEnabled(weatherTimer.getBoolean("enabled"));
            // Wire value 3 becomes medium, 4 becomes high, and anything else, including 2, becomes
            // low.
            weatherTimerSettings.setIncreasedCuttingTime(getCuttingTimeFromInt(weatherTimer.getInt("cuttingTime")));
            mowerSettings.setWeatherTimer(weatherTimerSettings);
        }

        JSONObject geofence = settings.getJSONObject("geofence");
        // "centralPoint" is required even when its coordinates are null. The Location is built
        // only when both latitude and longitude are present.
        JSONObject centralPoint = geofence.getJSONObject("centralPoint");
        if (!centralPoint.isNull("latitude") && !centralPoint.isNull("longitude")) {
            geofenceSettings.setCentralPoint(
                    new Location(centralPoint.getDouble("latitude"), centralPoint.getDouble("longitude"))
            );
        }
        if (!geofence.isNull("sensitivityLevel")) {
            // 1 to 5 map to veryLow through veryHigh; any other integer, for example 0, yields
            // custom.
            geofenceSettings.setSensitivityLevel(getSensitivityFromInt(geofence.getInt("sensitivityLevel")));
        }
        if (!geofence.isNull("radiusInMeters")) {
            geofenceSettings.setRadiusInMeters(geofence.getInt("radiusInMeters"));
        }
        mowerSettings.setGeofence(geofenceSettings);

        JSONArray areas = settings.getJSONArray("areaCoverage");
        // Each array element produces a fresh AreaSettings, appended in JSON order, so list index
        // i matches array index i; an empty array gives an empty list.
        for (int i = 0; i < areas.length(); i++) {
            JSONObject areaSetting = areas.getJSONObject(i);
            AreaSettings areaSettingsPart = new AreaSettings();

            if (!areaSetting.isNull("enabled")) {
                areaSettingsPart.setEnabled(areaSetting.getBoolean("enabled"));
            }
            if (!areaSetting.isNull("runningDistance")) {
                areaSettingsPart.setRunningDistanceInMeters(areaSetting.getInt("runningDistance"));
            }
            if (!areaSetting.isNull("loopWire")) {
                // Unknown loop-wire strings fall back to leftBoundaryWire in
                // getLoopWireFromString.
                areaSettingsPart.setLoopWire(getLoopWireFromString(areaSetting.getString("loopWire")));
            }
            if (!areaSetting.isNull("proportion")) {
                areaSettingsPart.setProportion(areaSetting.getInt("proportion"));
            }
            if (!areaSetting.isNull("passageCutting")) {
                areaSettingsPart.setSystematicPassageMowingEnabled(areaSetting.getBoolean("passageCutting"));
            }
            areaSettings.add(areaSettingsPart);
        }
        mowerSettings.setAreaCoverage(areaSettings);

        // The boundary is parsed into the same GuideSettings type as the guides, but unlike a
        // guide it also carries corridorWidthMin.
        JSONObject boundary = settings.getJSONObject("boundary");

        if (!boundary.isNull("followGuideHome")) {
            boundaryWireSettings.setFollowGuideHome(boundary.getBoolean("followGuideHome"));
        }
        if (!boundary.isNull("delayTime")) {
            boundaryWireSettings.setDelayTimeInMinutes(boundary.getInt("delayTime"));
        }
        if (!boundary.isNull("corridorWidthMin")) {
            boundaryWireSettings.setCorridorWidthMin(boundary.getInt("corridorWidthMin"));
        }
        if (!boundary.isNull("corridorWidthMax")) {
            boundaryWireSettings.setCorridorWidthMax(boundary.getInt("corridorWidthMax"));
        }
        mowerSettings.setBoundary(boundaryWireSettings);

        JSONArray guides = settings.getJSONArray("guides");

        // Guides are parsed like the areas: one new GuideSettings per element, in array order.
        // Only followGuideHome, delayTime and corridorWidthMax are read.
        for (int i = 0; i < guides.length(); i++) {
            JSONObject individualGuide = guides.getJSONObject(i);
            GuideSettings guideSettingsPart = new GuideSettings();

            if (!individualGuide.isNull("followGuideHome")) {
                guideSettingsPart.setFollowGuideHome(individualGuide.getBoolean("followGuideHome"));
            }
            if (!individualGuide.isNull("delayTime")) {
                guideSettingsPart.setDelayTimeInMinutes(individualGuide.getInt("delayTime"));
            }
            if (!individualGuide.isNull("corridorWidthMax")) {
                guideSettingsPart.setCorridorWidthMax(individualGuide.getInt("corridorWidthMax"));
            }
            guideSettings.add(guideSettingsPart);
        }
        mowerSettings.setGuides(guideSettings);

        if (!settings.isNull("chargingStationRange")) {
            mowerSettings.setChargingStationRange(settings.getInt("chargingStationRange"));
        }
        if (!settings.isNull("drivePastWire")) {
            // The JSON value is ten times the centimetre value stored here. Integer division
            // truncates, so 125 becomes 12 and is written back as 120 by getMowerSettingsAsJson.
            mowerSettings.setDrivePastWireInCm(settings.getInt("drivePastWire") / 10);
        }
        if (!settings.isNull("reversingDistance")) {
            mowerSettings.setReversingDistanceInMm(settings.getInt("reversingDistance"));
        }

        JSONObject exitAngles = settings.getJSONObject("exitAngles");
        if (!exitAngles.isNull("exitAngle1Min")) {
            exitAnglesSettings.setExitAngle1Min(exitAngles.getInt("exitAngle1Min"));
        }
        if (!exitAngles.isNull("exitAngle1Max")) {
            exitAnglesSettings.setExitAngle1Max(exitAngles.getInt("exitAngle1Max"));
        }
        if (!exitAngles.isNull("exitAngle2Min")) {
            exitAnglesSettings.setExitAngle2Min(exitAngles.getInt("exitAngle2Min"));
        }
        if (!exitAngles.isNull("exitAngle2Max")) {
            exitAnglesSettings.setExitAngle2Max(exitAngles.getInt("exitAngle2Max"));
        }
        if (!exitAngles.isNull("proportionSector1")) {
            exitAnglesSettings.setProportionSector1(exitAngles.getInt("proportionSector1"));
        }
        mowerSettings.setExitAngles(exitAnglesSettings);

        if (!settings.isNull("gpsAssistedNavigation")) {
            mowerSettings.setGpsAssistedNavigation(settings.getBoolean("gpsAssistedNavigation"));
        }

        JSONObject spiralCutting = settings.getJSONObject("spiralCutting");
        if (!spiralCutting.isNull("enabled")) {
            spiralCuttingSettings.setEnabled(spiralCutting.getBoolean("enabled"));
        }
        if (!spiralCutting.isNull("intensity")) {
            // 2 to 5 map to low through veryHigh; 1 and any other value fall through to veryLow.
            spiralCuttingSettings.setIntensity(getIntensityFromInt(spiralCutting.getInt("intensity")));
        }
        mowerSettings.setSpiralCutting(spiralCuttingSettings);

        if (!settings.isNull("ecoMode")) {
            mowerSettings.setEcoMode(settings.getBoolean("ecoMode"));
        }
        if (!settings.isNull("frostSensor")) {
            mowerSettings.setFrostGuardEnabled(settings.getBoolean("frostSensor"));
        }

        JSONObject headlight = settings.getJSONObject("headlight");
        if (!headlight.isNull("flashOnError")) {
            headlightSettings.setFlashOnError(headlight.getBoolean("flashOnError"));
        }
        if (!headlight.isNull("mode")) {
            // Unknown mode strings fall back to alwaysOff.
            headlightSettings.setMode(getModeFromString(headlight.getString("mode")));
        }
        mowerSettings.setHeadlight(headlightSettings);

        if (!settings.isNull("ultraSonicSensorsEnabled")) {
            mowerSettings.setUltraSonicSensorsEnabled(settings.getBoolean("ultraSonicSensorsEnabled"));
        }

        if (!settings.isNull("avoidCollisionWithHouse")) {
            mowerSettings.setAvoidCollisionWithHouse(settings.getBoolean("avoidCollisionWithHouse"));
        }

        if (!settings.isNull("fotaEnabled")) {
            // Mutates the object returned by getFotaSettingData in place rather than replacing it,
            // so that getter must already return a non-null instance.
            mowerSettings.getFotaSettingData().setFotaAutoCheckEnabled(settings.getBoolean("fotaEnabled"));
        }
        if(!settings.isNull("downCuttingEnabled")) {
            // The "downCuttingEnabled" flag is stored through setTargetHeight; the serializer
            // reads it back with isTargetHeight.
            mowerSettings.setTargetHeight(settings.getBoolean("downCuttingEnabled"));
        }

        return mowerSettings;
    }

    /**
     * Produces a {"settings": {...}} delta holding only what differs between mowerSettings and
     * oldSettings. Grouped settings are written whole when any of their fields differ, and scalars
     * are written one by one. oldSettings is dereferenced throughout, so it must be non-null.
     */
    public static JSONObject getMowerSettingsAsJson(MowerSettings mowerSettings, MowerSettings oldSettings) {

        JSONObject jsonObject = new JSONObject();

        try {
            JSONObject settingsObject = new JSONObject();
            // settingsObject is attached before it is filled. JSONObject.put stores the reference,
            // so later puts into settingsObject appear in the returned object.
            jsonObject.put("settings", settingsObject);

            // When nothing changed, the result is {"settings": {}}, not an empty object.
            if (mowerSettings.equals(oldSettings)) {
                return jsonObject;
            }

            //if capabilities has cutting down, upload both cutting height and target height when either changed
            if (Data.getInstance().getActiveMower().getCapabilities().hasCuttingDown()) {
                // On mowers that support cutting down, height and down-cutting flag are sent
                // together. Toggling only the flag therefore also resends the unchanged cutting
                // height.
                if (mowerSettings.isTargetHeight() != oldSettings.isTargetHeight() ||
                        mowerSettings.getCuttingHeight() != oldSettings.getCuttingHeight()) {
                    settingsObject.put("cuttingHeight", mowerSettings.getCuttingHeight());
                    settingsObject.put("downCuttingEnabled", mowerSettings.isTargetHeight());
                }
            } else {
                if (mowerSettings.getCuttingHeight() != oldSettings.getCuttingHeight()) {
                    settingsObject.put("cuttingHeight", mowerSettings.getCuttingHeight());
                }
            }

            // A change to any weather-timer field resends both "enabled" and "cuttingTime".
            // CuttingTime low, medium and high become 2, 3 and 4.
            if (!mowerSettings.getWeatherTimer().equals(oldSettings.getWeatherTimer())) {
                JSONObject weatherTimerObject = new JSONObject();
                weatherTimerObject.put("enabled", mowerSettings.getWeatherTimer().isEnabled());
                weatherTimerObject.put("cuttingTime", getIntFromCuttingTime(mowerSettings.getWeatherTimer().getIncreasedCuttingTime()));
                settingsObject.put("weatherTimer", weatherTimerObject);
            }

            if (!mowerSettings.getAreaCoverage().equals(oldSettings.getAreaCoverage())) {
                JSONArray areaCoverageArray = new JSONArray();
                // The loop bound is the active mower's number of areas, not the list size. The
                // area list must hold at least that many entries or get(i) throws
                // IndexOutOfBoundsException, and entries past that count are not sent.
                for (int i = 0; i < Data.getInstance().getActiveMower().getCapabilities().getNumberOfAreas(); i++) {
                    JSONObject area = new JSONObject();
                    AreaSettings areaSettings = mowerSettings.getAreaCoverage().get(i);
                    area.put("enabled", areaSettings.isEnabled());
                    area.put("loopWire", getStringFromLoopWire(areaSettings.getLoopWire()));
                    area.put("runningDistance", areaSettings.getRunningDistanceInMeters());
                    area.put("proportion", areaSettings.getProportion());
                    area.put("passageCutting", areaSettings.isSystematicPassageMowingEnabled());
                    areaCoverageArray.put(area);
                }
                settingsObject.put("areaCoverage", areaCoverageArray);
            }

            if (!mowerSettings.getBoundary().equals(oldSettings.getBoundary())) {
                JSONObject boundaryObject = new JSONObject();
                boundaryObject.put("followGuideHome", mowerSettings.getBoundary().isFollowGuideHome());
                boundaryObject.put("delayTime", mowerSettings.getBoundary().getDelayTimeInMinutes());
                boundaryObject.put("corridorWidthMin", mowerSettings.getBoundary().getCorridorWidthMin());
                boundaryObject.put("corridorWidthMax", mowerSettings.getBoundary().getCorridorWidthMax());
                settingsObject.put("boundary", boundaryObject);
            }

            if (!mowerSettings.getGuides().equals(oldSettings.getGuides())) {
                JSONArray guidesObject = new JSONArray();
                // Guides iterate the actual list, so every stored guide is sent, in list order.
                for (GuideSettings guideSettings : mowerSettings.getGuides()) {
                    JSONObject guide = new JSONObject();
                    guide.put("followGuideHome", guideSettings.isFollowGuideHome());
                    guide.put("delayTime", guideSettings.getDelayTimeInMinutes());
                    guide.put("corridorWidthMax", guideSettings.getCorridorWidthMax());
                    guidesObject.put(guide);
                }
                settingsObject.put("guides", guidesObject);
            }
            if (mowerSettings.getChargingStationRange() != oldSettings.getChargingStationRange()) {
                settingsObject.put("chargingStationRange", mowerSettings.getChargingStationRange());
            }
            if (mowerSettings.getDrivePastWireInCm() != oldSettings.getDrivePastWireInCm()) {
                // Reverses the division by 10 applied when parsing, for example 12 cm becomes 120.
                settingsObject.put("drivePastWire", mowerSettings.getDrivePastWireInCm() * 10);
            }
            if (mowerSettings.getReversingDistanceInMm() != oldSettings.getReversingDistanceInMm()) {
                settingsObject.put("reversingDistance", mowerSettings.getReversingDistanceInMm());
            }
            if (!mowerSettings.getExitAngles().equals(oldSettings.getExitAngles())) {
                JSONObject exitAnglesObject = new JSONObject();
                exitAnglesObject.put("exitAngle1Min", mowerSettings.getExitAngles().getExitAngle1Min());
                exitAnglesObject.put("exitAngle1Max", mowerSettings.getExitAngles().getExitAngle1Max());
                exitAnglesObject.put("exitAngle2Min", mowerSettings.getExitAngles().getExitAngle2Min());
                exitAnglesObject.put("exitAngle2Max", mowerSettings.getExitAngles().getExitAngle2Max());
                exitAnglesObject.put("proportionSector1", mowerSettings.getExitAngles().getProportionSector1());
                settingsObject.put("exitAngles", exitAnglesObject);
            }
            if (mowerSettings.isGpsAssistedNavigation() != oldSettings.isGpsAssistedNavigation()) {
                settingsObject.put("gpsAssistedNavigation", mowerSettings.isGpsAssistedNavigation());
            }
            if (!mowerSettings.getSpiralCutting().equals(oldSettings.getSpiralCutting())) {
                JSONObject spiralCutting = new JSONObject();
                spiralCutting.put("enabled", mowerSettings.getSpiralCutting().isEnabled());
                // Intensity veryLow to veryHigh map to 1 to 5, matching getIntensityFromInt.
                spiralCutting.put("intensity", getIntFromIntensity(mowerSettings.getSpiralCutting().getIntensity()));
                settingsObject.put("spiralCutting", spiralCutting);
            }
            if (mowerSettings.isEcoMode() != oldSettings.isEcoMode()) {
                settingsObject.put("ecoMode", mowerSettings.isEcoMode());
            }
            if (mowerSettings.isFrostGuardEnabled() != oldSettings.isFrostGuardEnabled()) {
                settingsObject.put("frostSensor", mowerSettings.isFrostGuardEnabled());
            }
            if (!mowerSettings.getHeadlight().equals(oldSettings.getHeadlight())) {
                JSONObject headLightObject = new JSONObject();
                headLightObject.put("flashOnError", mowerSettings.getHeadlight().flashOnError());
                headLightObject.put("mode", getStringFromMode(mowerSettings.getHeadlight().getMode()));
                settingsObject.put("headlight", headLightObject);
            }

            if (mowerSettings.isUltraSonicSensorsEnabled() != oldSettings.isUltraSonicSensorsEnabled()) {
                settingsObject.put("ultraSonicSensorsEnabled", mowerSettings.isUltraSonicSensorsEnabled());
            }

            if (mowerSettings.isAvoidCollisionWithHouse() != oldSettings.isAvoidCollisionWithHouse()) {
                settingsObject.put("avoidCollisionWithHouse", mowerSettings.isAvoidCollisionWithHouse());
            }

            // The whole FOTA data object is compared, but only its auto-check flag is written. A
            // change elsewhere in that object therefore resends the current flag value.
            if (!mowerSettings.getFotaSettingData().equals(oldSettings.getFotaSettingData())){
                settingsObject.put("fotaEnabled", mowerSettings.getFotaSettingData().isFotaAutoCheckEnabled());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Turns a {"timers": [...]} object into tasks. A timer carrying "missionId" becomes a
     * MissionTask with that id, and any other timer becomes a plain CuttingTask. A JSONException
     * on any timer ends the loop: timers parsed before it are kept, and that timer and all later
     * ones are dropped.
     */
    public static List<CuttingTask> getScheduleFromJson(JSONObject jsonObject) {
        List<CuttingTask> scheduleList = new ArrayList<>();

        try {
            JSONArray timers = jsonObject.getJSONArray("timers");
            for (int i = 0; i < timers.length(); i++) {
                JSONObject jsonTimer = timers.getJSONObject(i);
                CuttingTask cuttingTask;

                // has() is true even when the key maps to JSON null. In that case getLong throws,
                // and that timer and all later ones are lost.
                if (jsonTimer.has(MISSION_ID)) {
                    long missionId = jsonTimer.getLong(MISSION_ID);
                    cuttingTask = new MissionTask(missionId);
                } else {
                    cuttingTask = new CuttingTask();
                }

                // "start" and "duration" are required integers, and a missing one aborts parsing
                // as above.
                cuttingTask.setStartTimeInMinutes(jsonTimer.getInt("start"));
                cuttingTask.setDurationInMinutes(jsonTimer.getInt("duration"));

                JSONObject jsonDays = jsonTimer.getJSONObject("days");
                // Array order is Monday at index 0 through Sunday at index 6. getScheduleAsJson
                // reads the same indices, and all seven day keys are required.
                boolean[] enabledDays = new boolean[]{
                        jsonDays.getBoolean("monday"),
                        jsonDays.getBoolean("tuesday"),
                        jsonDays.getBoolean("wednesday"),
                        jsonDays.getBoolean("thursday"),
                        jsonDays.getBoolean("friday"),
                        jsonDays.getBoolean("saturday"),
                        jsonDays.getBoolean("sunday")
                };
                cuttingTask.setEnabledDays(enabledDays);

                scheduleList.add(cuttingTask);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return scheduleList;
    }

    /**
     * Writes each task's start, duration and seven day flags, plus "missionId" for MissionTask
     * instances, into a "timers" array. getEnabledDays must return at least seven entries, indexed
     * Monday first.
     */
    public static JSONObject getScheduleAsJson(List<CuttingTask> list) {
        JSONObject scheduleObject = new JSONObject();
        JSONArray timers = new JSONArray();

        try {
            for (CuttingTask cuttingTask : list) {
                JSONObject mowerTimerJsonObject = new JSONObject();
                mowerTimerJsonObject.put("start", cuttingTask.getStartTimeInMinutes());
                mowerTimerJsonObject.put("duration", cuttingTask.getDurationInMinutes());

                JSONObject mowerDaysObject = new JSONObject();
                mowerDaysObject.put("monday", cuttingTask.getEnabledDays()[0]);
                mowerDaysObject.put("tuesday", cuttingTask.getEnabledDays()[1]);
                mowerDaysObject.put("wednesday", cuttingTask.getEnabledDays()[2]);
                mowerDaysObject.put("thursday", cuttingTask.getEnabledDays()[3]);
                mowerDaysObject.put("friday", cuttingTask.getEnabledDays()[4]);
                mowerDaysObject.put("saturday", cuttingTask.getEnabledDays()[5]);
                mowerDaysObject.put("sunday", cuttingTask.getEnabledDays()[6]);
                mowerTimerJsonObject.put("days", mowerDaysObject);
                if (cuttingTask instanceof MissionTask) {
                    mowerTimerJsonObject.put(MISSION_ID, ((MissionTask) cuttingTask).getMissionId());
                }

                timers.put(mowerTimerJsonObject);

            }
            // "timers" is attached only after the loop completes. If an exception occurs inside
            // the loop, the returned object is empty rather than partially filled.
            scheduleObject.put("timers", timers);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return scheduleObject;
    }

    /**
     * Inverse of getIntFromCuttingTime for 2, 3 and 4. Every other integer is also treated as low.
     */
    public static WeatherTimerSettings.CuttingTime getCuttingTimeFromInt(int cuttingTime) {
        switch (cuttingTime) {
            case 3:
                return WeatherTimerSettings.CuttingTime.medium;
            case 4:
                return WeatherTimerSettings.CuttingTime.high;

            default:
                return WeatherTimerSettings.CuttingTime.low;
        }
    }

    /**
     * Round-trips with getIntFromSensitivity: custom becomes 0 there, and 0 comes back here as
     * custom.
     */
    public static GeofenceSettings.SensitivityLevel getSensitivityFromInt(int sensitivityLevel) {
        switch (sensitivityLevel) {
            case 1:
                return GeofenceSettings.SensitivityLevel.veryLow;
            case 2:
                return GeofenceSettings.SensitivityLevel.low;
            case 3:
                return GeofenceSettings.SensitivityLevel.medium;
            case 4:
                return GeofenceSettings.SensitivityLevel.high;
            case 5:
                return GeofenceSettings.SensitivityLevel.veryHigh;

            default:
                return GeofenceSettings.SensitivityLevel.custom;
        }
    }

    /**
     * Switching on a String throws NullPointerException for null input; getMowerSettingsFromJson
     * only calls this after an isNull check.
     */
    public static LoopWire getLoopWireFromString(String loopWire) {
        switch (loopWire) {
            case "LEFT_BOUNDARY_WIRE":
                return LoopWire.leftBoundaryWire;
            case "RIGHT_BOUNDARY_WIRE":
                return LoopWire.rightBoundaryWire;
            case "GUIDE_1":
                return LoopWire.guide1;
            case "GUIDE_2":
                return LoopWire.guide2;
            case "GUIDE_3":
                return LoopWire.guide3;

            default:
                return LoopWire.leftBoundaryWire;
        }
    }

    /**
     * getIntFromIntensity writes veryLow as 1. This method has no case 1, so 1 reaches the default
     * and still yields veryLow.
     */
    public static SpiralCuttingSettings.Intensity getIntensityFromInt(int intensity) {
        switch (intensity) {
            case 2:
                return SpiralCuttingSettings.Intensity.low;
            case 3:
                return SpiralCuttingSettings.Intensity.medium;
            case 4:
                return SpiralCuttingSettings.Intensity.high;
            case 5:
                return SpiralCuttingSettings.Intensity.veryHigh;

            default:
                return SpiralCuttingSettings.Intensity.veryLow;
        }
    }

    /**
     * Accepts the four upper-case wire names produced by getStringFromMode. Anything else is read
     * as alwaysOff.
     */
    public static HeadlightSettings.HeadlightMode getModeFromString(String mode) {
        switch (mode) {
            case "ALWAYS_OFF":
                return HeadlightSettings.HeadlightMode.alwaysOff;
            case "ALWAYS_ON":
                return HeadlightSettings.HeadlightMode.alwaysOn;
            case "EVENING_AND_NIGHT":
                return HeadlightSettings.HeadlightMode.eveningAndNight;
            case "EVENING_ONLY":
                return HeadlightSettings.HeadlightMode.eveningOnly;

            default:
                return HeadlightSettings.HeadlightMode.alwaysOff;
        }
    }

    /**
     * Switching on an enum dereferences it, so a null cutting time throws NullPointerException.
     * The default branch returns the same value as low.
     */
    public static int getIntFromCuttingTime(WeatherTimerSettings.CuttingTime cuttingTime) {
        switch (cuttingTime) {
            case low:
                return 2;
            case medium:
                return 3;
            case high:
                return 4;

            default:
                return 2;
        }
    }

    /**
     * Any constant other than the five named levels, including custom, is written as 0.
     */
    public static int getIntFromSensitivity(GeofenceSettings.SensitivityLevel sensitivity) {
        switch (sensitivity) {
            case veryLow:
                return 1;
            case low:
                return 2;
            case medium:
                return 3;
            case high:
                return 4;
            case veryHigh:
                return 5;

            default:
                return 0;
        }
    }

    /**
     * Exact inverse of getLoopWireFromString for the five named wires.
     */
    public static String getStringFromLoopWire(LoopWire loopWire) {
        switch (loopWire) {
            case leftBoundaryWire:
                return "LEFT_BOUNDARY_WIRE";
            case rightBoundaryWire:
                return "RIGHT_BOUNDARY_WIRE";
            case guide1:
                return "GUIDE_1";
            case guide2:
                return "GUIDE_2";
            case guide3:
                return "GUIDE_3";

            default:
                return "LEFT_BOUNDARY_WIRE";
        }
    }

    /**
     * veryLow and the default branch both return 1, so getIntensityFromInt reads either back as
     * veryLow.
     */
    public static int getIntFromIntensity(SpiralCuttingSettings.Intensity intensity) {
        switch (intensity) {
            case veryLow:
                return 1;
            case low:
                return 2;
            case medium:
                return 3;
            case high:
                return 4;
            case veryHigh:
                return 5;

            default:
                return 1;
        }
    }

    /**
     * Produces the strings getModeFromString expects. Any constant without its own case is written
     * as "ALWAYS_OFF".
     */
    public static String getStringFromMode(HeadlightSettings.HeadlightMode mode) {
        switch (mode) {
            case alwaysOff:
                return "ALWAYS_OFF";
            case alwaysOn:
                return "ALWAYS_ON";
            case eveningAndNight:
                return "EVENING_AND_NIGHT";
            case eveningOnly:
                return "EVENING_ONLY";

            default:
                return "ALWAYS_OFF";
        }
    }
}
