/*
 * Sends two mower commands through the shared mower connection from the Data singleton: install
 * the firmware update, and park until the next start. Each outcome is reported as a
 * FotaInstructionsViewApiResponse on one LiveData, and its status says which command ran and
 * whether it succeeded. Both commands write to the same LiveData, so an observer sees only the
 * latest outcome and must read the status to tell the two apart. getStateHelper builds a
 * MowerStateHelper from the active mower and the current Bluetooth connection state each time it
 * is called.
 */
package com.ralravo.dss.amc.app.viewmodels.fota;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.helpers.MowerStateHelper;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.fota.FotaInstructionsViewApiResponse;

public class FotaInstructionsViewModel extends ViewModel {
    /**
     * One stream shared by both commands; it has no value until the first callback arrives.
     */
    private MutableLiveData<FotaInstructionsViewApiResponse> fotaInstructionLiveData = new MutableLiveData<>();

    public void sendInstallSoftwareCommand() {
        Data.getInstance().getMowerConnection().installFirmwareUpdate(new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                FotaInstructionsViewApiResponse fotaInstructionView = new FotaInstructionsViewApiResponse();
                fotaInstructionView.setApiStatus(FotaInstructionsViewApiResponse.ApiStatus.SEND_INSTALL_FOTA_COMMAND_SUCCESS);
                // setValue only works on the main thread, so this expects the connection to call
                // the listener there.
                fotaInstructionLiveData.setValue(fotaInstructionView);
            }

            @Override
            public void failure() {
                FotaInstructionsViewApiResponse fotaInstructionView = new FotaInstructionsViewApiResponse();
                fotaInstructionView.setApiStatus(FotaInstructionsViewApiResponse.ApiStatus.SEND_INSTALL_FOTA_COMMAND_FAILURE);
                fotaInstructionLiveData.setValue(fotaInstructionView);
            }
        });
    }

    public void sendParkMowerCommand() {
        Data.getInstance().getMowerConnection().parkUntilNextStart(new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                FotaInstructionsViewApiResponse fotaInstructionView = new FotaInstructionsViewApiResponse();
                fotaInstructionView.setApiStatus(FotaInstructionsViewApiResponse.ApiStatus.SEND_PARK_MOWER_COMMAND_SUCCESS);
                fotaInstructionLiveData.setValue(fotaInstructionView);
            }

            @Override
            public void failure() {
                FotaInstructionsViewApiResponse fotaInstructionView = new FotaInstructionsViewApiResponse();
                fotaInstructionView.setApiStatus(FotaInstructionsViewApiResponse.ApiStatus.SEND_PARK_MOWER_COMMAND_FAILURE);
                fotaInstructionLiveData.setValue(fotaInstructionView);
            }
        });
    }


    /**
     * this is our api response, and will
     * notify our observers whenever a command result arrives
     *
     * @return {@link LiveData} with {@link FotaInstructionsViewApiResponse}
     */
    public LiveData<FotaInstructionsViewApiResponse> getApiResponseLiveData() {
        return fotaInstructionLiveData;
    }

    /**
     * Returns null when there is no active mower, so callers must check. Otherwise it returns a
     * new helper that captures the state at the moment of the call and is not updated afterwards.
     */
    public MowerStateHelper getStateHelper() {
        Mower mower = Data.getInstance().getActiveMower();
        if (mower == null) {
            return null;
        }

        boolean isConnectedToBluetooth = Data.getInstance().getMowerConnection().isConnectedToBluetooth();
        return new MowerStateHelper(mower, isConnectedToBluetooth);
    }
}
