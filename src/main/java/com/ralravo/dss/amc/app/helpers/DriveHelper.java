/*
 * Turns a joystick x/y reading into a speed of up to 100 and a steering angle in whole degrees.
 */
package com.ralravo.dss.amc.app.helpers;

import com.ralravo.dss.amc.domain.model.p3.DriverDirectives;

public class DriveHelper {
    private static final float MAX_SPEED_LIMIT = 100f;

    public static DriverDirectives getDriverDirectives(float x, float y) {

        // x is negated, so a push to the right yields a negative steering angle.
        x *= -1;

        // The stick length is capped at 1, so (1, 1) gives speed 100 rather than about 141.
        float factor = Math.max(-1f, Math.min(1f, (float) Math.sqrt(x * x + y * y)));
        // The angle is measured from the forward axis. For example, x 1 and y 1 give -45 after
        // negation, and y 0 with a nonzero x gives ±90.
        double deg = Math.toDegrees(Math.atan(x / y));

        // Driving backwards: reverse speed and steering
        if (y < 0f) {
            factor *= -1;
            deg *= -1;
        }

        return new DriverDirectives.Builder()
            .withSpeed(factor * MAX_SPEED_LIMIT)
            .withSteering((int) deg)
            .build();
    }

    public static DriverDirectives getStoppedDriverDirectives() {
        return new DriverDirectives.Builder()
            .withSpeed(0)
            .withSteering(0)
            .build();
    }
}
