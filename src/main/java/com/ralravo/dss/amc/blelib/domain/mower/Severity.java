package com.ralravo.dss.amc.blelib.domain.mower;

/**
 * This enumeration type specifies the severity of the error
 */

public enum Severity {
    /**
     * Declaration order fixes ordinal(), so reordering changes any ordinal-based mapping.
     */
    fatalError, error, warning, information, debug, swError
}
