/*
 * Picks the mower object for an address: with the demo flag on, the demo address gets the shared
 * mock mower, and any other address gets a new AmcMower with a fresh MainNode.
 */
package com.ralravo.dss.amc.data.bluetooth;

import com.ralravo.dss.amc.app.Constants;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface;
import com.ralravo.dss.amc.blelib.bluetooth.ConnectionManagerConfig;
import com.ralravo.dss.amc.data.Data;

public class BleConfig extends ConnectionManagerConfig {
    @Override
    public BluetoothMowerInterface getMower(String address) {
        if (Constants.DEMO_MOWER_ENABLED && "DEMO:AA:BB:CC".equals(address)) {
            return Data.getInstance().getMockBluetoothMower();
        }

        return new AmcMower(address, new MainNode());
    }
}
