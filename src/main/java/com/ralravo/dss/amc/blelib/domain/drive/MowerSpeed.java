package com.ralravo.dss.amc.blelib.domain.drive;

/**
 * The class MowerSpeed holds the scaled speed values for the rotors
 */
public class MowerSpeed {

    /**
     * The constructor is protected, so instances come from the calculators in this package or from
     * subclasses.
     */
    protected float left;
    protected float right;

    /**
     * Constructor for the class MowerSpeed
     *
     * @param left  target speed for the left rotor
     * @param right target speed for the right rotor
     */
    protected MowerSpeed(float left, float right) {
        this.left = left;
        this.right = right;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }
}
