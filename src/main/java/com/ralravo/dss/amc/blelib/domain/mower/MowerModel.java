package com.ralravo.dss.amc.blelib.domain.mower;

/**
 * V and UNKNOWN have no factory case, so they receive the default capabilities.
 */
public enum MowerModel {
    H, O, G, E, L, K, P, Q, S, T, U, V, W, X, Z, AA,AB, UNKNOWN
}
