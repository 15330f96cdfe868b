/*
 * Shows two signal indicators. One image switches between a looping loading animation while
 * position accuracy is NONE and a level drawable otherwise; the other shows a signal level taken
 * directly from the caller.
 */
package com.ralravo.dss.amc.app.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.blelib.domain.site.Position;

public class DriveSignals extends LinearLayout {

    /**
     * Field initializers run after the LinearLayout constructor, so getContext is already
     * available here; both drawables are kept for the lifetime of the view.
     */
    private final AnimationDrawable animationDrawable =
            (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.ic_epos_loading);
    private final Drawable signalDrawables = ContextCompat.getDrawable(getContext(), R.drawable.epos_signal_levels);

    private ImageView ivEposSignal;
    private ImageView ivRsSignal;

    /**
     * Records whether the animation was started, so repeated NONE updates do not restart it and a
     * later update can stop it once.
     */
    private boolean animationRunning = false;

    public DriveSignals(Context context) {
        super(context);
        initialize();
    }

    public DriveSignals(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DriveSignals(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        LayoutInflater.from(getContext()).inflate(R.layout.display_signals, this);
        ivEposSignal = findViewById(R.id.iv_epos_signal);
        ivRsSignal = findViewById(R.id.iv_rs_signal);
    }

    public void updateEposSignal(Position.Accuracy accuracy) {
        if (accuracy == Position.Accuracy.NONE) {
            if (animationRunning == false) {
                ivEposSignal.setBackground(animationDrawable);
                animationDrawable.start();
                animationRunning = true;
            }
        } else {
            if (animationRunning) {
                animationDrawable.stop();
                animationRunning = false;
            }

            // Level 2 is used for GOOD and level 1 for any other accuracy apart from NONE.
            int level = 1;
            if (accuracy == Position.Accuracy.GOOD) {
                level = 2;
            }

            signalDrawables.setLevel(level);
            ivEposSignal.setBackground(signalDrawables);
        }
    }

    /**
     * The level is handed to the image's drawable, which selects what to show for it.
     */
    public void updateRsSignal(Integer signalStrengthLevel) {
        ivRsSignal.setImageLevel(signalStrengthLevel);
    }
}
