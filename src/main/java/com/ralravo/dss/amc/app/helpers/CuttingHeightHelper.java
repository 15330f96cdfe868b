/*
 * Converts a cutting height between percent and millimetres on a linear scale from minHeight to
 * maxHeight; for 20–60 mm, 50 percent is 40 mm and 40 mm is 50 percent.
 */
package com.ralravo.dss.amc.app.helpers;

public class CuttingHeightHelper {
    private static final int HUNDRED = 100;

    public static int getCuttingHeightInMm(int percentage, int minHeight, int maxHeight) {
        // Integer division drops the fraction before Math.round runs: 33 percent of 20–60 gives 20
        // + 1320/100 = 33.
        return Math.round(minHeight + ((percentage * (maxHeight - minHeight)) / HUNDRED));
    }

    public static int getCuttingHeightInPercent(int mmInput, int minHeight, int maxHeight) {
        long percentage = Math.round((double)(HUNDRED * (mmInput - minHeight)) / (maxHeight - minHeight));
        return (int) percentage;
    }
}
