/*
 * Area categories that Site filters on, such as working and stay-out areas.
 */
package com.ralravo.dss.amc.blelib.domain.site;

public enum AreaType implements SiteObjectType {
    WORKING_AREA,
    STAYOUT_AREA,
    TRANSPORT_AREA,
    UNDEFINED,
    HIDDEN
}
