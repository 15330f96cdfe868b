/*
 * Sets up a protocol link to each mower node in turn, then hands over to the subclass's connect
 * step. connect(protocol, nodes, listener) stores its arguments, clears the cancel flag and starts
 * setupLinks, which takes the first node, gives it a random channel id and sends a link-manager
 * connect request. On success it sets protocol version 2 on that node and loops back for the next
 * one. Once no nodes are left, the abstract connect() runs.
 */
package com.ralravo.dss.amc.blelib.bluetooth

import android.util.Log

import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface.FailedToConnectReason
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkLayerNode
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedNode
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedProtocol
import com.ralravo.dss.amc.blelib.bluetooth.hcp.linkmanagercommands.LinkManagerCommands
import com.ralravo.dss.amc.blelib.bluetooth.hcp.linkmanagercommands.ProtocolTypes

import java.util.Random

abstract class ConnectionSequence() {

    // The request protocol used to communicate with the mower
    var protocol: LinkedProtocol? = null
    /**
     * Reset to 0 for each node and raised before each send, so error() sees 1, 2 and then 3.
     */
    private var retryAttempts: Int = 0
    private var nodes: MutableList<LinkedNode>? = null
    private var listener: ConnectionSequenceListener? = null
    /**
     * Set by cancel and cleared only by connect(protocol, nodes, listener); each step checks it,
     * so a canceled run stops at its next callback and reports nothing.
     */
    private var isCanceled: Boolean = false

    /**
     * Random link id between 1 and MAX_LINK_ID
     */
    private val newLinkId: Int
        get() = Random().nextInt(MAX_LINK_ID) + 1

    /**
     * Connection Sequence Listener interface
     */
    interface ConnectionSequenceListener {

        /**
         * Method called when connection sequence has completed
         *
         * @param connectionSequence the connection sequence that completed successfully
         */
        fun connectionSequenceCompleted(connectionSequence: ConnectionSequence)

        /**
         * Method called when connection sequence failed
         *
         * @param failedToConnectReason the reason the connection sequence failed
         */
        fun connectionSequenceFailed(failedToConnectReason: FailedToConnectReason)
    }

    /**
     * Subclasses can only reach the listener through these notify methods, and each one is dropped
     * once the sequence is canceled.
     */
    protected fun notifyConnectionSequenceSuccess(connectionSequence: ConnectionSequence) {
        if (!isCanceled) {
            listener?.let { it.connectionSequenceCompleted(connectionSequence) }
        }
    }

    protected fun notifyConnectionSequenceFailure() {
        if (!isCanceled) {
            listener?.let { it.connectionSequenceFailed(FailedToConnectReason.CONNECTION_SEQUENCE_REQUESTS_FAILED) }
        }
    }

    protected fun notifyUnsupportedModel() {
        if (!isCanceled) {
            listener?.let { it.connectionSequenceFailed(FailedToConnectReason.UNSUPPORTED_MODEL) }
        }
    }

    protected fun notifySoftwareRequired() {
        if (!isCanceled) {
            listener?.let { it.connectionSequenceFailed(FailedToConnectReason.SOFTWARE_UPDATE_REQUIRED) }
        }
    }

    /**
     * setupLinks removes nodes from the given list, so the list is empty once every link is set
     * up.
     */
    fun connect(protocol: LinkedProtocol, nodes: MutableList<LinkedNode>, listener: ConnectionSequenceListener) {
        isCanceled = false
        this.protocol = protocol
        this.listener = listener
        this.nodes = nodes
        setupLinks()
    }

    abstract fun connect()

    fun cancel() {
        isCanceled = true
    }

    private fun setupLinks() {
        if (isCanceled) {
            return
        }

        if (nodes!!.isEmpty()) {
            connect()
        } else {
            // Nodes are handled in list order, one at a time; the next one starts only after
            // setProtocolVersion2 succeeds.
            val node = nodes!!.removeAt(0)
            retryAttempts = 0

            // Doing this here ensures that we get different link ids for different connection sequences
            node.channelId = newLinkId
            setupLink(node)
        }
    }

    protected fun setupLink(node: LinkedNode) {
        if (isCanceled) {
            return
        }

        // Counting before the send lets error() compare finished attempts: after the third failure
        // 3 < MAX_RETRY_ATTEMPTS is false, and the sequence fails with SETUP_LINK_FAILED.
        retryAttempts++
        Log.i(TAG, String.format("Setting up link to %s. Attempt %d", node.name, retryAttempts))
        val request = LinkManagerCommands.ConnectRequest(node.channelId.toLong(), node.type.toLong(), node.name)
        protocol?.let {
            // The link request goes to the link layer node rather than to the target node, with
            // timeout 1500 and no reconnect on timeout.
            it.send(request, LinkLayerNode(), 1500, object : BluetoothMowerInterface.SendCallback {

                override fun success() {
                    setProtocolVersion2(node)
                }

                override fun error() {
                    if (retryAttempts < MAX_RETRY_ATTEMPTS) {
                        setupLink(node)
                    } else if (!isCanceled) {
                        listener?.let { it.connectionSequenceFailed(FailedToConnectReason.SETUP_LINK_FAILED)}
                    }
                }
            }, false)
        }
    }

    private fun setProtocolVersion2(node: LinkedNode) {
        if (isCanceled) {
            return
        }

        // Once the link exists, the version request is sent to the node itself; unlike the link
        // request, it is not retried.
        val type = ProtocolTypes.ILinkManagerProtocolType.ILINKMANAGER_PROTOCOL_TYPE_ROBOTICS2
        protocol?.let {
            it.send(LinkManagerCommands.SetProtocolVersionRequest(type), node, 1500, object : BluetoothMowerInterface.SendCallback {

                override fun success() {
                    setupLinks()
                }

                override fun error() {
                    if (!isCanceled) {
                        listener?.let { it.connectionSequenceFailed(FailedToConnectReason.SETUP_PROTOCOL_FAILED)}
                    }
                }
            }, false)
        }
    }

    companion object {
        private val TAG = ConnectionSequence::class.java.simpleName
        private val MAX_RETRY_ATTEMPTS = 3
        /**
         * nextInt(MAX_LINK_ID) returns 0 to Integer.MAX_VALUE - 1, so adding 1 in newLinkId gives
         * 1 to Integer.MAX_VALUE without overflow, and a channel id is never 0.
         */
        private val MAX_LINK_ID = Integer.MAX_VALUE
    }
}
