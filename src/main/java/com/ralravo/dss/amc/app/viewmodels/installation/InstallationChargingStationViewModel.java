/*
 * Decides what follows a tap on the pair-charging-station button, based on the active mower, and
 * reports the outcome as a Result on an event stream.
 */
package com.ralravo.dss.amc.app.viewmodels.installation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.blelib.domain.mower.MowerPlatform;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

public class InstallationChargingStationViewModel extends ViewModel {
    public enum Result {
        navigateChargingStationDocking,
        navigateChargingStationScanningP3,
        showError
    }

    /**
     * Package-private field; resultEvent exposes it to the view as read-only LiveData.
     */
    SingleLiveEvent<Result> resultLiveData = new SingleLiveEvent<>();

    public LiveData<Result> resultEvent() {
        return resultLiveData;
    }

    /**
     * The checks run in this order. With no mower, the result is showError. A P3 platform goes
     * straight to scanning without sending any mower command. Otherwise, a mower with an EPOS map
     * and a live connection pairs first and moves on to docking only if pairing succeeds. Any
     * other case is an error.
     */
    public void buttonPairChargingStationClicked() {
        if (Data.getInstance().getActiveMower() == null) {
            resultLiveData.setValue(Result.showError);
        } else if (Data.getInstance().getActiveMower().getCapabilities().getPlatform() == MowerPlatform.P3) {
            resultLiveData.setValue(Result.navigateChargingStationScanningP3);
        } else if (Data.getInstance().getActiveMower().getCapabilities().hasEposMap() && Data.getInstance().getMowerConnection() != null) {
            Data.getInstance().getMowerConnection().pairWithChargingStation(new MowerInterface.ResponseListener() {
                @Override
                public void success() {
                    // postValue is used because the pairing callback may run off the main thread,
                    // unlike the synchronous branches, which use setValue.
                    resultLiveData.postValue(Result.navigateChargingStationDocking);
                }

                @Override
                public void failure() {
                    resultLiveData.postValue(Result.showError);
                }
            });
        } else {
            resultLiveData.setValue(Result.showError);
        }
    }
}
