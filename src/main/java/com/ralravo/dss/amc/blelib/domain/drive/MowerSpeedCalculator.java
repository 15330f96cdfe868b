/*
 * Derives left and right speeds from the target offset. The vertical offset sets a shared forward
 * or backward magnitude, and the horizontal offset slows one side.
 */
package com.ralravo.dss.amc.blelib.domain.drive;

import static java.lang.Math.abs;
import static java.lang.Math.min;

/**
 * The MowerSpeedCalculator class sets the target speed for each rotor as a function of direction
 */
public class MowerSpeedCalculator implements SpeedCalculator {

    @Override
    public MowerSpeed calculate(float originX, float originY, float targetX, float targetY, float maxLength) {
        float targetDistanceX = targetX - originX;
        float targetDistanceY = originY - targetY;
        float targetDistance = abs(targetDistanceY);

        float scaleTarget, scaleTargetLeft, scaleTargetRight;

        // Only the y offset's magnitude is clamped: beyond maxLength, scaleTarget is ±1; otherwise
        // it is y / maxLength.
        if (targetDistance > maxLength) {
            scaleTarget = targetDistanceY / targetDistance;
        } else {
            scaleTarget = targetDistanceY / maxLength;
        }

        scaleTargetLeft = 1f;
        scaleTargetRight = 1f;

        // A positive x offset reduces the right factor, and a zero or negative one the left, each
        // by |x| / maxLength capped at 1. For example, with maxLength 100, x 50 and y 100,
        // scaleTarget is 1 and the right factor 0.5, giving (1.0, 0.5).
        float scaleX = targetDistanceX / maxLength;
        if (scaleX > 0) {
            scaleTargetRight = 1f * (1f - min(1f, scaleX));
        } else {
            scaleTargetLeft = 1f * (1f - min(1f, -scaleX));
        }

        return new MowerSpeed(scaleTargetLeft * scaleTarget, scaleTargetRight * scaleTarget);
    }
}
