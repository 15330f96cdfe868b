/*
 * Parses a backend response body into Mission objects. getMissionsFromResponse walks the missions
 * array and hands each element to missionFromJsonObject, which uses getMissionType to turn the
 * backend type string into a Mission.MissionType. Parse failures are printed and swallowed, so
 * callers always receive a list, possibly empty.
 */
package com.ralravo.dss.amc.data.backend.converters;

import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MissionsConverter
{
    private static final String HIREP_SYSTEMATIC = "HIREP_SYSTEMATIC";
    private static final String HIREP_RANDOM = "HIREP_RANDOM";
    private static final String LOREP_DIGITAL_ZONE = "LOREP_DIGITAL_ZONE";

    public static List<Mission> getMissionsFromResponse(String response)
    {
        List<Mission> missions = new ArrayList<>();
        try
        {
            // Invalid JSON lands in the outer catch and returns the list filled so far. So does a
            // missing missions key: optJSONArray gives null and length() then throws.
            JSONObject jsonObject = new JSONObject(response);
            JSONArray missionsArray = jsonObject.optJSONArray("missions");
            for (int i = 0; i < missionsArray.length(); i++)
            {
                // A failure on one element only skips that element, and the loop carries on with
                // the rest.
                try
                {
                    missions.add(missionFromJsonObject(missionsArray.getJSONObject(i)));
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return missions;
    }

    private static Mission missionFromJsonObject(JSONObject jsonObject)
    {
        try
        {
            // Absent fields fall back to the opt* defaults: 0 for missionId and cuttingHeight, and
            // an empty string for text, which getMissionType maps to DEFAULT.
            Mission mission = new Mission(jsonObject.optLong("missionId"),  jsonObject.optString("name"));

            mission.setCuttingHeight(jsonObject.optInt("cuttingHeight"));
            mission.setMissionType(getMissionType(jsonObject.optString("type")));
            mission.setAreaId(jsonObject.optString("areaId"));
            mission.setName(jsonObject.optString("name"));
            return mission;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Exact, case-sensitive match on the backend names; any other string, including an empty one,
     * gives DEFAULT.
     */
    public static Mission.MissionType getMissionType(String missionType)
    {
        switch (missionType)
        {
            case HIREP_SYSTEMATIC:
                return Mission.MissionType.SYSTEMATIC;
            case HIREP_RANDOM:
                return Mission.MissionType.RANDOM;
            case LOREP_DIGITAL_ZONE:
                return Mission.MissionType.DIGITAL_ZONE;
            default:
                return Mission.MissionType.DEFAULT;
        }
    }
}
