/*
 * Translates site area and path enums into the app's map object types, returning NONE for any
 * value the switches do not list.
 */
package com.ralravo.dss.amc.app.helpers;

import com.ralravo.dss.amc.app.enums.ObjectType;
import com.ralravo.dss.amc.blelib.domain.site.AreaType;
import com.ralravo.dss.amc.blelib.domain.site.PathType;

public class EnumMappingHelper {
    public static ObjectType getObjTypeForAreaType(AreaType areaType) {
        // A null argument makes the switch throw NullPointerException. Only working and stay-out
        // areas map to a specific object type.
        switch (areaType) {
            case WORKING_AREA:
                return ObjectType.WORK_AREA;
            case STAYOUT_AREA:
                return ObjectType.STAY_OUT_AREA;
            default:
                return ObjectType.NONE;
        }
    }

    public static ObjectType getObjTypeForPathType(PathType pathType) {
        // Transport, POI and charging-station paths keep their same-named object types.
        switch (pathType) {
            case TRANSPORT_PATH:
                return ObjectType.TRANSPORT_PATH;
            case POI_PATH:
                return ObjectType.POI_PATH;
            case CHARGING_STATION_PATH:
                return ObjectType.CHARGING_STATION_PATH;

            default:
                return ObjectType.NONE;
        }
    }

}
