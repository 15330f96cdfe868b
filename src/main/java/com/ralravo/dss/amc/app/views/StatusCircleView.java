/*
 * Custom view that draws a status arc inside a square whose size is set by onSizeChanged, with an
 * optional animation. setStatusCircleAnimation chooses between two modes: a rotating sweep
 * gradient, where a ValueAnimator turns the shader's matrix about the arc's center, and a pulse,
 * where another animator drives the paint's alpha. Each animation update calls invalidate so that
 * onDraw repaints the arc. The shader is rebuilt whenever the size changes, because the gradient's
 * center depends on the bounds.
 */
package com.ralravo.dss.amc.app.views;

import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.soldatix.automowerconnect.R;

public class StatusCircleView extends View {

    private static final String TAG = "StatusCircleView";

    private Paint statusCirclePaint;
    private RectF statusCircleBounds;

    private float statusCircleStartAngle;
    private float statusCircleSweepAngle;
    private int statusCircleColor;
    private float strokeWidth;
    /**
     * Read from the layout attributes; onMeasure subtracts it from the available height before
     * choosing the square size.
     */
    private int heightDiff;

    /**
     * Shared between setShader and the rotation listener, so a restarted rotation keeps its last
     * angle until the next update.
     */
    private Matrix matrix;
    private Shader circleShader;

    private ValueAnimator rotateAnimation;
    private ValueAnimator alphaAnimation;

    /**
     * Null until setStatusCircleAnimation is first called, which leaves the paint without a
     * shader.
     */
    private StatusCircleAnimations animationId;

    public StatusCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.StatusCircleView, 0, 0);

        try {
            // Attributes are read by position in R.styleable.StatusCircleView, so these indices
            // must follow that array's order; without attributes the arc defaults to a full
            // 360-degree sweep from 0 with a 10-pixel stroke.
            statusCircleStartAngle = a.getFloat(2, 0f);
            statusCircleSweepAngle = a.getFloat(4, 360f);
            statusCircleColor = a.getColor(0, 0);
            strokeWidth = a.getFloat(3, 10f);
            heightDiff = a.getDimensionPixelSize(1, 0);
        } finally {
            // The TypedArray is returned to its pool even if a read throws.
            a.recycle();
        }

        init();
    }

    private void init() {
        statusCirclePaint = new Paint();
        statusCircleBounds = new RectF();

        statusCirclePaint.setColor(statusCircleColor);
        statusCirclePaint.setStyle(Paint.Style.STROKE);
        statusCirclePaint.setStrokeWidth(strokeWidth);

        matrix = new Matrix();

        rotateAnimation = (ValueAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.status_circle_rotation);
        rotateAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is used as an angle in degrees about the center of the
                // bounds; circleShader must already exist, which startAnimation ensures by calling
                // setShader before starting this animator.
                matrix.setRotate((float) animation.getAnimatedValue(), statusCircleBounds.centerX(), statusCircleBounds.centerY());
                circleShader.setLocalMatrix(matrix);
                statusCirclePaint.setShader(circleShader);
                invalidate();
            }
        });
        alphaAnimation = (ValueAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.status_circle_alpha);
        alphaAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast requires the alpha animator resource to produce integer values, which
                // Paint.setAlpha takes in the range 0 to 255.
                statusCirclePaint.setAlpha((Integer) animation.getAnimatedValue());
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width, height;

        // Example: a 400 by 500 spec with heightDiff 150 gives chosenSize 350, so with AT_MOST on
        // both axes the view measures 350 by 350; EXACTLY keeps the spec size instead.
        int chosenSize = Math.min(widthSize, heightSize - heightDiff);

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(chosenSize, widthSize);
        } else {
            width = chosenSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(chosenSize, heightSize);
        } else {
            height = chosenSize;
        }

        setMeasuredDimension(width, height);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The value kept in radius becomes the square's side: for a 200 by 200 view with no
        // padding and stroke 10 it is 190.
        float radiusX = w - (getPaddingLeft() + getPaddingRight());
        float radiusY = h - (getPaddingTop() + getPaddingBottom());
        float radius = Math.min(radiusX, radiusY);
        radius = radius - strokeWidth;

        statusCircleBounds = new RectF(0, 0, radius, radius);
        // Offsetting by half the stroke keeps the stroke inside the view: in that example the
        // bounds run from 5 to 195 and the 10-pixel stroke reaches 0 and 200.
        statusCircleBounds.offsetTo(getPaddingLeft() + strokeWidth / 2, getPaddingTop() + strokeWidth / 2);
        setShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(statusCircleBounds, statusCircleStartAngle, statusCircleSweepAngle, false, statusCirclePaint);
    }

    private void setShader() {
        // The rotating look comes from a SweepGradient fading from transparent to the circle color
        // around the center; any other state, including null, clears the shader so that the plain
        // paint color is drawn.
        if (animationId == StatusCircleAnimations.rotateAnimation) {
            int[] colors = {Color.TRANSPARENT, statusCircleColor};
            float[] colorPositions = {0f, 1f};
            circleShader = new SweepGradient(statusCircleBounds.centerX(), statusCircleBounds.centerY(), colors, colorPositions);
            circleShader.setLocalMatrix(matrix);
            statusCirclePaint.setShader(circleShader);
        } else {
            statusCirclePaint.setShader(null);
        }
    }

    private void stopAnimations() {
        // Cancelling whichever animator is running means only one of them drives the paint at a
        // time.
        if (rotateAnimation.isRunning()) {
            rotateAnimation.cancel();
        }
        if (alphaAnimation.isRunning()) {
            alphaAnimation.cancel();
        }
    }

    private void startAnimation() {
        // The shader is set before the animator starts, so the rotation listener never sees a
        // stale or missing shader.
        if (animationId == StatusCircleAnimations.rotateAnimation) {
            setShader();
            stopAnimations();
            rotateAnimation.start();
        } else if (animationId == StatusCircleAnimations.pulseAnimation) {
            setShader();
            stopAnimations();
            alphaAnimation.start();
        }
    }

    public void setStatusCircleAnimation(final StatusCircleAnimations animationId) {
        // Repeating the current value does nothing, so the running animation is not restarted;
        // passing null stores it but starts and stops nothing.
        if (this.animationId != animationId) {
            this.animationId = animationId;
            startAnimation();
        }
    }

    public void setStatusCircleColor(final int colorId) {
        // The value is used directly as the paint color, not resolved as a resource, and the next
        // redraw picks it up.
        if (this.statusCircleColor != colorId) {
            statusCircleColor = colorId;
            statusCirclePaint.setColor(statusCircleColor);
        }
    }

    public enum StatusCircleAnimations {
        rotateAnimation,
        pulseAnimation
    }
}
