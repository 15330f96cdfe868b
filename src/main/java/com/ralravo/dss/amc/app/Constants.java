/*
 * Gathers app-wide values in one abstract holder. It holds event name strings, readable label
 * keys, timing and length limits, demo mower identifiers, and six nested groups: redirect and
 * client settings, build type names, site file naming, a document viewer prefix and a policy
 * address. Most fields are final. A few are plain static fields that code can reassign at runtime,
 * such as MOCK_BACKEND_ENABLED, which ApplicationEx.onCreate reads before it decides whether to
 * start the mock backend.
 */
package com.ralravo.dss.amc.app;

import android.net.Uri;

import com.soldatix.automowerconnect.BuildConfig;

/**
 * This class include all static constants needs to be used across the application, in one place
 */
public abstract class Constants {

    /**
     * Each value here is spelled exactly like its constant name.
     */
    public static final String MOWER_CHANGED = "MOWER_CHANGED";
    public static final String OPERATOR_NOT_LOGGED_IN = "OPERATOR_NOT_LOGGED_IN";
    public static final String PAIRING_NOT_FOUND = "PAIRING_NOT_FOUND";
    public static final String MOWER_STATUS_UPDATED = "MOWER_STATUS_UPDATED";
    public static final String CONNECTION_STATUS_CHANGED = "CONNECTION_STATUS_CHANGED";
    public static final String MOWER_STATUS_POLL_FAILED = "MOWER_STATUS_POLL_FAILED";
    public static final String USER_AUTHENTICATION_FAILED = "USER_AUTHENTICATION_FAILED";

    public static final String SHOW_PIN_INPUT = "SHOW_PIN_INPUT";

    /**
     * Unlike the names above, these values are readable phrases that contain spaces.
     */
    public static final String CKEY_LAST_VIEWED_SCREEN = "Last viewed screen";
    public static final String CKEY_MOWER_VARIANT = "Mower variant";
    public static final String CKEY_DEVICE_LOCALE = "Device locale";
    public static final String CKEY_MOWER_TYPE = "Mower type";
    public static final String CKEY_MOWER_HAS_BACKEND = "Has backend connection";
    public static final String CKEY_MOWER_HAS_BLUETOOTH = "Has bluetooth connection";


    /**
     * 30000 ms is 30 seconds. The field is not final, so it can be changed at runtime.
     */
    public static int PENDING_MODE_TIME_MILLISECONDS = 30000;
    /**
     * Copied from the build configuration when Constants is first loaded, so its starting value
     * depends on the build variant.
     */
    public static boolean DEMO_MOWER_ENABLED = BuildConfig.DEMO_MOWER_ENABLED;
    /**
     * Read in ApplicationEx.onCreate; only when this is true does the mock backend start on its
     * own thread.
     */
    public static boolean MOCK_BACKEND_ENABLED = false;


    // Site parameters
    public static final int MAX_SITE_OBJECT_NAME_LENGTH = 100;
    public static final int MIN_SITE_OBJECT_NAME_LENGTH = 1;
    public static final int MIN_PASSWORD_LENGTH = 6;
    public static final int MAX_MOWER_NAME_SIZE = 21;

    // Demo Mower
    public static final String DEMO_MOWER_ADDRESS = "DEMO:AA:BB:CC";
    public static String DEMO_MOWER_NAME = "Demo Mower";

    public static final String DEMO_CS_NAME = "Demo Charging Station";

    public static final String DEFAULT_MOWER_NAME = "Automower" ;

    public static class IFTTTConstant {
        /**
         * Both Uri fields are parsed once, when this nested class is first loaded; IFTTT_URI stays
         * a plain string.
         */
        public static final Uri REDIRECT_URL = Uri.parse("automower://callback");
        public static final String IFTTT_CLIENT_ID = "YOUR_IFTTT_CLIENT_ID";
        public static final String IFTTT_URI = "https://ifttt.com/channels/automower/authorize";
        public static final Uri TERMS_AND_CONDITION = Uri.parse("https://ifttt.com/terms");
        public static final Uri IFTTT_SETTING_URL =
                Uri.parse("https://ifttt.com/automower/settings");
    }

    //AppLinking app flip using Digital assertLinks
    public static class AppFlip {

        public static final String CALLING_APP_FINGER_PRINT = "F0:FD:6C:5B:41:0F:25:CB:25:C3:B5:33:46:C8:97:2F:AE:30:F8:EE:74:11:DF:91:04:80:AD:6B:2D:60:DB:83";
        public static final String CALLING_APP_PACKAGE_NAME = "com.google.android.googlequicksearchbox";
        /**
         * Unlike the two values above, CLIENT_ID is not final and can be reassigned.
         */
        public static String CLIENT_ID = "YOUR_GOOGLE_SMART_HOME_CLIENT_ID";

    }

    public static class AppBuildType{
        public static final String RELEASE = "release";
        public static final String QA = "qa";
        public static final String EPOS = "eposDemo";
        public static final String DEBUG = "debug";
    }

    public static class SiteFileConstants {
        public static final String DEFAULT_SITE_NAME = "DefaultSite";
        /**
         * The value includes the leading dot, so appending it to DEFAULT_SITE_NAME gives
         * DefaultSite.svg.
         */
        public static final String SITE_FILE_FORMAT = ".svg";
        public static final String FILE_PATH_SEPARATOR = "/";
    }

    public static class MowerManualSupport {
        /**
         * Ends in an empty url= parameter, so the document address is appended directly after it.
         */
        public static final String URL = "https://docs.google.com/gview?embedded=true&url=";
    }

    public static class PrivacyPolicy {
        public static final String URL = "https://privacy.example/int/privacy-notice/";
    }
}
