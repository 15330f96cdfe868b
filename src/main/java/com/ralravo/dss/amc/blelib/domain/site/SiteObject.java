/*
 * Abstract contract for site objects such as Area: an id, a name and a type, plus Parcelable
 * support.
 */
package com.ralravo.dss.amc.blelib.domain.site;

import android.os.Parcelable;

@SuppressWarnings("WeakerAccess")
public abstract class SiteObject implements Parcelable {

    public abstract String getId();

    public abstract void setId(String id);

    public abstract SiteObjectType getType();

    public abstract String getName();

    public abstract void setName(String name);
}
