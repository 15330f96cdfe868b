/*
 * Defines one query of a separate device service. GetCoordinateRequest sends a single uint8
 * selector taken from the given coordinate's raw value. GetCoordinateResponse is created up front,
 * handed to the request's superclass, and holds the signed 32-bit x and y values that come back.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class DimensionsCommands {
    private DimensionsCommands() {
    }

    private static final int DIMENSIONS_SERVICE_ID = 4796;

    public static class GetCoordinateResponse extends Response {
        public GetCoordinateResponse() {
            super(DIMENSIONS_SERVICE_ID, 0);

            protocolData.getParameters().add(new Parameter("x", "sint32"));
            protocolData.getParameters().add(new Parameter("y", "sint32"));
        }

        /**
         * Both getters return long even though sint32 fits in int. x is read from index 0 and y
         * from index 1, matching the order in which the constructor adds them.
         */
        public long getX() {
            return protocolData.getParameters().get(0).getLongValue();
        }
        public long getY() {
            return protocolData.getParameters().get(1).getLongValue();
        }
    }

    public static class GetCoordinateRequest extends Request<GetCoordinateResponse> {
        public GetCoordinateRequest(ProtocolTypes.IDimensionsCoordinate coordinate) {
            super(DIMENSIONS_SERVICE_ID, 0, false, new GetCoordinateResponse());

            Parameter p = new Parameter("coordinate", "uint8");
            p.setIntValue(coordinate.getRawValue());
            protocolData.getParameters().add(p);
        }
    }
}
