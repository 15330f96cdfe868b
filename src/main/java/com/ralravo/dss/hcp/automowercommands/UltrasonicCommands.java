/*
 * Defines three request and response pairs in command group 4728: command 0 reads availability, 1
 * reads the enabled flag, and 2 writes it. Each request hands a fresh matching response to the
 * Request constructor, and each response declares its single bool so that its getter can read
 * index 0.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class UltrasonicCommands {
    private UltrasonicCommands() {}

    /**
     * The nested names repeat those in WheelBrushesCommands in the same package, so callers
     * qualify them with the outer class.
     */
    public static class GetAvailableRequest extends Request<GetAvailableResponse> {
        public GetAvailableRequest() {
            super(4728, 0, false, new GetAvailableResponse());
        }
    }

    public static class GetAvailableResponse extends Response {
        public GetAvailableResponse() {
            super(4728, 0);
            this.getProtocolData().getParameters().add(new Parameter("available", "bool"));
        }

        /**
         * Reads the one bool declared in the constructor; index 0 always exists.
         */
        public boolean isAvailable() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetEnabledRequest extends Request<GetEnabledResponse> {
        public GetEnabledRequest() {
            super(4728, 1, false, new GetEnabledResponse());
        }
    }

    public static class GetEnabledResponse extends Response {
        public GetEnabledResponse() {
            super(4728, 1);
            this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
        }

        public boolean isEnabled() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Command 2 sends the new flag as one bool named enabled, the same name and type that command
     * 1's response declares.
     */
    public static class SetEnabledRequest extends Request<SetEnabledResponse> {
        public SetEnabledRequest(boolean subsystemData) {
            super(4728, 2, false, new SetEnabledResponse());
            Parameter parameter = new Parameter("enabled", "bool");
            parameter.setBoolValue(subsystemData);
            this.protocolData.getParameters().add(parameter);
        }
    }

    public static class SetEnabledResponse extends Response {
        public SetEnabledResponse() {
            super(4728, 2);
        }
    }
}
