/*
 * Message kinds; the converter maps anything unrecognised to unknown.
 */
package com.ralravo.dss.amc.domain.model.app;

public enum MenoMessageType {
    inAppMessage,
    unknown;
}
