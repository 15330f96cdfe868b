/*
 * Holds the mower's settings in LiveData for editing, next to a saved copy that is the baseline
 * for change checks and discards. getSettings fetches again when no LiveData is held or when the
 * Bluetooth state differs from the one recorded at the last fetch. Otherwise it writes the saved
 * copy back onto the active mower. A fetch result is dropped if clearLiveDataSettings has nulled
 * the LiveData in the meantime. updateSavedSettings makes the current edits the new baseline.
 */
package com.ralravo.dss.amc.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

public class SettingsViewModel extends ViewModel {

    private MutableLiveData<MowerSettings> settings;
    private MowerSettings savedSettings;
    private MutableLiveData<Boolean> lastConnectedBluetooth;

    public LiveData<MowerSettings> getSettings() {
        boolean connectedStatusHasChanged = false;
        // The state recorded at the last fetch is compared with the live connection. A change in
        // Bluetooth state forces a new fetch into a new LiveData.
        if (lastConnectedBluetooth == null || lastConnectedBluetooth.getValue() != Data.getInstance().getMowerConnection().isConnectedToBluetooth()) {
            connectedStatusHasChanged = true;
        }
        if (settings == null || connectedStatusHasChanged) {
            // This is a new instance, so observers of the previous LiveData receive nothing
            // further and must observe the returned one.
            settings = new MutableLiveData<>();
            getSettingsFromMower();
        } else if (savedSettings != null) {
            Data.getInstance().getActiveMower().setSettings(savedSettings);
        }
        return settings;
    }

    public void clearLiveDataSettings() {
        settings = null;
    }

    public void getSettingsFromMower() {
        // The state is recorded before the request, so it describes the connection the request
        // goes through.
        lastConnectedBluetooth = new MutableLiveData<>();
        lastConnectedBluetooth.setValue(Data.getInstance().getMowerConnection().isConnectedToBluetooth());
        Data.getInstance().getMowerConnection().getSettings(Data.getInstance().getActiveMower().getCapabilities(), new MowerInterface.GetSettingsResponseListener() {
            @Override
            public void settingsResponse(MowerSettings mowerSettings) {
                if (settings != null) {
                    // The baseline is a separate copy from the emitted object, so edits made on
                    // the emitted settings show up as modifications.
                    savedSettings = new MowerSettings(mowerSettings);
                    settings.setValue(mowerSettings);
                    Data.getInstance().getActiveMower().setSettings(savedSettings);
                }
            }

            @Override
            public void failure() {
                if (settings != null) {
                    settings.setValue(null);
                }
            }
        });
    }

    public boolean haveSettingsBeenModified() {
        // No loaded settings, including after a failed fetch, counts as unmodified. The settings
        // LiveData itself must not be null here.
        if (settings.getValue() == null) {
            return false;
        }
        return !settings.getValue().equals(savedSettings);
    }

    public void updateSavedSettings() {
        if (settings != null) {
            // A copy is taken so that later edits to the live value leave the baseline unchanged.
            savedSettings = new MowerSettings(settings.getValue());
            Data.getInstance().getActiveMower().setSettings(savedSettings);
        }
    }

    public void discardChangedSettings(){
        // A fresh copy of the baseline is emitted, so the next edits cannot reach savedSettings.
        settings.setValue(new MowerSettings(savedSettings));
    }
}
