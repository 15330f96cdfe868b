/*
 * A circular rotation control whose handle can be dragged around a centre to set an angle in
 * degrees, shown together with a numeric label. init inflates the layout, fixes the size, shows
 * the focused look and installs the touch handler. While focused, each touch on the handle turns
 * the touch position into an angle and rotates the circle and control views. When the finger
 * lifts, the handle also moves to a 48 dp radius and the listener receives the angle. setFocused
 * switches between the editable look and a plain circle.
 */
package com.ralravo.dss.amc.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.helpers.GoogleMapViewHelper;

public class CircularSeekbar extends RelativeLayout {
    private OnRotateListener listener;

    private View background, circle, control;
    private TextView textView;
    private View handle;

    /**
     * The angle is in degrees within [0, 360) after any touch, and starts at 90.
     */
    private float angle = 90;
    /**
     * The distance from the centre to the handle's centre: 48 dp converted to pixels using the
     * view's context.
     */
    private final float handleDistance = GoogleMapViewHelper.dpToPx(getContext(), 48);

    private boolean focused;
    private int value = 0;

    public CircularSeekbar(Context ctx) {
        super(ctx);
        init();
    }

    public CircularSeekbar(Context ctx, AttributeSet attrs) {
        this(ctx);
    }

    public CircularSeekbar(Context ctx, AttributeSet attrs, int defStyle) {
        this(ctx, attrs);
    }

    public void setOnRotateListener(OnRotateListener listener) {
        this.listener = listener;
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_circular_seekbar, this, true);
        // 378 by 378 is in pixels, not dp, so the physical size depends on screen density.
        setLayoutParams(new LayoutParams(378, 378));

        background = view.findViewById(R.id.background);
        circle = view.findViewById(R.id.circle);
        control = view.findViewById(R.id.control);
        textView = view.findViewById(R.id.value);
        handle = view.findViewById(R.id.handle);
        setFocused(true);
        setValue(0);
        initControls();
    }

    private String tag = "";

    private void initControls() {
        // This runs during construction, before the view has a parent, so getRootView yields this
        // seekbar itself; the touch math centres on that captured view.
        final View rootView = getRootView();

        handle.setOnTouchListener((v, event) -> {
            if (!focused) {
                return false;
            }
            int[] location = new int[2];

            rootView.getLocationOnScreen(location);
            float centerX = location[0] + rootView.getWidth() / 2.0f;
            float centerY = location[1] + rootView.getHeight() / 2.0f;

            float distanceX = event.getRawX() - centerX;
            // Screen y grows downwards, so it is negated to give an angle measured with up as
            // positive.
            float distanceY = -1 * (event.getRawY() - centerY);

            // atan only spans -90 to 90 degrees, so the quadrant is fixed below from the signs.
            // For example, dx -10 and dy 10 give atan -45, then abs 45, then 180-45=135; dx -10
            // and dy -10 give 180+45=225.
            float r = (float) Math.atan(distanceY / distanceX);
            float d = (float) Math.toDegrees(r);

            if (distanceX < 0) {
                d = Math.abs(d);

                if (distanceY >= 0) {
                    d = 180 - d;
                } else {
                    d = 180 + d;
                }
            }

            // Only points right of and below the centre arrive here negative, for example -30
            // becomes 330.
            if (d < 0) {
                d = d + 360;
            }

            // The stored angle is the touch direction turned by 180 degrees: a touch at 135 gives
            // an angle of 315, and a touch at 330 gives 150.
            if (d >= 180) {
                angle = (d - 180);
            } else {
                angle = (d + 180);
            }

            updateUIRotation();

            // The rotation follows every move, but the handle is repositioned and the listener
            // notified only when a finger lifts.
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                updateHandlePosition(rootView);

                if (listener != null) {
                    listener.onRotate(angle);
                }
            }
            return true;
        });
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        textView.setText(String.valueOf(value));
    }

    public void setFocused(boolean focused) {
        this.focused = focused;

        if (focused) {
            setVisibility(View.VISIBLE);
            background.setVisibility(View.VISIBLE);
            circle.setVisibility(View.GONE);
            control.setVisibility(View.VISIBLE);
        } else {
            // An unfocused seekbar with a non-zero value stays visible, showing only the circle.
            if (value == 0) {
                setVisibility(View.GONE);
            }
            background.setVisibility(View.GONE);
            circle.setVisibility(View.VISIBLE);
            control.setVisibility(View.GONE);
        }
    }

    public float getAngle() {
        return angle;
    }

    private void updateUIRotation() {
        // 90 - angle turns the counter-clockwise angle into a clockwise View rotation: angle 90
        // gives rotation 0, and angle 0 gives 90.
        circle.setRotation(90 - angle);
        control.setRotation(90 - angle);
    }

    private void updateHandlePosition(View rootView) {
        LayoutParams params = (LayoutParams) handle.getLayoutParams();

        // 180 - angle mirrors the stored angle, and y is added without negation because screen y
        // grows downwards. For example, angle 90 gives cos 0 and sin 1, which places the handle 48
        // dp below the centre.
        double centerX = rootView.getWidth() / 2.0f + handleDistance * Math.cos(Math.toRadians(180 - angle));
        double centerY = rootView.getHeight() / 2.0f + handleDistance * Math.sin(Math.toRadians(180 - angle));

        // The margins position the handle's top-left corner so that its centre lands on the
        // computed point; the cast above requires the handle's LayoutParams to be
        // RelativeLayout.LayoutParams.
        params.leftMargin = (int) centerX - handle.getWidth() / 2;
        params.topMargin = (int) centerY - handle.getHeight() / 2;
        handle.setLayoutParams(params);
    }

    /**
     * This overrides View.getTag to return this string instead of the view's tag object;
     * setTag(String) is an overload, so setTag(Object) still writes the separate View tag.
     */
    @Override
    public String getTag() {
        return tag;
    }

    public void setTag(String markerTag) {
        this.tag = markerTag;
    }

    public interface OnRotateListener {
        void onRotate(float angle);
    }
}
