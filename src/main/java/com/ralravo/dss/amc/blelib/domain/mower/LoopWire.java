/*
 * Identifies the left and right boundary wires and three guide wires.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

public enum LoopWire {
    leftBoundaryWire,
    rightBoundaryWire,
    guide1,
    guide2,
    guide3
}
