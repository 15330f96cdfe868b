/*
 * Platform constants; MowerCapabilities treats P25, P3 and P16 as G4.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

public enum MowerPlatform {
    P0, P15, P16, P2, P25, P3
}
