/*
 * Turns user actions and app states into Firebase Analytics events: each public static method
 * fills an optional Bundle of string parameters and passes it, with a fixed event name, to the
 * private logEvent. Event names, parameter keys and fixed parameter values are string constants in
 * the nested Event, Param and ParamValues classes, and only those strings reach Firebase, never
 * the Java names. getConnectedMethod folds two connection booleans into one connection_method
 * value, and getAccountInfo maps a token flag to a pairing value. logEvent reports Firebase
 * failures to Crashlytics instead of throwing, but setCurrentScreen and the parameter-building
 * code run outside that guard. The class holds no state, so its methods may be called in any
 * order.
 */
package com.ralravo.dss.amc.app.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.blelib.bluetooth.BleDeviceInterface;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface;

/**
 * This class contains all the information that is sent from the application to GAnalytics.
 */
public class AnalyticsHelper {
    /**
     * Used as the prefix of the Crashlytics log line and as the Logcat tag when logEvent's
     * fallback path runs.
     */
    public static final String TAG = AnalyticsHelper.class.getSimpleName();

    /**
     * The one path through which every public method except setCurrentScreen reaches Firebase; the
     * analytics instance is looked up from the application context on each call rather than kept
     * in a field. Any exception from the Firebase call is swallowed: it is written to Crashlytics
     * as a log line plus a recorded exception, and if Crashlytics throws as well, that second
     * failure only goes to Logcat, so an analytics problem never reaches the calling screen.
     */
    private static void logEvent(String eventName, Bundle bundle) {
        try {
            FirebaseAnalytics.getInstance(ApplicationEx.getAppContext()).logEvent(eventName, bundle);
        } catch (Exception e) {
            try {
                // The message is logged before recordException so that Crashlytics can attach it
                // to the non-fatal report that recordException creates.
                FirebaseCrashlytics.getInstance().log(TAG + " - Analytics logEvent generated an exception");
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception crashlyticsException) {
                Log.e(TAG, "Crashlytics error: ", crashlyticsException);
            }
        }
    }

    /**
     * Not routed through logEvent, so an exception from Firebase here propagates to the caller; it
     * also uses the supplied context rather than the application context, and passes name and
     * overrideScreenName on unchanged.
     */
    public static void setCurrentScreen(Activity activity, String name, String overrideScreenName, Context context) {
        FirebaseAnalytics.getInstance(context).setCurrentScreen(activity, name, overrideScreenName);
    }

    /**
     * Events without parameters pass a null Bundle, so Firebase records only the event name.
     */
    public static void login() {
        logEvent(Event.LOGIN, null);
    }

    /**
     * reason is stored under the error key exactly as given, with no trimming or length check
     * here; sign_up_failed follows the same pattern.
     */
    public static void login_failed(String reason) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.ERROR, reason);

        logEvent(Event.LOGIN_FAILED, bundle);
    }

    public static void sign_up() {
        logEvent(Event.SIGN_UP, null);
    }

    public static void sign_up_failed(String reason) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.ERROR, reason);

        logEvent(Event.SIGN_UP_FAILED, bundle);
    }

    public static void automower_direct_clicked() {
        logEvent(Event.AUTOMOWER_DIRECT_CLICKED, null);
    }

    /**
     * Sends the given screen identifier plus one connection_method value; for example,
     * bluetoothConnected true and backendConnected false give connection_method=bluetooth.
     */
    public static void settings_saved(String settingsView, boolean bluetoothConnected, boolean backendConnected) {
        Bundle settings_saved = new Bundle();
        settings_saved.putString(Param.SETTINGS_SCREEN, settingsView);
        settings_saved.putString(Param.CONNECTION_METHOD, getConnectedMethod(bluetoothConnected, backendConnected));

        logEvent(Event.SETTINGS_SAVED, settings_saved);
    }

    /**
     * Sends the same two parameters as settings_saved under the failure event name, so success and
     * failure can be split by screen and by connection method.
     */
    public static void settings_saved_failed(String settingsView, boolean bluetoothConnected, boolean backendConnected) {
        Bundle settings_saved = new Bundle();
        settings_saved.putString(Param.SETTINGS_SCREEN, settingsView);
        settings_saved.putString(Param.CONNECTION_METHOD, getConnectedMethod(bluetoothConnected, backendConnected));

        logEvent(Event.SETTINGS_SAVED_FAILED, settings_saved);
    }

    /**
     * Only connection_method is attached; with both flags false the value sent is unknown.
     */
    public static void timers_saved(boolean bluetoothConnected, boolean backendConnected) {
        Bundle timers_saved = new Bundle();
        timers_saved.putString(Param.CONNECTION_METHOD, getConnectedMethod(bluetoothConnected, backendConnected));

        logEvent(Event.TIMERS_SAVED, timers_saved);
    }

    public static void timers_saved_failed(boolean bluetoothConnected, boolean backendConnected) {
        Bundle timers_saved = new Bundle();
        timers_saved.putString(Param.CONNECTION_METHOD, getConnectedMethod(bluetoothConnected, backendConnected));

        logEvent(Event.TIMERS_SAVED_FAILED, timers_saved);
    }

    /**
     * area and duration are already strings and are stored unchanged; the failure variant below
     * sends only connection_method.
     */
    public static void mower_started(String area, String duration, boolean bluetoothConnected, boolean backendConnected) {
        Bundle mower_started = new Bundle();
        mower_started.putString(Param.AREA, area);
        mower_started.putString(Param.DURATION, duration);
        mower_started.putString(Param.CONNECTION_METHOD, getConnectedMethod(bluetoothConnected, backendConnected));

        logEvent(Event.MOWER_STARTED, mower_started);
    }

    public static void mower_started_failed(boolean bluetoothConnected, boolean backendConnected) {
        Bundle mower_started = new Bundle();
        mower_started.putString(Param.CONNECTION_METHOD, getConnectedMethod(bluetoothConnected, backendConnected));

        logEvent(Event.MOWER_STARTED_FAILED, mower_started);
    }

    /**
     * duration is the only parameter besides connection_method; mower_parked_failed and
     * mower_paused send no duration.
     */
    public static void mower_parked(String duration, boolean bluetoothConnected, boolean backendConnected) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.DURATION, duration);
        bundle.putString(Param.CONNECTION_METHOD, getConnectedMethod(bluetoothConnected, backendConnected));

        logEvent(Event.MOWER_PARKED, bundle);
    }

    public static void mower_parked_failed(boolean bluetoothConnected, boolean backendConnected) {
        Bundle mower_parked = new Bundle();
        mower_parked.putString(Param.CONNECTION_METHOD, getConnectedMethod(bluetoothConnected, backendConnected));

        logEvent(Event.MOWER_PARKED_FAILED, mower_parked);
    }


    public static void mower_paused(boolean bluetoothConnected, boolean backendConnected) {
        Bundle mower_paused = new Bundle();
        mower_paused.putString(Param.CONNECTION_METHOD, getConnectedMethod(bluetoothConnected, backendConnected));

        logEvent(Event.MOWER_PAUSED, mower_paused);
    }

    public static void pairing_cant_find_mower() {
        logEvent(Event.PAIRING_CANT_FIND_MOWER, null);
    }

    public static void bluetooth_connected() {
        logEvent(Event.BLUETOOTH_CONNECTED, null);
    }

    /**
     * reason.toString() runs before logEvent's guarded call, so a null reason throws
     * NullPointerException to the caller; the value sent is whatever reason's toString returns.
     */
    public static void bluetooth_connected_failed(BluetoothMowerInterface.FailedToConnectReason reason) {
        Bundle bluetooth_connected = new Bundle();
        bluetooth_connected.putString(Param.BLUETOOTH_FAILED_TO_CONNECT_REASON, reason.toString());

        logEvent(Event.BLUETOOTH_CONNECTED_FAILED, bluetooth_connected);
    }

    public static void iam_token_renewed() {
        logEvent(Event.IAM_TOKEN_RENEWED, null);
    }

    public static void iam_token_renewed_failed() {
        logEvent(Event.IAM_TOKEN_RENEWED_FAILED, null);
    }

    public static void app_start_automower_direct() {
        logEvent(Event.APP_START_AUTOMOWER_DIRECT, null);
    }

    public static void app_start_settings() {
        logEvent(Event.APP_START_SETTINGS, null);
    }

    public static void app_start_control() {
        logEvent(Event.APP_START_CONTROL, null);
    }

    public static void app_start_pairing() {
        logEvent(Event.APP_START_PAIRING, null);
    }

    public static void app_start_regular() {
        logEvent(Event.APP_START_REGULAR, null);
    }

    public static void app_return_pairing_code() {
        logEvent(Event.APP_RETURN_PAIRING_CODE, null);
    }

    /**
     * model goes under the mower_model key as given.
     */
    public static void initial_setup_needed(String model) {
        Bundle event = new Bundle();
        event.putString(Param.MOWER_MODEL, model);

        logEvent(Event.INITIAL_SETUP_NEEDED, event);
    }

    /**
     * getAccountInfo maps hasToken true to pairing_account and false to pairing_no_account under
     * the bluetooth_pair_with_account key; the failed variant uses the same mapping.
     */
    public static void bluetooth_new_amc_pairing(boolean hasToken) {
        Bundle event = new Bundle();
        event.putString(Param.BLUETOOTH_PAIR_WITH_ACCOUNT, getAccountInfo(hasToken));

        logEvent(Event.BLUETOOTH_NEW_AMC_PAIRING, event);
    }

    public static void bluetooth_new_amc_pairing_failed(boolean hasToken) {
        Bundle event = new Bundle();
        event.putString(Param.BLUETOOTH_PAIR_WITH_ACCOUNT, getAccountInfo(hasToken));

        logEvent(Event.BLUETOOTH_NEW_AMC_PAIRING_FAILED, event);
    }

    /**
     * The constant used here is spelled GET_LASTEST, but the string sent is
     * get_latest_contract_request_failed.
     */
    public static void get_latest_contract_request_failed() {
        logEvent(Event.GET_LASTEST_CONTRACT_REQUEST_FAILED, null);
    }

    public static void get_unapproved_contract_request_failed() {
        logEvent(Event.GET_UNAPPROVED_CONTRACT_REQUEST_FAILED, null);
    }

    public static void no_contracts_available() {
        logEvent(Event.NO_CONTRACTS_AVAILABLE, null);
    }

    public static void load_contract_in_web_success() {
        logEvent(Event.LOAD_CONTRACT_IN_WEB_SUCCESS, null);
    }

    public static void load_contract_in_web_failed() {
        logEvent(Event.LOAD_CONTRACT_IN_WEB_FAILED, null);
    }

    public static void load_url_in_web_success() {
        logEvent(Event.LOAD_URL_IN_WEB_SUCCESS, null);
    }

    public static void load_url_in_web_failed() {
        logEvent(Event.LOAD_URL_IN_WEB_FAILED, null);
    }

    public static void new_agreement_rejected_with_logout() {
        logEvent(Event.NEW_AGREEMENT_REJECTED_WITH_LOGOUT, null);
    }

    public static void parse_settings_from_be_failed() {
        logEvent(Event.PARSE_SETTINGS_FROM_BE_FAILED, null);
    }

    /**
     * As with bluetooth_connected_failed, reason.toString() runs outside logEvent's try block, so
     * a null reason throws to the caller.
     */
    public static void bluetooth_disconnected(BleDeviceInterface.DisconnectReason reason) {
        Bundle disconnectedReason = new Bundle();
        disconnectedReason.putString(Param.BLUETOOTH_DISCONNECTED_REASON, reason.toString());

        logEvent(Event.BLUETOOTH_DISCONNECTED, disconnectedReason);
    }

    /**
     * The event string sent is buyblades_opened, with no underscore between the two words.
     */
    public static void buy_blades_opened() {
        logEvent(Event.BUY_BLADES_OPENED, null);
    }

    /**
     * The ecommerce methods send short ecom_ft_ strings that differ from their method names; this
     * one sends ecom_ft_button.
     */
    public static void shopping_cart_in_dashboard_clicked() {
        logEvent(Event.ECOM_CART_DASHBOARD, null);
    }

    public static void blade_clicked_in_bottom_sheet() {
        logEvent(Event.ECOM_BLADES_BOTTOM_SHEET, null);
    }

    public static void skins_clicked_in_bottom_sheet() {
        logEvent(Event.ECOM_SKINS_BOTTOM_SHEET, null);
    }

    public static void cleaning_kit_clicked_in_bottom_sheet() {
        logEvent(Event.ECOM_CLEANING_KIT_BOTTOM_SHEET, null);
    }

    public static void All_accessories_clicked_in_bottom_sheet() {
        logEvent(Event.ECOM_ALL_ACCESSORIES_BOTTOM_SHEET, null);
    }

    /**
     * Sends ecom_ft_dismissed; nothing here checks whether an option method was called first, so
     * the caller decides when the sheet counts as dismissed without a choice.
     */
    public static void Bottom_sheet_dismissed_without_clicking_option() {
        logEvent(Event.ECOM_DISMISSED_WITHOUT_CLICKING_OPTION, null);

    }

    public static void statistics_loaded() {
        logEvent(Event.STATISTICS_LOADED, null);
    }

    public static void statistics_load_failed() {
        logEvent(Event.STATISTICS_LOAD_FAILED, null);
    }

    /**
     * Every meno_v2 campaign method stores campaignId under the key campaignId, the only camelCase
     * key in Param; the positive call-to-action is sent as meno_v2_message_cta.
     */
    public static void meno_v2_message_cta_positive(String campaignId) {
        Bundle eventParam = new Bundle();
        eventParam.putString(Param.CAMPAIGN_ID, campaignId);

        logEvent(Event.MENO_V2_MESSAGE_CTA_POSITIVE, eventParam);
    }

    /**
     * The negative call-to-action is sent as meno_v2_message_dismissed.
     */
    public static void meno_v2_message_cta_negative(String campaignId) {
        Bundle eventParam = new Bundle();
        eventParam.putString(Param.CAMPAIGN_ID, campaignId);

        logEvent(Event.MENO_V2_MESSAGE_CTA_NEGATIVE, eventParam);
    }

    public static void meno_v2_message_shown(String campaignId) {
        Bundle eventParam = new Bundle();
        eventParam.putString(Param.CAMPAIGN_ID, campaignId);

        logEvent(Event.MENO_V2_MESSAGE_SHOWN, eventParam);
    }

    public static void meno_v2_teaser_shown(String campaignId) {
        Bundle eventParam = new Bundle();
        eventParam.putString(Param.CAMPAIGN_ID, campaignId);

        logEvent(Event.MENO_V2_TEASER_SHOWN, eventParam);
    }

    public static void meno_v2_teaser_dismiss(String campaignId) {
        Bundle eventParam = new Bundle();
        eventParam.putString(Param.CAMPAIGN_ID, campaignId);

        logEvent(Event.MENO_V2_TEASER_DISMISS, eventParam);
    }

    public static void meno_v2_teaser_read_more(String campaignId) {
        Bundle eventParam = new Bundle();
        eventParam.putString(Param.CAMPAIGN_ID, campaignId);

        logEvent(Event.MENO_V2_TEASER_READ_MORE, eventParam);
    }

    public static void meno_v2_teaser_remind_later(String campaignId) {
        Bundle eventParam = new Bundle();
        eventParam.putString(Param.CAMPAIGN_ID, campaignId);

        logEvent(Event.MENO_V2_TEASER_REMIND_LATER, eventParam);
    }

    /**
     * The four consent-message methods send no parameters, so they cannot be tied to a campaign
     * the way the teaser and message events are.
     */
    public static void meno_v2_consent_message_shown() {
        logEvent(Event.MENO_V2_CONSENT_MESSAGE_SHOWN, null);
    }

    public static void meno_v2_consent_message_accepted() {
        logEvent(Event.MENO_V2_CONSENT_MESSAGE_ACCEPTED, null);
    }

    public static void meno_v2_consent_message_declined() {
        logEvent(Event.MENO_V2_CONSENT_MESSAGE_DECLINED, null);
    }

    public static void meno_v2_consent_message_remind_me_later() {
        logEvent(Event.MENO_V2_CONSENT_MESSAGE_REMIND_ME_LATER, null);
    }

    /**
     * The meno and newsletter consent methods share the events account_consent_accepted and
     * account_consent_declined; only the consent parameter, IN_APP_MESSAGES here, tells them
     * apart.
     */
    public static void meno_account_consent_accepted() {
        Bundle bundle = new Bundle();
        bundle.putString(Param.CONSENT, ParamValues.CONSENT_IN_APP_MESSAGES);

        logEvent(Event.CONSENT_ACCEPTED, bundle);
    }

    public static void meno_account_consent_declined() {
        Bundle bundle = new Bundle();
        bundle.putString(Param.CONSENT, ParamValues.CONSENT_IN_APP_MESSAGES);

        logEvent(Event.CONSENT_DECLINED, bundle);
    }

    /**
     * Same event as meno_account_consent_accepted, told apart by consent=NEWSLETTER.
     */
    public static void newsletter_account_consent_accepted() {
        Bundle bundle = new Bundle();
        bundle.putString(Param.CONSENT, ParamValues.CONSENT_NEWSLETTER);

        logEvent(Event.CONSENT_ACCEPTED, bundle);
    }

    public static void newsletter_account_consent_declined() {
        Bundle bundle = new Bundle();
        bundle.putString(Param.CONSENT, ParamValues.CONSENT_NEWSLETTER);

        logEvent(Event.CONSENT_DECLINED, bundle);
    }

    /**
     * Sends smart_home_cannot_uniquely_identify_user.
     */
    public static void smart_home_multiple_accounts() {
        logEvent(Event.SMART_HOME_CANNNOT_UNIQUELY_IDENTIFY_USER, null);
    }

    public static void smart_home_tab_clicked() {
        logEvent(Event.SMART_HOME_MENU, null);
    }

    /**
     * connectionId goes under the connection_id key; the selected, setting, enabled and disabled
     * methods differ only in event name.
     */
    public static void smart_home_connection_selected(String connectionId) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.IFTTT_CONNECTION_ID, connectionId);

        logEvent(Event.SMART_HOME_CONNECTION_SELECTED, bundle);
    }

    /**
     * Sends smart_home_connection_settings_button, the only smart-home connection event whose
     * string lacks ifttt.
     */
    public static void smart_home_connection_setting(String connectionId) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.IFTTT_CONNECTION_ID, connectionId);

        logEvent(Event.SMART_HOME_CONNECTION_SETTING, bundle);
    }

    public static void smart_home_connection_enabled(String connectionId) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.IFTTT_CONNECTION_ID, connectionId);

        logEvent(Event.SMART_HOME_CONNECTION_ENABLED, bundle);
    }

    public static void smart_home_connection_disabled(String connectionId) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.IFTTT_CONNECTION_ID, connectionId);

        logEvent(Event.SMART_HOME_CONNECTION_DISABLED, bundle);
    }

    /**
     * The event sent is smart_home_account_already_connected, whatever the method name suggests.
     */
    public static void smart_home_failed_to_save_user_token() {
        logEvent(Event.SMART_HOME_ACCOUNT_ALREADY_CONNECTED, null);
    }

    public static void smart_home_ifttt_terms_and_conditions() {
        logEvent(Event.SMART_HOME_TERMS_AND_CONDITIONS, null);
    }

    /**
     * Shared by both bluetooth_new_amc_pairing methods, so success and failure report the same
     * account values.
     */
    private static String getAccountInfo(boolean hasToken) {
        return hasToken ? ParamValues.PAIRING_ACCOUNT : ParamValues.PAIRING_NO_ACCOUNT;
    }

    /**
     * Maps the two flags to one of four values; the both-true test has to come first, because
     * otherwise the bluetooth-only branch would catch that case and bluetooth_and_backend would
     * never be sent. Trace: (true,true) gives bluetooth_and_backend, (true,false) bluetooth,
     * (false,true) backend_connection, (false,false) unknown.
     */
    private static String getConnectedMethod(boolean bluetoothConnected, boolean backendConnected) {
        String connectionMethod;
        if (bluetoothConnected && backendConnected) {
            connectionMethod = ParamValues.BLUETOOTH_CONNECTION_BE_AVAILABLE;
        } else if (bluetoothConnected) {
            connectionMethod = ParamValues.BLUETOOTH_CONNECTION;
        } else if (backendConnected) {
            connectionMethod = ParamValues.BACKEND_CONNECTION;
        } else {
            connectionMethod = ParamValues.UNKNOWN;
        }
        return connectionMethod;
    }

    /**
     * Event name strings as recorded by Firebase: editing a value starts a new event name in the
     * reports, while renaming a constant changes nothing that is sent. Several values differ from
     * their constant names, such as BUY_BLADES_OPENED, the ECOM_ entries and
     * MENO_V2_MESSAGE_CTA_NEGATIVE.
     */
    private static class Event {
        // User management
        private static final String LOGIN = "login";
        private static final String LOGIN_FAILED = "login_failed";
        private static final String SIGN_UP = "sign_up";
        private static final String SIGN_UP_FAILED = "sign_up_failed";
        private static final String AUTOMOWER_DIRECT_CLICKED = "automower_direct_clicked";

        // User interaction
        private static final String SETTINGS_SAVED = "settings_saved";
        private static final String SETTINGS_SAVED_FAILED = "settings_saved_failed";
        private static final String TIMERS_SAVED = "timers_saved";
        private static final String TIMERS_SAVED_FAILED = "timers_saved_failed";
        private static final String MOWER_STARTED = "mower_started";
        private static final String MOWER_STARTED_FAILED = "mower_started_failed";
        private static final String MOWER_PARKED = "mower_parked";
        private static final String MOWER_PARKED_FAILED = "mower_parked_failed";
        private static final String MOWER_PAUSED = "mower_paused";

        // Pairing
        private static final String PAIRING_CANT_FIND_MOWER = "pairing_cant_find_mower";

        // Connection
        private static final String BLUETOOTH_CONNECTED = "bluetooth_connected";
        private static final String BLUETOOTH_CONNECTED_FAILED = "bluetooth_connected_failed";
        private static final String IAM_TOKEN_RENEWED = "iam_token_renewed";
        private static final String IAM_TOKEN_RENEWED_FAILED = "iam_token_renewed_failed";

        // App startup
        private static final String APP_START_AUTOMOWER_DIRECT = "app_start_automower_direct";
        private static final String APP_START_SETTINGS = "app_start_settings";
        private static final String APP_START_CONTROL = "app_start_control";
        private static final String APP_START_PAIRING = "app_start_pairing";
        private static final String APP_START_REGULAR = "app_start_regular"; // When there is no other track in the app to start.

        // Error states in app
        private static final String APP_RETURN_PAIRING_CODE = "app_return_pairing_code";
        private static final String INITIAL_SETUP_NEEDED = "initial_setup_needed";
        private static final String BLUETOOTH_NEW_AMC_PAIRING = "bluetooth_new_amc_pairing";
        private static final String BLUETOOTH_NEW_AMC_PAIRING_FAILED = "bluetooth_new_amc_pairing_failed";
        private static final String GET_LASTEST_CONTRACT_REQUEST_FAILED = "get_latest_contract_request_failed";
        private static final String GET_UNAPPROVED_CONTRACT_REQUEST_FAILED = "get_unapproved_contract_request_failed";
        private static final String NO_CONTRACTS_AVAILABLE = "no_contracts_available";
        private static final String LOAD_CONTRACT_IN_WEB_SUCCESS = "load_contract_in_web_success";
        private static final String LOAD_CONTRACT_IN_WEB_FAILED = "load_contract_in_web_failed";
        private static final String LOAD_URL_IN_WEB_SUCCESS = "load_url_in_web_success";
        private static final String LOAD_URL_IN_WEB_FAILED = "load_url_in_web_failed";
        private static final String NEW_AGREEMENT_REJECTED_WITH_LOGOUT = "new_agreement_rejected_with_logout";
        private static final String PARSE_SETTINGS_FROM_BE_FAILED = "parse_settings_from_be_failed";
        private static final String BLUETOOTH_DISCONNECTED = "bluetooth_disconnected";

        // Mower stats
        private static final String STATISTICS_LOADED = "statistics_loaded";
        private static final String STATISTICS_LOAD_FAILED = "statistics_load_failed";

        private static final String BUY_BLADES_OPENED = "buyblades_opened";

        // Ecommerce
        private static final String ECOM_CART_DASHBOARD = "ecom_ft_button";
        private static final String ECOM_BLADES_BOTTOM_SHEET = "ecom_ft_blades";
        private static final String ECOM_SKINS_BOTTOM_SHEET = "ecom_ft_skins";
        private static final String ECOM_CLEANING_KIT_BOTTOM_SHEET = "ecom_ft_cleaning_kit";
        private static final String ECOM_ALL_ACCESSORIES_BOTTOM_SHEET = "ecom_ft_all_accessories";
        private static final String ECOM_DISMISSED_WITHOUT_CLICKING_OPTION = "ecom_ft_dismissed";

        // MENO
        private static final String MENO_V2_MESSAGE_CTA_POSITIVE = "meno_v2_message_cta";
        private static final String MENO_V2_MESSAGE_CTA_NEGATIVE = "meno_v2_message_dismissed";
        private static final String MENO_V2_MESSAGE_SHOWN = "meno_v2_message_shown";
        private static final String MENO_V2_TEASER_SHOWN = "meno_v2_teaser_shown";
        private static final String MENO_V2_TEASER_DISMISS = "meno_v2_teaser_dismissed";
        private static final String MENO_V2_TEASER_READ_MORE = "meno_v2_teaser_read_more";
        private static final String MENO_V2_TEASER_REMIND_LATER = "meno_v2_teaser_remind_me_later";
        private static final String MENO_V2_CONSENT_MESSAGE_SHOWN = "meno_v2_consent_message_shown";
        private static final String MENO_V2_CONSENT_MESSAGE_ACCEPTED = "meno_v2_consent_message_accepted";
        private static final String MENO_V2_CONSENT_MESSAGE_DECLINED = "meno_v2_consent_message_declined";
        private static final String MENO_V2_CONSENT_MESSAGE_REMIND_ME_LATER = "meno_v2_consent_message_remind_me_later";

        // Smart Gateway
        private static final String SMART_HOME_MENU = "smart_home_menu";
        private static final String SMART_HOME_CONNECTION_SETTING = "smart_home_connection_settings_button";
        private static final String SMART_HOME_CONNECTION_SELECTED = "smart_home_ifttt_connection_selected";
        private static final String SMART_HOME_CONNECTION_ENABLED = "smart_home_ifttt_connection_enabled";
        private static final String SMART_HOME_CONNECTION_DISABLED = "smart_home_ifttt_connection_disabled";
        private static final String SMART_HOME_CANNNOT_UNIQUELY_IDENTIFY_USER = "smart_home_cannot_uniquely_identify_user";
        private static final String SMART_HOME_ACCOUNT_ALREADY_CONNECTED = "smart_home_account_already_connected";
        private static final String SMART_HOME_TERMS_AND_CONDITIONS = "smart_home_ifttt_terms_and_conditions";
        /**
         * These two sit in the smart-home group but are used only by the meno and newsletter
         * consent methods.
         */
        private static final String CONSENT_ACCEPTED = "account_consent_accepted";
        private static final String CONSENT_DECLINED = "account_consent_declined";
    }

    /**
     * Bundle keys; CONNECTION_METHOD is used by every settings, timers and mower method, while
     * each other key belongs to a few related events.
     */
    private static class Param {
        private static final String ERROR = "error";
        private static final String SETTINGS_SCREEN = "settings_screen";
        private static final String CONNECTION_METHOD = "connection_method";
        private static final String BLUETOOTH_FAILED_TO_CONNECT_REASON = "bluetooth_failed_to_connect_reason";
        private static final String MOWER_MODEL = "mower_model";
        private static final String BLUETOOTH_PAIR_WITH_ACCOUNT = "bluetooth_pair_with_account";
        private static final String BLUETOOTH_DISCONNECTED_REASON = "bluetooth_disconnected_reason";

        private static final String CAMPAIGN_ID = "campaignId";

        private static final String CONSENT = "consent";

        private static final String AREA = "area";
        private static final String DURATION = "duration";
        /**
         * Corresponds to origin - connection id
         */
        private static final String IFTTT_CONNECTION_ID = "connection_id";
    }

    /**
     * Fixed parameter values that callers never pass directly: getConnectedMethod, getAccountInfo
     * and the consent methods choose them.
     */
    private static class ParamValues {
        private static final String BLUETOOTH_CONNECTION = "bluetooth";
        private static final String BACKEND_CONNECTION = "backend_connection";
        private static final String BLUETOOTH_CONNECTION_BE_AVAILABLE = "bluetooth_and_backend";
        private static final String UNKNOWN = "unknown";
        private static final String PAIRING_ACCOUNT = "pairing_account";
        private static final String PAIRING_NO_ACCOUNT = "pairing_no_account";

        /**
         * Upper-case, unlike the lower snake_case of the other values in this class.
         */
        private static final String CONSENT_IN_APP_MESSAGES = "IN_APP_MESSAGES";
        private static final String CONSENT_NEWSLETTER = "NEWSLETTER";
    }
}
