/*
 * Maps sensor-state enum values to localized display text, loading each string from the Context
 * given to the constructor. Each getString overload switches on one enum type and returns a named
 * string for the known values, with a dash or an "unknown" text for any other value.
 */
package com.ralravo.dss.amc.app.helpers;

import android.content.Context;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.domain.model.awd.SensorData;

public class SensorDataHelper {
    /**
     * Set once by the constructor; every getString overload reads it, so it must not be null.
     */
    Context context;

    public SensorDataHelper(Context context){
        this.context = context;
    }

    /**
     * A null argument makes the switch throw NullPointerException rather than reaching the default
     * branch.
     */
    public String getString(SensorData.BoundaryLoop boundaryLoop) {
        switch (boundaryLoop) {
            case Inside:
                return context.getString(R.string.sensor_data_loopsensor_data_loop_inside);
            case Outside:
                return context.getString(R.string.sensor_data_loopsensor_data_loop_outside);
            // Any boundary-loop value other than Inside or Outside shows a long dash.
            default:
                return context.getString(R.string.long_dash);
        }
    }

    /**
     * Guide status has three named cases; any other value shows a dash.
     */
    public String getString(SensorData.GuideStatus guideStatus) {
        switch (guideStatus) {
            case InsideCorridor:
                return context.getString(R.string.sensor_data_loop_inside_corridor);
            case OutsideCorridor:
                return context.getString(R.string.sensor_data_loop_outside_corridor);
            case NotInstalled:
                return context.getString(R.string.sensor_data_loop_not_installed);
            default:
                return context.getString(R.string.long_dash);
        }
    }

    /**
     * Only InRange and OutOfRange get text; other signal values show a dash.
     */
    public String getString(SensorData.ChargingStationSignal chargingStationSignal) {
        switch (chargingStationSignal) {
            case InRange:
                return context.getString(R.string.sensor_data_loop_in_range);
            case OutOfRange:
                return context.getString(R.string.sensor_data_loop_out_of_range);
            default:
                return context.getString(R.string.long_dash);
        }
    }

    public String getString(SensorData.CollisionStatus collisionStatus) {
        switch (collisionStatus) {
            case NoCollision:
                return context.getString(R.string.sensor_data_advanced_collision_status_no_collision);
            case Collision:
                return context.getString(R.string.sensor_data_advanced_collision_status_collision);
            // Collision values other than the two named ones show the unknown text instead of a
            // dash.
            default:
                return context.getString(R.string.sensor_data_advanced_collision_status_unknown);
        }
    }

    public String getString(SensorData.LiftStatus liftStatus) {
        switch (liftStatus) {
            case Lifted:
                return context.getString(R.string.sensor_data_advanced_lift_status_lifted);
            case NotLifted:
                return context.getString(R.string.sensor_data_advanced_lift_status_not_lifted);
            // Lift status has no unknown text of its own and falls back to the collision-status
            // unknown string.
            default:
                return context.getString(R.string.sensor_data_advanced_collision_status_unknown);
        }
    }
}
