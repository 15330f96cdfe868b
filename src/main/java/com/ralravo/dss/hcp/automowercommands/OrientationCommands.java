/*
 * Defines two read-only queries, slope and orientation, as Request subclasses; each constructor
 * hands the base class a command pair and a new instance of its matching Response. Every type here
 * uses 4958 as the first number, and the second number (2 or 5) pairs each request with its
 * response. Each response declares its fields in its constructor, and its getters read them back
 * by list index in that same order.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class OrientationCommands {

    private OrientationCommands() {
    }

    public static class GetSlopeResponse extends Response {

        public GetSlopeResponse() {
            super(4958, 2);

            // The slope is a single signed 16-bit field, so getSlope reads index 0 as an int.
            getProtocolData().getParameters().add(new Parameter("slope", "sint16"));
        }

        public int getSlope() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetOrientationResponse extends Response {

        public GetOrientationResponse() {
            super(4958, 5);

            // The fields are added in the order roll, pitch, yaw, and the getters below read
            // indexes 0, 1 and 2, so reordering these adds changes which angle each getter
            // returns.
            getProtocolData().getParameters().add(new Parameter("roll", "sint16"));
            getProtocolData().getParameters().add(new Parameter("pitch", "sint16"));
            getProtocolData().getParameters().add(new Parameter("yaw", "sint16"));
        }

        public int getRoll() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }

        public int getPitch() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }

        public int getYaw() {
            return getProtocolData().getParameters().get(2).getIntValue();
        }
    }

    public static class GetOrientationRequest extends Request<GetOrientationResponse> {

        public GetOrientationRequest() {
            super(4958, 5, false, new GetOrientationResponse());
        }
    }

    public static class GetSlopeRequest extends Request<GetSlopeResponse> {

        public GetSlopeRequest() {
            super(4958, 2, false, new GetSlopeResponse());
        }
    }
}
