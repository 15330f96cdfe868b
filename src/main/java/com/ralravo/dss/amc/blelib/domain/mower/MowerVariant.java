package com.ralravo.dss.amc.blelib.domain.mower;

/**
 * Classification of mower models.
 */

public enum MowerVariant {
    /**
     * Model A
     */
    A,

    /**
     * Model B
     */
    B,


    /**
     * Model C
     */
    C,

    /**
     * Model D
     */
    D,

    /**
     * Model E
     */
    E,

    /**
     * Model F
     */
    F,

    /**
     * Model X
     */
    X,

    /**
     * Variant of this mower couldn't be determined.
     */
    UNKNOWN
}
