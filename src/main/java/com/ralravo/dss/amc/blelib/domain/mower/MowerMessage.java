/*
 * Holds one mower message: its time, severity and numeric code, all set once in the constructor
 * and read back through getters.
 */
package com.ralravo.dss.amc.blelib.domain.mower;

import java.util.Calendar;

public class MowerMessage {


    private Calendar time;
    private Severity severity;
    private long messageCode;

    public MowerMessage(Calendar time, Severity severity, long messageCode) {
        this.time = time;
        this.severity = severity;
        this.messageCode = messageCode;
    }

    public Calendar getTime() {
        return time;
    }

    public Severity getSeverity() {
        return severity;
    }

    public long getCode() {
        return messageCode;
    }

}
