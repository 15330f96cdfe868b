/*
 * Result codes with their numeric values from 0x00 to 0x0A, which fromCode turns back from a
 * number.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands;

public enum ResultCode {
    OK(0x00),
    UNKNOWN_ERROR(0x01),
    INVALID_VALUE(0x02),
    OUT_OF_RANGE(0x03),
    NOT_AVAILABLE(0x04),
    NOT_ALLOWED(0x05),
    INVALID_GROUP(0x06),
    INVALID_ID(0x07),
    DEVICE_BUSY(0x08),
    INVALID_PIN(0x09),
    MOWER_BLOCKED(0x0A);

    private final int code;

    ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear search over all eleven values. For example, fromCode(0x08) returns DEVICE_BUSY, while
     * 0x0B or any negative number throws IllegalArgumentException rather than returning null.
     */
    public static ResultCode fromCode(int code) {
        for (ResultCode resultCode : ResultCode.values()) {
            if (resultCode.getCode() == code) {
                return resultCode;
            }
        }
        throw new IllegalArgumentException("Code " + code + " is not a valid resultcode");
    }
}
