/*
 * Model constants; getMowerCapabilities gives those without a case, such as V and the AUTOMOWER_
 * ones, its default profile.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

public enum MowerModel {
    H, O, G, E, L, K, P, Q, S, T, U, V, W, X, Z, AA,AB, UNKNOWN,
    AUTOMOWER_115H, AUTOMOWER_310, AUTOMOWER_315, AUTOMOWER_315X, AUTOMOWER_405X, AUTOMOWER_415X, AUTOMOWER_420, AUTOMOWER_430X, AUTOMOWER_435X, AUTOMOWER_440, AUTOMOWER_450X, AUTOMOWER_520, AUTOMOWER_535, AUTOMOWER_550
}
