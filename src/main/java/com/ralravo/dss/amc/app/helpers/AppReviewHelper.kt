/*
 * Decides when to show an app review prompt, using a start date and a shown-count held in
 * UserPreferences. shouldShowAppReview returns false until
 * setInitialDateForReviewDateIfNotAvailable stores a date. Each cycle allows at most two prompts.
 */
package com.ralravo.dss.amc.app.helpers

import com.ralravo.dss.amc.app.preferences.USER_PREF_KEY_APP_REVIEW_DATE
import com.ralravo.dss.amc.app.preferences.UserPreferences
import org.joda.time.DateTime
import org.joda.time.Days

private const val WEEKS_UNTIL_FIRST_REVIEW = 4

private const val WEEKS_UNTIL_SECOND_REVIEW = 12

private const val NUMBER_OF_DAYS_BETWEEN_REVIEWS = 28

class AppReviewHelper(private val userPreferences: UserPreferences) {

    fun setInitialDateForReviewDateIfNotAvailable(date: DateTime) {
        if (!userPreferences.hasKey(USER_PREF_KEY_APP_REVIEW_DATE)) {
            userPreferences.appReviewDate = date.millis
        }
    }

    fun shouldShowAppReview(): Boolean {
        return if (userPreferences.hasKey(USER_PREF_KEY_APP_REVIEW_DATE)) {
            val today = DateTime.now()
            isTimeToShow(today, userPreferences.appReviewDate)
        } else false
    }

    private fun isTimeToShow(today: DateTime, dateInMillis: Long): Boolean {
        val updated = userPreferences.numberOfTimesAppReviewShown.inc()
        // For updated = 1 this is the stored date plus 4 weeks, and today must be at least 28 days
        // after it. For updated = 2 it is plus 12 weeks, and at least 56 days.
        val newDatePlusWeeks = DateTime(dateInMillis).plusWeeks(getWeeksForReview(updated))

        val dayElapsed = Days.daysBetween(newDatePlusWeeks.withTimeAtStartOfDay(), today.withTimeAtStartOfDay())

        // With a date stored on day 0, the first prompt is due from day 56 (4 weeks plus 28 days)
        // and the second from day 140 (12 weeks plus 56 days). The count is saved only when a
        // prompt is shown.
        val shouldShowDialog = (dayElapsed.days >= (updated * NUMBER_OF_DAYS_BETWEEN_REVIEWS) && updated <= 2)
        if (shouldShowDialog) {
            userPreferences.numberOfTimesAppReviewShown = updated
        } else if (updated > 2) {
            // reset values
            userPreferences.numberOfTimesAppReviewShown = 0
            // After two prompts, the next check resets the count and moves the start date one year
            // past its stored value, which starts a new cycle.
            userPreferences.appReviewDate = DateTime(dateInMillis).plusYears(1).millis
        }

        return shouldShowDialog
    }

    private fun getWeeksForReview(shownTimes: Int): Int {
        return when (shownTimes) {
            1 -> WEEKS_UNTIL_FIRST_REVIEW
            else -> WEEKS_UNTIL_SECOND_REVIEW // pop up for the second time
        }
    }
}
