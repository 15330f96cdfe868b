/*
 * Reports whether the active mower's capabilities, read from the Data singleton, include cutting
 * down.
 */
package com.ralravo.dss.amc.app.viewmodels.settings;

import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.data.Data;

public class SettingCuttingHeightViewModel extends ViewModel {
    public boolean hasCuttingDown() {
        return Data.getInstance().getActiveMower().getCapabilities().hasCuttingDown();
    }
}
