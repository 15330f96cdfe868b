/*
 * Contract for connecting to or pairing with a mower by address, and for disconnecting from it.
 */
package com.ralravo.dss.amc.blelib.bluetooth

interface ConnectionManager{
    val mower : BluetoothMowerInterface?

    fun connect(address: String, listener: BluetoothMowerInterface.BluetoothMowerConnectListener)

    fun pair(address: String, listener: BluetoothMowerInterface.BluetoothMowerConnectListener)

    fun disconnect()
}
