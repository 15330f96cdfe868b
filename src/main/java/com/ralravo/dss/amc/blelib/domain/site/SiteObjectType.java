/*
 * Marker interface shared by AreaType and PathType, so SiteObject.getType can return either one.
 */
package com.ralravo.dss.amc.blelib.domain.site;

public interface SiteObjectType {
}
