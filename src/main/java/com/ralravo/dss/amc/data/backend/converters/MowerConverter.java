/*
 * Turns backend JSON for a mower into domain objects. mowerFromJson fills a Mower with identity,
 * model, capabilities and software version, and hands the nested status object to
 * mowerStatusFromJson. That method builds the override and geofence status with the private
 * string-to-enum mappers. geofenceSettingsFromJson separately converts the geofence configuration.
 * Each public method catches JSONException itself, logs it and returns the object filled up to the
 * failing field, so callers get a partial result rather than an exception. Unmatched strings map
 * to a fallback constant instead of failing.
 */
package com.ralravo.dss.amc.data.backend.converters;

import android.util.Log;

import com.ralravo.dss.amc.blelib.domain.mower.FotaState;
import com.ralravo.dss.amc.blelib.domain.mower.GeofenceStatus;
import com.ralravo.dss.amc.blelib.domain.mower.Location;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerActivity;
import com.ralravo.dss.amc.blelib.domain.mower.MowerMode;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.GeofenceSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.blelib.domain.mower.MowerStatus;
import com.ralravo.dss.amc.blelib.domain.mower.MowerVariant;
import com.ralravo.dss.amc.blelib.domain.mower.OverrideStatus;
import com.ralravo.dss.amc.blelib.domain.mower.RestrictedReason;
import com.ralravo.dss.amc.data.TimeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MowerConverter
{
    /**
     * Log tag for the conversion failures logged below.
     */
    private static String TAG = "MowerConverter";

    /**
     * id, name, model, variant and status are required. A missing one throws, and every field
     * after it in this method is left at the Mower defaults.
     */
    public static Mower mowerFromJson(JSONObject message)
    {
        Mower mower = new Mower();
        try
        {
            mower.setDeviceId(message.getString("id"));
            mower.setName(message.getString("name"));
            // Model and variant are resolved together; unrecognised strings become UNKNOWN rather
            // than failing.
            mower.setMowerModel(mowerModelFromString(message.getString("model")), mowerVariantFromString(message.getString("variant")));

            JSONObject statusJson = message.getJSONObject("status");
            // mowerStatusFromJson handles its own JSON errors, so a malformed status yields a
            // partial MowerStatus without stopping this method.
            mower.setStatus(mowerStatusFromJson(statusJson));

            JSONObject capabilitiesJson = message.optJSONObject("capabilities");

            // Capabilities are optional; when present, each missing flag reads as false through
            // optBoolean.
            if (capabilitiesJson != null)
            {
                mower.getCapabilities().setFotaAvailable(capabilitiesJson.optBoolean("fota"));
                mower.getCapabilities().setCuttingDown(capabilitiesJson.optBoolean("targetHeight"));
                mower.getCapabilities().setGpsAssistance(capabilitiesJson.optBoolean("gpsNavigation"));
                mower.getCapabilities().setWeatherTimer(capabilitiesJson.optBoolean("weatherTimer"));
                mower.getCapabilities().setHasMowerHouse(capabilitiesJson.optBoolean("mowerHouse"));
                boolean frostSensor = capabilitiesJson.optBoolean("frostSensor");

                // Model W reports a frost sensor regardless of the backend flag; this relies on
                // setMowerModel having run above.
                if(mower.getMowerModel() == MowerModel.W)
                {
                    frostSensor = true;
                }

                mower.getCapabilities().setFrostSensor(frostSensor);
                JSONObject searchTypes = capabilitiesJson.optJSONObject("searchTypes");

                if (searchTypes != null)
                {
                    mower.getCapabilities().setSearchBoundary(searchTypes.optBoolean("boundary"));
                }
            }

            // isNull covers both an absent key and an explicit JSON null, so either case stores a
            // null software version instead of a text value.
            if (message.isNull("swPackageVersionString"))
            {
                mower.setSoftwareVersion(null);
            }
            else
            {
                mower.setSoftwareVersion(message.optString("swPackageVersionString", null));
            }
        }
        catch (JSONException e)
        {
            Log.e(TAG, "updateMowerFromJsonFailed");
            e.printStackTrace();
        }
        return mower;
    }

    /**
     * batteryPercent, lastErrorCode, lastErrorCodeTimestamp, connected, storedTimestamp and
     * nextStartTimestamp are required. The first missing one ends parsing, and every later step,
     * including the geofence status, is skipped.
     */
    public static MowerStatus mowerStatusFromJson(JSONObject json)
    {
        MowerStatus mowerStatus = new MowerStatus();
        try
        {
            mowerStatus.setBatteryPercent(json.getInt("batteryPercent"));
            mowerStatus.setLastErrorCode(json.getInt("lastErrorCode"));

            if(json.has("errorConfirmable"))
            {
                mowerStatus.setConfirmableError(json.getBoolean("errorConfirmable"));
            }

            // Mower-side timestamps go through TimeHelper, while storedTimestamp below is passed
            // straight to Date(long) as epoch milliseconds.
            mowerStatus.setLastErrorCodeTimestamp(TimeHelper.dateFromMowerTime(json.getLong("lastErrorCodeTimestamp")));
            mowerStatus.setConnectedToBackend(json.getBoolean("connected"));
            mowerStatus.setTimestamp(new Date(json.getLong("storedTimestamp")));

            // When fotaState is present, fotaUpdateVersion must be present too, or the
            // JSONException aborts the remaining steps.
            if (json.has("fotaState"))
            {
                mowerStatus.setFotaState(fotaStateFromString(json.getString("fotaState")));
                mowerStatus.setFirmwareUpdateVersion(json.getString("fotaUpdateVersion"));
            }
            if (json.has("mowerStatus"))
            {
                JSONObject statusJson = json.getJSONObject("mowerStatus");
                mowerStatus.setRestrictedReason(restrictedReasonFromString(statusJson.getString("restrictedReason")));
                mowerStatus.setActivity(mowerActivityFromString(statusJson.getString("activity")));
                // The state has to be set before the override check below, which reads it back.
                mowerStatus.setState(mowerStateFromString(statusJson.getString("state")));
                mowerStatus.setMode(mowerModeFromString(statusJson.getString("mode")));
                String type = statusJson.getString("type");
                // Type OVERRIDE, in any letter case, becomes forcedMow when the state is
                // IN_OPERATION and forcedPark for any other state. For example, type "override"
                // with state "RESTRICTED" gives forcedPark. Any other type sets the action to
                // none.
                if (type.equalsIgnoreCase("OVERRIDE"))
                {
                    if (mowerStatus.getState() == MowerState.inOperation)
                    {
                        mowerStatus.getOverride().action = OverrideStatus.OverrideAction.forcedMow;
                    }
                    else
                    {
                        mowerStatus.getOverride().action = OverrideStatus.OverrideAction.forcedPark;
                    }
                }
                else
                {
                    mowerStatus.getOverride().action = OverrideStatus.OverrideAction.none;
                }
            }

            // Override start time and duration are read independently of the mowerStatus block, so
            // they can be set even when no override action was decoded.
            if (json.has("overrideStartTime"))
            {
                mowerStatus.getOverride().startTime = TimeHelper.calendarFromMowerTime(json.getLong("overrideStartTime"));
            }

            if (json.has("overrideDuration"))
            {
                mowerStatus.getOverride().durationInSeconds = json.getLong("overrideDuration");
            }

            mowerStatus.setNextStartTime(TimeHelper.dateFromMowerTime(json.getLong("nextStartTimestamp")));

            // The geofence status reuses the timestamp and backend connection already stored on
            // mowerStatus, so it must be built after those setters.
            GeofenceStatus geofenceStatus = new GeofenceStatus();

            if (json.has("lastLocations"))
            {
                // One location without latitude or longitude throws out of lastLocationsFromJson
                // and ends this method before the geofence status is attached.
                List<Location> positions = lastLocationsFromJson(json.getJSONArray("lastLocations"));
                geofenceStatus.setLastPositions(positions);
            }

            geofenceStatus.setTimestamp(mowerStatus.getTimestamp());
            geofenceStatus.setConnectedToBackend(mowerStatus.isConnectedToBackend());
            mowerStatus.setGeofenceStatus(geofenceStatus);
        }
        catch (JSONException e)
        {
            Log.e(TAG, "mowerStatusFromJsonFailed");
            e.printStackTrace();
        }


        return mowerStatus;
    }

    /**
     * Expects centralPoint with nested location and sensitivity objects; a missing part returns
     * the settings filled only up to that point.
     */
    public static GeofenceSettings geofenceSettingsFromJson(JSONObject json)
    {
        GeofenceSettings boundingBox = new GeofenceSettings();
        try
        {
            JSONObject centralPointJson = json.getJSONObject("centralPoint");

            JSONObject locationJson = centralPointJson.getJSONObject("location");

            JSONObject sensitivityJson = centralPointJson.getJSONObject("sensitivity");

            boundingBox.setCentralPoint(new Location(locationJson.getDouble("latitude"),
                    locationJson.getDouble("longitude")));
            boundingBox.setRadiusInMeters(sensitivityJson.getInt("radius"));
            int sensitivityLevel = sensitivityJson.getInt("level");
            GeofenceSettings.SensitivityLevel level;

            // Levels 1, 3, 4 and 5 map to veryLow, medium, high and veryHigh. Level 2 and any
            // other number, such as 0 or 6, fall back to low.
            switch (sensitivityLevel)
            {
                case 1:
                    level = GeofenceSettings.SensitivityLevel.veryLow;
                    break;
                case 3:
                    level = GeofenceSettings.SensitivityLevel.medium;
                    break;
                case 4:
                    level = GeofenceSettings.SensitivityLevel.high;
                    break;
                case 5:
                    level = GeofenceSettings.SensitivityLevel.veryHigh;
                    break;
                default:
                    level = GeofenceSettings.SensitivityLevel.low;
                    break;
            }
            boundingBox.setSensitivityLevel(level);
        }
        catch (JSONException e)
        {
            Log.e(TAG, "geofenceSettingsFromJsonFailed");
            e.printStackTrace();
        }
        return boundingBox;
    }

    /**
     * Keeps the array order; an empty array yields an empty list.
     */
    private static List<Location> lastLocationsFromJson(JSONArray json) throws JSONException {
        List<Location> lastLocations = new ArrayList<>();
        if (json.length() > 0)
        {
            for (int i = 0; i < json.length(); i++)
            {
                JSONObject jsonLocation = json.getJSONObject(i);
                double latitude = jsonLocation.getDouble("latitude");
                double longitude = jsonLocation.getDouble("longitude");
                lastLocations.add(new Location(latitude, longitude));
            }
        }
        return lastLocations;
    }

    /**
     * Exact, case-sensitive match on upper-case backend names; an unmatched mode gives unknown.
     */
    private static MowerMode mowerModeFromString(String mode)
    {
        switch (mode)
        {
            case "MAIN_AREA":
                return MowerMode.main;
            case "SECONDARY_AREA":
                return MowerMode.secondary;
            case "HOME":
                return MowerMode.home;
            case "DEMO":
                return MowerMode.demo;
            default:
                return MowerMode.unknown;
        }
    }

    /**
     * PAUSED and STOPPED_IN_GARDEN both count as stoppedInGarden here, whereas the state mapper
     * turns PAUSED into the paused state.
     */
    private static MowerActivity mowerActivityFromString(String activity)
    {
        switch (activity)
        {
            case "GOING_HOME":
                return MowerActivity.goingHome;
            case "CHARGING":
                return MowerActivity.charging;
            case "LEAVING":
                return MowerActivity.leaving;
            case "MOWING":
                return MowerActivity.mowing;
            case "STOPPED_IN_GARDEN":
            case "PAUSED":
                return MowerActivity.stoppedInGarden;
            case "NOT_APPLICABLE":
                return MowerActivity.none;
            case "PARKED_IN_CS":
                return MowerActivity.parkedInCs;
            default:
                return MowerActivity.unknown;
        }
    }

    /**
     * LEAVING maps to pendingStart, and FATAL_ERROR and ERROR_AT_POWER_UP share fatalError.
     * Anything unmatched gives unknown, the same result as the explicit UNKNOWN case.
     */
    private static MowerState mowerStateFromString(String state)
    {
        switch (state)
        {
            case "IN_OPERATION":
                return MowerState.inOperation;
            case "PAUSED":
                return MowerState.paused;
            case "RESTRICTED":
                return MowerState.restricted;
            case "STOPPED":
                return MowerState.stopped;
            case "OFF":
                return MowerState.off;
            case "LEAVING":
                return MowerState.pendingStart;
            case "ERROR":
                return MowerState.error;
            case "FATAL_ERROR":
            case "ERROR_AT_POWER_UP":
                return MowerState.fatalError;
            case "UNKNOWN":
                return MowerState.unknown;
        }
        return MowerState.unknown;
    }

    /**
     * Backend names FOTA and FROST map to DOWNLOADING_FOTA and FROST_SENSOR; any other reason,
     * including an empty one, gives NONE.
     */
    private static RestrictedReason restrictedReasonFromString(String reason)
    {
        switch (reason)
        {
            case "PARK_OVERRIDE":
                return RestrictedReason.PARK_OVERRIDE;
            case "SENSOR":
                return RestrictedReason.SENSOR;
            case "DAILY_LIMIT":
                return RestrictedReason.DAILY_LIMIT;
            case "FOTA":
                return RestrictedReason.DOWNLOADING_FOTA;
            case "WEEK_SCHEDULE":
                return RestrictedReason.WEEK_SCHEDULE;
            case "FROST":
                return RestrictedReason.FROST_SENSOR;
            default:
                return RestrictedReason.NONE;
        }
    }

    /**
     * Matching is exact, so a lower-case or unlisted code yields UNKNOWN.
     */
    private static MowerModel mowerModelFromString(String model)
    {
        switch (model)
        {
            case "E":
                return MowerModel.E;
            case "L":
                return MowerModel.L;
            case "H":
                return MowerModel.H;
            case "P":
                return MowerModel.P;
            case "U":
                return MowerModel.U;
            case "T":
                return MowerModel.T;
            case "G":
                return MowerModel.G;
            case "K":
                return MowerModel.K;
            case "W":
                return MowerModel.W;
            case "X":
                return MowerModel.X;
            case "Z":
                return MowerModel.Z;
            case "Q":
                return MowerModel.Q;
            case "S":
                return MowerModel.S;
            case "AA":
                return MowerModel.AA;
            case "O":
                return MowerModel.O;
            case "AB":
                return MowerModel.AB;
        }
        return MowerModel.UNKNOWN;
    }
    /**
     * Same exact matching as the model mapper, with UNKNOWN for unlisted variants.
     */
    private static MowerVariant mowerVariantFromString(String variant)
    {
        switch (variant)
        {
            case "A":
                return MowerVariant.A;
            case "B":
                return MowerVariant.B;
            case "C":
                return MowerVariant.C;
            case "D":
                return MowerVariant.D;
            case "E":
                return MowerVariant.E;
            case "F":
                return MowerVariant.F;
            case "X":
                return MowerVariant.X;
        }
        return MowerVariant.UNKNOWN;
    }

    /**
     * Unlisted FOTA states give unknown rather than failing the status parse.
     */
    private static FotaState fotaStateFromString(String fotaState)
    {
        switch (fotaState)
        {
            case "IDLE":
                return FotaState.idle;
            case "TRANSFERRING_SW":
                return FotaState.transferring;
            case "TRANSFER_PAUSED":
                return FotaState.transferPaused;
            case "SW_READY_FOR_INSTALLATION":
                return FotaState.swReadyForInstallation;
            case "INSTALLING_SW":
                return FotaState.swInstalling;
            case "STATE_DISABLED":
                return FotaState.disabled;
        }
        return FotaState.unknown;
    }
}
