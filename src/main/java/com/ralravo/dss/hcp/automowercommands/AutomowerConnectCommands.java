/*
 * Builds the request/response pairs and events for component 0x1282, with command ids numbered up
 * to 0x000D and event ids 0x0000 to 0x0003. Requests append their inputs to protocolData in order.
 * Responses and events declare output slots in their constructors, and their getters read those
 * slots back by fixed index. Several requests and responses declare no slots at all, so the reply
 * has nothing to read beyond the fact that it arrived. Status bytes are turned into typed values
 * through fromRawValue, while the numeric fields are returned as int or long according to their
 * declared width.
 */
package com.ralravo.dss.hcp.automowercommands;

/**
 * Class with all predefined protocol commands for the component with the id 0x1282.
 */
public class AutomowerConnectCommands
{
    /**
     * The private constructor means this class only groups the nested command types and is never
     * instantiated.
     */
    private AutomowerConnectCommands()
    {
    }

    public static class GetAvailableRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<GetAvailableResponse>
    {
        public GetAvailableRequest()
        {
            super(0x1282, 0x0000, false, new GetAvailableResponse());
        }
    }

    public static class GetAvailableResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public GetAvailableResponse()
        {
            super(0x1282, 0x0000);

            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("available", "bool"));
        }

        public boolean isAvailable()
        {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class SetEnabledRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<SetEnabledResponse>
    {
        /**
         * enabled is placed at index 0 through setBoolValue, and pin at index 1 as a uint16. The
         * declared pin range is therefore 0..65535.
         */
        public SetEnabledRequest(boolean enabled, int pin)
        {
            super(0x1282, 0x0001, false, new SetEnabledResponse());

            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterEnabled = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("enabled", "bool");
            parameterEnabled.setBoolValue(enabled);
            protocolData.getParameters().add(parameterEnabled);

            com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter parameterPin = new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("pin", "uint16");
            parameterPin.setIntValue(pin);
            protocolData.getParameters().add(parameterPin);
        }
    }

    public static class SetEnabledResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        /**
         * No output slots are declared, so the reply only confirms the command.
         */
        public SetEnabledResponse()
        {
            super(0x1282, 0x0001);

        }
    }

    public static class GetEnabledRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<GetEnabledResponse>
    {
        public GetEnabledRequest()
        {
            super(0x1282, 0x0002, false, new GetEnabledResponse());
        }
    }

    public static class GetEnabledResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public GetEnabledResponse()
        {
            super(0x1282, 0x0002);

            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("enabled", "bool"));
        }

        public boolean isEnabled()
        {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class InitiateNewPairingRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<InitiateNewPairingResponse>
    {
        /**
         * Sends no parameters, and its response also declares none.
         */
        public InitiateNewPairingRequest()
        {
            super(0x1282, 0x0003, false, new InitiateNewPairingResponse());

        }
    }

    public static class InitiateNewPairingResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public InitiateNewPairingResponse()
        {
            super(0x1282, 0x0003);

        }
    }

    public static class RemoveAllPairingsRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<RemoveAllPairingsResponse>
    {
        /**
         * Like InitiateNewPairingRequest, this request has no inputs and an empty response.
         */
        public RemoveAllPairingsRequest()
        {
            super(0x1282, 0x0004, false, new RemoveAllPairingsResponse());

        }
    }

    public static class RemoveAllPairingsResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public RemoveAllPairingsResponse()
        {
            super(0x1282, 0x0004);

        }
    }

    public static class GetPairingStatusRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<GetPairingStatusResponse>
    {
        public GetPairingStatusRequest()
        {
            super(0x1282, 0x0005, false, new GetPairingStatusResponse());
        }
    }

    public static class GetPairingStatusResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public GetPairingStatusResponse()
        {
            super(0x1282, 0x0005);

            // status is a uint8 that getStatus maps to the pairing status type. How unknown
            // numbers map depends on fromRawValue.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("status", "uint8"));
        }

        public ProtocolTypes.IAutomowerConnectPairingStatus getStatus()
        {
            return ProtocolTypes.IAutomowerConnectPairingStatus.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class GetPairingCodeRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<GetPairingCodeResponse>
    {
        public GetPairingCodeRequest()
        {
            super(0x1282, 0x0006, false, new GetPairingCodeResponse());
        }
    }

    public static class GetPairingCodeResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public GetPairingCodeResponse()
        {
            super(0x1282, 0x0006);

            // code is a uint32 read as a long. PairingCodeAvailableEvent declares the same single
            // code slot.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("code", "uint32"));
        }

        public long getCode()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class GetConnectionStatusRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<GetConnectionStatusResponse>
    {
        public GetConnectionStatusRequest()
        {
            super(0x1282, 0x0007, false, new GetConnectionStatusResponse());
        }
    }

    public static class GetConnectionStatusResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public GetConnectionStatusResponse()
        {
            super(0x1282, 0x0007);

            // The connection status type used here is the same one read from GetAllStatusResponse
            // slot 0 and ConnectionStatusChangedEvent.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("status", "uint8"));
        }

        public ProtocolTypes.IAutomowerConnectConnectionStatus getStatus()
        {
            return ProtocolTypes.IAutomowerConnectConnectionStatus.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class GetSignalStrengthRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<GetSignalStrengthResponse>
    {
        public GetSignalStrengthRequest()
        {
            super(0x1282, 0x0008, false, new GetSignalStrengthResponse());
        }
    }

    public static class GetSignalStrengthResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public GetSignalStrengthResponse()
        {
            super(0x1282, 0x0008);

            // strength is a uint8, so getStrength returns a value in 0..255.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("strength", "uint8"));
        }

        public int getStrength()
        {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetAllSettingsRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<GetAllSettingsResponse>
    {
        public GetAllSettingsRequest()
        {
            super(0x1282, 0x0009, false, new GetAllSettingsResponse());
        }
    }

    public static class GetAllSettingsResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public GetAllSettingsResponse()
        {
            super(0x1282, 0x0009);

            // available is added at index 0 and enabled at index 1. isAvailable and isEnabled read
            // those exact indexes, so the add order decides which getter returns which flag.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("available", "bool"));
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("enabled", "bool"));
        }

        public boolean isAvailable()
        {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isEnabled()
        {
            // Index 1 holds the second slot added in the constructor, enabled.
            return getProtocolData().getParameters().get(1).getBoolValue();
        }
    }

    public static class GetAllStatusRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<GetAllStatusResponse>
    {
        public GetAllStatusRequest()
        {
            super(0x1282, 0x000A, false, new GetAllStatusResponse());
        }
    }

    public static class GetAllStatusResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public GetAllStatusResponse()
        {
            super(0x1282, 0x000A);

            // connectionStatus is at index 0 and connectionStrength at index 1. It combines the
            // content of GetConnectionStatus and GetSignalStrength in one reply.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("connectionStatus", "uint8"));
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("connectionStrength", "uint8"));
        }

        public ProtocolTypes.IAutomowerConnectConnectionStatus getConnectionStatus()
        {
            return ProtocolTypes.IAutomowerConnectConnectionStatus.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }

        public int getConnectionStrength()
        {
            // connectionStrength is a uint8 at index 1, returned as an int in 0..255.
            return getProtocolData().getParameters().get(1).getIntValue();
        }
    }

    public static class SubscribeSettingsEventsRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<SubscribeSettingsEventsResponse>
    {
        public SubscribeSettingsEventsRequest()
        {
            // Uses command 0x000C, has no inputs, and declares no reply slots.
            super(0x1282, 0x000C, false, new SubscribeSettingsEventsResponse());

        }
    }

    public static class SubscribeSettingsEventsResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public SubscribeSettingsEventsResponse()
        {
            super(0x1282, 0x000C);

        }
    }

    public static class SubscribeStatusEventsRequest extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request<SubscribeStatusEventsResponse>
    {
        public SubscribeStatusEventsRequest()
        {
            // Same shape as SubscribeSettingsEventsRequest, under command 0x000D.
            super(0x1282, 0x000D, false, new SubscribeStatusEventsResponse());

        }
    }

    public static class SubscribeStatusEventsResponse extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response
    {
        public SubscribeStatusEventsResponse()
        {
            super(0x1282, 0x000D);

        }
    }

    public static class PairingCodeAvailableEvent extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event
    {
        public PairingCodeAvailableEvent()
        {
            // Events pass only the component id and event id to their base class, with no paired
            // response object. Event id 0x0000 is numerically the same as GetAvailable's command
            // id.
            super(0x1282, 0x0000);

            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("code", "uint32"));
        }

        public long getCode()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class PairingFailedEvent extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event
    {
        public PairingFailedEvent()
        {
            // Declares no slots, so its arrival is the only information it gives.
            super(0x1282, 0x0001);

        }
    }

    public static class ConnectionStatusChangedEvent extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event
    {
        public ConnectionStatusChangedEvent()
        {
            super(0x1282, 0x0002);

            // status at index 0 is decoded with the same connection status mapping as
            // GetConnectionStatusResponse.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("status", "uint8"));
        }

        public ProtocolTypes.IAutomowerConnectConnectionStatus getStatus()
        {
            return ProtocolTypes.IAutomowerConnectConnectionStatus.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class SettingsUpdatedEvent extends com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event
    {
        public SettingsUpdatedEvent()
        {
            super(0x1282, 0x0003);

            // The two-bool layout matches GetAllSettingsResponse, with available at index 0 and
            // enabled at index 1.
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("available", "bool"));
            getProtocolData().getParameters().add(new com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter("enabled", "bool"));
        }

        public boolean isAvailable()
        {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isEnabled()
        {
            // Reads index 1, the enabled flag, which is the second slot added in the constructor.
            return getProtocolData().getParameters().get(1).getBoolValue();
        }
    }

}
