/*
 * Wraps a send callback in a Runnable that reports success whenever it runs.
 */
package com.ralravo.dss.amc.data.development

import com.ralravo.dss.amc.blelib.bluetooth.BluetoothMowerInterface

internal class MockBluetoothMowerSendSuccess(private val callback: BluetoothMowerInterface.SendCallback) : Runnable {
    override fun run() {
        callback.success()
    }
}
