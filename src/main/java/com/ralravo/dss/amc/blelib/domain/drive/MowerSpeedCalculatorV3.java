package com.ralravo.dss.amc.blelib.domain.drive;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.signum;
import static java.lang.Math.sqrt;

/**
 * The class MowerSpeedCalculatorV3 sets the target speed for each rotor as a function of direction.
 */
public class MowerSpeedCalculatorV3 implements SpeedCalculator {

    @Override
    public MowerSpeed calculate(float originX, float originY, float targetX, float targetY, float maxLength) {
        float speedX = targetX - originX;
        float speedY = originY - targetY;
        float speed = (float) sqrt(speedX * speedX + speedY * speedY);

        float translatedSpeedX = speedX / max(maxLength, speed);
        float translatedSpeedY = speedY / max(maxLength, speed);

        // Each component under 0.1 in size becomes 0, and larger ones move 0.1 toward zero. 0.5
        // becomes 0.4, -0.05 becomes 0, so the maximum per axis is 0.9.
        float scaledSpeedX = createDeadSpot(translatedSpeedX);
        float scaledSpeedY = createDeadSpot(translatedSpeedY);

        float speedYCopy = scaledSpeedY * 2f;
        float translatedSpeedXCopy = scaledSpeedX * 2f;

        scaledSpeedY += (scaledSpeedY * (1f - abs(translatedSpeedXCopy / 2f)));
        scaledSpeedX += (scaledSpeedX * (1f - abs(speedYCopy / 2f)));

        // Full forward (0,1) becomes 0.9 after the dead spot and 1.8 after the boost, so each
        // rotor gets 0.9.
        return new MowerSpeed((scaledSpeedY + scaledSpeedX) / 2f, (scaledSpeedY - scaledSpeedX) / 2f);
    }

    /**
     * Method to create a dead spot, from -DEAD_SPOT_THRESHOLD to DEAD_SPOT_THRESHOLD
     *
     * @param value translating value to calculate dead spot
     * @return resulting value to set speed
     */
    private float createDeadSpot(float value) {
        float DEAD_SPOT_THRESHOLD = 0.1f;
        // Continuous at the threshold: an input of 0.1 gives 0, as does anything below it.
        return abs(value) < DEAD_SPOT_THRESHOLD ? 0 : value - (DEAD_SPOT_THRESHOLD * signum(value));
    }
}
