/*
 * Defines three request and response pairs in command group 5542: command 9 reads availability, 7
 * reads the enabled flag, and 6 writes it. Here the set number is one below the get number, the
 * reverse of the other command sets. Each request carries its matching response, and each response
 * getter reads the single bool at index 0.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class WheelBrushesCommands {
    private WheelBrushesCommands() {}

    /**
     * Command 9 sends no parameters; the reply holds the one bool read by isAvailable.
     */
    public static class GetAvailableRequest extends Request<GetAvailableResponse> {
        public GetAvailableRequest() {
            super(5542, 9, false, new GetAvailableResponse());
        }
    }

    public static class GetAvailableResponse extends Response {
        public GetAvailableResponse() {
            super(5542, 9);
            this.getProtocolData().getParameters().add(new Parameter("available", "bool"));
        }

        public boolean isAvailable() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetEnabledRequest extends Request<GetEnabledResponse> {
        public GetEnabledRequest() {
            super(5542, 7, false, new GetEnabledResponse());
        }
    }

    public static class GetEnabledResponse extends Response {
        public GetEnabledResponse() {
            super(5542, 7);
            this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
        }

        public boolean isEnabled() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Command 6 sends the new flag as one bool named enabled, matching the field declared by
     * GetEnabledResponse.
     */
    public static class SetEnabledRequest extends Request<SetEnabledResponse> {
        public SetEnabledRequest(boolean subsystemData) {
            super(5542, 6, false, new SetEnabledResponse());
            Parameter parameter = new Parameter("enabled", "bool");
            parameter.setBoolValue(subsystemData);
            this.protocolData.getParameters().add(parameter);
        }
    }

    public static class SetEnabledResponse extends Response {
        public SetEnabledResponse() {
            super(5542, 6);
        }
    }
}
