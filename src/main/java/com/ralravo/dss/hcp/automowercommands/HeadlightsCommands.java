/*
 * Groups the headlight request, response and event message types, each built with family id 0x1272
 * and a command id in its constructor. Each request is created with a new instance of its matching
 * response, and the pair are given the same two ids. Setter requests append their single argument
 * as a Parameter after the base constructor has run. Response and event constructors declare their
 * parameters in order, and each getter reads by list position, so the add order in a constructor
 * fixes the index its getter must use. Theme and scheme values travel as uint8 raw values and are
 * converted through ProtocolTypes in both directions.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class HeadlightsCommands {

    /**
     * Private, so the outer class serves only as a namespace for the nested message types.
     */
    private HeadlightsCommands() {

    }

    /**
     * Uses command id 0x0 like GetAvailableResponse, but extends Event; its three parameters are
     * laid out exactly like those of GetAllSettingsResponse.
     */
    public static class SettingsUpdatedEvent extends Event {
        public SettingsUpdatedEvent() {
            super(0x1272, 0x0);

            // Order matters: available is index 0, errorIndicationEnabled index 1 and scheme index
            // 2, which are the positions the getters below read.
            super.getProtocolData().getParameters().add(new Parameter("available", "bool"));
            super.getProtocolData().getParameters().add(new Parameter("errorIndicationEnabled", "bool"));
            super.getProtocolData().getParameters().add(new Parameter("scheme", "uint8"));
        }

        public boolean isAvailable() {
            return super.getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isErrorIndicationEnabled() {
            return super.getProtocolData().getParameters().get(1).getBoolValue();
        }

        public ProtocolTypes.IHeadlightsScheme getScheme() {
            // Example: a raw uint8 of 2 at index 2 is handed to IHeadlightsScheme.fromRawValue;
            // what an unlisted raw value yields is decided by that method.
            return ProtocolTypes.IHeadlightsScheme.fromRawValue(super.getProtocolData().getParameters().get(2).getIntValue());
        }
    }

    /**
     * Reply to command 0xB, with a single uint8 theme at index 0.
     */
    public static class GetThemeResponse extends Response {
        public GetThemeResponse() {
            super(0x1272, 0xB);

            super.getProtocolData().getParameters().add(new Parameter("theme", "uint8"));
        }

        public ProtocolTypes.IHeadlightsTheme getTheme() {
            return ProtocolTypes.IHeadlightsTheme.fromRawValue(super.getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    /**
     * Carries no parameters of its own; the GetThemeResponse passed here declares the theme field
     * that getTheme reads.
     */
    public static class GetThemeRequest extends Request<GetThemeResponse> {
        public GetThemeRequest() {
            super(0x1272, 0xB, false, new GetThemeResponse());
        }
    }

    /**
     * Set responses in this family declare no parameters, so they carry only the ids passed to the
     * base constructor.
     */
    public static class SetThemeResponse extends Response {

        public SetThemeResponse() {
            super(0x1272, 0xA);
        }
    }

    public static class SetThemeRequest extends Request<SetThemeResponse> {

        /**
         * theme must not be null, because getRawValue is called on it inside the constructor.
         */
        public SetThemeRequest(ProtocolTypes.IHeadlightsTheme theme) {
            super(0x1272, 0xA, false, new SetThemeResponse());

            // Must come after super(...), which Java requires first; the name and uint8 type match
            // the theme parameter that GetThemeResponse reads.
            Parameter parameter = new Parameter("theme", "uint8");
            parameter.setIntValue(theme.getRawValue());
            super.protocolData.getParameters().add(parameter);
        }
    }

    public static class SubscribeEventChannelResponse extends Response {

        public SubscribeEventChannelResponse() {
            super(0x1272, 0x7);
        }
    }

    public static class SubscribeEventChannelRequest extends Request<SubscribeEventChannelResponse> {

        /**
         * Subscribes to a single event channel sent as its uint8 raw value, whereas
         * SubscribeAllEventsRequest under 0x6 takes no argument.
         */
        public SubscribeEventChannelRequest(ProtocolTypes.HeadlightsTifEventChannel eventChannel) {
            super(0x1272, 0x7, false, new SubscribeEventChannelResponse());

            Parameter parameter = new Parameter("eventChannel", "uint8");
            parameter.setIntValue(eventChannel.getRawValue());
            super.protocolData.getParameters().add(parameter);
        }
    }

    public static class SubscribeAllEventsResponse extends Response {

        public SubscribeAllEventsResponse() {
            super(0x1272, 0x6);
        }
    }

    public static class SubscribeAllEventsRequest extends Request<SubscribeAllEventsResponse> {

        public SubscribeAllEventsRequest() {
            super(0x1272, 0x6, false, new SubscribeAllEventsResponse());
        }
    }

    /**
     * Reads all three settings in one reply, in the same order as SettingsUpdatedEvent: index 0
     * available, 1 errorIndicationEnabled, 2 scheme.
     */
    public static class GetAllSettingsResponse extends Response {

        public GetAllSettingsResponse() {
            super(0x1272, 0x5);

            super.getProtocolData().getParameters().add(new Parameter("available", "bool"));
            super.getProtocolData().getParameters().add(new Parameter("errorIndicationEnabled", "bool"));
            super.getProtocolData().getParameters().add(new Parameter("scheme", "uint8"));
        }

        public boolean isAvailable() {
            return super.getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isErrorIndicationEnabled() {
            return super.getProtocolData().getParameters().get(1).getBoolValue();
        }

        public ProtocolTypes.IHeadlightsScheme getScheme() {
            return ProtocolTypes.IHeadlightsScheme.fromRawValue(super.getProtocolData().getParameters().get(2).getIntValue());
        }
    }

    public static class GetAllSettingsRequest extends Request<GetAllSettingsResponse> {

        public GetAllSettingsRequest() {
            super(0x1272, 0x5, false, new GetAllSettingsResponse());
        }

    }

    public static class GetErrorIndicationEnabledResponse extends Response {

        public GetErrorIndicationEnabledResponse() {
            super(0x1272, 0x4);

            super.getProtocolData().getParameters().add(new Parameter("errorIndicationEnabled", "bool"));
        }

        public boolean isErrorIndicationEnabled() {
            return super.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetErrorIndicationEnabledRequest extends Request<GetErrorIndicationEnabledResponse> {

        public GetErrorIndicationEnabledRequest() {
            super(0x1272, 0x4, false, new GetErrorIndicationEnabledResponse());
        }
    }

    public static class SetErrorIndicationEnabledResponse extends Response {

        public SetErrorIndicationEnabledResponse() {
            super(0x1272, 0x3);
        }
    }

    public static class SetErrorIndicationEnabledRequest extends Request<SetErrorIndicationEnabledResponse> {

        /**
         * The flag travels as a bool parameter with the same name that
         * GetErrorIndicationEnabledResponse reads.
         */
        public SetErrorIndicationEnabledRequest(boolean enabled) {
            super(0x1272, 0x3, false, new SetErrorIndicationEnabledResponse());

            Parameter parameter = new Parameter("errorIndicationEnabled", "bool");
            parameter.setBoolValue(enabled);
            super.protocolData.getParameters().add(parameter);
        }
    }

    /**
     * The scheme sits at index 0 here, unlike index 2 in GetAllSettingsResponse and
     * SettingsUpdatedEvent.
     */
    public static class GetSchemeResponse extends Response {
        public GetSchemeResponse() {
            super(0x1272, 0x2);

            super.getProtocolData().getParameters().add(new Parameter("scheme", "uint8"));
        }

        public ProtocolTypes.IHeadlightsScheme getScheme() {
            return ProtocolTypes.IHeadlightsScheme.fromRawValue(super.getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class GetSchemeRequest extends Request<GetSchemeResponse> {
        public GetSchemeRequest() {
            super(0x1272, 0x2, false, new GetSchemeResponse());
        }
    }

    public static class SetSchemeResponse extends Response {

        public SetSchemeResponse() {
            super(0x1272, 0x1);
        }

    }

    public static class SetSchemeRequest extends Request<SetSchemeResponse> {

        /**
         * scheme must not be null; its raw value is written as a uint8 under command 0x1.
         */
        public SetSchemeRequest(ProtocolTypes.IHeadlightsScheme scheme) {
            super(0x1272, 0x1, false, new SetSchemeResponse());

            Parameter parameter = new Parameter("scheme", "uint8");
            parameter.setIntValue(scheme.getRawValue());
            super.protocolData.getParameters().add(parameter);
        }

    }

    /**
     * Reply to command 0x0, the lowest id in this family; its single bool is read back by
     * isAvailable at index 0.
     */
    public static class GetAvailableResponse extends Response {

        public GetAvailableResponse() {
            super(0x1272, 0x0);

            super.getProtocolData().getParameters().add(new Parameter("available", "bool"));
        }

        public boolean isAvailable() {
            return super.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetAvailableRequest extends Request<GetAvailableResponse> {

        public GetAvailableRequest() {
            super(0x1272, 0x0, false, new GetAvailableResponse());
        }

    }

}
