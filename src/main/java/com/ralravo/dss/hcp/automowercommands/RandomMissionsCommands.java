/*
 * Wraps one query with 5608 as the first number; its response holds a single bool field that
 * isAvailable reads back from index 0.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class RandomMissionsCommands {

    private RandomMissionsCommands() {
    }

    public static class GetAvailableResponse extends Response {

        public GetAvailableResponse() {
            super(5608, 0);

            getProtocolData().getParameters().add(new Parameter("available", "bool"));
        }

        public boolean isAvailable() {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetAvailableRequest extends Request<GetAvailableResponse> {

        public GetAvailableRequest() {
            // The request sends no parameters; it only builds the paired response and hands it to
            // the base Request.
            super(5608, 0, false, new GetAvailableResponse());
        }
    }
}
