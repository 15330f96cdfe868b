/*
 * Builds a localized label for when the current override ends, or an empty string when the
 * override has no start time or has already ended. The end is the override start plus its duration
 * in seconds. The day bucket is counted from local midnight today, with the same today, tomorrow,
 * 2 to 6 days and later split and formats as the next-start label.
 */
package com.ralravo.dss.amc.app.helpers;

import android.text.format.DateFormat;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.blelib.domain.mower.MowerStatus;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class OverrideEndTimeString {

    private static final int ALREADY_PASSED = -1;
    private static final int TODAY = 0;
    private static final int TOMORROW = 1;
    private static final int WITHIN_A_WEEK = 2;

    private static final long MILLIS_IN_A_DAY = 1000L * 60L * 60L * 24L;

    public static String getOverrideEndString(MowerStatus mowerStatus) {

        Objects.requireNonNull(mowerStatus,"MowerStatus must be specified");

        // Despite its name, this holds the override-end text that is returned.
        String nextStartString = "";

        if (mowerStatus.getOverride().startTime == null) {
            return nextStartString;
        }

        DateTime now = new DateTime().withTime(0,0,0,0);
        // The duration is cast to int seconds before adding, e.g. a start at 10:00 with 10800
        // seconds ends at 13:00.
        DateTime overrideEnd = new DateTime(mowerStatus.getOverride().startTime)
                .plusSeconds((int) mowerStatus.getOverride().durationInSeconds);

        // Integer division by a day in milliseconds: an end 30 hours after midnight today gives 1,
        // meaning tomorrow.
        long overrideEndDay = (overrideEnd.getMillis() - now.getMillis()) / MILLIS_IN_A_DAY;

        // Catches ends earlier today than midnight, such as late yesterday, which the truncating
        // division above would report as day 0.
        if (overrideEnd.isBefore(now)){
            overrideEndDay = ALREADY_PASSED;
        }
        // Days 3 to 6 become WITHIN_A_WEEK; day 2 already has that value, and 7 or more reach the
        // default branch.
        if ((overrideEndDay > 1) && (overrideEndDay <= 6)){
            // date within a week
            overrideEndDay = WITHIN_A_WEEK;
        }

        switch ((int) overrideEndDay) {
            case ALREADY_PASSED:
                break;
            case TODAY:
                nextStartString = getString(R.string.mower_state_tertiary_override_ends,
                                            DateTimeFormat.shortTime().print(overrideEnd));
                break;
            case TOMORROW:
                nextStartString = getString(R.string.mower_state_tertiary_override_ends_tomorrow,
                                            DateTimeFormat.shortTime().print(overrideEnd));
                break;
            // The weekday label uses the same override-ends resource as today, so only the
            // formatted time differs.
            case WITHIN_A_WEEK:

                String pattern = "EEEE h:mm a";
                if (DateFormat.is24HourFormat(ApplicationEx.getAppContext())){
                    pattern = "EEEE HH:mm";
                }

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                String prettyStartString = simpleDateFormat.format(overrideEnd.toDate());

                nextStartString = getString(R.string.mower_state_tertiary_override_ends,
                                            prettyStartString);

                break;
            default:
                // An end 7 or more days ahead shows the short date and time.
                nextStartString = getString(R.string.mower_state_tertiary_override_ends,
                                            DateTimeFormat.shortDateTime().print(overrideEnd));
                break;
        }
        return nextStartString;
    }

    /**
     * Loads the resource from the application context and inserts arg into its single placeholder.
     */
    private static String getString(int resourceId, String arg) {
        return String.format(ApplicationEx.getAppContext().getString(resourceId), arg);
    }
}
