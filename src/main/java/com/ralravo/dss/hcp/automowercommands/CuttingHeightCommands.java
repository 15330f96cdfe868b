/*
 * Describes the commands and events of one device service as typed message objects, with every one
 * of them built on the same service id. Each command is a Request subclass that hands a new
 * instance of its matching Response to its superclass, and both are given the same command number.
 * Requests that carry a value add one named, typed Parameter in their constructor. Responses and
 * events declare their expected Parameters in order, and their getters read them back by position.
 * Every Set response declares no parameters, and the two events reuse the layouts of the status
 * and all-settings responses.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class CuttingHeightCommands {
    /**
     * Private, so the outer class is never instantiated and serves only as a holder for the nested
     * message types and their shared service id.
     */
    private CuttingHeightCommands() {
    }

    /**
     * Passed as the first superclass argument by every nested request, response and event, so
     * changing it moves all of them to another service at once.
     */
    private static final int CUTTING_HEIGHT_SERVICE_ID = 4422;

    /**
     * Uses event number 1 and has the same three-parameter layout as GetDownCuttingStatusResponse,
     * so a change to one layout should be made in both.
     */
    public static class DownCuttingStatusUpdatedEvent extends Event {
        public DownCuttingStatusUpdatedEvent() {
            super(CUTTING_HEIGHT_SERVICE_ID, 1);

            // The order of these adds fixes the indices the getters below rely on: ongoing is 0,
            // startTime is 1 and duration is 2. Inserting a parameter earlier would shift every
            // later getter onto the wrong value.
            protocolData.getParameters().add(new Parameter("ongoing", "bool"));
            protocolData.getParameters().add(new Parameter("startTime", "tUnixTime"));
            protocolData.getParameters().add(new Parameter("duration", "uint32"));
        }

        public boolean isOngoing() {
            return protocolData.getParameters().get(0).getBoolValue();
        }
        public long getStartTime() {
            // The tUnixTime value is returned as a long.
            return protocolData.getParameters().get(1).getLongValue();
        }
        public long getDuration() {
            // Returned as long because a uint32 can exceed the int range; for example, 3000000000
            // fits in a long but not in an int.
            return protocolData.getParameters().get(2).getLongValue();
        }
    }

    /**
     * Uses event number 0, and its four parameters mirror GetAllSettingsResponse index for index.
     */
    public static class SettingsUpdatedEvent extends Event {
        public SettingsUpdatedEvent() {
            super(CUTTING_HEIGHT_SERVICE_ID, 0);

            protocolData.getParameters().add(new Parameter("height", "uint8"));
            protocolData.getParameters().add(new Parameter("downCuttingEnabled", "bool"));
            protocolData.getParameters().add(new Parameter("downCuttingAvailable", "bool"));
            // Added fourth, so getHeightPercentage reads index 3, while getHeight reads index 0.
            protocolData.getParameters().add(new Parameter("heightPercentage", "uint8"));
        }

        public int getHeight() {
            return protocolData.getParameters().get(0).getIntValue();
        }
        public boolean isDownCuttingEnabled() {
            return protocolData.getParameters().get(1).getBoolValue();
        }
        public boolean isDownCuttingAvailable() {
            return protocolData.getParameters().get(2).getBoolValue();
        }
        public int getHeightPercentage() {
            return protocolData.getParameters().get(3).getIntValue();
        }
    }

    public static class GetDownCuttingStatusResponse extends Response {
        public GetDownCuttingStatusResponse() {
            // Command number 12 must match the number GetDownCuttingStatusRequest passes, so that
            // the request and this response agree.
            super(CUTTING_HEIGHT_SERVICE_ID, 12);

            protocolData.getParameters().add(new Parameter("ongoing", "bool"));
            protocolData.getParameters().add(new Parameter("startTime", "tUnixTime"));
            protocolData.getParameters().add(new Parameter("duration", "uint32"));
        }

        public boolean isOngoing() {
            return protocolData.getParameters().get(0).getBoolValue();
        }
        public long getStartTime() {
            return protocolData.getParameters().get(1).getLongValue();
        }
        public long getDuration() {
            return protocolData.getParameters().get(2).getLongValue();
        }
    }

    public static class GetDownCuttingStatusRequest extends Request<GetDownCuttingStatusResponse> {
        public GetDownCuttingStatusRequest() {
            // The response object is created here and given to the superclass, and the generic
            // type ties the request to that response class.
            super(CUTTING_HEIGHT_SERVICE_ID, 12, false, new GetDownCuttingStatusResponse());
        }
    }

    public static class SetDownCuttingAvailableResponse extends Response {
        public SetDownCuttingAvailableResponse() {
            // Declares no parameters, so the reply only acknowledges command 11.
            super(CUTTING_HEIGHT_SERVICE_ID, 11);
        }
    }

    public static class SetDownCuttingAvailableRequest extends Request<SetDownCuttingAvailableResponse> {
        public SetDownCuttingAvailableRequest(boolean available) {
            super(CUTTING_HEIGHT_SERVICE_ID, 11, false, new SetDownCuttingAvailableResponse());

            // The single bool parameter carries the constructor argument as the whole request
            // payload.
            Parameter p = new Parameter("available", "bool");
            p.setBoolValue(available);
            protocolData.getParameters().add(p);
        }
    }

    public static class GetDownCuttingAvailableResponse extends Response {
        public GetDownCuttingAvailableResponse() {
            super(CUTTING_HEIGHT_SERVICE_ID, 10);

            protocolData.getParameters().add(new Parameter("available", "bool"));
        }

        public boolean isAvailable() {
            return protocolData.getParameters().get(0).getBoolValue();
        }
    }

    public static class GetDownCuttingAvailableRequest extends Request<GetDownCuttingAvailableResponse> {
        public GetDownCuttingAvailableRequest() {
            super(CUTTING_HEIGHT_SERVICE_ID, 10, false, new GetDownCuttingAvailableResponse());
        }
    }

    public static class SetDownCuttingEnabledResponse extends Response {
        public SetDownCuttingEnabledResponse() {
            super(CUTTING_HEIGHT_SERVICE_ID, 9);
        }
    }

    public static class SetDownCuttingEnabledRequest extends Request<SetDownCuttingEnabledResponse> {
        public SetDownCuttingEnabledRequest(boolean enabled) {
            super(CUTTING_HEIGHT_SERVICE_ID, 9, false, new SetDownCuttingEnabledResponse());

            // The parameter name matches the one GetDownCuttingEnabledResponse declares, and the
            // value is the caller's flag.
            Parameter p = new Parameter("downCuttingEnabled", "bool");
            p.setBoolValue(enabled);
            protocolData.getParameters().add(p);
        }
    }

    public static class GetDownCuttingEnabledResponse extends Response {
        public GetDownCuttingEnabledResponse() {
            super(CUTTING_HEIGHT_SERVICE_ID, 8);

            protocolData.getParameters().add(new Parameter("downCuttingEnabled", "bool"));
        }

        public boolean isDownCuttingEnabled() {
            return protocolData.getParameters().get(0).getBoolValue();
        }
    }

    public static class GetDownCuttingEnabledRequest extends Request<GetDownCuttingEnabledResponse> {
        public GetDownCuttingEnabledRequest() {
            super(CUTTING_HEIGHT_SERVICE_ID, 8, false, new GetDownCuttingEnabledResponse());
        }
    }

    public static class SetHeightPercentageResponse extends Response {
        public SetHeightPercentageResponse() {
            super(CUTTING_HEIGHT_SERVICE_ID, 7);
        }
    }

    public static class SetHeightPercentageRequest extends Request<SetHeightPercentageResponse> {
        /**
         * The argument must fit the declared uint8 range of 0 to 255; for example, 50 fits, but
         * 300 does not.
         */
        public SetHeightPercentageRequest(int height) {
            super(CUTTING_HEIGHT_SERVICE_ID, 7, false, new SetHeightPercentageResponse());

            Parameter p = new Parameter("height", "uint8");
            p.setIntValue(height);
            protocolData.getParameters().add(p);
        }
    }

    public static class GetHeightPercentageResponse extends Response {
        public GetHeightPercentageResponse() {
            super(CUTTING_HEIGHT_SERVICE_ID, 6);

            protocolData.getParameters().add(new Parameter("height", "uint8"));
        }

        public int getHeight() {
            return protocolData.getParameters().get(0).getIntValue();
        }
    }

    public static class GetHeightPercentageRequest extends Request<GetHeightPercentageResponse> {
        public GetHeightPercentageRequest() {
            super(CUTTING_HEIGHT_SERVICE_ID, 6, false, new GetHeightPercentageResponse());
        }
    }

    /**
     * Command 5 is a separate query from GetDownCuttingAvailableRequest, which uses command 10,
     * even though both responses hold a single bool named available.
     */
    public static class GetAvailableResponse extends Response {
        public GetAvailableResponse() {
            super(CUTTING_HEIGHT_SERVICE_ID, 5);

            protocolData.getParameters().add(new Parameter("available", "bool"));
        }

        public boolean isAvailable() {
            return protocolData.getParameters().get(0).getBoolValue();
        }
    }

    public static class GetAvailableRequest extends Request<GetAvailableResponse> {
        public GetAvailableRequest() {
            super(CUTTING_HEIGHT_SERVICE_ID, 5, false, new GetAvailableResponse());
        }
    }

    /**
     * Returns the same four values, in the same order, as SettingsUpdatedEvent, so code handling
     * one can read the other with identical indices.
     */
    public static class GetAllSettingsResponse extends Response {
        public GetAllSettingsResponse() {
            super(CUTTING_HEIGHT_SERVICE_ID, 4);

            protocolData.getParameters().add(new Parameter("height", "uint8"));
            protocolData.getParameters().add(new Parameter("downCuttingEnabled", "bool"));
            protocolData.getParameters().add(new Parameter("downCuttingAvailable", "bool"));
            protocolData.getParameters().add(new Parameter("heightPercentage", "uint8"));
        }

        public int getHeight() {
            return protocolData.getParameters().get(0).getIntValue();
        }
        public boolean isDownCuttingEnabled() {
            return protocolData.getParameters().get(1).getBoolValue();
        }
        public boolean isDownCuttingAvailable() {
            return protocolData.getParameters().get(2).getBoolValue();
        }
        public int getHeightPercentage() {
            return protocolData.getParameters().get(3).getIntValue();
        }
    }

    public static class GetAllSettingsRequest extends Request<GetAllSettingsResponse> {
        public GetAllSettingsRequest() {
            super(CUTTING_HEIGHT_SERVICE_ID, 4, false, new GetAllSettingsResponse());
        }
    }

    public static class SetHeightResponse extends Response {
        public SetHeightResponse() {
            super(CUTTING_HEIGHT_SERVICE_ID, 3);
        }
    }

    public static class SetHeightRequest extends Request<SetHeightResponse> {
        /**
         * Uses command 3, while SetHeightPercentageRequest uses command 7; both send a uint8
         * parameter named height, so only the command number tells them apart.
         */
        public SetHeightRequest(int height) {
            super(CUTTING_HEIGHT_SERVICE_ID, 3, false, new SetHeightResponse());

            Parameter p = new Parameter("height", "uint8");
            p.setIntValue(height);
            protocolData.getParameters().add(p);
        }
    }

    public static class GetHeightResponse extends Response {
        public GetHeightResponse() {
            super(CUTTING_HEIGHT_SERVICE_ID, 2);

            protocolData.getParameters().add(new Parameter("height", "uint8"));
        }

        public int getHeight() {
            return protocolData.getParameters().get(0).getIntValue();
        }
    }

    public static class GetHeightRequest extends Request<GetHeightResponse> {
        public GetHeightRequest() {
            super(CUTTING_HEIGHT_SERVICE_ID, 2, false, new GetHeightResponse());
        }
    }

    public static class SubscribeEventChannelResponse extends Response {
        public SubscribeEventChannelResponse() {
            super(CUTTING_HEIGHT_SERVICE_ID, 1);
        }
    }

    public static class SubscribeEventChannelRequest extends Request<SubscribeEventChannelResponse> {
        public SubscribeEventChannelRequest(ProtocolTypes.CuttingHeightTifEventChannel eventChannel) {
            // A null eventChannel throws a NullPointerException at getRawValue, after the
            // superclass call but before any parameter is added.
            super(CUTTING_HEIGHT_SERVICE_ID, 1, false, new SubscribeEventChannelResponse());

            Parameter p = new Parameter("eventChannel", "uint8");
            // The raw value of the chosen channel is sent as a uint8, so it must lie between 0 and
            // 255.
            p.setIntValue(eventChannel.getRawValue());
            protocolData.getParameters().add(p);
        }
    }

    public static class SubscribeAllEventsResponse extends Response {
        public SubscribeAllEventsResponse() {
            super(CUTTING_HEIGHT_SERVICE_ID, 0);
        }
    }

    public static class SubscribeAllEventsRequest extends Request<SubscribeAllEventsResponse> {
        public SubscribeAllEventsRequest() {
            // Command 0 carries no parameters, unlike SubscribeEventChannelRequest, which names
            // one channel.
            super(CUTTING_HEIGHT_SERVICE_ID, 0, false, new SubscribeAllEventsResponse());
        }
    }
}
