/*
 * Vibrates the device once for a given number of milliseconds, choosing the API that suits the
 * platform version.
 */
package com.ralravo.dss.amc.app.helpers;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibratorHelper {
    /**
     * strengthMillis is used as a duration in milliseconds; the vibration strength is always the
     * device default.
     */
    public static void buzz(Context context, int strengthMillis) {

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // VibrationEffect exists from API 26 (O); older devices use the plain duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(strengthMillis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            vibrator.vibrate(strengthMillis);
        }

    }
}
