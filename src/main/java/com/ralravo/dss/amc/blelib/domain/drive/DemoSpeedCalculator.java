/*
 * Turns the vector from origin to target directly into the speed pair. The x part becomes left,
 * and the y part, taken as origin minus target, becomes right.
 */
package com.ralravo.dss.amc.blelib.domain.drive;

import static java.lang.Math.sqrt;

/**
 * The class DemoSpeedCalculator uses the scaled direction vector directly as the rotor speeds
 */
public class DemoSpeedCalculator implements SpeedCalculator {

    @Override
    public MowerSpeed calculate(float originX, float originY, float targetX, float targetY, float maxLength) {
        float speedX = targetX - originX;
        float speedY = originY - targetY;

        float speed = (float) sqrt(speedX * speedX + speedY * speedY);

        float scaleX, scaleY;
        // Vectors longer than maxLength are normalised to length 1, and shorter ones are divided
        // by maxLength, so the pair's length never exceeds 1. For example, with maxLength 100,
        // (30, -40) gives (0.3, -0.4) and (300, 400) gives (0.6, 0.8).
        if (speed > maxLength) {
            scaleX = speedX / speed;
            scaleY = speedY / speed;
        } else {
            scaleX = speedX / maxLength;
            scaleY = speedY / maxLength;
        }

        return new MowerSpeed(scaleX, scaleY);
    }
}
