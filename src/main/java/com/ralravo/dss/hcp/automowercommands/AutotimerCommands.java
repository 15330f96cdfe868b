/*
 * Defines the request, response and event types for command group 4460. Each type passes that
 * fixed group number and a command or event number to its base constructor. A request constructor
 * supplies the response object typed by its Request argument, then appends any input parameters to
 * its protocol data. A response or event constructor declares the parameters it expects, and its
 * getters read them back by fixed index. So the order of the add calls in a constructor defines
 * the layout, and reordering them would make a getter read the wrong field. Enum-like values
 * travel as raw uint8 numbers, using getRawValue when sending and fromRawValue when reading.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class AutotimerCommands {

    private AutotimerCommands() {
        // Prevent instantiation by setting constructor private
    }

    /**
     * Command 0 of group 4460, with no parameters in either direction.
     */
    public static class SubscribeAllEventsRequest extends Request<SubscribeAllEventsResponse> {
        public SubscribeAllEventsRequest() {
            // Every request in this file passes false as the third argument. The last argument is
            // a new instance of the matching response, whose command number equals the request's.
            super(4460, 0, false, new SubscribeAllEventsResponse());
        }
    }

    public static class SubscribeAllEventsResponse extends Response {
        public SubscribeAllEventsResponse() {
            super(4460, 0);
        }
    }

    public static class SubscribeEventChannelRequest extends Request<SubscribeEventChannelResponse> {
        /**
         * eventChannel must not be null, because getRawValue is called on it without a check.
         */
        public SubscribeEventChannelRequest(final ProtocolTypes.AutotimerTifEventChannel eventChannel) {
            super(4460, 1, false, new SubscribeEventChannelResponse());

            final Parameter parameter0 = new Parameter("eventChannel", "uint8");
            // A uint8 field covers 0 to 255. No range check is made here before the raw value is
            // stored.
            parameter0.setIntValue(eventChannel.getRawValue());
            // This becomes the first and only parameter of the request.
            this.protocolData.getParameters().add(parameter0);
        }
    }

    public static class SubscribeEventChannelResponse extends Response {
        public SubscribeEventChannelResponse() {
            super(4460, 1);
        }
    }

    public static class GetAvailableRequest extends Request<GetAvailableResponse> {
        public GetAvailableRequest() {
            super(4460, 2, false, new GetAvailableResponse());
        }
    }

    public static class GetAvailableResponse extends Response {
        public GetAvailableResponse() {
            super(4460, 2);

            // Declares the single expected field so that isAvailable has an entry at index 0 to
            // read.
            this.getProtocolData().getParameters().add(new Parameter("available", "bool"));
        }

        public boolean isAvailable() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class SetAvailableRequest extends Request<SetAvailableResponse> {
        /**
         * Command 3 uses the same single bool field as command 2, here sent rather than received.
         */
        public SetAvailableRequest(final boolean available) {
            super(4460, 3, false, new SetAvailableResponse());

            final Parameter parameter0 = new Parameter("available", "bool");
            parameter0.setBoolValue(available);
            this.protocolData.getParameters().add(parameter0);
        }
    }

    public static class SetAvailableResponse extends Response {
        public SetAvailableResponse() {
            super(4460, 3);
        }
    }

    public static class GetEnabledRequest extends Request<GetEnabledResponse> {
        public GetEnabledRequest() {
            super(4460, 4, false, new GetEnabledResponse());
        }
    }

    public static class GetEnabledResponse extends Response {
        public GetEnabledResponse() {
            super(4460, 4);

            this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
        }

        public boolean isEnabled() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class SetEnabledRequest extends Request<SetEnabledResponse> {
        /**
         * Same shape as SetAvailableRequest, but for command 5 and the enabled flag.
         */
        public SetEnabledRequest(final boolean enabled) {
            super(4460, 5, false, new SetEnabledResponse());

            final Parameter parameter0 = new Parameter("enabled", "bool");
            parameter0.setBoolValue(enabled);
            this.protocolData.getParameters().add(parameter0);
        }
    }

    public static class SetEnabledResponse extends Response {
        public SetEnabledResponse() {
            super(4460, 5);
        }
    }

    public static class GetSensitivityRequest extends Request<GetSensitivityResponse> {
        public GetSensitivityRequest() {
            super(4460, 6, false, new GetSensitivityResponse());
        }
    }

    public static class GetSensitivityResponse extends Response {
        public GetSensitivityResponse() {
            super(4460, 6);

            this.getProtocolData().getParameters().add(new Parameter("sensitivity", "uint8"));
        }

        /**
         * Converts the received uint8 back to the sensitivity type. Whatever fromRawValue does
         * with an unmapped number is decided in ProtocolTypes.
         */
        public ProtocolTypes.IAutotimerSensitivity getSensitivity() {
            return ProtocolTypes.IAutotimerSensitivity.fromRawValue(this.getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class SetSensitivityRequest extends Request<SetSensitivityResponse> {
        /**
         * sensitivity must be non-null. Its raw value is the same number that
         * GetSensitivityResponse and the settings reply decode with fromRawValue.
         */
        public SetSensitivityRequest(final ProtocolTypes.IAutotimerSensitivity sensitivity) {
            super(4460, 7, false, new SetSensitivityResponse());

            final Parameter parameter0 = new Parameter("sensitivity", "uint8");
            parameter0.setIntValue(sensitivity.getRawValue());
            this.protocolData.getParameters().add(parameter0);
        }
    }

    public static class SetSensitivityResponse extends Response {
        public SetSensitivityResponse() {
            super(4460, 7);
        }
    }

    public static class GetAllSettingsRequest extends Request<GetAllSettingsResponse> {
        public GetAllSettingsRequest() {
            super(4460, 8, false, new GetAllSettingsResponse());
        }
    }

    /**
     * Combines the three single-setting replies into one, in the order available, enabled,
     * sensitivity. The getters below depend on those indexes being 0, 1 and 2.
     */
    public static class GetAllSettingsResponse extends Response {
        public GetAllSettingsResponse() {
            super(4460, 8);

            this.getProtocolData().getParameters().add(new Parameter("available", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("sensitivity", "uint8"));
        }

        public boolean isAvailable() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isEnabled() {
            return this.getProtocolData().getParameters().get(1).getBoolValue();
        }

        public ProtocolTypes.IAutotimerSensitivity getSensitivity() {
            return ProtocolTypes.IAutotimerSensitivity.fromRawValue(this.getProtocolData().getParameters().get(2).getIntValue());
        }
    }

    public static class GetRemainingTimeRequest extends Request<GetRemainingTimeResponse> {
        public GetRemainingTimeRequest() {
            super(4460, 9, false, new GetRemainingTimeResponse());
        }
    }

    public static class GetRemainingTimeResponse extends Response {
        public GetRemainingTimeResponse() {
            super(4460, 9);

            // A uint32 can reach 4294967295, which is above Integer.MAX_VALUE (2147483647). That
            // is why this field is read with getLongValue and returned as a long.
            this.getProtocolData().getParameters().add(new Parameter("remainingTime", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("source", "uint8"));
        }

        public long getRemainingTime() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }

        /**
         * source is returned as its plain uint8 number, with no conversion to a named type.
         */
        public int getSource() {
            return this.getProtocolData().getParameters().get(1).getIntValue();
        }
    }

    public static class SetRemainingTimeRequest extends Request<SetRemainingTimeResponse> {
        /**
         * remainingTime is appended first and source second, matching the field order of
         * GetRemainingTimeResponse. Neither value is range-checked against its wire type here.
         */
        public SetRemainingTimeRequest(final long remainingTime, final int source) {
            super(4460, 10, false, new SetRemainingTimeResponse());

            final Parameter parameter0 = new Parameter("remainingTime", "uint32");
            parameter0.setLongValue(remainingTime);
            this.protocolData.getParameters().add(parameter0);

            final Parameter parameter1 = new Parameter("source", "uint8");
            parameter1.setIntValue(source);
            this.protocolData.getParameters().add(parameter1);
        }
    }

    public static class SetRemainingTimeResponse extends Response {
        public SetRemainingTimeResponse() {
            super(4460, 10);
        }
    }

    public static class GetCutLimitRequest extends Request<GetCutLimitResponse> {
        public GetCutLimitRequest() {
            super(4460, 11, false, new GetCutLimitResponse());
        }
    }

    public static class GetCutLimitResponse extends Response {
        public GetCutLimitResponse() {
            super(4460, 11);

            this.getProtocolData().getParameters().add(new Parameter("cutLimit", "uint32"));
        }

        public long getCutLimit() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class SetCutLimitRequest extends Request<SetCutLimitResponse> {
        /**
         * cutLimit is a long so that the whole uint32 range fits. A negative value, or one above
         * 4294967295, is not rejected in this constructor.
         */
        public SetCutLimitRequest(final long cutLimit) {
            super(4460, 12, false, new SetCutLimitResponse());

            final Parameter parameter0 = new Parameter("cutLimit", "uint32");
            parameter0.setLongValue(cutLimit);
            this.protocolData.getParameters().add(parameter0);
        }
    }

    public static class SetCutLimitResponse extends Response {
        public SetCutLimitResponse() {
            super(4460, 12);
        }
    }

    /**
     * Declares the same three fields, in the same order, as GetAllSettingsResponse. The pushed
     * update and the polled reply are therefore read through identical indexes.
     */
    public static class SettingsUpdatedEvent extends Event {
        public SettingsUpdatedEvent() {
            super(4460, 0);

            this.getProtocolData().getParameters().add(new Parameter("available", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("sensitivity", "uint8"));
        }

        public boolean isAvailable() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isEnabled() {
            return this.getProtocolData().getParameters().get(1).getBoolValue();
        }

        public ProtocolTypes.IAutotimerSensitivity getSensitivity() {
            return ProtocolTypes.IAutotimerSensitivity.fromRawValue(this.getProtocolData().getParameters().get(2).getIntValue());
        }
    }

}
