/*
 * Builds a vertical ruler of 24 rows, one per hour from 00:00 to 23:00, each a LinearLayout
 * holding a centered TextView. Each constructor calls init, which formats the labels by the
 * device's 24-hour setting and keeps the rows in timeSpans. In 12-hour mode the text after the
 * first five characters is drawn smaller through a span. onLayout then resizes every row to one
 * twenty-fourth of the view's height.
 */
package com.ralravo.dss.amc.app.views;

import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.soldatix.automowerconnect.R;

import java.util.ArrayList;

import org.joda.time.LocalTime;

/**
 * A Simple View that shows a ruler with the hours of the day
 */
public class TimeDigitsView extends LinearLayout {

    /**
     * Inclusive upper bound: the init loop and the onLayout loop both run 0..23, giving 24 rows,
     * and onLayout indexes timeSpans with this same bound.
     */
    private static final int LAST_HOUR = 23;

    private ArrayList<LinearLayout> timeSpans;


    public TimeDigitsView(Context context) {
        super(context);
        init();
    }

    public TimeDigitsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeDigitsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TimeDigitsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        this.setOrientation(VERTICAL);
        final String format;
        final int textSize;

        // 24-hour labels such as "13:00" use 14sp; 12-hour labels such as "01:00 PM" are longer
        // and use 10sp.
        if (DateFormat.is24HourFormat(getContext())) {
            format= "HH:mm";
            textSize = 14;
        } else {
            format= "hh:mm a";
            textSize = 10;
        }

        timeSpans = new ArrayList<>();

        for (int hour = 0; hour <= LAST_HOUR; hour++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            LocalTime localTime = new LocalTime(hour, 0);
            String timeText = localTime.toString(format);
            TextView timeTextView = new TextView(getContext());
            LayoutParams textLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            timeTextView.setLayoutParams(textLayoutParams);
            timeTextView.setGravity(Gravity.CENTER);
            timeTextView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            timeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_inverse));
            timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (!DateFormat.is24HourFormat(getContext())) {
                // Smaller text for everything after "hh:mm"
                SpannableString ss = new SpannableString(timeText);
                // The span starts at index 5, just past "hh:mm"; for "01:00 PM" (length 8) it
                // covers " PM" and sets it to 8 dip, since the second argument true means dip.
                ss.setSpan(new AbsoluteSizeSpan(8, true), 5, timeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                timeTextView.setText(ss);
            } else {
                timeTextView.setText(timeText);
            }
            linearLayout.addView(timeTextView);
            LayoutParams viewLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    20);
            linearLayout.setLayoutParams(viewLayoutParams);
            timeSpans.add(linearLayout);
            addView(linearLayout);
        }

        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        for (int i = 0; i <= LAST_HOUR; i++) {
            LinearLayout linearLayout = timeSpans.get(i);
            // Integer division: a height of 1000 px gives 41 px per row, so 24 rows fill 984 px
            // and 16 px stay empty at the bottom.
            linearLayout.getLayoutParams().height = getHeight() / 24;
            linearLayout.requestLayout();
            linearLayout.invalidate();
        }
    }
}
