/*
 * Turns a mower status's next start time into a localized one-line label, or an empty string when
 * there is no start time or it lies before today. getNextStartString counts whole days from local
 * midnight today to the start, folds days 2 to 6 into one bucket, and picks a string resource and
 * time format for each bucket. getString fills the resource's placeholder through the application
 * context.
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

public class NextStartString {

    private static final int ALREADY_PASSED = -1;
    private static final int TODAY = 0;
    private static final int TOMORROW = 1;
    private static final int WITHIN_A_WEEK = 2;

    private static final long MILLIS_IN_A_DAY = 1000L * 60L * 60L * 24L;

    public static String getNextStartString(MowerStatus mowerStatus) {

        Objects.requireNonNull(mowerStatus,"MowerStatus must be specified");

        String nextStartString = "";

        if (mowerStatus.getNextStartTime() == null) {
            return nextStartString;
        }

        // Counting from midnight makes the day number follow the calendar rather than the current
        // moment: a start at 08:00 tomorrow is 32 hours after midnight today, and 32 / 24 = 1,
        // which means TOMORROW.
        DateTime now = new DateTime().withTime(0,0,0,0);
        DateTime nextStart = new DateTime(mowerStatus.getNextStartTime());

        long nextStartDay = (nextStart.getMillis() - now.getMillis()) / MILLIS_IN_A_DAY;

        // Needed because integer division truncates toward zero: a start at 20:00 yesterday is -4
        // hours from midnight, and -4 / 24 = 0, which would show it as today.
        if (nextStart.getMillis() < now.getMillis()){
            nextStartDay = ALREADY_PASSED;
        }
        // Day 2 already equals WITHIN_A_WEEK, so this only changes days 3 to 6; 7 or more fall to
        // the default branch.
        if ((nextStartDay > 1) && (nextStartDay <= 6)){
            // date within a week
            nextStartDay = WITHIN_A_WEEK;
        }

        switch ((int)nextStartDay) {
            case ALREADY_PASSED:
                break;
            case TODAY:
                nextStartString = getString(R.string.mower_state_secondary_next_start,
                                            DateTimeFormat.shortTime().print(nextStart));
                break;
            case TOMORROW:
                nextStartString = getString(R.string.mower_state_secondary_next_start_tomorrow,
                                            DateTimeFormat.shortTime().print(nextStart));
                break;
            case WITHIN_A_WEEK:
                // Weekday name plus time, switched to 24-hour when the device uses it, e.g.
                // "Friday 14:30" instead of "Friday 2:30 PM".
                String pattern = "EEEE h:mm a";
                if (DateFormat.is24HourFormat(ApplicationEx.getAppContext())){
                    pattern = "EEEE HH:mm";
                }

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                String prettyStartString = simpleDateFormat.format(nextStart.toDate());

                nextStartString = getString(R.string.mower_state_secondary_next_start,
                                            prettyStartString);

                break;
            // Reached for starts 7 or more days ahead, which show the short date as well as the
            // time.
            default:
                nextStartString = getString(R.string.mower_state_secondary_next_start,
                                            DateTimeFormat.shortDateTime().print(nextStart));
                break;
        }
        return nextStartString;
    }

    /**
     * The resource text must contain one format placeholder for arg; String.format uses the
     * default locale.
     */
    private static String getString(int resourceId, String arg) {
        return String.format(ApplicationEx.getAppContext().getString(resourceId), arg);
    }
}
