/*
 * Feeds an area-picker dialog with the mission list from MissionInteractor and reports whether the
 * mower link is over Bluetooth.
 */
package com.ralravo.dss.amc.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.interactors.MissionInteractor;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaDialogFragmentViewModel extends ViewModel {
    private MissionInteractor missionInteractor = new MissionInteractor();

    public LiveData<List<Mission>> getMissionLiveData() {
        LiveData<List<Mission>> missionLiveData = missionInteractor.getMissionLiveData();
        // A null mission list is mapped to an empty list so the dialog never receives null; each
        // call builds a new mapped LiveData.
        return Transformations.map(missionLiveData, missions -> {
            if (missions == null) {
                return new ArrayList<>();
            }
            return missions;
        });
    }

    public boolean isBluetoothConnected() {
        return Data.getInstance().getMowerConnection().isConnectedToBluetooth();
    }
}
