/*
 * Places a day-plus-minutes interval on a week-long minute axis, so intervals can be sorted,
 * tested for containing a minute and checked for overlap.
 */
package com.ralravo.dss.amc.app.helpers;

/**
 * Class to represent times on a weekly timeline for scheduling.
 */
public class CuttingTime implements Comparable<CuttingTime> {
	static final int MINUTES_IN_WEEK = 60*24*7;

	int startTime;
	int stopTime;

	public CuttingTime(int day, int startTime, int stopTime) {
		// The day is reduced modulo 7, so day 8 lands on day 1 at offset 1440.
		day %= 7;
		this.startTime = day*24*60 + startTime;
		this.stopTime =  day*24*60 + stopTime;
	}

	public boolean inInterval(int minute) {
		return this.startTime <= minute && this.stopTime >= minute;
	}

	@Override
	public String toString() {
		return startTime+" - "+stopTime;
	}

	@Override
	public int compareTo(CuttingTime o) {
		// Intervals are ordered by start minute, and by stop minute when the starts are equal.
		if (this.startTime == o.startTime) {
			return this.stopTime - o.stopTime;
		}
		return this.startTime - o.startTime;
	}

	public boolean isOverlapping(CuttingTime ct2) {
		// Both ends are inclusive, so 0–60 and 60–120 count as overlapping.
		return this.startTime <= ct2.startTime && ct2.startTime <= this.stopTime ||
			   ct2.startTime < this.startTime && this.startTime <= ct2.stopTime;
	}
}
