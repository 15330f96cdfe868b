/*
 * Converts angles between degrees and radians, e.g. 180 degrees to π.
 */
package com.ralravo.dss.amc.app.helpers;

public class TrigonometryHelper {
    public static double degreeToRadian(double degree)
    {

        return ((degree) * Math.PI / 180);

    }

    public static double radianToDegree(double radian)
    {
        return radian * 180 / Math.PI;
    }
}
