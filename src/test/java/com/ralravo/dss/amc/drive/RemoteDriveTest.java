/*
 * UI tests that drive the demo mower with the remote-drive joystick. The @Before method puts the
 * shared mock mower in a paused, undockable state at a known position. openRemoteDrive pairs it,
 * starts remote drive from the dashboard and waits for the joystick to enable. holdStick turns
 * stick coordinates into touch events passed straight to the joystick's touch listener. The tests
 * then read the mock mower's position and heading to check how it moved.
 */
package com.ralravo.dss.amc.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.DriveActivity;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.fragments.DashboardFragment;
import com.ralravo.dss.amc.app.fragments.drive.FreeDriveFragment;
import com.ralravo.dss.amc.app.views.DriveJoystick;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.blelib.domain.site.Position;
import com.ralravo.dss.amc.data.development.MockBluetoothHelperFunctions;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.ralravo.dss.amc.pairing.PairingSteps;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Remote drive of the demo mower (a wire-free model) from the dashboard's start dialog. */
@RunWith(StandInsTestRunner.class)
public class RemoteDriveTest {

    private final AppHost host = new AppHost();

    @Before
    public void pausedDemoMower() {
        // The mock mower's state is static, so it is reset to its shipped state first and the
        // overrides below are applied on top.
        PairingSteps.demoMowerAsShipped();
        MockBluetoothMower.Companion.getStatus().setState(MowerState.paused);
        MockBluetoothMower.Companion.getP3Options().setPosition(MockBluetoothHelperFunctions.Companion.getPosition());
        // Undockable makes the drive screen offer the undock button the first test presses.
        MockBluetoothMower.Companion.getP3Options().setUndockable(true);
    }

    private DriveJoystick openRemoteDrive() {
        PairingSteps.pairDemoMower(host);
        host.clickNavItem(R.id.nav_dashboard);
        host.waitForFragment(DashboardFragment.class, 20000);
        // The dashboard must show the paused mower before the start button opens the dialog with
        // the remote-drive option.
        assertTrue(host.waitUntil(() -> host.showsText("PAUSED"), 20000));
        host.click(R.id.buttonStart);
        host.click(R.id.btn_remote_control_drive);
        host.waitFor(DriveActivity.class, 20000);
        host.waitForFragment(FreeDriveFragment.class, 20000);
        DriveJoystick joystick = (DriveJoystick) host.find(R.id.driveJoystick);
        // The joystick stays disabled until the drive screen is ready, so touches sent earlier
        // could be ignored.
        assertTrue(host.waitUntil(joystick::isEnabled, 20000));
        return joystick;
    }

    /** The user holds the stick at x, y (-1..1, up is forward). */
    private static void holdStick(DriveJoystick joystick, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // x from -1 to 1 maps across the view's width, and y is flipped because screen y grows
        // downward; x 0, y 0.8 gives the horizontal centre and 10% of the height from the top.
        MotionEvent event = MotionEvent.obtain(now, now, action,
                joystick.getWidth() * (1 + x) / 2, joystick.getHeight() * (1 - y) / 2, 0);
        // The event goes straight to the listener through Robolectric's shadow, without normal
        // touch dispatch.
        shadowOf(joystick).getOnTouchListener().onTouch(joystick, event);
    }

    private static Position position() {
        return MockBluetoothMower.Companion.getP3Options().getPosition();
    }

    @Test
    public void userDrivesTheDemoMowerByRemote() {
        DriveJoystick joystick = openRemoteDrive();
        assertTrue(host.waitUntil(() -> host.find(R.id.undock_button).isShown(), 20000));
        host.click(R.id.undock_button);
        // Undocking hides the button, and the stick must be enabled again before driving.
        assertTrue(host.waitUntil(() -> !host.find(R.id.undock_button).isShown() && joystick.isEnabled(), 20000));
        assertFalse(MockBluetoothMower.Companion.getP3Options().isUndockable());
        Position start = position();
        holdStick(joystick, MotionEvent.ACTION_DOWN, 0, 0.8f);

        // Holding the stick well forward must carry the mower more than 1000 along y.
        assertTrue(host.waitUntil(() -> position().getPoint().getY() > start.getPoint().getY() + 1000, 20000));
        holdStick(joystick, MotionEvent.ACTION_UP, 0, 0.8f);
        host.settle(1000);
        Position stopped = position();
        host.settle(1000);
        // Two readings taken one second apart after release are equal, so the mower has stopped
        // and is not coasting.
        assertEquals(stopped.getPoint().getY(), position().getPoint().getY());
        host.click(R.id.btn_back);
        host.waitFor(MainActivity.class, 20000);
    }

    /** Lets go of the stick and waits for the mower to stand still; returns where it stands. */
    private Position release(DriveJoystick joystick) {
        holdStick(joystick, MotionEvent.ACTION_UP, 0, 0);
        // 600 ms after letting go is taken as long enough for the mower to stand still.
        host.settle(600);
        return position();
    }

    @Test
    public void stickPositionSetsSpeedAndSteering() {
        DriveJoystick joystick = openRemoteDrive();
        Position start = position();

        // Half forward: speed 50 straight on, so each drive command moves the mower 250 ahead.
        holdStick(joystick, MotionEvent.ACTION_DOWN, 0, 0.5f);
        assertTrue(host.waitUntil(() -> position().getPoint().getY() > start.getPoint().getY(), 20000));
        Position ahead = release(joystick);
        // Any number of 250-sized steps passes, since how many commands were sent before release
        // varies.
        assertEquals(0, (ahead.getPoint().getY() - start.getPoint().getY()) % 250);
        assertEquals(start.getPoint().getX(), ahead.getPoint().getX());
        // Straight ahead leaves both x and heading unchanged.
        assertEquals(start.getHeading(), ahead.getHeading());

        // Forward and right: the mower turns right (clockwise) as it drives on.
        holdStick(joystick, MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
        // A falling heading is the clockwise turn to the right.
        assertTrue(host.waitUntil(() -> position().getHeading() < ahead.getHeading() - 5, 20000));
        Position right = release(joystick);
        assertTrue(right.getPoint().getX() > ahead.getPoint().getX());

        // Right across: full speed with full steering turns the mower on the spot.
        holdStick(joystick, MotionEvent.ACTION_DOWN, 1, 0.1f);
        assertTrue(host.waitUntil(() -> position().getHeading() < right.getHeading() - 5, 20000));
        Position turned = release(joystick);
        // With the stick pushed right across, the mower only turns, so x and y stay as they were.
        assertEquals(right.getPoint().getX(), turned.getPoint().getX());
        assertEquals(right.getPoint().getY(), turned.getPoint().getY());

        // Back: the mower reverses.
        holdStick(joystick, MotionEvent.ACTION_DOWN, 0, -0.5f);
        // After the right turns, reversing shows up as x falling below where the turn left it.
        assertTrue(host.waitUntil(() -> position().getPoint().getX() < turned.getPoint().getX(), 20000));
        // Reversing keeps the heading the turn left.
        assertEquals(turned.getHeading(), release(joystick).getHeading());
    }
}
