/*
 * Groups one snapshot of sensor readings into battery, loop and advanced sections, each a mutable
 * holder of public fields. The constructor creates all three holders, so a new instance's sections
 * are non-null, while the fields inside them keep Java defaults until filled.
 */
package com.ralravo.dss.amc.domain.model.awd;

/**
 * Useful collection of sensor data.
 */
public class SensorData {

    public static class AdvancedSensors {

        public LiftStatus liftStatus;

        public CollisionStatus collisionStatus;

        public int inclineValue;



        /**
         * Boxed, unlike inclineValue, so it can be null when no angle was set.
         */
        public Integer waistAngle;

    }

    public enum LiftStatus{
        Lifted, NotLifted, Unknown
    }

    public enum CollisionStatus{
        NoCollision, Collision, Unknown
    }

    /**
     * This data refers only to the loop in the wires.
     */
    public static class LoopData {

        public int loopSignalQuality;

        public BoundaryLoop boundaryLoop;

        public ChargingStationSignal chargingStationSignal;

        /**
         * Stays null until assigned, because the constructor does not allocate it.
         */
        public GuideStatus[] guideStatuses;

    }

    /**
     * Location relative to a wire loop
     */
    public enum BoundaryLoop {
        Outside, Inside, Unknown,
    }

    public enum ChargingStationSignal {
        InRange, OutOfRange, Unknown,
    }

    public enum GuideStatus {
        InsideCorridor, OutsideCorridor, NotInstalled, Unknown
    }

    /**
     * Battery health data.
     */
    public static class BatteryData {

        public float voltage;

        public int temperature;

        public int current;

    }

    public BatteryData battery;

    public LoopData loop;

    public AdvancedSensors advanced;

    public SensorData() {
        advanced = new AdvancedSensors();
        loop = new LoopData();
        battery = new BatteryData();
    }

}
