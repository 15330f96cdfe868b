/*
 * Holds an immutable coordinate pair: both fields are final and only the two constructors set
 * them. hashCode hashes the same two doubles that equals compares. Double.hashCode, like
 * Double.compare, treats NaN as equal to NaN, so equal locations also hash alike.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

import java.util.Objects;

/**
 * A latitude and longitude in degrees. equals compares both values with Double.compare, so -0.0
 * and 0.0 differ.
 */
public class Location {
    private final double latitude;
    private final double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * A null other throws NullPointerException on the first field read.
     */
    public Location(Location other) {
        this(other.latitude, other.longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false; an instance of a subclass
        // can still compare equal.
        if (!(o instanceof Location)) {
            return false;
        }
        Location other = (Location) o;
        return Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }

    @Override
    public String toString() {
        return "Location{latitude=" + latitude + ", longitude=" + longitude + '}';
    }
}
