/*
 * Holds guide settings as four mutable fields: a follow-guide-home flag, a delay time and the two
 * ends of a corridor width. The default constructor zeroes them, the copy constructor takes each
 * from another instance, and equals compares all four.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings;

public class GuideSettings {
    private boolean followGuideHome;
    private int delayTime;
    private int corridorWidthMin;
    private int corridorWidthMax;

    // Default constructor
    public GuideSettings() {
        followGuideHome = false;
        delayTime = 0;
        corridorWidthMin = 0;
        corridorWidthMax = 0;
    }


    // Copy constructor
    public GuideSettings(GuideSettings copyFrom) {
        this.followGuideHome = copyFrom.followGuideHome;
        this.delayTime = copyFrom.delayTime;
        this.corridorWidthMin = copyFrom.corridorWidthMin;
        this.corridorWidthMax = copyFrom.corridorWidthMax;
    }


    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GuideSettings)) {
            return false;
        }
        GuideSettings gs = (GuideSettings) o;
        boolean ret = true;
        // All four checks run even after a mismatch; the result is false if any one differs.
        ret &= this.followGuideHome == gs.followGuideHome;
        ret &= this.delayTime == gs.delayTime;
        ret &= this.corridorWidthMin == gs.corridorWidthMin;
        ret &= this.corridorWidthMax == gs.corridorWidthMax;
        return ret;
    }


    public boolean isFollowGuideHome() {
        return followGuideHome;
    }

    public void setFollowGuideHome(boolean followGuideHome) {
        this.followGuideHome = followGuideHome;
    }

    /**
     * This accessor pair names minutes for the delayTime field but does no conversion either way.
     */
    public int getDelayTimeInMinutes() {
        return delayTime;
    }

    public void setDelayTimeInMinutes(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getCorridorWidthMin() {
        return corridorWidthMin;
    }

    /**
     * Nothing keeps min at or below max; each setter stores its value as given.
     */
    public void setCorridorWidthMin(int corridorWidthMin) {
        this.corridorWidthMin = corridorWidthMin;
    }

    public int getCorridorWidthMax() {
        return corridorWidthMax;
    }

    public void setCorridorWidthMax(int corridorWidthMax) {
        this.corridorWidthMax = corridorWidthMax;
    }



}
