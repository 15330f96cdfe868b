/*
 * Sends a keep-alive request to the mower's main Bluetooth node every fourteen seconds while the
 * owning lifecycle is resumed; without a Bluetooth link the tick sends nothing. Both outcomes of
 * the send are ignored, so a lost keep-alive is simply followed by the next one.
 */
package com.ralravo.dss.amc.data.tasks;

import android.util.Log;

import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface;
import com.ralravo.dss.amc.data.ConnectedMower;
import com.ralravo.dss.amc.data.MowerConnection;
import com.ralravo.dss.hcp.automowercommands.SystemPowerCommands;

public class KeepAliveTask extends MowerTask {
    /**
     * Fourteen seconds, which MowerTask schedules as a 14000 ms period.
     */
    private static final int TICK_INTERVAL_VALUE = 14;

    @Override
    public void tick(MowerConnection mowerConnection, ConnectedMower connectedMower) {
        if (mowerConnection.isConnectedToBluetooth()) {
            Log.v("KeepAliveTask", "Sending keep alive message.");
            final SystemPowerCommands.KeepAliveRequest keepAliveRequest = new SystemPowerCommands.KeepAliveRequest();
            mowerConnection.getBluetoothMower().send(keepAliveRequest, mowerConnection.getBluetoothMainNode(), new BluetoothMowerInterface.SendCallback() {
                @Override
                public void success() {
                    // empty
                }

                @Override
                public void error() {
                    // empty
                }
            });
        }
    }

    @Override
    protected int getTickIntervalInSeconds() {
        return TICK_INTERVAL_VALUE;
    }
}
