/*
 * Parses a reference station's JSON text into a ReferenceStation built from its id and installed
 * position.
 */
package com.ralravo.dss.amc.data.backend.converters;

import com.ralravo.dss.amc.domain.model.p3.ReferenceStation;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferenceStationConverter
{
    /**
     * Returns null when the text is not valid JSON or has no installedPosition object. Missing
     * coordinates come through as NaN and a missing stationId as 0, the defaults of optDouble and
     * optLong.
     */
    public static ReferenceStation getRSFromJson(String referenceStationJsonData)
    {
        ReferenceStation referenceStation = null;
        try
        {
            JSONObject jsonObject = new JSONObject(referenceStationJsonData);
            long id = jsonObject.optLong("stationId");
            JSONObject position = jsonObject.optJSONObject("installedPosition");
            if (position != null)
            {
                double latitude = position.optDouble("latitude");
                double longitude = position.optDouble("longitude");
                double altitude = position.optDouble("altitude");
                referenceStation = new ReferenceStation(id, latitude, longitude, altitude);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return referenceStation;
    }
}
