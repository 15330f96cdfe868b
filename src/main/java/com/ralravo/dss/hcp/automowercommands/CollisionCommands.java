/*
 * Defines the collision-sensor status query in group 0x1046, command 0x08, in two response
 * layouts: four corner flags, and a P16 variant with front and rear flags. Both request types send
 * the same group and command numbers and differ only in the response type they build. The caller
 * picks the layout by picking the request class. Each response registers its bool parameters in a
 * fixed order and reads them back by index.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class CollisionCommands {
    /**
     * Private so the class is used only as a holder for its nested types.
     */
    private CollisionCommands() {
    }

    public static class GetSensorStatusRequest extends Request<GetSensorStatusResponse> {
        public GetSensorStatusRequest() {
            super(0x1046, 0x08, false, new GetSensorStatusResponse());
        }
    }

    public static class GetSensorStatusResponse extends Response {
        public GetSensorStatusResponse() {
            super(0x1046, 0x08);

            // Order sets the indexes read below: front-left 0, front-right 1, rear-left 2,
            // rear-right 3.
            getProtocolData().getParameters().add(new Parameter("frontLeft", "bool"));
            getProtocolData().getParameters().add(new Parameter("frontRight", "bool"));
            getProtocolData().getParameters().add(new Parameter("rearLeft", "bool"));
            getProtocolData().getParameters().add(new Parameter("rearRight", "bool"));
        }

        public boolean isFrontLeft() {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isFrontRight() {
            return getProtocolData().getParameters().get(1).getBoolValue();
        }

        public boolean isRearLeft() {
            return getProtocolData().getParameters().get(2).getBoolValue();
        }

        public boolean isRearRight() {
            return getProtocolData().getParameters().get(3).getBoolValue();
        }
    }

    public static class GetSensorStatusRequestP16 extends Request<GetSensorStatusResponseP16> {
        public GetSensorStatusRequestP16() {
            // Same identifiers as GetSensorStatusRequest; only the paired response and its
            // two-flag layout differ.
            super(0x1046, 0x08, false, new GetSensorStatusResponseP16());
        }
    }

    public static class GetSensorStatusResponseP16 extends Response {
        public GetSensorStatusResponseP16() {
            super(0x1046, 0x08);

            // Two bool slots, front at index 0 and rear at index 1, read by isFront and isRear.
            getProtocolData().getParameters().add(new Parameter("front", "bool"));
            getProtocolData().getParameters().add(new Parameter("rear", "bool"));
        }

        public boolean isFront() {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isRear() {
            return getProtocolData().getParameters().get(1).getBoolValue();
        }
    }
}
