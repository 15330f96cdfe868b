package com.ralravo.dss.amc.data.repositories;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Android implementation of PersistentStringStorage.
 * Uses SharedPreferences via Context.getSharedPreferences(...).
 * SharedPreferences is limited in scope but easy and quick to use.
 * If something better is needed in the future feel free to update this implementation.
 */
@Deprecated
public class SharedPreferencesStringStorage implements PersistentStringStorage {

    private SharedPreferences sharedPreferences;

    /**
     * Create a SharedPreferencesStringStorage.
     * @param context Android application context.
     * @param fileName Filename to store SharedPreferences in.
     */
    public SharedPreferencesStringStorage(Context context, String fileName) {
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Save (store) a string.
     * @param key String key to identify the stored string.
     * @param string String to store.
     */
    @Override
    public void saveString(String key, String string) {

        SharedPreferences.Editor spEdit = sharedPreferences.edit();
        // Putting null removes the key, so a later getString returns the caller's default.
        spEdit.putString(key, string);
        // apply() updates the in-memory values at once and writes to disk in the background
        // without reporting a failure. Reads made right after already see the new value.
        spEdit.apply();
    }

    /**
     * Load a string.
     * @param key Key of the string to load.
     * @param defStr Default string to use if the requested one isn't found.
     * @return Loaded string.
     */
    @Override
    public String getString(String key, String defStr) {
        return sharedPreferences.getString(key, defStr);
    }

    /**
     * Check if a string is stored.
     * @param key Key of the string to check.
     * @return True if the string is found, false if not.
     */
    @Override
    public boolean containsString(String key) {
        return sharedPreferences.contains(key);
    }
}
