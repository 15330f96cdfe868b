package com.ralravo.dss.amc.blelib.bluetooth;

/**
 * Constructs a mower object for a bluetooth mac address.
 */
public abstract class ConnectionManagerConfig {
    /**
     * Translates a bluetooth mac address to the mower it represents.
     * @param macAddress the mac address of the found bluetooth device.
     * @return the mower object for the mac address.
     */
    abstract public BluetoothMowerInterface getMower(String macAddress);
}
