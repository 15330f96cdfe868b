package com.ralravo.dss.amc.domain.model.p3;

import com.google.android.gms.maps.model.LatLng;

/**
 * A reference station with its id and installed position in degrees. Two stations are equal
 * when their ids are, so a station found again is not listed twice.
 */
public class ReferenceStation {

    private final long id;
    private final double latitude;
    private final double longitude;
    private final double altitude;

    public ReferenceStation(long id, double latitude, double longitude, double altitude) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public LatLng getPositionLatLng() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReferenceStation && id == ((ReferenceStation) o).id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
