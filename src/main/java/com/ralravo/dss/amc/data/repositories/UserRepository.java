/*
 * Keeps the logged-in user's id, tokens, provider, unit, name and push token as strings in the
 * private "userprefs" SharedPreferences file, fetching that file anew on each call. storeUser
 * writes the fields, loadUser builds a fresh User from them, and removeUser blanks them.
 */
package com.ralravo.dss.amc.data.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralravo.dss.amc.domain.model.account.User;

/**
 * Store/load information about the user/account that logged in to the application.
 */
public class UserRepository {

    /**
     * Unlike the mower prefs files named per user, this one file is shared by all users.
     */
    private static final String USER_PREFS = "userprefs";

    private Context context;
    private final String USER_ID_KEY = "UserID";
    private final String ACCESS_TOKEN_KEY = "AccessToken";
    private final String REFRESH_KEY = "RefreshKey";
    private final String USERNAME_KEY = "UserName";
    private final String PROVIDER_KEY = "Provider";
    private final String USER_UNIT_KEY = "Unit";
    private final String PUSH_TOKEN__KEY = "PushToken";

    public UserRepository(Context context) {
        this.context = context;
    }

    /**
     * Keys that were never stored come back as empty strings, so this returns a User with empty
     * fields rather than null.
     */
    public User loadUser() {
        User user = new User();
        SharedPreferences prefs = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        user.setUserID(prefs.getString(USER_ID_KEY, ""));
        user.setAccessToken(prefs.getString(ACCESS_TOKEN_KEY, ""));
        user.setRefreshToken(prefs.getString(REFRESH_KEY, ""));
        user.setProvider(prefs.getString(PROVIDER_KEY, ""));
        user.setUnitString(prefs.getString(USER_UNIT_KEY, ""));
        user.setUserName(prefs.getString(USERNAME_KEY, ""));
        user.setPushToken(prefs.getString(PUSH_TOKEN__KEY, ""));
        return user;
    }

    public void storeUser(User user) {

        SharedPreferences prefs = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // Each field goes through its own editor and apply, so it shows in memory at once but
        // reaches disk asynchronously, one key at a time.
        prefs.edit().putString(USER_ID_KEY, user.getUserID()).apply();
        prefs.edit().putString(REFRESH_KEY, user.getRefreshToken()).apply();
        prefs.edit().putString(ACCESS_TOKEN_KEY, user.getAccessToken()).apply();
        prefs.edit().putString(PROVIDER_KEY, user.getProvider()).apply();
        // The unit is saved as its toString form and read back through setUnitString in loadUser.
        prefs.edit().putString(USER_UNIT_KEY, user.getUnit().toString()).apply();
        prefs.edit().putString(USERNAME_KEY, user.getUserName()).apply();
        prefs.edit().putString(PUSH_TOKEN__KEY, user.getPushToken()).apply();
    }

    public void removeUser() {
        SharedPreferences prefs = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // The user name key is not blanked here, so loadUser still returns the last stored name
        // afterwards.
        prefs.edit().putString(USER_ID_KEY, "").apply();
        prefs.edit().putString(REFRESH_KEY, "").apply();
        prefs.edit().putString(ACCESS_TOKEN_KEY, "").apply();
        prefs.edit().putString(PROVIDER_KEY, "").apply();
        prefs.edit().putString(USER_UNIT_KEY, "").apply();
        prefs.edit().putString(PUSH_TOKEN__KEY, "").apply();
    }
}
