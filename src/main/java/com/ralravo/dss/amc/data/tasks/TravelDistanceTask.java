/*
 * Polls the mower every two seconds for its test follow-out distance and delivers each answer to
 * the listener given at construction. The request goes out whenever the base task finds a
 * connected mower, with no Bluetooth check here.
 */
package com.ralravo.dss.amc.data.tasks;

import com.ralravo.dss.amc.data.ConnectedMower;
import com.ralravo.dss.amc.data.MowerConnection;
import com.ralravo.dss.amc.data.MowerInterface;

public class TravelDistanceTask extends MowerTask {
    private static final int TICK_INTERVAL_VALUE = 2;

    private MowerInterface.GetTestFollowOutDistanceListener listener;

    public TravelDistanceTask(MowerInterface.GetTestFollowOutDistanceListener listener) {
        this.listener = listener;
    }

    @Override
    public void tick(MowerConnection mowerConnection, ConnectedMower connectedMower) {
        mowerConnection.getTestFollowOutDistance(listener);
    }

    @Override
    protected int getTickIntervalInSeconds() {
        return TICK_INTERVAL_VALUE;
    }
}
