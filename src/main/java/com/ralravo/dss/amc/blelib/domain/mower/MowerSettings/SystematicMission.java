/*
 * Extends a Mission with two integer direction values, built from an existing Mission whose ID and
 * basic fields it takes over.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings;

public class SystematicMission extends Mission {

    private int areaDirection;
    private int areaRotateCuttingDirection;

    /**
     * Takes id, name, area, cutting height and mission type from the source; both direction values
     * start at 0 until set.
     */
    public SystematicMission(Mission source) {
        super(source.id);
        name = source.name;
        area = source.area;
        cuttingHeight = source.cuttingHeight;
        missionType = source.missionType;
    }

    public int getRotateCuttingDirection() {
        return areaRotateCuttingDirection;
    }

    public void setRotateCuttingDirection(int rotateCuttingDirection) {
        this.areaRotateCuttingDirection = rotateCuttingDirection;
    }

    public int getAreaDirection() {
        return areaDirection;
    }

    public void setAreaDirection(int areaDirection) {
        this.areaDirection = areaDirection;
    }
}
