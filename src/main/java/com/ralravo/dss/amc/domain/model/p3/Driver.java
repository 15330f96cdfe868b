/*
 * Keeps resending the latest speed and steering directives to a mower connection on a background
 * thread while the lifecycle is resumed. It reports each send's success or failure through a
 * single-shot LiveData event. start is tied to ON_RESUME, and stop to ON_PAUSE and ON_STOP.
 * setDriverDirectives may be called from any thread, and the next send picks up the new value
 * through the shared volatile fields.
 */
package com.ralravo.dss.amc.domain.model.p3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralravo.dss.amc.app.helpers.DriveHelper;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.data.MowerConnection;
import com.ralravo.dss.amc.data.MowerInterface;

import java.util.concurrent.Semaphore;

public class Driver implements LifecycleObserver {

    private final MowerConnection mowerConnection;

    private volatile DriverDirectives driverDirectives;

    private volatile boolean running = false;

    DriveThread driveThread;

    SingleLiveEvent<Boolean> driveStatusEvent = new SingleLiveEvent<>();

    public Driver(MowerConnection mowerConnection) {
        this.mowerConnection = mowerConnection;
        this.driverDirectives = DriveHelper.getStoppedDriverDirectives();
    }

    public void setDriverDirectives(DriverDirectives driverDirectives) {
        this.driverDirectives = driverDirectives;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void start() {
        // Without this check, repeated ON_RESUME events would start a second drive thread.
        if (running) {
            return;
        }
        running = true;
        driveThread = new DriveThread();
        driveThread.start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void stop() {
        // Directives are reset to stopped, so a later start does not resume the previous speed.
        this.driverDirectives = DriveHelper.getStoppedDriverDirectives();
        this.running = false;
        if (driveThread != null) {
            driveThread.interrupt();
            driveThread = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void exit() {
        stop();
    }

    public LiveData<Boolean> getDriveStatusEvent() {
        return driveStatusEvent;
    }

    public class DriveThread extends Thread {
        /**
         * One permit: it is acquired before each drive call and released by that call's callback,
         * so at most one request is in flight. If a callback never arrives, the loop waits until
         * interrupted.
         */
        final Semaphore lock = new Semaphore(1);

        @Override
        public void run() {
            while (!Thread.interrupted() && Driver.this.running) {
                try {
                    lock.acquire();
                } catch (InterruptedException interruption) {
                    return;
                }
                // Checked again after the wait, so a response arriving after stop does not trigger
                // one more send.
                if(!Driver.this.running) {
                    break;
                }
                Driver.this.mowerConnection.drive(driverDirectives, new MowerInterface.ResponseListener() {
                    @Override
                    public void success() {
                        lock.release();
                        // postValue hands the value to the main thread, whatever thread the
                        // listener runs on.
                        driveStatusEvent.postValue(true);
                    }

                    @Override
                    public void failure() {
                        lock.release();
                        driveStatusEvent.postValue(false);
                    }
                });
            }
        }
    }
}
