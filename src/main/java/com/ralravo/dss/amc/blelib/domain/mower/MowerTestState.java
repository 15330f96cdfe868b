/*
 * Names seven states a mower test can be in, idle through aborted.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

public enum MowerTestState {
    IDLE, INOPERATION, DONE, ERROR, ABORTED, PENDINGSTART, UNKNOWN
}
