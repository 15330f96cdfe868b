/*
 * Sends requests to a BLE device one at a time and matches each reply to the request that is
 * waiting for it. The send overloads wrap each request in a SendQueueItem and queue it.
 * processSendQueue then encodes the item at the head of the queue with its channel id, writes it
 * to the device and starts a timeout timer. Incoming bytes reach dataReceived and are split into
 * packets. Each packet is tried both as the response to the single pending request and as an event
 * for subscribers. A matching response, a timeout or clearQueAndTimeout frees the pending slot,
 * posts the callback to the main thread and lets the next queued item go out. pendingRequest and
 * timeoutTimer are only changed under this object's monitor.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.ralravo.dss.amc.blelib.bluetooth.BleDeviceInterface
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Command
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.ResultCode

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.LinkedBlockingQueue

class AutomowerLinkedProtocol(private val bleDevice: BleDeviceInterface) :
    com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.LinkedProtocol {
    companion object {
        private const val TAG = "AutomowerLinkedProtocol"
        /**
         * Milliseconds; the lowest timeout a request can get, see SendQueueItem.getTimeout.
         */
        const val DEFAULT_TIMEOUT = 1500
        /**
         * Milliseconds added to a response's maxResponseTime when the timeout is computed.
         */
        const val DEFAULT_DELAY_ON_RESPONSE = 1000
    }

    /**
     * Holds requests that wait while another one is pending; FIFO, so they go out in the order
     * send was called.
     */
    private val sendQueue = LinkedBlockingQueue<SendQueueItem>()
    /**
     * Every callback is posted here, so callers receive it on the main thread and not on the timer
     * thread or the thread that calls dataReceived.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A new timer is created for each request, so a task can tell by identity whether it still
     * belongs to the current request.
     */
    private var timeoutTimer: Timer? = null
    /**
     * Counts up on each timeout and is reset to zero whenever any data arrives.
     */
    private var timeoutCounter = 0

    override fun send(
        request: Request<*>,
        node: LinkedNode,
        callback: BluetoothMowerInterface.SendCallback?
    ) {
        send(request, node, DEFAULT_TIMEOUT, callback)
    }

    override fun send(
        request: Request<*>,
        node: LinkedNode,
        timeout: Int,
        callback: BluetoothMowerInterface.SendCallback?
    ) {
        send(request, node, timeout, callback, true)
    }

    /**
     * The item is queued first and only then is sending tried, so a call made while a request is
     * pending just waits its turn.
     */
    @Synchronized
    override fun send(
        request: Request<*>,
        node: LinkedNode,
        timeout: Int,
        callback: BluetoothMowerInterface.SendCallback?,
        reconnectOnTimeout: Boolean
    ) {
        val item = SendQueueItem(request, node.channelId, timeout, callback, reconnectOnTimeout)
        sendQueue.put(item)
        processSendQueue()
    }

    override fun send(
        requests: List<Request<*>>,
        node: LinkedNode,
        callback: BluetoothMowerInterface.SendCallback?
    ) {
        send(requests, node, DEFAULT_TIMEOUT, callback)
    }

    override fun send(
        requests: List<Request<*>>,
        node: LinkedNode,
        timeout: Int,
        callback: BluetoothMowerInterface.SendCallback?
    ) {
        // An empty list succeeds at once, still by a post to the main thread.
        if (requests.isEmpty()) {
            mainHandler.post { callback?.success() }
            return
        }
        if (requests.size == 1) {
            send(requests[0], node, timeout, callback)
        } else {
            // Chains the list: the rest is only sent after the head succeeds, so the first error
            // stops the remaining requests and the caller gets a single error. Example: for [a, b,
            // c], a's success sends [b, c], b's success sends [c], and c's result goes straight to
            // callback.
            send(requests[0], node, timeout, object : BluetoothMowerInterface.SendCallback {
                override fun success() {
                    send(requests.subList(1, requests.size), node, timeout, callback)
                }

                override fun error() {
                    mainHandler.post { callback?.error() }
                }
            })
        }
    }

    override fun send(
        requests: List<Request<*>>,
        node: LinkedNode,
        callback: BluetoothMowerInterface.SendCallback?,
        events: List<Event>,
        eventCallback: BluetoothMowerInterface.EventCallback
    ) {
        // The events are registered before the requests are queued, so events that follow the
        // responses can be delivered.
        eventSubscriber.subscribeForEvents(events, node.channelId, true, eventCallback)
        send(requests, node, callback)
    }

    override fun subscribe(
        events: List<Event>,
        node: LinkedNode,
        eventCallback: BluetoothMowerInterface.EventCallback?
    ) {
        eventSubscriber.subscribeForEvents(events, node.channelId, false, eventCallback)
    }

    override fun unSubscribe(eventCallback: BluetoothMowerInterface.EventCallback?) {
        eventSubscriber.unSubscribeForEvents(eventCallback)
    }

    /**
     * The task takes the lock and checks that its timer is still the current one and that a
     * request is pending. So a task that fires late, after the response arrived or after a newer
     * request started, does nothing.
     */
    private fun startTimeoutTimer(timeoutInMilliseconds: Int) {
        val timer = Timer()
        timeoutTimer = timer
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    synchronized(this@AutomowerLinkedProtocol) {
                        if (timeoutTimer === timer && pendingRequest != null) {
                            handleTimeout()
                        }
                    }
                }
            },
            timeoutInMilliseconds.toLong()
        )
    }

    @Synchronized
    private fun handleTimeout() {
        timeoutCounter++
        logError("Timeout while sending command.", this.pendingRequest!!.request)
        // The callback is saved before pendingRequest is cleared. clearQueAndTimeout below nulls
        // pendingRequest and only fails the items still in the queue.
        val callback = this.pendingRequest?.callback
        // With reconnectOnTimeout the link is dropped and every queued request fails as well;
        // otherwise only this request fails and the queue moves on.
        if (this.pendingRequest?.reconnectOnTimeout == true) {
            bleDevice.disconnect(BleDeviceInterface.DisconnectReason.REQUEST_TIMED_OUT)
            clearQueAndTimeout()
        }
        this.pendingRequest = null
        mainHandler.post {
            callback?.error()
        }
        // Sends the next queued item; after a clear caused by a reconnect the queue is empty and
        // this returns at once.
        processSendQueue()
    }

    /**
     * The one request waiting for a response; while it is non-null, processSendQueue sends
     * nothing.
     */
    private var pendingRequest: SendQueueItem? = null

    @Synchronized
    private fun processSendQueue() {
        if (pendingRequest != null) {
            return
        }
        if (sendQueue.isEmpty()) {
            return
        }
        // poll finds an item here, because the emptiness check and every put and clear run under
        // the same lock.
        pendingRequest = sendQueue.poll()
        val request = this.pendingRequest!!.request
        logCommand("Sending", request)
        val data = AutomowerLinkedPacketRequest.protocol2PayloadBuilder()
            .withChannelId(pendingRequest!!.channelId)
            .withRequest(request).build()
        bleDevice.send(data)
        startTimeoutTimer(pendingRequest!!.getTimeout())
    }

    /**
     * A single decoder instance serves every dataReceived call.
     */
    private val frameDecoder = MessageFrameDecoder()
    private val responseDecoder: AutomowerLinkedPacketResponse.Builder<Response> =
        AutomowerLinkedPacketResponse.protocol2PayloadDecoder()
    private val eventDecoder = AutomowerLinkedPacketEvent.protocol2PayloadDecoder()
    private val eventSubscriber = EventSubscriber()

    /**
     * Any incoming data resets the timeout counter. Each packet goes through both decoders, and
     * decodeResponse does nothing when no request is pending.
     */
    fun dataReceived(data: ByteArray) {
        clearTimeoutCounter()
        val bytes = frameDecoder.addBytes(data)
        bytes.forEach {
            decodeResponse(it)
            decodeEvent(it)
        }
    }

    @Synchronized
    private fun decodeResponse(packet: MessageFrameDecoder.LinkedPacket) {
        // The pending request's own Response object is passed to the decoder; its resultCode and
        // parameters are read back from that object below.
        val responseObject = getExpectedResponse()
        if (responseObject == null) {
            Log.d(TAG, "Received response when not expecting any response.")
            return
        }
        val response = responseDecoder.withData(packet.payload)
            .withControl(packet.control)
            .withResponseObject(responseObject)
            .decode()
        // A packet that does not decode as a response leaves the request pending and its timer
        // running.
        if (response.result === DecodeResult.DecodeResultState.RESPONSE) {
            // A response on another channel is dropped without freeing the slot, so the request
            // either gets its own response later or times out.
            if (packet.channelId != pendingRequest!!.channelId.toLong()) {
                Log.d(TAG, "Skipping response received on wrong channelId")
                return
            }
            if (responseObject.resultCode === ResultCode.OK) {
                logCommand("Received OK Response", responseObject)
                val callback = pendingRequest!!.callback
                if (callback != null) {
                    mainHandler.post {
                        callback.success()
                    }
                }
            } else {
                val callback = pendingRequest!!.callback

                // For an optional command a NOK still counts as success. Its parameters are set to
                // zero, false or empty by type so the caller reads defaults; types not listed here
                // keep whatever value they had.
                if (responseObject.isOptional) {
                    logCommand("Received NOK Response on optional command", responseObject)
                    // If the command is optional success has to be returned with the default values for this command.
                    for (p in responseObject.protocolData.parameters) {
                        when (p.type) {
                            // String types
                            "ascii", "tUCS2" -> p.setStringValue("")
                            // ByteArray types
                            "byteArray" -> p.setDataValue(ByteArray(0))
                            // Long types
                            "tUnixTime", "tDuration", "sint64", "sint32", "uint64", "uint32" -> p.setLongValue(
                                0L
                            )
                            "tAngle", "sint16", "sint8", "tSimpleVersion", "uint16", "uint8" -> p.setIntValue(
                                0
                            )
                            "bool" -> p.setBoolValue(false)
                        }
                    }
                    if (callback != null) {
                        mainHandler.post { callback.success() }
                    }
                } else {
                    logError("Received NOK Response", responseObject)
                    if (callback != null) {
                        mainHandler.post {
                            callback.error()
                        }
                    }
                }
            }
            // The timer is cancelled before the slot is freed. A task that is already waiting for
            // the lock then finds no pending request, or a different timer, and does nothing.
            timeoutTimer!!.cancel()
            pendingRequest = null
            processSendQueue()
        }
    }

    /**
     * Not synchronized: it only uses the decoders and the subscriber, never the pending request.
     */
    private fun decodeEvent(packet: MessageFrameDecoder.LinkedPacket) {
        val event = eventDecoder
            .withData(packet.payload)
            .withChannelId(packet.channelId)
            .withControl(packet.control)
            .decode()
        if (event.result === DecodeResult.DecodeResultState.EVENT) {
            logCommand("Received Event", event.event)
            eventSubscriber.notifyObservers(event.event, event.channelId)
        }
    }

    /**
     * Null when no request is pending.
     */
    private fun getExpectedResponse(): Response? {
        val request = pendingRequest
        return request?.request?.response
    }

    /**
     * Logs the command, then the text prefixed with the command's class name, then each parameter
     * on its own line; logError does the same at error level.
     */
    private fun logCommand(text: String, command: Command) {
        Log.d(TAG, command.toString())
        val prefix = command.javaClass.simpleName + ": "
        Log.d(TAG, prefix + text)
        for (p in command.parameters) {
            Log.d(TAG, prefix + p.toString())
        }
    }

    private fun logError(text: String, command: Command) {
        Log.e(TAG, command.toString())
        val prefix = command.javaClass.simpleName + ": "
        Log.e(TAG, prefix + text)
        for (p in command.parameters) {
            Log.e(TAG, prefix + p.toString())
        }
    }

    private fun clearTimeoutCounter() {
        timeoutCounter = 0
    }

    /**
     * Also called from handleTimeout on a reconnect timeout. The queue is copied before it is
     * cleared, because the error callbacks run later on the main thread. The pending request's
     * callback is not called here.
     */
    @Synchronized
    fun clearQueAndTimeout() {
        pendingRequest = null
        timeoutTimer?.cancel()
        timeoutCounter = 0
        val queuedItems = sendQueue.toList()
        mainHandler.post {
            for (queueItem in queuedItems) {
                queueItem.callback?.error()
            }
        }
        sendQueue.clear()
    }

    private inner class SendQueueItem(
        var request: Request<*>,
        var channelId: Int,
        private var timeout: Int,
        var callback: BluetoothMowerInterface.SendCallback?,
        val reconnectOnTimeout: Boolean
    ) {

        /**
         * Returns the larger of two values: the response's maxResponseTime plus
         * DEFAULT_DELAY_ON_RESPONSE, or the caller's timeout. Example: maxResponseTime 2000 gives
         * 3000, which beats the default 1500; maxResponseTime 0 gives 1000, so 1500 is used.
         */
        fun getTimeout(): Int {
            val requestTimeout = request.response.maxResponseTime
            val expectedDelayOnResponse = DEFAULT_DELAY_ON_RESPONSE
            return (requestTimeout + expectedDelayOnResponse).coerceAtLeast(timeout)
        }
    }
}
