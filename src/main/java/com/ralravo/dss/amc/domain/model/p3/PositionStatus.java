/*
 * Position fix states, from initialization through valid fix, plus two failure states.
 */
package com.ralravo.dss.amc.domain.model.p3;

public enum PositionStatus {
    initialization,
    floating,
    fix,
    validFix,
    correctionDataLost,
    unknownError
}
