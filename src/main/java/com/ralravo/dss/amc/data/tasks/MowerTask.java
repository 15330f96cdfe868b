/*
 * Base for periodic mower jobs. As a lifecycle observer it starts a java.util.Timer on resume and
 * cancels it on pause. Each run fetches the current connection and mower from the Data singleton,
 * and calls tick only when both exist and the mower object is set. Subclasses supply tick and may
 * change the period.
 */
package com.ralravo.dss.amc.data.tasks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralravo.dss.amc.data.ConnectedMower;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerConnection;

import java.util.Timer;
import java.util.TimerTask;

public abstract class MowerTask implements LifecycleObserver {
    private static final int STANDARD_POLLING_INTERVAL_VALUE = 5;

    private Timer timer;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        stop();
    }

    /**
     * Any running timer is cancelled first, so restart or a repeated resume never leaves two
     * timers ticking.
     */
    private void start() {
        if (timer != null) {
            stop();
        }

        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                MowerConnection mowerConnection = Data.getInstance().getMowerConnection();
                ConnectedMower connectedMower = Data.getInstance().getConnectedMower();
                if (mowerConnection != null && connectedMower != null && connectedMower.getMower() != null) {
                    tick(mowerConnection, connectedMower);
                }
            }
        };
        // The first run is immediate and later runs follow with a fixed delay; a 9-second
        // interval, for example, becomes 9000 ms. Tick runs on the timer's own background thread.
        timer.schedule(task, 0, getTickIntervalInSeconds() * 1000);
    }

    private void stop() {
        timer.cancel();
    }

    public void restart() {
        start();
    }

    protected int getTickIntervalInSeconds() {
        return STANDARD_POLLING_INTERVAL_VALUE;
    }

    public abstract void tick(MowerConnection mowerConnection, ConnectedMower connectedMower);
}
