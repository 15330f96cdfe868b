/*
 * Declares fourteen state constants with no fields or behaviour.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

public enum MowerState {
    off, waitForSafetyPin, fatalError, pendingStart, stopped, checkSafety, paused, error, inOperation, restricted, unknown, connecting, pending, disconnected
}
