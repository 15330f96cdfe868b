/*
 * Polls the mower's test state every two seconds while the owning lifecycle is resumed, and hands
 * each request the listener given at construction. Results arrive only through that listener, so
 * this task keeps no state of its own.
 */
package com.ralravo.dss.amc.data.tasks;

import com.ralravo.dss.amc.data.ConnectedMower;
import com.ralravo.dss.amc.data.MowerConnection;
import com.ralravo.dss.amc.data.MowerInterface;

public class FollowWireTestStateTask extends MowerTask {
    private static final int TEST_STATE_POLL_INTERVAL = 2;

    private MowerInterface.GetTestStateListener listener;

    public FollowWireTestStateTask(MowerInterface.GetTestStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void tick(MowerConnection mowerConnection, ConnectedMower connectedMower) {
        mowerConnection.getTestState(listener);
    }

    @Override
    protected int getTickIntervalInSeconds() {
        return TEST_STATE_POLL_INTERVAL;
    }
}
