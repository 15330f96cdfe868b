/*
 * Immutable speed and steering pair for driving, built through the Builder. Unset builder values
 * default to zero and so produce a stopped directive.
 */
package com.ralravo.dss.amc.domain.model.p3;

public class DriverDirectives {

    public enum DirectiveType {
        RUNNING, STOPPED
    }

    private final float speed;
    private final int steering;

    private DriverDirectives(float speed, int steering) {
        this.speed = speed;
        this.steering = steering;
    }

    public DirectiveType getDirectiveType() {
        // The comparison is exact: only zero speed counts as stopped, so -0.5 is RUNNING and so is
        // 0.001.
        if (speed == 0) {
            return DirectiveType.STOPPED;
        }
        return DirectiveType.RUNNING;
    }

    public float getSpeed() {
        return speed;
    }

    public int getSteering() {
        return steering;
    }

    public static final class Builder {
        private float speed = 0;
        private int steering = 0;

        public final Builder withSpeed(float speed) {
            this.speed = speed;
            return this;
        }

        public final Builder withSteering(int steering) {
            this.steering = steering;
            return this;
        }

        public final DriverDirectives build() {
            return new DriverDirectives(this.speed, this.steering);
        }
    }
}
