/*
 * Declares the contract for sending requests to a LinkedNode and subscribing to its events, with
 * results reported through callbacks. The send overloads vary by one request or a list, an
 * optional timeout, an attached event subscription, and a flag for reconnecting after a timeout.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols

import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request

interface LinkedProtocol {

    fun subscribe(events: List<Event>, node: LinkedNode, callback: BluetoothMowerInterface.EventCallback?)

    /**
     * Takes only the callback, with no node or event list to narrow what is removed.
     */
    fun unSubscribe(callback: BluetoothMowerInterface.EventCallback?)

    fun send(requests: List<Request<*>>, node: LinkedNode, callback: BluetoothMowerInterface.SendCallback?)

    fun send(requests: List<Request<*>>, node: LinkedNode, timeout: Int, callback: BluetoothMowerInterface.SendCallback?)

    /**
     * Here the event callback is non-null, unlike every other callback parameter.
     */
    fun send(requests: List<Request<*>>, node: LinkedNode, sendCallback: BluetoothMowerInterface.SendCallback?, events: List<Event>, eventCallback: BluetoothMowerInterface.EventCallback)

    fun send(request: Request<*>, node: LinkedNode, callback: BluetoothMowerInterface.SendCallback?)

    fun send(request: Request<*>, node: LinkedNode, timeout: Int, callback: BluetoothMowerInterface.SendCallback?)

    // adding an extra parameter to control the reconnection for timeout cases
    fun send(request: Request<*>, node: LinkedNode, timeout: Int, callback: BluetoothMowerInterface.SendCallback?, reconnectOnTimeout: Boolean)

}
