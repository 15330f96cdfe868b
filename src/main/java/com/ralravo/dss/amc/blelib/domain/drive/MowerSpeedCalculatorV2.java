/*
 * Maps the target offset to left and right speeds by mixing. The offset is scaled to length at
 * most 1, each axis is boosted by how little of the other axis is present, then left is (y + x) /
 * 2 and right is (y - x) / 2.
 */
package com.ralravo.dss.amc.blelib.domain.drive;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.sqrt;

/**
 * The class MowerSpeedCalculatorV2 sets the target speed for each rotor as a function of direction.
 */
public class MowerSpeedCalculatorV2 implements SpeedCalculator {

    @Override
    public MowerSpeed calculate(float originX, float originY, float targetX, float targetY, float maxLength) {
        float speedX = targetX - originX;
        float speedY = originY - targetY;
        float speed = (float) sqrt(speedX * speedX + speedY * speedY);

        // Dividing both parts by the larger of maxLength and the vector length keeps the scaled
        // vector within the unit circle.
        float translatedSpeedX = speedX / max(maxLength, speed);
        float translatedSpeedY = speedY / max(maxLength, speed);

        float speedYCopy = translatedSpeedY * 2f;
        float translatedSpeedXCopy = translatedSpeedX * 2f;

        // speedYCopy keeps the pre-boost y, because translatedSpeedY has already changed when x is
        // boosted. A pure forward (0, 1) gives y = 2 and both sides 1. A diagonal (0.6, 0.8) gives
        // y 1.12 and x 0.72, so left 0.92 and right 0.2.
        translatedSpeedY += (translatedSpeedY * (1f - abs(translatedSpeedXCopy / 2f)));
        translatedSpeedX += (translatedSpeedX * (1f - abs(speedYCopy / 2f)));

        return new MowerSpeed((translatedSpeedY + translatedSpeedX) / 2f, (translatedSpeedY - translatedSpeedX) / 2f);
    }
}
