package com.ralravo.dss.amc.blelib.bluetooth

import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedProtocol
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event

/**
 * Extends LinkedProtocol so callers use the same send and subscribe calls as the protocol.
 * BluetoothMower rejects them while not connected.
 */
interface BluetoothMowerInterface : LinkedProtocol {

    /**
     * @return True if we are connected to the mower
     */
    val isConnected: Boolean

    /**
     * @return The connection state of the mower
     */
    val connectionState: ConnectionState?

    /**
     * @return The address of the connected mower. Will be an empty string if we are not connected
     */
    val connectedAddress: String

    /**
     * Initiates a connection with the mower
     * @param listener used to notify the caller about connect result
     * @param autoConnect the auto connect setting used for the connection
     */
    fun connect(listener: BluetoothMowerConnectListener, autoConnect: Boolean)

    /**
     * Disconnects from the currently connected mower
     */
    fun disconnect()

    /**
     * Protocol Callback interface
     */
    interface SendCallback {
        /**
         * Callback on successful completion of a command.
         */
        fun success()

        /**
         * Callback on unsuccessful completion of a command.
         */
        fun error()
    }

    /**
     * Event Callback interface
     */
    interface EventCallback {
        /**
         * Callback that will be executed each time an event is received
         */
        fun onEvent(event: Event)

        /**
         * Callback that will be executed when a event has timeout.
         */
        fun onTimeout()
    }

    /**
     * Declaration order is not lifecycle order. BluetoothMower moves DISCONNECTED,
     * CONNECT_INITIATED, CONNECTING, CONNECTED, so do not compare states by ordinal.
     */
    enum class ConnectionState {
        CONNECT_INITIATED, CONNECTED, CONNECTING, DISCONNECTED
    }

    /**
     * BluetoothMower maps only INVALID_DEVICE and BONDING_FAILED from disconnect reasons. Sequence
     * failures arrive through ConnectionSequenceListener.
     */
    enum class FailedToConnectReason {
        INVALID_DEVICE,
        BONDING_FAILED,
        SERVICE_DISCOVERY_FAILED,
        SET_NOTIFICATION_FAILED,
        SETUP_LINK_FAILED,
        SETUP_PROTOCOL_FAILED,
        CONNECTION_SEQUENCE_REQUESTS_FAILED,
        SOFTWARE_UPDATE_REQUIRED,
        UNSUPPORTED_MODEL,
        WRITE_FAILED,
        REASON_UNKNOWN
    }

    /**
     * Interface for connect callbacks notifying the caller about the connect attempt's results.
     */
    interface BluetoothMowerConnectListener {
        /**
         * Method called when connecting to the mower
         */
        fun connecting()

        /**
         * Method called when mower is connected, and setup is finished.
         */
        fun connected(bleMower: BluetoothMowerInterface, connectionSequence: ConnectionSequence)

        /**
         * Method called when a connection attempt failed.
         */
        fun failedToConnect(reason: FailedToConnectReason)

        /**
         * Method called after the mower is disconnected.
         */
        fun disconnected(reason: BleDeviceInterface.DisconnectReason?)
    }
}
