package com.ralravo.dss.amc.app.helpers;

import android.content.Context;

import com.ralravo.dss.amc.app.ApplicationEx;

import java.util.Locale;

/**
 * The locale the app's texts are shown in, and the language and country codes the backend asks for.
 */
public class LocaleHelper {

    public static Locale getCurrentLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * The language of the app's resources, as an ISO 639 code such as "en".
     */
    public static String getAppLanguage() {
        return getCurrentLocale(ApplicationEx.getAppContext()).getLanguage();
    }

    /**
     * The country of the device's locale, as an ISO 3166 code such as "SE".
     */
    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }
}
