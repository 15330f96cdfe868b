/*
 * Defines the power-related messages: an event reporting a mode change, and request/response pairs
 * for keep-alive, reading the power mode and enabling events. ModeChangedEvent and
 * GetPowerModeResponse both decode one uint8 through ProtocolTypes.ISystemPowerMode.fromRawValue,
 * so both report the mode as the same type. ModeChangedEvent uses the integer pair 4674, 0, the
 * same pair as EnableEventsRequest and EnableEventsResponse.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class SystemPowerCommands {
    private SystemPowerCommands() {
    }

    public static class ModeChangedEvent extends Event {
        public ModeChangedEvent() {
            // An Event is built like a response, with declared parameters but no request
            // constructing it here.
            super(4674, 0);
            protocolData.getParameters().add(new Parameter("mode", "uint8"));
        }

        public ProtocolTypes.ISystemPowerMode getMode() {
            // Converts the raw uint8 at index 0 through fromRawValue; GetPowerModeResponse.getMode
            // performs the same conversion.
            return ProtocolTypes.ISystemPowerMode.fromRawValue(protocolData.getParameters().get(0).getIntValue());
        }

    }

    public static class KeepAliveResponse extends Response {
        public KeepAliveResponse() {
            super(4674, 2);
        }

    }

    /**
     * Keeps unit alive.
     */
    public static class KeepAliveRequest extends Request<KeepAliveResponse> {

        public KeepAliveRequest() {
            // Sends no parameters and expects none back.
            super(4674, 2, false, new KeepAliveResponse());

        }
    }

    public static class GetPowerModeResponse extends Response {
        public GetPowerModeResponse() {
            super(4674, 1);
            protocolData.getParameters().add(new Parameter("mode", "uint8"));
        }

        public ProtocolTypes.ISystemPowerMode getMode() {
            return ProtocolTypes.ISystemPowerMode.fromRawValue(protocolData.getParameters().get(0).getIntValue());
        }

    }

    public static class GetPowerModeRequest extends Request<GetPowerModeResponse> {
        public GetPowerModeRequest() {
            super(4674, 1, false, new GetPowerModeResponse());
        }
    }

    public static class EnableEventsResponse extends Response {
        public EnableEventsResponse() {
            super(4674, 0);
        }
    }

    public static class EnableEventsRequest extends Request<EnableEventsResponse> {
        public EnableEventsRequest() {
            super(4674, 0, false, new EnableEventsResponse());
        }

    }

}
