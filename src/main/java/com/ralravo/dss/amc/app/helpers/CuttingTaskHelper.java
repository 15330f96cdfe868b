/*
 * Converts a cutting task's start minute and duration into wall-clock LocalTime values and detects
 * the full-day task. It also copies a schedule list into new task instances, so the copy shares no
 * element objects with the original list.
 */
package com.ralravo.dss.amc.app.helpers;

import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MissionTask;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalTime;

public class CuttingTaskHelper {

	public static LocalTime getStartTime(CuttingTask cuttingTask) {
		// Reducing modulo 1440 folds a start past midnight back into the day, e.g. 1500 becomes
		// 60, giving 01:00.
		int startTime = cuttingTask.getStartTimeInMinutes() % 1440;
		return new LocalTime(startTime/60, startTime%60);
	}

	public static LocalTime getStopTime(CuttingTask cuttingTask) {
		// The end is the unreduced start plus the duration, and only its hour is wrapped below.
		// For example, start 1380 plus duration 120 gives 1500, hour 25 becomes 1 and minute 0, so
		// 01:00.
		int stopTime = cuttingTask.getStartTimeInMinutes() + cuttingTask.getDurationInMinutes();
		int stopHour = stopTime/60;
		if (stopHour >= 24) {
			stopHour = stopHour % 24;
		}
		return new LocalTime(stopHour, stopTime%60);
	}

	public static boolean isAllDay(CuttingTask cuttingTask) {
		return cuttingTask.getStartTimeInMinutes() == 0 && cuttingTask.getDurationInMinutes() == 1440;
	}

	public static List<CuttingTask> getScheduleCopy(final List<CuttingTask> schedule) {
		// A null schedule returns null, while an empty list returns an empty copy.
		if (schedule == null) return null;
		final List<CuttingTask> scheduleCopy = new ArrayList<>();
		for (final CuttingTask task : schedule) {
			// The subclass is checked first so MissionTask entries keep their type through their
			// own copy constructor.
			if (task instanceof MissionTask) {
				scheduleCopy.add(new MissionTask((MissionTask)task));
			} else {
				scheduleCopy.add(new CuttingTask(task));
			}
		}
		return scheduleCopy;
	}
}
