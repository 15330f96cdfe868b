/*
 * Fills one statistic card with content chosen by the statistic's type code: it removes earlier
 * children, inflates a layout into itself, and writes values into that layout's image and text
 * views. The cutting-time card gets a two-colored ring drawable and percentages, the blade-usage
 * card wires an optional reset listener, and the remaining codes share one layout. Private
 * formatting helpers turn raw numbers into unit strings. They substitute a dash placeholder when a
 * value is negative, or, for percentages, when it is not positive.
 */
package com.ralravo.dss.amc.app.fragments.statistics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.ActivityStatisticData;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.Statistic;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.TimeHelper;
import com.ralravo.dss.amc.domain.model.app.UnitHandler;

import java.text.DecimalFormat;

public class StatisticGraphicsView extends ConstraintLayout {

    public StatisticGraphicsView(Context context) {
        super(context);
    }

    public StatisticGraphicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatisticGraphicsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Through this path, type BLADE_USAGE_TIME gets a null listener, so its reset button has no
     * click handler.
     */
    public void setStatistic(Statistic statistic) {
        setStatistic(statistic, null);
    }

    /**
     * Clears existing children first. Codes CUTTING_TIME and BLADE_USAGE_TIME have their own
     * layouts, and every other code uses the basic layout.
     */
    public void setStatistic(Statistic statistic, View.OnClickListener listener) {
        this.removeAllViews();
        switch(statistic.getType()) {
            case Statistic.CUTTING_TIME:
                inflateCuttingTimeStatistic(statistic);
                break;
            case Statistic.BLADE_USAGE_TIME:
                inflateBladeUsageTimeStatistic(statistic, listener);
                break;
            default:
                inflateBasicStatistic(statistic);
        }
    }

    private void inflateCuttingTimeStatistic(Statistic statistic) {
        // Inflated views are attached to this view, so the findViewById calls below search the new
        // layout. If the data is not ActivityStatisticData, the layout stays as inflated and no
        // values are filled in.
        inflate(getContext(), R.layout.content_statistics_cutting_time, this);

        if (statistic.getData() instanceof ActivityStatisticData) {
            ActivityStatisticData data = (ActivityStatisticData) statistic.getData();
            ImageView statisticsDrawable = findViewById(R.id.statistics_image);
            // The drawable takes the cutting percentage as a fraction, while the text fields below
            // multiply the same fractions by 100; e.g. 0.375 draws three eighths of the ring and
            // shows 37.5.
            StatisticCuttingTimeCircleDrawable drawable = new StatisticCuttingTimeCircleDrawable(
                    data.getCuttingTimePercentage(),
                    getContext().getResources().getColor(R.color.soldatix_green),
                    getContext().getResources().getColor(R.color.soldatix_grey_4));

            statisticsDrawable.setImageDrawable(drawable);

            TextView totalRunTimeTV = findViewById(R.id.statistics_total_runtime_value);
            totalRunTimeTV.setText(getHoursShortString(data.getTotalRuntime()));

            TextView searchingTimeTV = findViewById(R.id.statistics_searching_time_value);
            searchingTimeTV.setText(getPercentageString(data.getSearchingTimePercentage() * 100));

            TextView mowingTimeTV = findViewById(R.id.statistics_cutting_time_value);
            mowingTimeTV.setText(getPercentageString(data.getCuttingTimePercentage() * 100));
        }
    }


    /**
     * Negative seconds render the placeholder. Zero or more is converted to an hours string by
     * TimeHelper and put into the short hours format.
     */
    private String getHoursShortString(long seconds) {
        String value;
        if(seconds < 0) {
            value = getContext().getString(R.string.unit_hours_format_short, "- -");
        } else {
            final String time = TimeHelper.getHoursFromSecondsString(seconds);
            value = getContext().getString(R.string.unit_hours_format_short, time);
        }

        return value;
    }

    private String getPercentageString(float percentage) {
        String value;
        // Zero counts as missing here as well, so a real 0 % shows the placeholder.
        if (percentage <= 0) {
            value = getContext().getString(R.string.unit_percent_format_with_string, "-.-");
        } else {
            // The pattern has an optional integer digit and one fixed fraction digit, and it uses
            // the default locale's decimal separator: 37.5 gives "37.5", 12.34 gives "12.3" and
            // 0.5 gives ".5".
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            value = decimalFormat.format(percentage);
            value = getContext().getString(R.string.unit_percent_format_with_string, value);
        }
        return value;
    }

    /**
     * Negative meters render the placeholder; otherwise UnitHandler converts the value to a whole
     * number of miles for the short miles format.
     */
    private String getMilesString(int meters) {
        String value;
        if (meters < 0) {
            value = getContext().getString(R.string.unit_miles_format_short, "- -");
        } else {
            value = Integer.toString(UnitHandler.meterToMiles(meters));
            value = getContext().getString(R.string.unit_miles_format_short, value);
        }
        return value;
    }

    /**
     * Same rule as getMilesString, but it converts to whole kilometres.
     */
    private String getKilometerString(int meters) {
        String value;
        if (meters < 0) {
            value = getContext().getString(R.string.unit_kilometers_format_short, "- -");
        } else {
            value = Integer.toString(UnitHandler.meterToKm(meters));
            value = getContext().getString(R.string.unit_kilometers_format_short, value);
        }
        return value;
    }

    /**
     * Negative counts give the bare placeholder with no unit; 0 and above print unchanged.
     */
    private String getNumericDigit(long number) {
        if (number < 0) {
            return "- -";
        } else {
            return String.valueOf(number);
        }
    }

    private void inflateBladeUsageTimeStatistic(Statistic statistic, View.OnClickListener listener) {
        inflate(getContext(), R.layout.content_statistics_blade_usage, this);
        TextView textView = findViewById(R.id.statistics_value);
        // The data must be a Long. A null value throws NullPointerException when unboxed for
        // getHoursShortString, and any other type throws ClassCastException.
        Long usageTime = ((Long)statistic.getData());
        textView.setText(getHoursShortString(usageTime));

        ImageView usageImage = findViewById(R.id.statistics_image);
        usageImage.setImageResource(R.drawable.cutting_blade_usage_time);

        View resetButton = findViewById(R.id.reset_text_button);
        // The listener is null when the card was set through the one-argument setStatistic.
        resetButton.setOnClickListener(listener);
    }

    private void inflateBasicStatistic(Statistic statistic) {
        inflate(getContext(), R.layout.content_statistics_basic, this);
        TextView valueTextView = findViewById(R.id.statistics_value);
        ImageView drawableImageView = findViewById(R.id.statistics_image);
        // The unit is read from the shared Data singleton on each bind, so a unit change appears
        // only after the card is bound again.
        boolean isImperial = Data.getInstance().getUnit() == UnitHandler.Unit.imperial;
        // The data type depends on the code: Long for CHARGING_TIME, COLLISIONS and CHARGING_CYCLE,
        // and Integer for TOTAL_DISTANCE. Other codes leave the image and value as in the layout.
        switch (statistic.getType()) {
            case Statistic.CHARGING_TIME:
                drawableImageView.setImageResource(R.drawable.charging_time);
                valueTextView.setText(getHoursShortString((Long) statistic.getData()));
                break;
            case Statistic.COLLISIONS:
                drawableImageView.setImageResource(R.drawable.number_of_collisions);
                valueTextView.setText(getNumericDigit((Long) statistic.getData()));
                break;
            case Statistic.CHARGING_CYCLE:
                drawableImageView.setImageResource(R.drawable.charging_cycles_icon);
                valueTextView.setText(getNumericDigit((Long) statistic.getData()));
                break;
            case Statistic.TOTAL_DISTANCE:
                drawableImageView.setImageResource(R.drawable.total_distance_mowed);
                // Unboxing needs a non-null Integer; the helpers' negative check applies after the
                // conversion.
                int distance = (Integer) statistic.getData();
                if (isImperial) {
                    valueTextView.setText(getMilesString(distance));
                } else {
                    valueTextView.setText(getKilometerString(distance));
                }
                break;
        }
    }
}
