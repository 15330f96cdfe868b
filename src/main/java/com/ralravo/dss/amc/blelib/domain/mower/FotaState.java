/*
 * Transfer and installation stages, plus disabled and unknown states.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

public enum FotaState {
    disabled,
    idle,
    transferring,
    transferPaused,
    swReadyForInstallation,
	swInstalling,
	unknown
}
