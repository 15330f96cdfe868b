/*
 * Logs a byte array at verbose level as space-separated two-digit uppercase hex, so bytes 0x0A and
 * 0xFF become "0A FF "; a null array logs nothing.
 */
package com.ralravo.dss.amc.blelib.bluetooth;

import android.util.Log;

public class LogUtils {

    public static void logBytes(String TAG, byte[] data) {
        if (data != null) {
            StringBuilder result = new StringBuilder();
            for (byte byteItem : data) {
                int decimal = (byteItem & 0xff);
                result.append(String.format("%02X", decimal));
                result.append(" ");
            }
            Log.v(TAG, result.toString());
        }
    }

}
