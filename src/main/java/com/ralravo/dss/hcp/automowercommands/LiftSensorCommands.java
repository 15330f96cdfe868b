/*
 * Declares two request and response pairs that read lift sensor state, both using family 0x117C
 * and command id 0x6. The pairs differ only in reply layout: the P16 variant expects a single
 * front flag, while the other expects three flags for front left, front right and the manual
 * handle.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class LiftSensorCommands {

    private LiftSensorCommands() {

    }

    /**
     * Uses the same ids as GetSensorStatusResponse, so the class a caller picks decides whether
     * one bool or three bools are expected in the reply.
     */
    public static class GetSensorStatusResponseP16 extends Response {

        public GetSensorStatusResponseP16() {
            super(0x117C, 0x6);

            super.getProtocolData().getParameters().add(new Parameter("front", "bool"));
        }

        public boolean isFront() {
            return super.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetSensorStatusRequestP16 extends Request<GetSensorStatusResponseP16> {

        public GetSensorStatusRequestP16() {
            super(0x117C, 0x6, false, new GetSensorStatusResponseP16());
        }

    }

    public static class GetSensorStatusResponse extends Response {

        public GetSensorStatusResponse() {
            super(0x117C, 0x6);

            // The index order 0 frontLeft, 1 frontRight, 2 manualHandle must match the positions
            // the getters below read.
            super.getProtocolData().getParameters().add(new Parameter("frontLeft", "bool"));
            super.getProtocolData().getParameters().add(new Parameter("frontRight", "bool"));
            super.getProtocolData().getParameters().add(new Parameter("manualHandle", "bool"));
        }

        public boolean isFrontLeft() {
            return super.getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isFrontRight() {
            return super.getProtocolData().getParameters().get(1).getBoolValue();
        }

        public boolean isManualHandle() {
            return super.getProtocolData().getParameters().get(2).getBoolValue();
        }
    }

    public static class GetSensorStatusRequest extends Request<GetSensorStatusResponse> {

        public GetSensorStatusRequest() {
            super(0x117C, 0x6, false, new GetSensorStatusResponse());
        }

    }

}
