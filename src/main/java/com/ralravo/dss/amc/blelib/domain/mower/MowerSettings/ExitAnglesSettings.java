/*
 * Holds two exit-angle ranges, each as a min and a max int, plus a proportion value for sector 1.
 * All five are mutable fields with a getter and setter each. The default constructor zeroes all
 * five, and the copy constructor takes each one from another instance. equals compares the same
 * five fields, so a fresh instance equals any other all-zero one.
 */
package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings;

public class ExitAnglesSettings {
    private int exitAngle1Min;
    private int exitAngle1Max;
    private int exitAngle2Min;
    private int exitAngle2Max;
    private int proportionSector1;

    /*
    Functions ordered in pairs from min to max
     */
    public int getExitAngle1Min() {
        return exitAngle1Min;
    }

    /**
     * Nothing ties a min to its max: each setter stores any int as given, so a min above its max
     * is kept unchanged.
     */
    public void setExitAngle1Min(int exitAngle1Min) {
        this.exitAngle1Min = exitAngle1Min;
    }

    public int getExitAngle1Max() {
        return exitAngle1Max;
    }

    public void setExitAngle1Max(int exitAngle1Max) {
        this.exitAngle1Max = exitAngle1Max;
    }


    public int getExitAngle2Min() {
        return exitAngle2Min;
    }

    public void setExitAngle2Min(int exitAngle2Min) {
        this.exitAngle2Min = exitAngle2Min;
    }

    public int getExitAngle2Max() {
        return exitAngle2Max;
    }

    public void setExitAngle2Max(int exitAngle2Max) {
        this.exitAngle2Max = exitAngle2Max;
    }

    public int getProportionSector1() {
        return proportionSector1;
    }

    public void setProportionSector1(int proportionSector1) {
        this.proportionSector1 = proportionSector1;
    }


    // Default constructor
    public ExitAnglesSettings() {
        exitAngle1Min = 0;
        exitAngle1Max = 0;
        exitAngle2Min = 0;
        exitAngle2Max = 0;
        proportionSector1 = 0;
    }


    // Copy constructor
    public ExitAnglesSettings(ExitAnglesSettings copyFrom) {
        this.exitAngle1Min = copyFrom.exitAngle1Min;
        this.exitAngle1Max = copyFrom.exitAngle1Max;
        this.exitAngle2Min = copyFrom.exitAngle2Min;
        this.exitAngle2Max = copyFrom.exitAngle2Max;
        this.proportionSector1 = copyFrom.proportionSector1;
    }


    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ExitAnglesSettings)) {
            return false;
        }
        ExitAnglesSettings os = (ExitAnglesSettings) o;
        boolean ret = true;
        // Every comparison runs even after a mismatch, because &= does not short-circuit. The
        // result is false if any one field differs.
        ret &= this.exitAngle1Min == os.exitAngle1Min;
        ret &= this.exitAngle1Max == os.exitAngle1Max;
        ret &= this.exitAngle2Min == os.exitAngle2Min;
        ret &= this.exitAngle2Max == os.exitAngle2Max;
        ret &= this.proportionSector1 == os.proportionSector1;
        return ret;
    }

}
