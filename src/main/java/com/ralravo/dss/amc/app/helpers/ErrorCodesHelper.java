/*
 * Looks up localized title and description text for a mower error code by building a string
 * resource name from the code and resolving it at runtime.
 */
package com.ralravo.dss.amc.app.helpers;

import android.content.Context;
import android.content.res.Resources;

import com.ralravo.dss.amc.app.ApplicationEx;

public class ErrorCodesHelper {

    public static String getMessage(long errorCode) {
        // Code 5 becomes mower_error_title_5, and the description method uses its own prefix the
        // same way.
        String resName = "mower_error_title_" + errorCode;

        return stringByName(resName);
    }

    public static String getDescriptionMessage(long errorCode) {
        String resName = "mower_error_description_" + errorCode;

        return stringByName(resName);
    }

    private static String stringByName(String resName) {
        Context context = ApplicationEx.getAppContext();
        Resources res = context.getResources();
        // getIdentifier returns 0 when no such string exists, and the method then returns an empty
        // string instead of throwing.
        int resId = res.getIdentifier(resName , "string", context.getPackageName());
        String string = "";
        if (resId != 0) {
            string = res.getString(resId);
        }
        return string;
    }
}
