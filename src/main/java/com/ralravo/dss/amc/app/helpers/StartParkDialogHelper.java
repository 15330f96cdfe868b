/*
 * Holds the duration choices offered by the start and park dialogs and turns a duration into its
 * dialog label.
 */
package com.ralravo.dss.amc.app.helpers;

import android.content.Context;

import com.soldatix.automowerconnect.R;

public class StartParkDialogHelper {

    /**
     * Values are minutes, as getDurationString divides by 60: 1440 is one day and 10080 is seven.
     */
    public static final int[] DurationTimes = {180, 360, 720, 1440, 2880, 4320, 5760, 7200, 8640, 10080};
    public static final int[] zMowerDurationTimes = {30, 90, 180, 360, 720, 1440, 2880, 4320, 5760, 7200, 8640, 10080};

    /**
     * 30 gives 0 hours and the 30-minute text, 90 gives 1 and the 90-minute text, 360 gives "6
     * hours", 2880 gives 48 hours and "2 days". Every value from 60 to 179 shows the 90-minute
     * text.
     */
    public static String getDurationString(Context context, int duration) {

        int hours = duration/60;

        if(hours < 1){
            return context.getString(R.string.dashboard_start_dialog_secondary_area_30_min);
        }
        if(hours < 3){
            return context.getString(R.string.dashboard_start_dialog_secondary_area_90_min);
        }
        if(hours < 24){
            return context.getString(R.string.dashboard_start_park_dialog_hours, hours);
        }
        if(hours == 24){
            return context.getString(R.string.dashboard_start_park_dialog_day, 1);
        }
        else {
            // Whole days by integer division: 4320 minutes is 72 hours and 3 days, and 4000
            // minutes is 66 hours and 2 days.
            int days = hours / 24;
            return context.getString(R.string.dashboard_start_park_dialog_days, days);
        }
    }
}
