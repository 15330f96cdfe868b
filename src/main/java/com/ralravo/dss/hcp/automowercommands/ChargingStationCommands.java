/*
 * Defines the request, response and event message types for the charging-station command group,
 * all built on the shared Request, Response and Event bases with group number 0x1254 and a
 * per-message number. Each request passes its base a new instance of its paired response type,
 * matching its generic parameter, and the response is built with the same group and command
 * numbers. Requests that carry data append named, typed Parameters to protocolData after the base
 * constructor runs. Responses and events register their expected parameters in a fixed order, and
 * their accessors read them back by list position, so registration order and accessor indexes must
 * stay in step.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class ChargingStationCommands {
    /**
     * Private so the class serves only as a container for its nested message types and is never
     * instantiated.
     */
    private ChargingStationCommands() {
    }

    public static class SubscribeAllEventsRequest extends Request<SubscribeAllEventsResponse> {
        public SubscribeAllEventsRequest() {
            // Command 0x00 in group 0x1254 with no parameters; the third argument is false for
            // every request in this group.
            super(0x1254, 0x00, false, new SubscribeAllEventsResponse());
        }
    }

    public static class SubscribeAllEventsResponse extends Response {
        public SubscribeAllEventsResponse() {
            super(0x1254, 0x00);
        }
    }

    public static class SubscribeEventChannelRequest extends Request<SubscribeEventChannelResponse> {
        public SubscribeEventChannelRequest(ProtocolTypes.ChargingStationTifEventChannel channel) {
            super(0x1254, 0x01, false, new SubscribeEventChannelResponse());

            // The channel is sent by its raw value in a parameter declared as uint8, named
            // eventChannel.
            Parameter eventChannel = new Parameter("eventChannel", "uint8");
            eventChannel.setIntValue(channel.getRawValue());
            // The argument reaches the request only through this append to the parameter list;
            // without it the request has no payload.
            this.protocolData.getParameters().add(eventChannel);
        }
    }

    public static class SubscribeEventChannelResponse extends Response {
        public SubscribeEventChannelResponse() {
            super(0x1254, 0x01);
        }
    }

    public static class InitiateNewPairingRequest extends Request<InitiateNewPairingResponse> {
        public InitiateNewPairingRequest() {
            super(0x1254, 0x02, false, new InitiateNewPairingResponse());
        }
    }

    public static class InitiateNewPairingResponse extends Response {
        public InitiateNewPairingResponse() {
            super(0x1254, 0x02);
        }
    }

    public static class SetMowerHouseInstalledRequest extends Request<SetMowerHouseInstalledResponse> {
        public SetMowerHouseInstalledRequest(boolean mowerHouseInstalled) {
            super(0x1254, 0x03, false, new SetMowerHouseInstalledResponse());

            // The flag travels as a single bool parameter, the only entry in this request's list.
            Parameter mowerHouseInstalledParam = new Parameter("mowerHouseInstalled", "bool");
            mowerHouseInstalledParam.setBoolValue(mowerHouseInstalled);
            this.protocolData.getParameters().add(mowerHouseInstalledParam);
        }
    }

    public static class SetMowerHouseInstalledResponse extends Response {
        public SetMowerHouseInstalledResponse() {
            super(0x1254, 0x03);
        }
    }

    public static class GetMowerHouseInstalledRequest extends Request<GetMowerHouseInstalledResponse> {
        public GetMowerHouseInstalledRequest() {
            super(0x1254, 0x04, false, new GetMowerHouseInstalledResponse());
        }
    }

    public static class GetMowerHouseInstalledResponse extends Response {
        public GetMowerHouseInstalledResponse() {
            super(0x1254, 0x04);

            // Registers the one expected field so that index 0 exists for isMowerHouseInstalled to
            // read.
            getProtocolData().getParameters().add(new Parameter("mowerHouseInstalled", "bool"));
        }

        public boolean isMowerHouseInstalled() {
            // Reads position 0, the only parameter registered in the constructor.
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class SetEcoModeEnabledRequest extends Request<SetEcoModeEnabledResponse> {
        public SetEcoModeEnabledRequest(boolean ecoModeEnabled) {
            super(0x1254, 0x05, false, new SetEcoModeEnabledResponse());

            Parameter ecoModeEnabledParam = new Parameter("ecoModeEnabled", "bool");
            ecoModeEnabledParam.setBoolValue(ecoModeEnabled);
            this.protocolData.getParameters().add(ecoModeEnabledParam);
        }
    }

    public static class SetEcoModeEnabledResponse extends Response {
        public SetEcoModeEnabledResponse() {
            super(0x1254, 0x05);
        }
    }

    public static class GetEcoModeEnabledRequest extends Request<GetEcoModeEnabledResponse> {
        public GetEcoModeEnabledRequest() {
            super(0x1254, 0x06, false, new GetEcoModeEnabledResponse());
        }
    }

    public static class GetEcoModeEnabledResponse extends Response {
        public GetEcoModeEnabledResponse() {
            super(0x1254, 0x06);

            // Single bool slot at index 0, read by isEcoModeEnabled below.
            getProtocolData().getParameters().add(new Parameter("ecoModeEnabled", "bool"));
        }

        public boolean isEcoModeEnabled() {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetAllSettingsRequest extends Request<GetAllSettingsResponse> {
        public GetAllSettingsRequest() {
            super(0x1254, 0x07, false, new GetAllSettingsResponse());
        }
    }

    public static class GetAllSettingsResponse extends Response {
        public GetAllSettingsResponse() {
            super(0x1254, 0x07);

            // Order fixes the layout: mowerHouseInstalled is index 0 and ecoModeEnabled index 1,
            // matching the two accessors below.
            getProtocolData().getParameters().add(new Parameter("mowerHouseInstalled", "bool"));
            getProtocolData().getParameters().add(new Parameter("ecoModeEnabled", "bool"));
        }

        public boolean isMowerHouseInstalled() {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isEcoModeEnabled() {
            return getProtocolData().getParameters().get(1).getBoolValue();
        }
    }

    /**
     * Uses command 0x0A instead of 0x07, and its response carries only the eco flag.
     */
    public static class GetAllSettingsRequestG4 extends Request<GetAllSettingsResponseG4> {
        public GetAllSettingsRequestG4() {
            super(0x1254, 0x0A, false, new GetAllSettingsResponseG4());
        }
    }

    public static class GetAllSettingsResponseG4 extends Response {
        public GetAllSettingsResponseG4() {
            super(0x1254, 0x0A);

            // Unlike GetAllSettingsResponse, index 0 here is ecoModeEnabled, and there is no
            // mowerHouseInstalled slot.
            getProtocolData().getParameters().add(new Parameter("ecoModeEnabled", "bool"));
        }

        public boolean isEcoModeEnabled() {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * An event using the numbers 0x1254/0x00, the same pair as SubscribeAllEventsRequest, but as a
     * separate type on the Event base. It holds both settings flags in the same order as
     * GetAllSettingsResponse.
     */
    public static class SettingsUpdatedEvent extends Event {
        public SettingsUpdatedEvent() {
            super(0x1254, 0x00);

            getProtocolData().getParameters().add(new Parameter("mowerHouseInstalled", "bool"));
            getProtocolData().getParameters().add(new Parameter("ecoModeEnabled", "bool"));
        }

        public boolean isMowerHouseInstalled() {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isEcoModeEnabled() {
            return getProtocolData().getParameters().get(1).getBoolValue();
        }
    }

    public static class PairingFailedEvent extends Event {
        /**
         * No parameters are registered, so the event carries only its identity.
         */
        public PairingFailedEvent() {
            super(0x1254, 0x01);
        }
    }

    public static class PairingSuccessfulEvent extends Event {
        public PairingSuccessfulEvent() {
            super(0x1254, 0x02);
        }
    }

    /**
     * Command 0x10 carries a serial number, unlike InitiateNewPairingRequest, which has no
     * parameters.
     */
    public static class InitiateNewPairingWithSerialRequest extends Request<InitiateNewPairingWithSerialResponse> {
        public InitiateNewPairingWithSerialRequest(long serialNumber) {
            super(0x1254, 0x10, false, new InitiateNewPairingWithSerialResponse());

            // Declared uint32 but filled from a long, because uint32 values above
            // Integer.MAX_VALUE do not fit in int. For example, 3000000000 exceeds 2147483647 yet
            // fits in a long.
            Parameter serial = new Parameter("serial", "uint32");
            serial.setLongValue(serialNumber);
            this.protocolData.getParameters().add(serial);
        }
    }

    public static class InitiateNewPairingWithSerialResponse extends Response {
        public InitiateNewPairingWithSerialResponse() {
            super(0x1254, 0x10);
        }
    }

    public static class GetCsSerialRequest extends Request<GetCsSerialResponse> {
        public GetCsSerialRequest() {
            super(0x1254, 0x11, false, new GetCsSerialResponse());
        }
    }

    public static class GetCsSerialResponse extends Response {
        public GetCsSerialResponse() {
            super(0x1254, 0x11);

            getProtocolData().getParameters().add(new Parameter("serial", "uint32"));
        }

        /**
         * Returned as long so the full unsigned 32-bit range of the serial parameter is kept.
         */
        public long getSerial() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class GetCsConnectedRequest extends Request<GetCsConnectedResponse> {
        public GetCsConnectedRequest() {
            super(0x1254, 0x12, false, new GetCsConnectedResponse());
        }
    }

    public static class GetCsConnectedResponse extends Response {
        public GetCsConnectedResponse() {
            super(0x1254, 0x12);

            // One bool slot; isConnected reads it from index 0.
            getProtocolData().getParameters().add(new Parameter("connected", "bool"));
        }

        public boolean isConnected() {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetTowerPositionRequest extends Request<GetTowerPositionResponse> {
        public GetTowerPositionRequest() {
            super(0x1254, 0x13, false, new GetTowerPositionResponse());
        }
    }

    public static class GetTowerPositionResponse extends Response {
        public GetTowerPositionResponse() {
            super(0x1254, 0x13);

            // Coordinates are signed 32-bit and stored as x at index 0 and y at index 1. Each is
            // read back as a long.
            getProtocolData().getParameters().add(new Parameter("x", "sint32"));
            getProtocolData().getParameters().add(new Parameter("y", "sint32"));
        }

        public long getX() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getY() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }
    }

    public static class GetDockingEntryPositionRequest extends Request<GetDockingEntryPositionResponse> {
        public GetDockingEntryPositionRequest() {
            super(0x1254, 0x14, false, new GetDockingEntryPositionResponse());
        }
    }

    public static class GetDockingEntryPositionResponse extends Response {
        public GetDockingEntryPositionResponse() {
            super(0x1254, 0x14);

            // Same x/y layout as GetTowerPositionResponse, but it answers command 0x14.
            getProtocolData().getParameters().add(new Parameter("x", "sint32"));
            getProtocolData().getParameters().add(new Parameter("y", "sint32"));
        }

        public long getX() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getY() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }
    }

    public static class RunInstallationPatternRequest extends Request<RunInstallationPatternResponse> {
        public RunInstallationPatternRequest() {
            // Command 0x15 with no parameters and an empty response.
            super(0x1254, 0x15, false, new RunInstallationPatternResponse());
        }
    }

    public static class RunInstallationPatternResponse extends Response {
        public RunInstallationPatternResponse() {
            super(0x1254, 0x15);
        }
    }

    public static class GetInstallationStateRequest extends Request<GetInstallationStateResponse> {
        public GetInstallationStateRequest() {
            super(0x1254, 0x17, false, new GetInstallationStateResponse());
        }
    }

    public static class GetInstallationStateResponse extends Response {
        public GetInstallationStateResponse() {
            super(0x1254, 0x17);

            // A single uint32 field holds the state's raw value.
            getProtocolData().getParameters().add(new Parameter("installationState", "uint32"));
        }

        public ProtocolTypes.IChargingStationInstallationState getInstallationState() {
            // Converts the raw value at index 0 to the state type through its fromRawValue lookup.
            return ProtocolTypes.IChargingStationInstallationState.fromRawValue(getProtocolData().getParameters().get(0).getLongValue());
        }
    }

    public static class GetInstallationResultRequest extends Request<GetInstallationResultResponse> {
        public GetInstallationResultRequest() {
            super(0x1254, 0x18, false, new GetInstallationResultResponse());
        }
    }

    public static class GetInstallationResultResponse extends Response {
        public GetInstallationResultResponse() {
            super(0x1254, 0x18);

            getProtocolData().getParameters().add(new Parameter("installationResult", "uint32"));
        }

        public ProtocolTypes.IChargingStationInstallationResult getInstallationResult() {
            // Same pattern as getInstallationState: the raw uint32 at index 0 is mapped through
            // fromRawValue.
            return ProtocolTypes.IChargingStationInstallationResult.fromRawValue(getProtocolData().getParameters().get(0).getLongValue());
        }
    }

    public static class SettingsUpdatedEvent_P3 extends Event {
        public SettingsUpdatedEvent_P3() {
            super(0x1254, 0x03);

            // Event 0x03 declares the two flags in the reverse of SettingsUpdatedEvent's order, so
            // ecoModeEnabled is index 0 and mowerHouseInstalled index 1. Code that switches
            // between the two events must not reuse indexes.
            getProtocolData().getParameters().add(new Parameter("ecoModeEnabled", "bool"));
            getProtocolData().getParameters().add(new Parameter("mowerHouseInstalled", "bool"));
        }

        public boolean isEcoModeEnabled() {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isMowerHouseInstalled() {
            return getProtocolData().getParameters().get(1).getBoolValue();
        }
    }

    public static class InstallationFailedEvent extends Event {
        public InstallationFailedEvent() {
            // Event 0x04 has no parameters.
            super(0x1254, 0x04);
        }
    }

    public static class InstallationSuccessfulEvent extends Event {
        public InstallationSuccessfulEvent() {
            super(0x1254, 0x05);

            // Four sint32 fields in this order: docking X, docking Y, tower X, tower Y. The
            // accessors read them by indexes 0 to 3.
            getProtocolData().getParameters().add(new Parameter("dockingEntryPositionX", "sint32"));
            getProtocolData().getParameters().add(new Parameter("dockingEntryPositionY", "sint32"));
            getProtocolData().getParameters().add(new Parameter("towerPositionX", "sint32"));
            getProtocolData().getParameters().add(new Parameter("towerPositionY", "sint32"));
        }

        public long getDockingEntryPositionX() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getDockingEntryPositionY() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }

        public long getTowerPositionX() {
            return getProtocolData().getParameters().get(2).getLongValue();
        }

        public long getTowerPositionY() {
            return getProtocolData().getParameters().get(3).getLongValue();
        }
    }
}
