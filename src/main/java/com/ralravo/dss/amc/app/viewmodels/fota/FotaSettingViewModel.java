package com.ralravo.dss.amc.app.viewmodels.fota;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.fota.FotaSetting;

/**
 * This class is responsible for holding, and set the fota status
 */
public class FotaSettingViewModel extends ViewModel {
    /**
     * Shared by the save and the read path. Each result replaces the previous one completely,
     * including its status.
     */
    private MutableLiveData<FotaSetting> fotaSetting = new MutableLiveData<>();

    /**
     * calls the app data layer to save the setting to mower,
     * and updates the fota setting with the new status
     *
     * @param isEnabled whether the automatic update check should be enabled
     */
    public void saveFotaAutoCheckSetting(boolean isEnabled) {
        Data.getInstance().getMowerConnection().setFotaUpdateAutoCheck(isEnabled, new MowerInterface.SetFotaAutoUpdateResponseListener() {
            @Override
            public void success() {
                FotaSetting fotaSetting = new FotaSetting();
                fotaSetting.getFotaSettingData().setFotaAutoCheckEnabled(isEnabled);
                fotaSetting.setFotaRequestApiStatus(FotaSetting.FotaRequestApiStatus.SET_FOTA_SETTING_SUCCESS);
                FotaSettingViewModel.this.fotaSetting.setValue(fotaSetting);
            }

            @Override
            public void failure() {
                FotaSetting fotaSetting = new FotaSetting();
                // A failed save reports the opposite of what was requested, meaning the value the
                // mower is assumed to still hold.
                fotaSetting.getFotaSettingData().setFotaAutoCheckEnabled(!isEnabled);
                fotaSetting.setFotaRequestApiStatus(FotaSetting.FotaRequestApiStatus.SET_FOTA_SETTING_FAILURE);
                FotaSettingViewModel.this.fotaSetting.setValue(fotaSetting);
            }
        });

        // This runs right after the save is issued, not after it succeeds, so the enable request
        // goes out even if the save later fails.
        if (isEnabled) {
            setAmcEnabled();
        }
    }

    /**
     * Fire and forget: both outcomes are ignored. It needs an active mower, because the PIN is
     * read from it first.
     */
    private void setAmcEnabled() {
        // do fire and forget
        int pin = Data.getInstance().getActiveMower().getPin();
        Data.getInstance().getMowerConnection().setAmcEnabled(true, pin, new MowerInterface.ResponseListener() {
            @Override
            public void failure() {

            }

            @Override
            public void success() {

            }
        });
    }

    /**
     * calls the app data layer to get the setting from mower,
     * and updates the fota setting with the new status
     */
    public LiveData<FotaSetting> getFotaUpdateAutoCheckSetting() {
        Data.getInstance().getMowerConnection().getFotaUpdateAutoCheck(new MowerInterface.GetFotaAutoUpdateResponseListener() {
            @Override
            public void success(boolean isEnabled) {
                FotaSetting fotaSetting = new FotaSetting();
                fotaSetting.getFotaSettingData().setFotaAutoCheckEnabled(isEnabled);
                fotaSetting.setFotaRequestApiStatus(FotaSetting.FotaRequestApiStatus.GET_FOTA_SETTING_SUCCESS);
                FotaSettingViewModel.this.fotaSetting.setValue(fotaSetting);
            }

            @Override
            public void failure() {
                FotaSetting fotaSetting = new FotaSetting();
                // A failed read reports auto-check as disabled instead of keeping the last known
                // value.
                fotaSetting.getFotaSettingData().setFotaAutoCheckEnabled(false);
                fotaSetting.setFotaRequestApiStatus(FotaSetting.FotaRequestApiStatus.GET_FOTA_SETTING_FAILURE);
                FotaSettingViewModel.this.fotaSetting.setValue(fotaSetting);
            }
        });

        // The same LiveData is returned on every call; the fetched setting arrives later through
        // it.
        return fotaSetting;
    }
}
