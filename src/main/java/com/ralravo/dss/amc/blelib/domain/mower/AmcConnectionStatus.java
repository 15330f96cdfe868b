/*
 * Two states telling whether a connection is currently up.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

public enum AmcConnectionStatus {
    connected,
    notConnected
}
