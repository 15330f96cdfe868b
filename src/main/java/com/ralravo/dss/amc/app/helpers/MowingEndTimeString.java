/*
 * Builds the text saying when the current mowing session ends, from the weekly cutting schedule.
 * build expands each task into one CuttingTime per enabled day, sorts them, and merges overlaps.
 * getEndDateTime then finds the interval containing the reference time and turns its stop minute
 * back into a weekday and a clock time. That result is worded as today, tomorrow or a named
 * weekday. cuttingTimes is never cleared, so each call to build appends the schedule again; use
 * one builder per result.
 */
package com.ralravo.dss.amc.app.helpers;

import android.content.Context;
import android.text.format.DateFormat;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class MowingEndTimeString {


    private List<CuttingTask> schedule;
    /**
     * Filled by build and read by merge, isAllWeekSchedule and getEndDateTime, in that order.
     */
    private List<CuttingTime> cuttingTimes = new ArrayList<>();

    private DateTime dateTime;
    private Locale locale = Locale.getDefault();

    public static MowingEndTimeString builder() {
        return new MowingEndTimeString();
    }

    /**
     * @param schedule the schedule array
     * @return the "builder"-instance
     */
    public MowingEndTimeString withSchedule(List<CuttingTask> schedule) {
        this.schedule = schedule;
        return this;
    }

    public MowingEndTimeString withDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public MowingEndTimeString withLocale(Locale locale) {
        this.locale = locale;
        return this;
    }
    /**
     * @return the end time String
     */
    public String build() {
        // A null schedule gives an empty string. An empty schedule also ends up empty, because
        // getEndDateTime then finds no interval and returns null.
        if (schedule == null) {
            return "";
        }

        // Transform Schedule to CuttingTime task, iterate through all days
        for(CuttingTask sched : schedule) {
            for (int day = 0; day < 7; day++) {
                // checks if day is enabled
                if(sched.getEnabledDays()[day] == true) {
                    cuttingTimes.add(new CuttingTime(day, sched.getStartTimeInMinutes(), sched.getStopTimeInMinutes()));
                }
            }
        }

        // sort and merge
        merge(cuttingTimes);
        
        // One merged interval covering the whole week means mowing never stops, so no end time is
        // shown.
        if (isAllWeekSchedule()) {
            return "";
        }

        if (dateTime == null) {
            // The reference time defaults to the moment build runs.
            dateTime = new DateTime();
        }

        DateTime endDateTime = getEndDateTime(dateTime);
        
        if (endDateTime == null) {
            return "";
        }

        // Weekdays follow Joda numbering, Monday 1 to Sunday 7. A Monday reference with a Tuesday
        // end gives the tomorrow text. A Sunday reference with a Monday end gives 7+1 ≠ 1, so it
        // falls to the weekday-name branch.
        if ((dateTime.getDayOfWeek() == endDateTime.getDayOfWeek())) {
            return getString(R.string.mower_state_secondary_mowing_session_ends,
                    DateTimeFormat.shortTime().print(endDateTime));
        } else if ((dateTime.getDayOfWeek() + 1) == (endDateTime.getDayOfWeek())) {
            return getString(R.string.mower_state_secondary_mowing_session_ends_tomorrow,
                    DateTimeFormat.shortTime().print(endDateTime));
        } else {

            String pattern;
            // The pattern follows the device's 24-hour setting, and the weekday name comes from
            // the builder's locale.
            if (DateFormat.is24HourFormat(ApplicationEx.getAppContext())) {
                pattern = "EEEE HH:mm";
            } else {
                pattern = "EEEE h:mm a";
            }

            return getString(R.string.mower_state_secondary_mowing_session_ends, new SimpleDateFormat(pattern, locale).format(endDateTime.toDate()));
        }
    }

    private void merge(List<CuttingTime> tasks) {
        // The single pass below relies on the list being ordered by CuttingTime's sort order
        // first.
        Collections.sort(tasks);

        CuttingTime previous = null;
        ListIterator<CuttingTime> it = tasks.listIterator();

        while (it.hasNext()) {
            final CuttingTime current = it.next();
            // Each overlapping entry is folded into the last kept one and removed. For example,
            // [60,120] and [100,200] become [60,200].
            if (previous != null && previous.isOverlapping(current)) {
                previous.startTime = Math.min(previous.startTime, current.startTime);
                previous.stopTime = Math.max(previous.stopTime, current.stopTime);
                it.remove();
            } else {
                previous = current;
            }
        }
    }
    
    private String getString(int id, String value) {
        Context context = ApplicationEx.getAppContext();
        return String.format(context.getString(id), value);
    }

    private DateTime getEndDateTime(DateTime dateTime) {
        DateTime endDateTime = null;
        for (CuttingTime cuttingTime : cuttingTimes) {
            // The reference time is converted to minutes from Monday 00:00. Tuesday 10:30 gives
            // 1*1440 + 630 = 2070.
            int baseDateTimeMinutes = ((dateTime.getDayOfWeek() -1) * 60 * 24) + dateTime.getMinuteOfDay();

            // The first merged interval containing that minute decides the result. If none
            // contains it, null is returned.
            if (cuttingTime.inInterval(baseDateTimeMinutes)) {
                int endTime = cuttingTime.stopTime;

                // end lies past the end of the week, continue at the start of the week
                if (endTime >= 10080) {
                    if (cuttingTimes.get(0).startTime == 0) {
                        endTime = cuttingTimes.get(0).stopTime;
                    } else {
                        endTime = 0;
                    }
                }

                // The minute is converted back to a day and time of day: 2070 gives day 2
                // (Tuesday) and minute 630, which is 10:30.
                int day = (endTime / 1440) + 1;
                int minuteOfDay = endTime % 1440;


                // The date is built from the current clock, not from the reference dateTime. Only
                // the weekday, hour and minute are replaced.
                endDateTime = new DateTime().withDayOfWeek(day).withHourOfDay(minuteOfDay / 60);
                endDateTime = endDateTime.withMinuteOfHour(minuteOfDay % 60);

                break;
            }
        }
        return endDateTime;
    }

    private boolean isAllWeekSchedule() {
        // 60*24*7 is 10080, the number of minutes in a week.
        return cuttingTimes.size() == 1 && cuttingTimes.get(0).startTime == 0 && cuttingTimes.get(0).stopTime == (60 * 24 * 7);
    }


}
