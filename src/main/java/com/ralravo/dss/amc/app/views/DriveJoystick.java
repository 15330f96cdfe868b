/*
 * Turns touch input into a drive command: an x and y pair in the range −1 to 1 sent to an
 * OnJoystickMovedListener, with the centre image shifted to mirror it. Dragging on the root view
 * maps the finger position relative to that view's centre directly. Holding one of the four arrow
 * buttons ramps a speed up on a Timer after a delay and snaps back to zero on release. Every path
 * ends in moveJoystick, which clamps the values, notifies the listener and repositions the knob,
 * and does nothing while no listener is set.
 */
package com.ralravo.dss.amc.app.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldatix.automowerconnect.R;

import java.util.Timer;
import java.util.TimerTask;

public class DriveJoystick extends LinearLayout {

    /**
     * Vertical sense chosen for the current drag; it decides whether crossing the horizontal
     * centre line may reverse the command.
     */
    public enum JoystickDirection{
        FORWARDS,
        BACKWARDS,
        NO_DIRECTION
    }

    private ImageButton up;
    private ImageButton down;
    private ImageButton left;
    private ImageButton right;
    private ImageView joystick;
    private static final float JOYSTICK_LIMIT = 1;

    /**
     * Ramp timing in milliseconds: the first repeat comes after 2000 and the next ones every 300,
     * each adding 0.3 to speed.
     */
    private static final int TANK_ACCELERATION_UPDATE = 300;
    private static final int TANK_ACCELERATION_DELAY = 2000;
    private static final float TANK_ACCELERATION = 0.3f;
    private Timer timer;
    private float speed;

    OnJoystickMovedListener listener;
    private JoystickDirection mowerDirection;

    private enum DirectonPad {
        UP,
        DOWN,
        LEFT,
        RIGHT
    }

    public DriveJoystick(Context context) {
        super(context);
        init();
    }

    public DriveJoystick(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DriveJoystick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DriveJoystick(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * A press starts a ramp for the given pad and a release returns the command to centre.
     * Consuming the down event keeps the button receiving the rest of the gesture.
     */
    private View.OnTouchListener getTouchListener(DirectonPad pad){
        return (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.setPressed(true);
                startAccelerate(pad);
                return true;
            }
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP
                    || motionEvent.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                view.setPressed(false);
                stopAccelerate();
                return true;
            }
            return false;
        };
    }

    /**
     * Example for UP: the immediate step sends y 0.3. After 2 s the steps send 0.6, 0.9 and 1.2,
     * the last clamped to 1 by moveJoystick, and the task then cancels itself because speed has
     * reached 1.
     */
    private void startAccelerate(DirectonPad directonPad){
        if (timer != null) {
            stopAccelerate();
        }
        timer = new Timer();
        speed = 0;
        final Timer ownTimer = timer;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Timer steps arrive on a background thread and are re-posted, so the view is only
                // touched on the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    mainHandler.post(this::run);
                    return;
                }
                // A step from a replaced or stopped timer is dropped, because timer no longer
                // matches the instance it was created for.
                if (timer != ownTimer) {
                    return;
                }
                speed += TANK_ACCELERATION;
                switch (directonPad){
                    case UP:
                        moveJoystick(0,speed);
                        break;
                    case DOWN:
                        moveJoystick(0,-speed);
                        break;
                    case RIGHT:
                        moveJoystick(speed, 0);
                        break;
                    case LEFT:
                        moveJoystick(-speed, 0);
                        break;
                }
                if (speed >= 1){
                    this.cancel();
                }
            }
        };
        // This first step runs on the calling thread. Later steps are posted from the Timer thread
        // to the main thread.
        task.run();
        timer.schedule(task, TANK_ACCELERATION_DELAY, TANK_ACCELERATION_UPDATE);

    }

    /**
     * Also called before a new ramp starts, so the command briefly returns to zero when switching
     * pads.
     */
    private void stopAccelerate(){
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        moveJoystick(0, 0);
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_drive_joystick, this, true);
        up = view.findViewById(R.id.up);
        down = view.findViewById(R.id.down);
        left = view.findViewById(R.id.left);
        right = view.findViewById(R.id.right);
        joystick = view.findViewById(R.id.center);

        initControls();
    }

    private void initControls() {
        View rootView = getRootView();

        up.setOnTouchListener(getTouchListener(DirectonPad.UP));
        down.setOnTouchListener(getTouchListener(DirectonPad.DOWN));
        left.setOnTouchListener(getTouchListener(DirectonPad.LEFT));
        right.setOnTouchListener(getTouchListener(DirectonPad.RIGHT));
        rootView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP
                    || motionEvent.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                moveJoystick(0,0);
                joystick.setPressed(false);
                return true;
            }
            joystick.setPressed(true);

            if(motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN 
                    || motionEvent.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                mowerDirection = JoystickDirection.NO_DIRECTION;
            }
            // Example: on a 200×200 root, a touch at (150, 50) gives x 0.5 and y 0.5; y is flipped
            // so that up is positive.
            float rootRadiusX = rootView.getWidth() / 2f;
            float rootRadiusY = rootView.getHeight() / 2f;
            float xAxis = (motionEvent.getX() - rootRadiusX) / rootRadiusX;
            float yAxis = -1 * ((motionEvent.getY() - rootRadiusY) / rootRadiusY);
            // The first event of a gesture fixes the direction from the sign of y.
            if (mowerDirection == JoystickDirection.NO_DIRECTION){
                mowerDirection = yAxis > 0 ? JoystickDirection.FORWARDS : JoystickDirection.BACKWARDS;
                moveJoystick(xAxis ,yAxis);
                return true;
            }
            // Crossing the centre line against the chosen direction reverses it only when the
            // finger is horizontally inside the centre image. Elsewhere y is held at 0 and only
            // the steering value passes through.
            if ((mowerDirection == JoystickDirection.FORWARDS && yAxis < 0)
                    || (mowerDirection == JoystickDirection.BACKWARDS && yAxis > 0) ){
                moveJoystick(0 ,0);
                if (motionEvent.getX() > joystick.getX() && motionEvent.getX() < (joystick.getX()+ joystick.getWidth())) {
                    mowerDirection = yAxis > 0 ? JoystickDirection.FORWARDS : JoystickDirection.BACKWARDS;
                    moveJoystick(xAxis, yAxis);
                }else{
                    moveJoystick(xAxis ,0);
                }
                return true;
            }
            mowerDirection = yAxis > 0 ? JoystickDirection.FORWARDS : JoystickDirection.BACKWARDS;
            moveJoystick(xAxis ,yAxis);
            return true;
        });

    }

    public void setOnJoystickPressedListener(OnJoystickMovedListener listener) {
        this.listener = listener;
    }

    /**
     * Margins push the knob up to 105 dp from centre: a negative y becomes a top margin and a
     * negative x becomes a right margin. Example: y −0.5 gives (int)(−52.5) = −52, which is
     * negated to a 52 dp top margin.
     */
    private void moveJoystick(float xRatio, float yRatio) {
        if (listener == null) {
            return;
        }
        xRatio = Math.min(Math.max(xRatio, -JOYSTICK_LIMIT), JOYSTICK_LIMIT);
        yRatio = Math.min(Math.max(yRatio, -JOYSTICK_LIMIT), JOYSTICK_LIMIT);
        listener.onMove(xRatio, yRatio);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) joystick.getLayoutParams();
        int bottomMargin;
        int topMargin;
        int rightMargin;
        int leftMargin;
        int joystickLimit = 105;

        if(yRatio < 0){
            topMargin = -convertDpToPixel((int)(yRatio * joystickLimit));
            bottomMargin = 0;
        }else{
            bottomMargin = convertDpToPixel((int)(yRatio * joystickLimit));
            topMargin = 0;
        }
        if (xRatio < 0){
            rightMargin = -convertDpToPixel((int)(xRatio * joystickLimit));
            leftMargin = 0;
        }else{
            leftMargin = convertDpToPixel((int)(xRatio * joystickLimit));
            rightMargin = 0;
        }
        lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        // The layout change is posted to the main looper.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        ConstraintLayout.LayoutParams finalLp = lp;
        mainHandler.post(() -> joystick.setLayoutParams(finalLp));
    }

    public interface OnJoystickMovedListener {
        void onMove(float x, float y);
    }

    /**
     * Integer arithmetic truncates: 52 dp at 480 dpi gives 52·480/160 = 156 px.
     */
    private int convertDpToPixel(int dp) {
        return dp * getContext().getResources().getDisplayMetrics().densityDpi / 160;
    }

    /**
     * Passes the state to the four arrow buttons and the centre image, so their enabled look
     * follows this view.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        up.setEnabled(enabled);
        down.setEnabled(enabled);
        left.setEnabled(enabled);
        right.setEnabled(enabled);
        joystick.setEnabled(enabled);
    }
}
