/*
 * Lifecycle adapter that forwards ON_RESUME to MowerTask.onResume and ON_PAUSE to
 * MowerTask.onPause, ignoring every other event.
 */
package com.ralravo.dss.amc.data.tasks;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MowerTask_LifecycleAdapter implements GeneratedAdapter {
    final MowerTask mReceiver;

    MowerTask_LifecycleAdapter(MowerTask receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        // The ON_ANY pass is skipped because no ON_ANY handler is forwarded.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger, approveCall prevents invoking the same method twice for one event
            // dispatch; without one, the call always proceeds.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                mReceiver.onPause();
            }
        }
    }
}
