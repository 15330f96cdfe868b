/*
 * Formats a latitude/longitude pair as two lines of degrees, minutes and seconds with hemisphere
 * letters, for showing a position in a dialog. Both overloads use the same latitude and longitude
 * converters, and those share one DMS routine.
 */
package com.ralravo.dss.amc.app.helpers;

import com.google.android.gms.maps.model.LatLng;

public class GeofenceHelper {

    public static String getPositionDialogString(LatLng point){
        StringBuilder result = new StringBuilder();
        result.append(convertLatitudeToDMS(point.latitude));
        result.append("\n");

        result.append(convertLongitudeToDMS(point.longitude));
        return result.toString();
    }

    public static String getPositionDialogString(double lat, double lng){
        StringBuilder result = new StringBuilder();
        result.append(convertLatitudeToDMS(lat));
        result.append("\n");

        result.append(convertLongitudeToDMS(lng));
        return result.toString();
    }

    private static String convertLatitudeToDMS(Double latitude) {
        String dmsString;
        // Zero counts as north. The hemisphere comes from the sign, while the number itself is
        // printed unsigned.
        String direction = latitude >= 0 ? " N" : " S";

        dmsString = decimalDegreeToDMS(latitude);
        dmsString += direction;
        return dmsString;
    }

    private static String convertLongitudeToDMS(Double longitude) {
        String dmsString;
        // Zero counts as east, and negative longitudes are marked west.
        String direction = longitude >= 0 ? " E" : " W";

        dmsString = decimalDegreeToDMS(longitude);
        dmsString += direction;
        return dmsString;
    }

    private static String decimalDegreeToDMS(Double degree) {
        String dmsString;
        // Working on the absolute value makes floor round toward zero, so -12.5 splits the same
        // way as 12.5.
        degree = Math.abs(degree);
        double degrees = Math.floor(degree);
        double minutesNotTruncated = (degree - degrees) * 60;
        double minutes = Math.floor(minutesNotTruncated);
        // The seconds are what remains after whole degrees and minutes. For example, 12.5 gives
        // 12, 30 and 0, printed as 12° 30' 0.00".
        double seconds = (degree - degrees - minutes / 60) * 3600;

        dmsString = (int) degrees + "\u00B0" + " ";
        dmsString = dmsString + (int) minutes + "'" + " ";
        // String.format uses the default locale, so the decimal separator may be a comma.
        dmsString = dmsString + String.format("%.2f", seconds) + "\"";
        return dmsString;
    }
}
