/*
 * Wraps default and named preference stores, and holds the app review date and prompt count that
 * AppReviewHelper reads and writes.
 */
package com.ralravo.dss.amc.app.preferences

import android.content.Context
import org.joda.time.DateTime

const val USER_PREF_KEY_APP_REVIEW_DATE = "APP_REVIEW_DATE"

private const val USER_PREF_KEY_APP_REVIEW_SHOWN_TIMES = "APP_REVIEW_SHOWN_TIMES"

class UserPreferences(private val context: Context) {

    private val defaultPreferences = context.defaultPrefs()

    fun forName(name: String) = context.customPrefs(name)

    fun hasKey(key: String): Boolean = defaultPreferences.contains(key)

    /**
     * When nothing is stored, this returns the current time without saving it, so callers use
     * hasKey to tell these cases apart.
     */
    var appReviewDate: Long
        get() = defaultPreferences.getLong(USER_PREF_KEY_APP_REVIEW_DATE, DateTime.now().millis)
        set(value) = defaultPreferences.set(USER_PREF_KEY_APP_REVIEW_DATE, value)

    /**
     * Defaults to 0 when never written, meaning no prompt shown yet.
     */
    var numberOfTimesAppReviewShown: Int
        get() = defaultPreferences.getInt(USER_PREF_KEY_APP_REVIEW_SHOWN_TIMES, 0)
        set(value) = defaultPreferences.set(USER_PREF_KEY_APP_REVIEW_SHOWN_TIMES, value)
}
