/*
 * Builds preconfigured view animations: an endless fade in and out, an endless back-and-forth
 * slide of a view's x position, and a one-shot translation that keeps its end state.
 */
package com.ralravo.dss.amc.app.helpers;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class UiAnimHelper {

    public static Animation getAlphaRepeatAnimation(long duration) {

        // The view fades from transparent to opaque and, in REVERSE mode, back again; duration is
        // the length of each half.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(duration);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);

        return animation;
    }

    public static ObjectAnimator getLinearRepeatAnimation(View imageView, float from, float to, long duration) {

        // Animates the view's "x" property through its setX setter, so from and to are positions
        // in the parent in pixels, and the view itself moves.
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "x", from, to);
        animator.setDuration(duration);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);

        return animator;
    }

    public static Animation getTranslateAnimation(float xFrom, float xTo, float yFrom, float yTo, long duration) {

        Animation animation = new TranslateAnimation(xFrom, xTo,
                yFrom, yTo);
        animation.setDuration(duration);
        // Keeps the view drawn at its end offset after the animation; a TranslateAnimation moves
        // only the drawing, not the layout position.
        animation.setFillAfter(true);

        return animation;
    }
}
