/*
 * Holds geofence settings: a central Location, a sensitivity level, a radius, a time-outside value
 * in seconds and an enabled flag. getRadiusInMeters turns a stored radius of zero into a preset
 * radius for the chosen level. The copy constructor and equals work on the raw stored radius, not
 * on the derived one.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings;

import com.ralravo.dss.amc.blelib.domain.mower.Location;

public class GeofenceSettings {
    public enum SensitivityLevel {
        custom, veryLow, low, medium, high, veryHigh
    }

    private Location centralPoint;
    private SensitivityLevel sensitivityLevel;
    private int radiusInMeters;
    private int timeOutsideInSeconds;
    private boolean enabled;

    /**
     * enabled keeps Java's default of false. With radius 0 and medium sensitivity,
     * getRadiusInMeters reports 500 until a radius is set.
     */
    public GeofenceSettings() {
        this.centralPoint = new Location(0.0, 0.0);
        this.sensitivityLevel = SensitivityLevel.medium;
        this.radiusInMeters = 0;
        this.timeOutsideInSeconds = 0;
    }

    public GeofenceSettings(GeofenceSettings copyFrom) {
        this.enabled = copyFrom.isEnabled();
        // Gives the copy its own Location object, built from the source's point instead of sharing
        // the reference.
        this.centralPoint = new Location(copyFrom.centralPoint);
        this.sensitivityLevel = copyFrom.sensitivityLevel;
        this.radiusInMeters = copyFrom.radiusInMeters;
        this.timeOutsideInSeconds = copyFrom.timeOutsideInSeconds;
    }

    /**
     * @return true if the geofence is enabled, false otherwise
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @return the center point of this geofence
     */
    public Location getCentralPoint() {
        return centralPoint;
    }

    public void setCentralPoint(Location centralPoint) {
        this.centralPoint = centralPoint;
    }

    /**
     * @return the sensitivity level of this geofence
     */

    public SensitivityLevel getSensitivityLevel() {
        return sensitivityLevel;
    }

    public void setSensitivityLevel(SensitivityLevel sensitivityLevel) {
        this.sensitivityLevel = sensitivityLevel;
    }

    /**
     * Falls back to a radius derived from the sensitivity level when no radius is set.
     *
     * @return the radius of the geofence
     */
    public int getRadiusInMeters() {


        // A nonzero radius wins over the level: radius 300 with veryLow returns 300. A zero radius
        // maps by level, so zero with high returns 250 and zero with custom returns 0. With a zero
        // radius, a null level makes the switch throw NullPointerException.
        if (this.radiusInMeters ==0) {
            switch (sensitivityLevel) {
                case veryLow:
                    return 1000;
                case low:
                    return 750;
                case medium:
                    return 500;
                case high:
                    return 250;
                case veryHigh:
                    return 100;
                case custom:
                    return this.radiusInMeters;
            }
        }
        return radiusInMeters;
    }

    public void setRadiusInMeters(int radiusInMeters) {
        this.radiusInMeters = radiusInMeters;
    }

    public boolean isCentralPointZero() {
        // Double.compare treats -0.0 as different from 0.0, so a point at -0.0 counts as nonzero.
        // Both coordinates must be exactly 0.0.
        if (Double.compare(centralPoint.getLatitude(), 0d) == 0
                && Double.compare(centralPoint.getLongitude(), 0d) == 0)
            return true;
        return false;
    }


    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GeofenceSettings)) {
            return false;
        }
        GeofenceSettings other = (GeofenceSettings) o;
        boolean ret = true;
        ret &= this.enabled == other.isEnabled();
        ret &= this.centralPoint.equals(other.centralPoint) ;
        ret &= this.sensitivityLevel == other.sensitivityLevel;
        // Compares the stored radius, so a zero radius and an explicit 500 under medium
        // sensitivity are unequal, though getRadiusInMeters gives 500 for both.
        ret &= this.radiusInMeters == other.radiusInMeters;
        ret &= this.timeOutsideInSeconds == other.timeOutsideInSeconds;
        return ret;
    }


}
