package com.ralravo.dss.amc.data.fota;

import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.FotaSettingData;

/**
 * Class holding the FOTA setting data and the status of the last FOTA setting request.
 */
public class FotaSetting {
    /**
     * Starts with a default object, so the getter returns non-null until a caller sets null.
     */
    private FotaSettingData fotaSettingData = new FotaSettingData();
    /**
     * Null until the first request status is recorded.
     */
    private FotaRequestApiStatus fotaRequestApiStatus;

    public FotaSettingData getFotaSettingData() {
        return fotaSettingData;
    }

    public void setFotaSettingData(FotaSettingData fotaSettingData) {
        this.fotaSettingData = fotaSettingData;
    }

    public FotaRequestApiStatus getFotaRequestApiStatus() {
        return fotaRequestApiStatus;
    }

    public void setFotaRequestApiStatus(FotaRequestApiStatus fotaRequestApiStatus) {
        this.fotaRequestApiStatus = fotaRequestApiStatus;
    }

    /**
     * Enum representing possible states for FOTA requests.
     */
    public enum FotaRequestApiStatus {
        /**
         * Each value names the operation and its outcome, so one field covers both get and set
         * results.
         */
        GET_FOTA_SETTING_SUCCESS,//get fota setting succeeded
        GET_FOTA_SETTING_FAILURE, //get fota setting failed
        SET_FOTA_SETTING_SUCCESS, //set fota setting succeeded
        SET_FOTA_SETTING_FAILURE //set fota setting failed
    }
}
