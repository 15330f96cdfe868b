/*
 * Declares five mode constants, one of them named unknown.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

public enum MowerMode {
    main, demo, secondary, home, unknown
}
