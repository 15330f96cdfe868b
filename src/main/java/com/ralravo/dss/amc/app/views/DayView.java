/*
 * Draws a day as a vertical column in which each busy span, given in minutes of the day, becomes
 * one TimeSlotView child. addTimeSlot keeps the interval list sorted and merged, then rebuilds the
 * children in list order. onLayout relies on that order to place child i at interval i, scaled to
 * the view height.
 */
package com.ralravo.dss.amc.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class DayView extends ViewGroup {

    /**
     * A span of minutes. stop is capped at 1440, the end of the day, while start is not checked.
     */
    public static class TimeInterval implements Comparable<TimeInterval> {
        public int start;
        public int stop;

        TimeInterval(int start, int stop) {
            this.start = start;
            this.stop = Math.min(stop, 24 * 60);
        }

        /**
         * Endpoints are inclusive, so touching spans such as 60–120 and 120–180 count as
         * overlapping and get merged.
         */
        boolean overlaps(TimeInterval interval) {
            if (this.start >= interval.start && this.start <= interval.stop) {
                return true;
            } else if (interval.start >= this.start && interval.start <= this.stop) {
                return true;
            } else if (this.stop >= interval.start && this.stop <= interval.stop) {
                return true;
            } else if (interval.stop >= this.start && interval.stop <= this.stop) {
                return true;
            } else {
                return false;
            }
        }

        void merge(TimeInterval interval) {
            this.start = Math.min(interval.start, this.start);
            this.stop = Math.max(interval.stop, this.stop);
        }

        /**
         * Orders by start and then by stop, which is the order the merge sweep in addTimeSlot
         * needs.
         */
        @Override
        public int compareTo(TimeInterval interval) {
            int startComparre = Integer.compare(this.start, interval.start);
            if (startComparre == 0) {
                int stopComparre = Integer.compare(this.stop, interval.stop);
                return stopComparre;
            } else {
                return startComparre;
            }
        }
    }

    // keep time intervals sorted
    private ArrayList<TimeInterval> timeIntervals = new ArrayList<TimeInterval>();

    public DayView(Context context) {
        super(context);
        init();
    }

    public DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public DayView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    /**
     * Example: with 60–120 stored, adding 100–200 sorts to [60–120, 100–200]. The sweep merges the
     * second span into the first and removes it, leaving 60–200. Because lastInterval stays the
     * widened span, one new slot can absorb several later ones in a single pass.
     */
    public void addTimeSlot(int start, int stop) {

        timeIntervals.add(new TimeInterval(start, stop));
        Collections.sort(timeIntervals);

        TimeInterval lastInterval = null;
        Iterator<TimeInterval> iterator = timeIntervals.iterator();
        while (iterator.hasNext()) {
            TimeInterval nextInterval = iterator.next();
            if (lastInterval != null && lastInterval.overlaps(nextInterval)) {
                lastInterval.merge(nextInterval);
                iterator.remove();
            } else {
                lastInterval = nextInterval;
            }
        }

        setupTimeSlotViews();
    }

    private void setupTimeSlotViews() {

        // Children are recreated from scratch so that child i always matches timeIntervals entry
        // i.
        removeAllViews();
        for (TimeInterval timeInterval : timeIntervals) {
            TimeSlotView timeSlotView = new TimeSlotView(getContext());
            timeSlotView.setTimeInterval(timeInterval);
            addView(timeSlotView);
        }
    }

    /**
     * init here only requests a fresh layout and a redraw of the now empty view.
     */
    public void clear() {
        timeIntervals.clear();
        removeAllViews();
        init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        float ratio = (float) getHeight() / (24f * 60f);

        // Example: a height of 720 gives a ratio of 0.5, so the span 60–200 is laid out from y 30
        // to y 100 across the full width.
        for (int i = 0; i < timeIntervals.size(); i++) {
            TimeInterval timeInterval = timeIntervals.get(i);
            View child = getChildAt(i);
            int timeSlotHeight = timeInterval.stop - timeInterval.start;
            child.layout(0, (int) (timeInterval.start * ratio), getWidth(), (int) (timeInterval.start * ratio + timeSlotHeight * ratio));
        }
    }

    private void init() {
        requestLayout();
        invalidate();
    }
}
