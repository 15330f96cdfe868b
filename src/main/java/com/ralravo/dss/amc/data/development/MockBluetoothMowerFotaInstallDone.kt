/*
 * Finishes a mock firmware install: FOTA state returns to idle and the mower takes the FOTA
 * version.
 */
package com.ralravo.dss.amc.data.development

import com.ralravo.dss.amc.blelib.domain.mower.FotaState

internal object MockBluetoothMowerFotaInstallDone : Runnable {
    override fun run() {
        MockBluetoothMower.fota.state = FotaState.idle
        MockBluetoothMower.mower.swVersion = MockBluetoothMower.fota.version
    }
}
