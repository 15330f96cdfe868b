package com.ralravo.dss.amc.blelib.domain.drive;

/**
 * The SpeedCalculator interface defines a contract for calculating mower speed based on its current
 * and target location.
 */
public interface SpeedCalculator {

    /**
     * maxLength is the distance that maps to full speed.
     */
    MowerSpeed calculate(float originX, float originY, float targetX, float targetY, float maxLength);
}
