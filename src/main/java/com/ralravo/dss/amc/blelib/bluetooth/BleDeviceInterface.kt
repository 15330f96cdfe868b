/*
 * Defines one BLE link by address: connect after a delay, send bytes, disconnect with a reason,
 * and report results through BleDeviceConnectListener.
 */
package com.ralravo.dss.amc.blelib.bluetooth

interface BleDeviceInterface {
    /**
     * The reason given to disconnect is passed back in onBleDeviceDisconnected.
     */
    enum class DisconnectReason {
        INVALID_DEVICE,
        BONDING_FAILED,
        SERVICE_DISCOVERY_FAILED,
        SET_NOTIFICATION_FAILED,
        WRITE_FAILED,
        USER_DISCONNECTED,
        CONNECTION_SEQUENCE_FAILED,
        REQUEST_TIMED_OUT,
        REASON_UNKNOWN,
        RECONNECT
    }

    interface BleDeviceConnectListener {
        fun onBleDeviceConnected()
        fun onBleDeviceDisconnected(reason: DisconnectReason)
        fun dataReceived(data: ByteArray)
    }

    fun send(bytes: ByteArray)

    fun connect(delay: Long)

    fun disconnect(reason: DisconnectReason)

    fun setAutoConnect(autoConnect: Boolean)
}
