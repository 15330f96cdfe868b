/*
 * Path categories; Site.getTransportPaths filters on TRANSPORT_PATH.
 */
package com.ralravo.dss.amc.blelib.domain.site;

public enum PathType implements SiteObjectType {
    POI_PATH,
    CHARGING_STATION_PATH,
    TRANSPORT_PATH,
    UNKNOWN;
}
