package com.ralravo.dss.amc.data.repositories;

/**
 * Interface for persistent storage of strings
 */
public interface PersistentStringStorage {

    /**
     * Save (store) a string.
     * @param key String key to identify the stored string.
     * @param string String to store.
     */
    void saveString(String key, String string);

    /**
     * Load a string.
     * @param key Key of the string to load.
     * @param defStr Default string to use if the requested one isn't found.
     * @return Loaded string.
     */
    String getString(String key, String defStr);

    /**
     * Check if a string is stored.
     * @param key Key of the string to check.
     * @return True if the string is found, false if not.
     */
    boolean containsString(String key);
}
