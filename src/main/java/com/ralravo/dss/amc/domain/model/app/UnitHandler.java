/*
 * Static, stateless conversions between metric and imperial lengths, plus one from slope degrees
 * to percent. The nested Unit enum names the two systems. Several methods chain through others:
 * inchToCentimeters goes through inchToMillimeters, and centimetersToInch through
 * millimetersToInch, so changing one constant shifts every chained result.
 */
package com.ralravo.dss.amc.domain.model.app;

public class UnitHandler {

    /**
     * Holds inches per millimetre: multiply millimetres by it to get inches, and divide inches by
     * it to get millimetres.
     */
    private static final double INCH_IN_MILLIMETERS = 0.0393701;
    private static final double METER_IN_FEET = 0.3048;
    private static final double YARDS_IN_METER = 1.09361;
    private static final double METER_IN_MILES = 0.0006213712;


    public static double millimetersToMeters(int mm) {
        // The cast comes before the division, so 1500 mm gives 1.5 rather than integer 1.
        return (double) mm / 1000;
    }

    public static double millimetersToInch(double mm) {
        return INCH_IN_MILLIMETERS * mm;
    }

    public static double inchToMillimeters(double inch) {
        return inch / INCH_IN_MILLIMETERS;
    }

    public static double inchToCentimeters(double inch) {
        final double millimeters = inchToMillimeters(inch);
        final double centimeters = millimeters / 10;
        return centimeters;
    }

    public static int degreeToPercentage(int degree) {
        // Slope percent is the tangent of the angle times 100, rounded: 30 degrees gives 57.7, so
        // 58, and 45 gives 100.
        return (int) Math.round(Math.tan(Math.toRadians(degree)) * 100);
    }

    public static int meterToKm(double meter) {
        // Rounds to whole kilometres, so 1499 m gives 1 and 1500 m gives 2.
        return (int) Math.round(meter / 1000);
    }

    public static int meterToMiles(double meter) {
        return (int) Math.round(meter * METER_IN_MILES);
    }

    public static double metersToFeet(double meter) {
        return meter / METER_IN_FEET;
    }

    public static double centimetersToInch(double cm) {
        return millimetersToInch(cm * 10);
    }

    public static double yardsToMeters(double yard) {
        return yard / YARDS_IN_METER;
    }

    /**
     * Different possible unit values
     */
    public enum Unit {
        /**
         * International System of Units
         */
        metric,

        /**
         * US imperial system
         */
        imperial
    }
}
