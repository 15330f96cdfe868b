package com.ralravo.dss.amc.blelib.bluetooth

import android.content.Context
import android.util.Log

import com.ralravo.dss.amc.blelib.bluetooth.BleDeviceInterface.DisconnectReason
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface.ConnectionState
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface.FailedToConnectReason
import com.ralravo.dss.amc.blelib.bluetooth.ConnectionSequence.ConnectionSequenceListener
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.AutomowerLinkedProtocol
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedNode
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request

/**
 * Drives one mower through BLE connect, then the connection sequence, then CONNECTED. Subclasses
 * supply the nodes the sequence sets up links to.
 */
abstract class BluetoothMower(
        private val address: String,
        val connectionSequence: ConnectionSequence,
        context: Context
) : BluetoothMowerInterface, BleDeviceInterface.BleDeviceConnectListener,
        ConnectionSequenceListener {

    private val protocol: AutomowerLinkedProtocol
    final override var connectionState: ConnectionState? = ConnectionState.DISCONNECTED
        private set
    abstract val nodes: List<LinkedNode>
    private val bleDevice: BleDevice
    private var listener: BluetoothMowerInterface.BluetoothMowerConnectListener? = null

    /**
     * Initiates a connection with the mower
     * @param listener used to notify the caller about connect result
     * @param autoConnect passed on to the BLE device as its auto connect setting
     */
    override fun connect(listener: BluetoothMowerInterface.BluetoothMowerConnectListener, autoConnect: Boolean) {
        // Only acts from DISCONNECTED. A call made while connecting or connected is ignored, and
        // the listener passed with it is not stored.
        if (connectionState == ConnectionState.DISCONNECTED) {
            connectionState = ConnectionState.CONNECT_INITIATED
            this.listener = listener
            // This setting lasts only until the first successful sequence, because setConnected
            // forces auto connect on.
            bleDevice.setAutoConnect(autoConnect)
            connect(0)
        }
    }

    private fun connect(delay: Long) {
        bleDevice.connect(delay)
    }

    /**
     * Disconnects from the currently connected mower
     */
    override fun disconnect() {
        disconnect(BleDeviceInterface.DisconnectReason.USER_DISCONNECTED)
    }

    /**
     * Disconnects from the currently connected mower
     */
    private fun disconnect(reason: BleDeviceInterface.DisconnectReason) {
        // The state is set before teardown, so a repeated call, including one made during
        // teardown, returns here and does nothing.
        if (connectionState != ConnectionState.DISCONNECTED) {
            connectionState = ConnectionState.DISCONNECTED
            // The sequence is cancelled and the protocol queue cleared before the link drops, so
            // no sequence result reaches the listener afterwards.
            connectionSequence.cancel()
            protocol.clearQueAndTimeout()
            bleDevice.disconnect(reason)
        }
    }

    /**
     * @return true if we are connected to the mower
     */
    override val isConnected: Boolean
        get() = connectionState == ConnectionState.CONNECTED

    /**
     * @return The address of the connected mower. Will be an empty string if we are not connected
     */
    override val connectedAddress: String
        get() = if (isConnected) {
            address
        } else ""

    /**
     * Sends a command to the mower.
     * @param request The command request that should be sent
     * @param node The node the request is sent to
     * @param callback A callback that will be called on success or error
     */
    override fun send(request: Request<*>, node: LinkedNode, callback: BluetoothMowerInterface.SendCallback?) {
        // Every send variant checks this: when not CONNECTED, the callback, if given, gets error()
        // at once and nothing is queued. The connection sequence sends through the protocol
        // directly, so it is not blocked while CONNECTING.
        if (!isConnected) {
            Log.e(TAG, "Failed to send command to mower. Not Connected.")
            callback?.error()
            return
        }
        protocol.send(request, node, callback)
    }

    /**
     * Sends a command to the mower.
     * @param request The command request that should be sent
     * @param node The node the request is sent to
     * @param timeout The timeout value for the reply
     * @param callback A callback that will be called on success or error
     */
    override fun send(request: Request<*>, node: LinkedNode, timeout: Int, callback: BluetoothMowerInterface.SendCallback?) {
        if (!isConnected) {
            Log.e(TAG, "Failed to send command to mower. Not Connected.")
            callback?.error()
            return
        }
        protocol.send(request, node, timeout, callback)
    }

    /**
     * Sends a command to the mower.
     * @param request The command request that should be sent
     * @param node The node the request is sent to
     * @param timeout The timeout value for the reply
     * @param callback A callback that will be called on success or error
     * @param reconnectOnTimeout Passed on to the protocol for handling a timed out request
     */
    override fun send(request: Request<*>, node: LinkedNode, timeout: Int, callback: BluetoothMowerInterface.SendCallback?, reconnectOnTimeout: Boolean) {
        if (!isConnected) {
            Log.e(TAG, "Failed to send command to mower. Not Connected.")
            callback?.error()
            return
        }
        protocol.send(request, node, timeout, callback, reconnectOnTimeout)
    }

    /**
     * Sends an array of commands to the mower.
     * @param requests Array of command requests
     * @param node The node the requests are sent to
     * @param callback A callback that will be called on success or error
     */
    override fun send(requests: List<Request<*>>, node: LinkedNode, callback: BluetoothMowerInterface.SendCallback?) {
        if (!isConnected) {
            Log.e(TAG, "Failed to send command to mower. Not Connected.")
            callback?.error()
            return
        }
        protocol.send(requests, node, callback)
    }

    /**
     * Sends an array of commands to the mower.
     * @param requests Array of command requests
     * @param node The node the requests are sent to
     * @param timeout The timeout value for the reply
     * @param callback A callback that will be called on success or error
     */
    override fun send(requests: List<Request<*>>, node: LinkedNode, timeout: Int, callback: BluetoothMowerInterface.SendCallback?) {
        if (!isConnected) {
            Log.e(TAG, "Failed to send command to mower. Not Connected.")
            callback?.error()
            return
        }
        protocol.send(requests, node, timeout, callback)
    }

    /**
     * Sends an array of commands to the mower.
     * @param requests Array of command requests
     * @param node The node the requests are sent to
     * @param callback A callback that will be called on success or error
     * @param events An array of event with a timeout value to expect when a request has been sent
     * @param eventCallback A callback used for notification when an event has been received or timed out
     */
    override fun send(requests: List<Request<*>>, node: LinkedNode, callback: BluetoothMowerInterface.SendCallback?, events: List<Event>, eventCallback: BluetoothMowerInterface.EventCallback) {
        if (!isConnected) {
            Log.e(TAG, "Failed to send command to mower. Not Connected.")
            callback?.error()
            return
        }
        protocol.send(requests, node, callback, events, eventCallback)
    }

    /**
     * Use this method to wait for events that is not a reply to a send request.
     * @param events An array of event that should be notified to the callback
     * @param node The node the events are expected from
     * @param eventCallback A callback that will notified when an event has occurred
     */
    override fun subscribe(events: List<Event>, node: LinkedNode, eventCallback: BluetoothMowerInterface.EventCallback?) {
        // When not connected, subscribe and unSubscribe are only logged. No callback is told.
        if (!isConnected) {
            Log.e(TAG, "Failed to subscribe to event. Not Connected.")
            return
        }
        protocol.subscribe(events, node, eventCallback)
    }

    /**
     * Use this method to stop receiving event.
     * @param eventCallback The callback should be the same as was used in the subscribe method.
     */
    override fun unSubscribe(eventCallback: BluetoothMowerInterface.EventCallback?) {
        if (!isConnected) {
            Log.e(TAG, "Failed to subscribe to event. Not Connected.")
            return
        }
        protocol.unSubscribe(eventCallback)
    }

    /**
     * Called when a connection sequence has executed successfully
     */
    override fun connectionSequenceCompleted(connectionSequence: ConnectionSequence) {
        setConnected(connectionSequence)
    }

    /**
     * Called when a connection sequence failed
     */
    override fun connectionSequenceFailed(failedToConnectReason: BluetoothMowerInterface.FailedToConnectReason) {
        // Only an unsupported model or a required software update ends the attempt. The state goes
        // DISCONNECTED first, and the CONNECTION_SEQUENCE_FAILED disconnect falls into the empty
        // else branch of onBleDeviceDisconnected. Other failures disconnect with RECONNECT, which
        // that method answers with a delayed connect.
        if (failedToConnectReason == FailedToConnectReason.UNSUPPORTED_MODEL || failedToConnectReason == FailedToConnectReason.SOFTWARE_UPDATE_REQUIRED) {
            setFailedToConnect(failedToConnectReason)
            bleDevice.disconnect(DisconnectReason.CONNECTION_SEQUENCE_FAILED)
        } else {
            bleDevice.disconnect(DisconnectReason.RECONNECT)
        }
    }

    /**
     * The listener hears of the drop before teardown. Teardown reports RECONNECT, so the next
     * connect happens without a second disconnected() call.
     */
    private fun reconnect(reason: BleDeviceInterface.DisconnectReason) {
        listener?.disconnected(reason)
        disconnect(BleDeviceInterface.DisconnectReason.RECONNECT)
    }

    /**
     * Starts the connection sequence once the BLE device is connected
     */
    override fun onBleDeviceConnected() {
        setConnecting()
        // The cast needs nodes to be mutable at runtime. The sequence removes each node from this
        // list as it sets up its link.
        connectionSequence.connect(protocol, nodes as MutableList<LinkedNode>, this)
    }

    /**
     * Called when a device has disconnected
     */
    override fun onBleDeviceDisconnected(reason: BleDeviceInterface.DisconnectReason) {
        // INVALID_DEVICE and BONDING_FAILED end the attempt. Transport errors notify the listener
        // and reconnect. RECONNECT connects again without notifying. USER_DISCONNECTED reports
        // disconnected. Any other reason, such as CONNECTION_SEQUENCE_FAILED, is ignored here.
        when (reason) {
            DisconnectReason.INVALID_DEVICE -> setFailedToConnect(FailedToConnectReason.INVALID_DEVICE)
            DisconnectReason.BONDING_FAILED -> setFailedToConnect(FailedToConnectReason.BONDING_FAILED)
            DisconnectReason.REASON_UNKNOWN -> reconnect(reason)
            DisconnectReason.SET_NOTIFICATION_FAILED -> reconnect(reason)
            DisconnectReason.SERVICE_DISCOVERY_FAILED -> reconnect(reason)
            DisconnectReason.REQUEST_TIMED_OUT -> reconnect(reason)
            DisconnectReason.WRITE_FAILED -> reconnect(reason)
            // The private connect skips the DISCONNECTED guard and keeps the stored listener, so
            // reconnect cycles report to the first caller. The state is CONNECT_INITIATED until
            // onBleDeviceConnected sets CONNECTING.
            DisconnectReason.RECONNECT -> {
                connectionState = ConnectionState.CONNECT_INITIATED
                connect(RECONNECTION_DELAY)
            }
            DisconnectReason.USER_DISCONNECTED -> setDisconnected(reason)
            else -> {
            }
        }
    }

    private fun setConnecting() {
        connectionState = ConnectionState.CONNECTING
        listener?.connecting()
    }

    private fun setConnected(connectionSequence: ConnectionSequence) {
        connectionState = ConnectionState.CONNECTED
        listener?.connected(this as BluetoothMowerInterface, connectionSequence)
        // From here on, auto connect is on whatever the caller asked for.
        bleDevice.setAutoConnect(true)
    }

    private fun setDisconnected(reason: BleDeviceInterface.DisconnectReason) {
        connectionState = ConnectionState.DISCONNECTED
        listener?.disconnected(reason)
    }

    private fun setFailedToConnect(failedToConnectReason: BluetoothMowerInterface.FailedToConnectReason) {
        connectionState = ConnectionState.DISCONNECTED
        listener?.failedToConnect(failedToConnectReason)
    }

    /**
     * protocol is built from bleDevice, so bleDevice must be created first.
     */
    init {
        bleDevice = BleDevice(address, this, context)
        protocol = AutomowerLinkedProtocol(bleDevice)
    }

    /**
     * Callback when data has been received from the mower
     */
    override fun dataReceived(data: ByteArray) {
        protocol.dataReceived(data)
    }

    companion object {
        private const val TAG = "BluetoothMower"
        /**
         * Delay passed to the BLE device before each automatic reconnect.
         */
        private const val RECONNECTION_DELAY: Long = 2000
    }
}
