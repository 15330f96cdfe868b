package com.ralravo.dss.amc.data.fota;

/**
 * Class holding the status of the last command sent from the FOTA instructions view.
 */
public class FotaInstructionsViewApiResponse {
    private ApiStatus apiStatus;

    public ApiStatus getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(ApiStatus apiStatus) {
        this.apiStatus = apiStatus;
    }

    /**
     * Enum representing possible results of the park and install commands.
     */
    public enum ApiStatus {
        SEND_PARK_MOWER_COMMAND_SUCCESS,
        SEND_PARK_MOWER_COMMAND_FAILURE,
        SEND_INSTALL_FOTA_COMMAND_SUCCESS,
        SEND_INSTALL_FOTA_COMMAND_FAILURE
    }
}
