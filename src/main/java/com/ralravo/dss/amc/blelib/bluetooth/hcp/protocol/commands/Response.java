/*
 * Reply to a request that holds module, command id and result code in an inner
 * ResponseProtocolData. It also carries two handling values: an optional flag and a maximum
 * response time. The result code starts as ResultCode.OK when the protocol data is built, and
 * setResultCode on the response writes through to that data.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands;

import java.util.List;

public class Response implements Command {
    protected final ResponseProtocolData protocolData;
    /**
     * Only ever switched on; no method resets it to false.
     */
    private boolean optional = false;
    /**
     * Static constants are set before instance fields, so this reads 500 even though the constant
     * is declared below. setMaxResponseTime accepts any int without a range check.
     */
    private int maxResponseTime = DEFAULT_MAX_RESPONSE_TIME;

    private static final int DEFAULT_MAX_RESPONSE_TIME = 500;

    public Response(int msgType, int cmdId) {
        this.protocolData = new ResponseProtocolData(msgType, cmdId);
    }

    public int getModule() {
        return getProtocolData().module;
    }

    public int getCommand() {
        return getProtocolData().command;
    }

    public void setResultCode(ResultCode resultCode) {
        getProtocolData().setResultCode(resultCode);
    }

    public ResponseProtocolData getProtocolData() {
        return protocolData;
    }

    @Override
    public List<Parameter> getParameters() {
        return getProtocolData().getParameters();
    }

    public ResultCode getResultCode() {
        return getProtocolData().getResultCode();
    }

    public void setOptional() {
        this.optional = true;
    }

    public boolean isOptional() {
        return optional;
    }

    public int getMaxResponseTime() {
        return maxResponseTime;
    }

    public void setMaxResponseTime(int maxLatency) {
        this.maxResponseTime = maxLatency;
    }

    public class ResponseProtocolData extends CommandProtocolData {
        private ResultCode resultCode;

        public ResponseProtocolData(int msgType, int cmdId) {
            super(msgType, cmdId);
            // Gives every new response an OK result until a caller records a failure.
            setResultCode(ResultCode.OK);
        }

        public ResultCode getResultCode() {
            return resultCode;
        }

        public void setResultCode(ResultCode resultCode) {
            this.resultCode = resultCode;
        }
    }
}
