/*
 * Holds the settings of one mowing zone as five mutable fields, read and written through plain
 * getters and setters. An instance starts either from the default constructor or from the copy
 * constructor, which takes each field from another instance. equals then compares all five fields
 * one by one, so a copy equals its source until either side is changed.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings;

import com.ralravo.dss.amc.blelib.domain.mower.LoopWire;

public class AreaSettings {
    private boolean enabled;
    private LoopWire loopWire;
    private int runningDistance;
    private int proportion;
    private boolean systematicPassageMowingEnabled;


    /**
     * @return Deactivate/activate the zone.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    /**
     * @return Selected loop wire of the zone.
     */
    public LoopWire getLoopWire() {
        return loopWire;
    }

    public void setLoopWire(LoopWire loopWire) {
        this.loopWire = loopWire;
    }


    /**
     * @return Running distance of zone in meters
     */
    public int getRunningDistanceInMeters() {
        return runningDistance;
    }

    /**
     * Stores the value as given: the setter accepts any int, including negatives, with no range
     * check.
     */
    public void setRunningDistanceInMeters(int runningDistance) {
        this.runningDistance = runningDistance;
    }


    /**
     * @return The proportion of the zone.
     */
    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    /**
     * @return Whether systematic passage mowing is enabled for the zone.
     */
    public boolean isSystematicPassageMowingEnabled() {
        return systematicPassageMowingEnabled;
    }

    public void setSystematicPassageMowingEnabled(boolean systematicPassageMowingEnabled) {
        this.systematicPassageMowingEnabled = systematicPassageMowingEnabled;
    }


    // Default constructor
    public AreaSettings() {
        enabled = false;
        // A new zone starts disabled but already has the left boundary wire selected. getLoopWire
        // therefore returns null only after null is set or copied in.
        loopWire = LoopWire.leftBoundaryWire;
        runningDistance = 0;
        proportion = 0;
        systematicPassageMowingEnabled = false;
    }

    // Copy constructor
    public AreaSettings(AreaSettings copyFrom) {
        this.enabled = copyFrom.enabled;
        // Copies the LoopWire reference itself, so the copy points at the same wire value as the
        // source.
        this.loopWire = copyFrom.loopWire;
        this.runningDistance = copyFrom.runningDistance;
        this.proportion = copyFrom.proportion;
        this.systematicPassageMowingEnabled = copyFrom.systematicPassageMowingEnabled;
    }


    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AreaSettings)) {
            return false;
        }
        AreaSettings os = (AreaSettings) o;
        boolean ret = true;
        ret &= this.enabled == os.enabled;
        // Compares loop wires by reference identity with ==, not through equals.
        ret &= this.loopWire == os.loopWire;
        ret &= this.runningDistance == os.runningDistance;
        ret &= this.proportion == os.proportion;
        ret &= this.systematicPassageMowingEnabled == os.systematicPassageMowingEnabled;
        return ret;
    }
}
