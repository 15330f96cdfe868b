/*
 * Builds the support help-center link for a mower from the app language, the country and the mower
 * serial, each lowercased and URL-encoded into the query string.
 */
package com.ralravo.dss.amc.app.helpers;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class SupportHelpCenterHelper {

    public static final String closeUrl = "https://support.example/amc/?close";

    /**
     * Ends with "lang=", so the language code is appended directly and the other parameters follow
     * with "&".
     */
    private static final String URL = "https://support.example/amc?lang=";

    public static Uri getHelpCenterLink(String serial) {
        String country = LocaleHelper.getCountry();
        String language = LocaleHelper.getAppLanguage();

        return getHelpCenterUri(language.toLowerCase(), country.toLowerCase(), serial);
    }

    private static Uri getHelpCenterUri(String languageCode, String countryCode, String serial) {
        Uri uri;
        try {
            // Encoding stops characters such as spaces or "&" in a value from breaking the query
            // parameters.
            languageCode = URLEncoder.encode(languageCode, StandardCharsets.UTF_8.toString());
            countryCode = URLEncoder.encode(countryCode, StandardCharsets.UTF_8.toString());
            serial = URLEncoder.encode(serial, StandardCharsets.UTF_8.toString());
            uri = Uri.parse(URL + languageCode + "&country-code=" + countryCode + "&mower=" + serial);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            uri = Uri.parse(URL + languageCode + "&country-code=" + countryCode + "&mower=" + serial);
        }

        return uri;
    }
}
