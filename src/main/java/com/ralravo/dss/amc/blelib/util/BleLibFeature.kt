/*
 * Holds one compile-time constant, set to true, for BLE timeouts.
 */
package com.ralravo.dss.amc.blelib.util

class BleLibFeature {
    companion object {
        const val INCREASE_BLE_TIMEOUT = true
    }
}
