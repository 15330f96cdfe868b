/*
 * Runs one Bluetooth LE link to a device by address: bonding if needed, GATT connection, service
 * discovery, a protocol check, enabling notifications, then chunked writes and incoming data.
 * connect either opens GATT directly or waits on a bond-state receiver. The GATT callback then
 * drives discovery, the protocol characteristic read and the notification descriptor write, which
 * ends in onBleDeviceConnected. Outgoing work is posted to a dedicated handler thread, while every
 * listener call is posted to the main looper. disconnectReason is shared state: disconnect sets
 * it, and the disconnect notification reads and resets it.
 */
package com.ralravo.dss.amc.blelib.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import java.util.UUID
import kotlin.math.min

class BleDevice(
    address: String,
    private val callback: BleDeviceInterface.BleDeviceConnectListener,
    private val context: Context
) : BleDeviceInterface {

    companion object {
        private const val TAG = "BleDevice"
        private const val THREAD_NAME = "BleSerialPortThread"

        /**
         * With the 1000 ms delay and 10 tries, setNotification runs at most ten times, and the
         * link is dropped with SET_NOTIFICATION_FAILED about ten seconds after the first try if no
         * descriptor write completes.
         */
        private const val RETRY_ENABLE_NOTIFICATIONS_MAX_TRIES = 10
        private const val RETRY_ENABLE_NOTIFICATIONS_DELAY = 1000

        private const val WRITE_CHARACTERISTIC_UUID = "98BD0002-0B0E-421A-84E5-DDBF75DC6DE4"
        private const val READ_CHARACTERISTIC_UUID = "98BD0003-0B0E-421A-84E5-DDBF75DC6DE4"
        private const val READ_PROTOCOL_DESC_UUID = "98BD0004-0B0E-421A-84E5-DDBF75DC6DE4"
        private const val SERVICE_UUID = "98BD0001-0B0E-421A-84E5-DDBF75DC6DE4"
        private const val NOTIFICATION_DESCRIPTOR_UUID = "00002902-0000-1000-8000-00805f9b34fb"

        // Maximum number of bytes sent in a single characteristic write
        private const val MAX_BYTES_PER_PACKET = 20
        /**
         * Compared with the protocol characteristic value after control characters and spaces are
         * trimmed and the text is lowercased, so " AutoMower\n" matches.
         */
        private const val VALID_PROTOCOL_DESCRIPTOR = "automower"
    }

    /**
     * Bytes of the current message not yet written; null means nothing is pending. A new send
     * replaces whatever is still here.
     */
    private var sendQueue: ByteArray? = null
    /**
     * Counts runs of setDescriptorRunnable; connect resets it so each connection gets the full
     * number of tries.
     */
    private var enableNotificationCount = 0
    private var autoConnect = false

    /**
     * Reported by the next notifyDisconnected and then reset, so a disconnect that arrives without
     * a disconnect call reports REASON_UNKNOWN.
     */
    private var disconnectReason = BleDeviceInterface.DisconnectReason.REASON_UNKNOWN
    /**
     * Runs on the HandlerThread created in init, so connects, writes, discovery and retries posted
     * here run one after another on one thread.
     */
    private val bleHandler: Handler
    private val mainHandler: Handler

    private val bluetoothManager: BluetoothManager
    private val bluetoothAdapter: BluetoothAdapter
    private val bluetoothDevice: BluetoothDevice
    /**
     * Set when the posted connect runs and cleared by clearResources. disconnect uses it to choose
     * between asking the stack to disconnect and reporting at once.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * Both characteristics are looked up in getAndSetupCharacteristics and stay null if the
     * service lacks them.
     */
    private var readCharacteristic: BluetoothGattCharacteristic? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null

    init {
        val handlerThread = HandlerThread(THREAD_NAME)
        handlerThread.start()
        bleHandler = Handler(handlerThread.looper)
        mainHandler = Handler(Looper.getMainLooper())

        bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter
        bluetoothDevice = bluetoothAdapter.getRemoteDevice(address)
    }

    /**
     * Starts the write chain with the first chunk; each later chunk is sent from
     * onCharacteristicWrite.
     */
    override fun send(bytes: ByteArray) {
        sendQueue = bytes
        sendNextPartFromSendQueue()
    }

    /**
     * Each run takes up to MAX_BYTES_PER_PACKET bytes off the front. A 45-byte message goes out as
     * 20, 20 and 5 bytes, with sendQueue holding 25 bytes, then 5, then null. Running on
     * bleHandler keeps every read and update of sendQueue on one thread.
     */
    fun sendNextPartFromSendQueue() {
        bleHandler.post {
            sendQueue?.let {
                if (it.isNotEmpty()) {
                    val bytesToSend = it.copyOfRange(0, min(it.size, MAX_BYTES_PER_PACKET))

                    sendQueue = if (it.size > MAX_BYTES_PER_PACKET) {
                        it.copyOfRange(MAX_BYTES_PER_PACKET, it.size)
                    } else {
                        null
                    }
                    LogUtils.logBytes("Sending:", bytesToSend)
                    writeCharacteristic?.value = bytesToSend
                    // A null gatt also counts as a failed write here, because the safe call yields
                    // null, which is not true.
                    if (gatt?.writeCharacteristic(writeCharacteristic) != true) {
                        Log.e(TAG, "Write Failed. >(")
                        // Keeps the chunk queued so the next write completion sends it again.
                        sendQueue = it
                    }
                }
            }
        }
    }

    override fun connect(delay: Long) {
        // The delay argument applies only to the bonded path; after bonding, the receiver connects
        // with no delay.
        enableNotificationCount = 0
        // Bonded devices connect directly. Unbonded ones start bonding, and the bond-state
        // receiver connects afterwards. While bonding is already in progress, only the receiver
        // is registered again, since disconnect unregisters it.
        if (bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED) {
            connectToGatt(autoConnect, delay)
        } else {
            val alreadyBonding = bluetoothDevice.bondState == BluetoothDevice.BOND_BONDING
            bleHandler.post {
                context.registerReceiver(
                    broadcastReceiver,
                    IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                )
                // If createBond returns false, no bond-state broadcast will follow, so the
                // receiver is removed at once.
                if (!alreadyBonding && !bluetoothDevice.createBond()) {
                    Log.d(TAG, "Failed to create bond.")
                    unregisterBondReceiver()
                }
            }
        }
    }

    /**
     * Only read when connectToGatt runs, so a change takes effect on the next connect or when
     * bonding completes.
     */
    override fun setAutoConnect(autoConnect: Boolean) {
        this.autoConnect = autoConnect
    }

    // A delayed connect that has not run yet; disconnect removes it.
    private var pendingConnect: Runnable? = null

    /**
     * The connectGatt call is wrapped in a Runnable and kept in pendingConnect so a disconnect
     * before the delay elapses can cancel it. Even with a zero delay it runs later on bleHandler,
     * not inside this call.
     */
    private fun connectToGatt(autoConnect: Boolean, delay: Long) {
        Log.i(TAG, "Connecting to device")
        val connect = Runnable {
            gatt = bluetoothDevice.connectGatt(
                context,
                autoConnect,
                bluetoothGattCallback
            )
        }
        pendingConnect = connect
        bleHandler.postDelayed(connect, delay)
    }

    /**
     * Asks BluetoothManager for this device's GATT profile state, which disconnect uses to choose
     * its path.
     */
    private fun getConnectionState() = bluetoothManager.getConnectionState(
        bluetoothDevice, BluetoothProfile.GATT
    )

    /**
     * Records the reason first so the eventual notifyDisconnected reports it, whether that happens
     * here or later in onConnectionStateChange. Example: called with USER_DISCONNECTED while
     * connected, it posts gatt.disconnect, the stack reports STATE_DISCONNECTED, clearResources
     * closes gatt and the listener receives USER_DISCONNECTED. Without a gatt it reports at once.
     */
    override fun disconnect(reason: BleDeviceInterface.DisconnectReason) {
        disconnectReason = reason
        pendingConnect?.let { bleHandler.removeCallbacks(it) }
        // Posted, so it runs after a registration that connect has posted.
        bleHandler.post { unregisterBondReceiver() }
        if (gatt != null) {
            // Cancels a pending notification retry so it cannot later call disconnect again with
            // SET_NOTIFICATION_FAILED.
            removeSetDescriptorCallback()
            // disconnect if connected, clean up directly if already disconnected
            val connectionState = getConnectionState()
            // Any other state, such as connecting or disconnecting, takes neither branch, so
            // nothing is reported from here.
            when (connectionState) {
                BluetoothProfile.STATE_CONNECTED -> bleHandler.post { gatt?.disconnect() }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    clearResources()
                    notifyDisconnected()
                }
            }
        } else {
            notifyDisconnected()
        }
    }

    /**
     * The second of two calls finds gatt null and does nothing, so both disconnect paths can call
     * it.
     */
    private fun clearResources() {
        gatt?.let {
            it.close()
            gatt = null
        }
    }

    /**
     * The catch covers a receiver that is not registered, as on the bonded path or after onReceive
     * has already unregistered itself.
     */
    private fun unregisterBondReceiver() {
        try {
            context.unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
        }
    }

    private val bluetoothGattCallback = object : BluetoothGattCallback() {
        // Only a successful status drives the sequence: connected starts discovery, and
        // disconnected releases gatt and reports the stored reason. Any error status goes through
        // disconnect with REASON_UNKNOWN, which replaces a reason stored earlier.
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)
            Log.e(TAG, "Connection state change: $status $newState")
            if (status == BluetoothGatt.GATT_SUCCESS) {
                when (newState) {
                    BluetoothGatt.STATE_CONNECTED -> {
                        Log.d(TAG, "Connected to GATT-server.")
                        discoverServices()
                    }
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        Log.e(TAG, "Disconnected from GATT-server.")
                        clearResources()
                        notifyDisconnected()
                    }
                }
            } else {
                disconnect(BleDeviceInterface.DisconnectReason.REASON_UNKNOWN)
            }
        }

        // A failed discovery ends the link. On success the service and characteristics are looked
        // up and the protocol read is started.
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            super.onServicesDiscovered(gatt, status)
            Log.i(TAG, "Services discovered ")
            if (status != BluetoothGatt.GATT_SUCCESS) {
                disconnect(BleDeviceInterface.DisconnectReason.SERVICE_DISCOVERY_FAILED)
                return
            }
            getAndSetupCharacteristics(gatt)
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)
            // Only a read of the protocol characteristic can pass the check; a read of any other
            // characteristic disconnects as INVALID_DEVICE.
            val isOurReadCharacteristic =
                characteristic.uuid == UUID.fromString(READ_PROTOCOL_DESC_UUID)
            val isValidDevice = isOurReadCharacteristic &&
                characteristic.value.toString(Charsets.UTF_8).trim { it <= ' ' }.lowercase() ==
                        VALID_PROTOCOL_DESCRIPTOR

            if (isValidDevice) {
                // Outgoing chunks use writes without response. Notification is enabled locally
                // here, and setNotification then writes the remote descriptor.
                writeCharacteristic?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                gatt.setCharacteristicNotification(readCharacteristic, true)
                setNotification()
            } else if (!isValidDevice) {
                Log.e(TAG, "Disconnecting: onCharacteristicRead")
                disconnect(BleDeviceInterface.DisconnectReason.INVALID_DEVICE)
            }
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            // Each completion, failed or not, posts the next chunk, so the send chain advances one
            // write at a time.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.e(TAG, "Write failed.")
                disconnect(BleDeviceInterface.DisconnectReason.WRITE_FAILED)
            } else {
                LogUtils.logBytes("Data written:", characteristic.value)
            }
            sendNextPartFromSendQueue()
        }

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic
        ) {
            super.onCharacteristicChanged(gatt, characteristic)
            val bytes = characteristic.value
            LogUtils.logBytes("${this@BleDevice} Received:", bytes)
            // Incoming notification bytes reach the listener on the main thread through
            // notifyDataReceived.
            notifyDataReceived(bytes)
        }

        override fun onDescriptorWrite(
            gatt: BluetoothGatt,
            descriptor: BluetoothGattDescriptor,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            Log.d(TAG, "onDescriptorWrite:: $descriptor $status")
            // Any descriptor write completion, whatever its status, stops the retry and reports
            // the link as connected.
            removeSetDescriptorCallback()
            notifyConnected()
        }
    }

    /**
     * Handles the bond-state broadcasts registered in connect: bonded connects GATT with no delay,
     * and none reports BONDING_FAILED. Other states, such as bonding, are ignored. It unregisters
     * itself before acting, so the later unregister in disconnect lands in the caught exception.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED == intent.action) {
                val state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)
                Log.d(TAG, "Bond state: $state")
                when (state) {
                    BluetoothDevice.BOND_BONDED -> {
                        context.unregisterReceiver(this)
                        connectToGatt(autoConnect, 0L)
                    }
                    BluetoothDevice.BOND_NONE -> {
                        context.unregisterReceiver(this)
                        disconnect(BleDeviceInterface.DisconnectReason.BONDING_FAILED)
                    }
                }
            }
        }
    }

    private fun discoverServices() {
        // Discovery runs on bleHandler rather than inside the GATT callback; its result arrives in
        // onServicesDiscovered.
        bleHandler.post { gatt?.discoverServices() }
    }

    /**
     * A missing service, a missing protocol characteristic or a rejected read request all
     * disconnect as INVALID_DEVICE.
     */
    private fun getAndSetupCharacteristics(gatt: BluetoothGatt) {
        val service = gatt.getService(UUID.fromString(SERVICE_UUID)) ?: run {
            disconnect(BleDeviceInterface.DisconnectReason.INVALID_DEVICE)
            return
        }
        readCharacteristic = service.getCharacteristic(
            UUID.fromString(READ_CHARACTERISTIC_UUID)
        )
        writeCharacteristic = service.getCharacteristic(
            UUID.fromString(WRITE_CHARACTERISTIC_UUID)
        )
        // The protocol descriptor is read first. onCharacteristicRead checks it, sets the write
        // type and then enables notifications.
        val protocolCharacteristic = service.getCharacteristic(
            UUID.fromString(READ_PROTOCOL_DESC_UUID)
        )
        if (protocolCharacteristic == null || !gatt.readCharacteristic(protocolCharacteristic)) {
            disconnect(BleDeviceInterface.DisconnectReason.INVALID_DEVICE)
        }
    }

    /**
     * Writes the enable value to each matching descriptor of the read characteristic and then
     * schedules setDescriptorRunnable unconditionally. Only onDescriptorWrite or disconnect
     * removes that retry, so failures here are just logged and the next retry tries again.
     */
    private fun setNotification() {
        val descriptors = readCharacteristic?.descriptors
        descriptors?.forEach { descriptor ->
            Log.d(TAG, "Read descriptor: ${descriptor.uuid} ${descriptor.permissions}")
            if (descriptor.uuid == UUID.fromString(NOTIFICATION_DESCRIPTOR_UUID)) {
                if (!descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    Log.e(TAG, "Failed to set notification value.")
                }
                gatt?.let {
                    if (!it.writeDescriptor(descriptor)) {
                        Log.e(TAG, "Failed to write descriptor.")
                    }
                }
            }
        }

        bleHandler.postDelayed(setDescriptorRunnable, RETRY_ENABLE_NOTIFICATIONS_DELAY.toLong())
    }

    private val setDescriptorRunnable = Runnable {
        // The first setNotification call plus nine retries make ten tries in all; the tenth run of
        // this runnable disconnects with SET_NOTIFICATION_FAILED instead of trying again.
        enableNotificationCount++
        if (enableNotificationCount >= RETRY_ENABLE_NOTIFICATIONS_MAX_TRIES) {
            disconnect(BleDeviceInterface.DisconnectReason.SET_NOTIFICATION_FAILED)
        } else {
            setNotification()
        }
    }

    /**
     * Called when the descriptor write completes and on disconnect, so no retry outlives the
     * connection attempt.
     */
    fun removeSetDescriptorCallback() {
        try {
            bleHandler.removeCallbacks(setDescriptorRunnable)
        } catch (e: Exception) {
        }
    }

    private fun notifyConnected() {
        mainHandler.post {
            callback.onBleDeviceConnected()
        }
    }

    private fun notifyDisconnected() {
        mainHandler.post {
            // The reason is read and reset inside the posted block, so it reflects the last
            // disconnect call made before the block runs.
            val reason = disconnectReason
            disconnectReason = BleDeviceInterface.DisconnectReason.REASON_UNKNOWN
            callback.onBleDeviceDisconnected(reason)
        }
    }

    private fun notifyDataReceived(data: ByteArray) {
        mainHandler.post {
            callback.dataReceived(data)
        }
    }
}
