package com.ralravo.dss.amc.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar of layout_circular_seekbar for picking a compass direction.
 */
public class CompassSeekBar extends AppCompatSeekBar {

    public CompassSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
