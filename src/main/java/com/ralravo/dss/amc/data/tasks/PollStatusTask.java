/*
 * Every five seconds, requests the mower's status and its geofence locations side by side, stores
 * both on the connected mower and announces the outcome through app-wide broadcasts. The two
 * answers can arrive in either order, and a status may lack geofence data, so the last geofence
 * result is kept and copied into each new status. A status that waits for the safety PIN also
 * triggers a broadcast asking for PIN input, but only when the link and the mower's capabilities
 * allow it.
 */
package com.ralravo.dss.amc.data.tasks;

import android.content.Intent;

import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.Constants;
import com.ralravo.dss.amc.blelib.domain.mower.GeofenceStatus;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.blelib.domain.mower.MowerStatus;
import com.ralravo.dss.amc.data.ConnectedMower;
import com.ralravo.dss.amc.data.MowerConnection;
import com.ralravo.dss.amc.data.MowerInterface;

public class PollStatusTask extends MowerTask {
    private static final int TICK_INTERVAL_VALUE = 5;

    /**
     * Latest geofence answer from any tick; null until the first success.
     */
    private GeofenceStatus lastGeofenceStatus;

    @Override
    public void tick(final MowerConnection mowerConnection, final ConnectedMower connectedMower) {

        mowerConnection.getStatus(connectedMower.getMower().getCapabilities(), new MowerInterface.GetStatusResponseListener() {
            @Override
            public void statusResponse(MowerStatus status) {
                Mower mower = connectedMower.getMower();
                mower.setStatus(status);

                // If the mower do not provide the geofence status we add the latest returned geofence status here.
                if (mower.getStatus().getGeofenceStatus() == null) {
                    mower.getStatus().setGeofenceStatus(lastGeofenceStatus);
                }

                // The PIN check runs before the status broadcast, so SHOW_PIN_INPUT goes out ahead
                // of MOWER_STATUS_UPDATED on the same answer.
                checkWaitForSafety(status, connectedMower);

                notifyMowerStatusChanged();
            }

            @Override
            public void failure(Error error) {
                // A missing pairing sends PAIRING_NOT_FOUND and then MOWER_STATUS_POLL_FAILED;
                // every other error sends only the latter.
                if (error == Error.PairingNotFound) {
                    notifyPairingNotFound();
                }
                notifyFailedToGetStatus();
            }
        });

        mowerConnection.getGeofenceLocations(new MowerInterface.GetGeofenceResponseListener() {
            @Override
            public void success(GeofenceStatus status) {
                // Kept so that a later status without geofence data still gets this value, and
                // also written into the status currently held by the mower.
                lastGeofenceStatus = status;
                connectedMower.getMower().getStatus().setGeofenceStatus(lastGeofenceStatus);
            }

            // A failed geofence request keeps the previous value, and later statuses go on reusing
            // it.
            @Override
            public void failure() {
                // empty
            }
        });
    }

    private void checkWaitForSafety(MowerStatus status, ConnectedMower connectedMower){
        MowerCapabilities capabilities = connectedMower.getMower().getCapabilities();
        // All three must hold: the mower waits for its safety PIN, the link is Bluetooth, and the
        // capabilities allow entering the PIN. Otherwise nothing is sent.
        if (status.getState() == MowerState.waitForSafetyPin && (connectedMower.getMowerConnection().isConnectedToBluetooth())
                && capabilities.isTrustedToEnterSafetyPin()) {
            notifyShowPinInput();
        }
    }

    private void notifyMowerStatusChanged() {
        Intent statusUpdated = new Intent("MOWER_STATUS_UPDATED");
        ApplicationEx.getAppContext().sendBroadcast(statusUpdated);
    }

    private void notifyFailedToGetStatus() {
        Intent failedToGetStatus = new Intent("MOWER_STATUS_POLL_FAILED");
        ApplicationEx.getAppContext().sendBroadcast(failedToGetStatus);
    }

    private void notifyOperatorNotLoggedIn() {
        Intent operator = new Intent("OPERATOR_NOT_LOGGED_IN");
        ApplicationEx.getAppContext().sendBroadcast(operator);
    }

    private void notifyShowPinInput() {
        Intent operator = new Intent("SHOW_PIN_INPUT");
        ApplicationEx.getAppContext().sendBroadcast(operator);
    }

    private void notifyPairingNotFound() {
        Intent pairingNotFound = new Intent("PAIRING_NOT_FOUND");
        ApplicationEx.getAppContext().sendBroadcast(pairingNotFound);
    }

    private boolean connectedToDemoBluetoothMower(ConnectedMower connectedMower, MowerConnection mowerConnection) {
        return Constants.DEMO_MOWER_ENABLED && mowerConnection.hasBluetoothConnection() && "DEMO:AA:BB:CC".equals(connectedMower.getMowerEntry().bluetoothAddress);
    }

    private boolean connectedToMockBackend(MowerConnection mowerConnection) {
        return Constants.MOCK_BACKEND_ENABLED && mowerConnection.hasBackendConnection();
    }

    @Override
    protected int getTickIntervalInSeconds() {
        return TICK_INTERVAL_VALUE;
    }
}
