/*
 * Extensions that open the default or a named private preference file and write to it as
 * prefs[key] = value.
 */
package com.ralravo.dss.amc.app.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

fun Context.defaultPrefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

fun Context.customPrefs(name: String): SharedPreferences = getSharedPreferences(name, Context.MODE_PRIVATE)

/**
 * Stores a value of one of the types UserPreferences keeps.
 */
operator fun SharedPreferences.set(key: String, value: Any) {
    // Only Long and Int are stored, each through apply(), which returns before the write reaches
    // disk.
    when (value) {
        is Long -> edit().putLong(key, value).apply()
        is Int -> edit().putInt(key, value).apply()
        else -> throw UnsupportedOperationException("Not stored: " + value.javaClass.simpleName)
    }
}
