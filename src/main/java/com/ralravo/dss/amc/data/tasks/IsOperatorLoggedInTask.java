/*
 * Asks the mower over Bluetooth every nine seconds whether an operator is logged in, and
 * broadcasts OPERATOR_NOT_LOGGED_IN when the answer is no. A caller can suppress exactly one such
 * broadcast in advance through skipNextBroadCast.
 */
package com.ralravo.dss.amc.data.tasks;

import android.content.Intent;
import android.util.Log;

import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface;
import com.ralravo.dss.amc.data.ConnectedMower;
import com.ralravo.dss.amc.data.MowerConnection;
import com.ralravo.dss.hcp.automowercommands.AuthenticationCommands;

public class IsOperatorLoggedInTask extends MowerTask {
    private static final int TICK_INTERVAL_VALUE = 9;

    /**
     * Set by skipNextBroadCast and cleared only when a not-logged-in answer consumes it. A
     * logged-in answer leaves it set, so the skip waits for the next negative answer.
     */
    private boolean skipNextBroadCast = false;

    public void skipNextBroadCast() {
        skipNextBroadCast = true;
    }

    @Override
    public void tick(MowerConnection mowerConnection, ConnectedMower connectedMower) {
        // Only a Bluetooth link is queried; on any other connection the tick sends nothing.
        if (mowerConnection.isConnectedToBluetooth()) {
            final AuthenticationCommands.IsOperatorLoggedInRequest isOperatorLoggedInRequest = new AuthenticationCommands.IsOperatorLoggedInRequest();
            mowerConnection.getBluetoothMower().send(isOperatorLoggedInRequest, mowerConnection.getBluetoothMainNode(), new BluetoothMowerInterface.SendCallback() {
                @Override
                public void success() {
                    // The response is read from the request object itself once the send succeeds.
                    AuthenticationCommands.IsOperatorLoggedInResponse response = isOperatorLoggedInRequest.getResponse();
                    boolean loggedIn = response.isOperatorLoggedIn();
                    if (!loggedIn) {
                        notifyOperatorNotLoggedIn();
                    }
                    Log.v("IsOperatorLoggedInTask", "Operator " + (loggedIn ? "" : "NOT ") + "logged in.");
                }

                // A failed send is ignored; the next tick asks again.
                @Override
                public void error() {
                    // empty
                }
            });
        }
    }

    private void notifyOperatorNotLoggedIn() {
        if (!skipNextBroadCast) {
            Intent operator = new Intent("OPERATOR_NOT_LOGGED_IN");
            ApplicationEx.getAppContext().sendBroadcast(operator);
        } else {
            skipNextBroadCast = false;
        }
    }

    @Override
    protected int getTickIntervalInSeconds() {
        return TICK_INTERVAL_VALUE;
    }
}
