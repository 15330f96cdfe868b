/*
 * Converts between mower timestamps, whose epoch seconds count local wall-clock time, and Calendar
 * or Date values, and formats minute counts and second counts as strings for the device's clock
 * setting.
 */
package com.ralravo.dss.amc.data;

import android.text.format.DateFormat;

import com.ralravo.dss.amc.app.ApplicationEx;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalTime;

public class TimeHelper {

	public static Calendar calendarFromMowerTime(long epochSeconds)
	{
		long millis = epochSeconds * 1000;
		Calendar cal = Calendar.getInstance();
		// Subtracting the zone offset makes the mower's local reading the calendar's local time;
		// mowerTimeFromCalendar adds the offset back.
		cal.setTimeInMillis(millis - cal.getTimeZone().getOffset(millis));
		return cal;
	}

	public static Date dateFromMowerTime(long epochSeconds)
	{
		Date date = null;
		// Zero stands for no time set and gives null.
		if(epochSeconds != 0) {
			date = TimeHelper.calendarFromMowerTime(epochSeconds).getTime();
		}
		return date;
	}

	public static long mowerTimeFromCalendar(Calendar cal)
	{
		return (cal.getTimeInMillis() + cal.getTimeZone().getOffset(cal.getTimeInMillis())) / 1000;
	}

	public static String getMinutesAsTimeString(int minute, boolean AMPM) {
		String time;
		if (minute > 24*60) {
			minute = 24*60;
		}
		int hours = minute / 60;
		int mins = minute % 60;

		String pattern;
		boolean is24Format = DateFormat.is24HourFormat(ApplicationEx.getAppContext());
		// LocalTime rejects hour 24, so the end of day, e.g. 1500 clamped to 1440, gets a literal
		// string.
		if (hours == 24) {
			if (is24Format) {
				time = "24:00";
			} else {
				time = AMPM ? "12:00 AM" : "12:00";
			}
		} else {
			pattern = is24Format ? "HH:mm" : AMPM ? "hh:mm a" : "hh:mm";
			time = new LocalTime(hours, mins).toString(pattern);
		}
		
		return time;
	}
	public static String getHoursFromSecondsString(long str){
		return Long.toString(getHoursFromSeconds(str));
	}
	private static long getHoursFromSeconds(long str){
		long seconds = (str < 0 ? 0 : str);
		// Example: 5400 seconds is 1.5 hours, which rounds to 2.
		return Math.round((double)seconds/(60.0*60));
	}
}
