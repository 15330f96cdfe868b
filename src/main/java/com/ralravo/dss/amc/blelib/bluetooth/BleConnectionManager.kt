/*
 * Keeps one mower link active at a time, keyed by Bluetooth address, and reuses the mower object
 * for an address across calls. connect and pair share one private path that differs only in the
 * auto-connect flag, and mower returns the link for the current address.
 */
package com.ralravo.dss.amc.blelib.bluetooth

class BleConnectionManager(private val config: ConnectionManagerConfig) : ConnectionManager {
    private val mowerMap = mutableMapOf<String, BluetoothMowerInterface>()
    var address = ""

    override fun disconnect() {
        mowerMap[address]?.disconnect()
    }

    override fun connect(
        address: String,
        listener: BluetoothMowerInterface.BluetoothMowerConnectListener
    ) {
        connect(address, listener, true)
    }

    override fun pair(
        address: String,
        listener: BluetoothMowerInterface.BluetoothMowerConnectListener
    ) {
        connect(address, listener, false)
    }

    private fun connect(
        address: String,
        listener: BluetoothMowerInterface.BluetoothMowerConnectListener, autoConnect: Boolean
    ) {
        // Switching to another address disconnects the previous mower first. Its map entry stays,
        // so returning to that address later reuses the same object instead of asking config for a
        // new one.
        if (this.address != address) {
            mowerMap[this.address]?.disconnect()
            this.address = address
        }

        if (!mowerMap.containsKey(address)) {
            val mower = config.getMower(address)
            mower.connect(listener, autoConnect)
            mowerMap[address] = mower
        } else {
            mowerMap[address]?.connect(listener, autoConnect)
        }
    }

    override val mower get() = mowerMap[address]
}
