/*
 * Lists the kinds of map objects, areas or paths, with NONE as the value for no kind.
 */
package com.ralravo.dss.amc.app.enums;

public enum ObjectType {

    WORK_AREA,
    STAY_OUT_AREA,
    TRANSPORT_PATH,
    POI_PATH,
    CHARGING_STATION_PATH,
    NONE;

}
