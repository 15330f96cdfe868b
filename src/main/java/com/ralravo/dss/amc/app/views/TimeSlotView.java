/*
 * Draws a time interval as a rounded bar with the start time in a label at its top and the stop
 * time in a label at its bottom. init creates the bar and two bold TextViews, adding the bar first
 * so both labels draw over it. onLayout overrides the vertical stacking the base class computes
 * and places all three children itself. The bar fills the whole view and each label takes a
 * HANDLE_SIZE_DIP strip at one end. setTimeInterval hides both labels when the interval is short
 * and otherwise fills them with the formatted start and stop.
 */
package com.ralravo.dss.amc.app.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.data.TimeHelper;

public class TimeSlotView extends LinearLayout {

    private LinearLayout activeSpace;
    private TextView topHandleTextView;
    private TextView bottomHandleTextView;

    /**
     * Label strip height in dp, converted to pixels with the display density in both init and
     * onLayout; at density 2.0 it becomes 48 px.
     */
    private static final int HANDLE_SIZE_DIP = 24;
    /**
     * Compared against interval.stop minus interval.start in setTimeInterval, in the same units as
     * those fields.
     */
    private static final int MIN_LENGTH_FOR_TEXTS = 120;
    private static final int FONT_SIZE = 14;

    public TimeSlotView(Context context) {
        super(context);
        init();
    }

    public TimeSlotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeSlotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TimeSlotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        this.setOrientation(VERTICAL);

        int handleSizePx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                HANDLE_SIZE_DIP,
                getResources().getDisplayMetrics());

        activeSpace = new LinearLayout(getContext());
        activeSpace.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_rectangle));
        // This height is never relied on, because onLayout sets the bar's bounds directly to the
        // full height.
        LayoutParams barParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                this.getHeight() - handleSizePx - handleSizePx);
        activeSpace.setLayoutParams(barParams);
        addView(activeSpace);

        Typeface boldTypeFace = Typeface.create("font_family_soldatix_gothic_bold", Typeface.BOLD);

        bottomHandleTextView = new TextView(getContext());
        LayoutParams textParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        bottomHandleTextView.setLayoutParams(textParams);
        bottomHandleTextView.setGravity(Gravity.CENTER);
        bottomHandleTextView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        bottomHandleTextView.setTypeface(boldTypeFace);
        bottomHandleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FONT_SIZE);
        bottomHandleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_inverse));
        bottomHandleTextView.setBackgroundResource(R.color.color_timer_day_clock_background);
        // The bottom label is added before the top one, but onLayout positions every child
        // explicitly, so the order of adding only affects which is drawn last.
        addView(bottomHandleTextView);

        topHandleTextView = new TextView(getContext());
        LayoutParams vHandle1Params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        topHandleTextView.setLayoutParams(vHandle1Params);
        topHandleTextView.setGravity(Gravity.CENTER);
        topHandleTextView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        topHandleTextView.setTypeface(boldTypeFace);
        topHandleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FONT_SIZE);
        topHandleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_inverse));
        topHandleTextView.setBackgroundResource(R.color.color_timer_day_clock_background);
        addView(topHandleTextView);

        requestLayout();
        invalidate();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The height comes from the bounds passed in, so it matches the layout pass in progress.
        int height = b - t;

        int handleSizePx = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                HANDLE_SIZE_DIP,
                getResources().getDisplayMetrics());

        // Children are placed in this view's own coordinates, hence origin 0 and width r - l. With
        // a height of 300 px and 48 px strips, the top label spans 0–48, the bar 0–300 and the
        // bottom label 252–300.
        topHandleTextView.layout(0, 0, r - l, handleSizePx);
        activeSpace.layout(0, 0, r - l, height);
        bottomHandleTextView.layout(0, height - handleSizePx, r - l, height);

    }

    public void setTimeInterval(DayView.TimeInterval interval) {
        // Example: start 480, stop 570 gives 90, which is less than 120, so both labels are
        // hidden. Stop 600 gives exactly 120 and they are shown. INVISIBLE keeps the old text in
        // hidden labels.
        if (interval.stop - interval.start < MIN_LENGTH_FOR_TEXTS) {
            bottomHandleTextView.setVisibility(INVISIBLE);
            topHandleTextView.setVisibility(INVISIBLE);
        } else {
            bottomHandleTextView.setVisibility(VISIBLE);
            topHandleTextView.setVisibility(VISIBLE);
            String start = TimeHelper.getMinutesAsTimeString(interval.start, false);
            String stop = TimeHelper.getMinutesAsTimeString(interval.stop, false);
            topHandleTextView.setText(start);
            bottomHandleTextView.setText(stop);
        }
    }
}
