package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

/**
 * Commands and responses for node 4706, FollowWire.
 */
public class FollowWireCommands {
    /**
     * This class only holds the nested command classes. The private constructor keeps it from
     * being instantiated.
     */
    private FollowWireCommands() {
    }

    /**
     * The response for command SetPassageCuttingEnabledRequestG4.
     */
    public static class SetPassageCuttingEnabledResponseG4 extends Response {
        public SetPassageCuttingEnabledResponseG4() {
            // No parameters are declared, so this reply carries no value to read.
            super(4706, 27);
        }
    }

    /**
     * Enable/disable cutting on the passages.
     */
    public static class SetPassageCuttingEnabledRequestG4 extends Request<SetPassageCuttingEnabledResponseG4> {
        /**
         * Constructor.
         *
         * @param id Passage id.
         * @param enabled If cutting should be enabled or disabled.
         */
        public SetPassageCuttingEnabledRequestG4(int id, boolean enabled) {
            // Command 27 on node 4706 appears only in this G4 pair. The non-G4 passage cutting
            // setter uses command 25, which the G4 set gives to the boundary corridor setter. The
            // class chosen therefore decides which parameter layout goes out under a given number.
            super(4706, 27, false, new SetPassageCuttingEnabledResponseG4());
            // Id is declared uint8, so passage ids from 0 to 255 fit the type.
            Parameter idParameter = new Parameter("id", "uint8");
            idParameter.setIntValue(id);
            // Id is appended first and enabled second, which is the order they hold in the
            // parameter list.
            this.protocolData.getParameters().add(idParameter);
            Parameter enabledParameter = new Parameter("enabled", "bool");
            enabledParameter.setBoolValue(enabled);
            this.protocolData.getParameters().add(enabledParameter);
        }
    }

    /**
     * Response to GetPassageCuttingEnabledRequestG4.
     */
    public static class GetPassageCuttingEnabledResponseG4 extends Response {
        public GetPassageCuttingEnabledResponseG4() {
            super(4706, 26);

            // This declares the one expected parameter without a value. IsEnabled reads it back at
            // position 0.
            this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
        }

        /**
         * Check if cutting during passage is enabled.
         *
         * @return True if cutting during passage is enabled.
         */
        public boolean isEnabled() {
            // Get(0) relies on the constructor having added this bool as the first and only
            // parameter.
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Check if cutting on the passages are enabled.
     */
    public static class GetPassageCuttingEnabledRequestG4 extends Request<GetPassageCuttingEnabledResponseG4> {
        /**
         * Constructor.
         *
         * @param id Passage id.
         */
        public GetPassageCuttingEnabledRequestG4(int id) {
            // Command 26 is used only by the G4 getter. The non-G4 passage cutting getter uses 24
            // instead.
            super(4706, 26, false, new GetPassageCuttingEnabledResponseG4());
            Parameter idParameter = new Parameter("id", "uint8");
            idParameter.setIntValue(id);
            this.protocolData.getParameters().add(idParameter);
        }
    }

    /**
     * The response for command SetBoundaryCorridorRequestG4.
     */
    public static class SetBoundaryCorridorResponseG4 extends Response {
        public SetBoundaryCorridorResponseG4() {
            // No parameters are declared, so there is nothing to read from this reply.
            super(4706, 25);
        }
    }

    /**
     * Set the boundary max corridor parameters.
     */
    public static class SetBoundaryCorridorRequestG4 extends Request<SetBoundaryCorridorResponseG4> {
        /**
         * Constructor.
         *
         * @param max Maximum size of the corridor (meters).
         */
        public SetBoundaryCorridorRequestG4(int max) {
            // This G4 variant sends only "max". SetBoundaryCorridorRequest uses command 1 and
            // sends "min" and then "max".
            super(4706, 25, false, new SetBoundaryCorridorResponseG4());
            Parameter maxParameter = new Parameter("max", "uint8");
            maxParameter.setIntValue(max);
            this.protocolData.getParameters().add(maxParameter);
        }
    }

    /**
     * Response to GetBoundaryCorridorRequestG4.
     */
    public static class GetBoundaryCorridorResponseG4 extends Response {
        public GetBoundaryCorridorResponseG4() {
            // This is the same pair as GetPassageCuttingEnabledResponse. Here position 0 is
            // declared as uint8 "max" rather than bool "enabled".
            super(4706, 24);

            this.getProtocolData().getParameters().add(new Parameter("max", "uint8"));
        }

        /**
         * The maximum size of boundary wire corridor in meters.
         *
         * @return Get the maximum size of boundary wire corridor in meters.
         */
        public int getMax() {
            // In this G4 response, position 0 holds "max". GetBoundaryCorridorResponse keeps "min"
            // at 0 and "max" at 1, so index-based reads are not interchangeable between the two.
            return this.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get the boundary max corridor parameters.
     */
    public static class GetBoundaryCorridorRequestG4 extends Request<GetBoundaryCorridorResponseG4> {
        public GetBoundaryCorridorRequestG4() {
            // No parameters are sent, unlike GetPassageCuttingEnabledRequest, which shares command
            // 24 but adds an id.
            super(4706, 24, false, new GetBoundaryCorridorResponseG4());
        }
    }

    /**
     * The response for command SetPassageCuttingEnabledRequest.
     */
    public static class SetPassageCuttingEnabledResponse extends Response {
        public SetPassageCuttingEnabledResponse() {
            // This shares command 25 with SetBoundaryCorridorResponseG4. Neither declares
            // parameters.
            super(4706, 25);
        }
    }

    /**
     * Enable/disable cutting on the passages.
     */
    public static class SetPassageCuttingEnabledRequest extends Request<SetPassageCuttingEnabledResponse> {
        /**
         * Constructor.
         *
         * @param id Passage id.
         * @param enabled If cutting should be enabled or disabled.
         */
        public SetPassageCuttingEnabledRequest(int id, boolean enabled) {
            // Command 25 is shared with SetBoundaryCorridorRequestG4, which sends a single uint8
            // "max" instead of "id" followed by "enabled". Which class is built decides what the
            // node receives under this number.
            super(4706, 25, false, new SetPassageCuttingEnabledResponse());
            Parameter idParameter = new Parameter("id", "uint8");
            idParameter.setIntValue(id);
            this.protocolData.getParameters().add(idParameter);
            Parameter enabledParameter = new Parameter("enabled", "bool");
            enabledParameter.setBoolValue(enabled);
            this.protocolData.getParameters().add(enabledParameter);
        }
    }

    /**
     * Response to GetPassageCuttingEnabledRequest.
     */
    public static class GetPassageCuttingEnabledResponse extends Response {
        public GetPassageCuttingEnabledResponse() {
            // This uses the same node and command pair as GetBoundaryCorridorResponseG4. Both
            // declare one parameter at position 0, but here it is a bool "enabled" and there a
            // uint8 "max". The response type must belong to the request that was actually sent.
            super(4706, 24);

            this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
        }

        /**
         * Check if cutting during passage is enabled.
         *
         * @return True if cutting during passage is enabled.
         */
        public boolean isEnabled() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Check if cutting on the passages are enabled.
     */
    public static class GetPassageCuttingEnabledRequest extends Request<GetPassageCuttingEnabledResponse> {
        /**
         * Constructor.
         *
         * @param id Passage id.
         */
        public GetPassageCuttingEnabledRequest(int id) {
            // Command 24 is shared with GetBoundaryCorridorRequestG4, which sends no parameters at
            // all. This request sends one uint8 "id".
            super(4706, 24, false, new GetPassageCuttingEnabledResponse());
            Parameter idParameter = new Parameter("id", "uint8");
            idParameter.setIntValue(id);
            this.protocolData.getParameters().add(idParameter);
        }
    }

    /**
     * Response to GetTestStateRequest.
     */
    public static class GetTestStateResponse extends Response {
        public GetTestStateResponse() {
            super(4706, 23);

            // The raw state is declared uint8. GetState converts it through fromRawValue.
            this.getProtocolData().getParameters().add(new Parameter("state", "uint8"));
        }

        /**
         * The followWire test state.
         *
         * @return The followWire test state.
         */
        public ProtocolTypes.FollowWireTifTestState getState() {
            // What a raw value without a matching constant becomes is decided by fromRawValue.
            return ProtocolTypes.FollowWireTifTestState.fromRawValue(this.getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    /**
     * Get the testState of FollowWire Test interface.
     */
    public static class GetTestStateRequest extends Request<GetTestStateResponse> {
        public GetTestStateRequest() {
            super(4706, 23, false, new GetTestStateResponse());
        }
    }

    /**
     * The response for command GetTestModeRequest.
     */
    public static class GetTestModeResponse extends Response {
        public GetTestModeResponse() {
            super(4706, 22);

            this.getProtocolData().getParameters().add(new Parameter("mode", "uint8"));
        }

        /**
         * The current test mode.
         *
         * @return The test mode.
         */
        public ProtocolTypes.FollowWireTifTestMode getMode() {
            // The raw uint8 from position 0 is converted by fromRawValue. Unmatched values follow
            // whatever that method does.
            return ProtocolTypes.FollowWireTifTestMode.fromRawValue(this.getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    /**
     * Get the status of the test mode.
     */
    public static class GetTestModeRequest extends Request<GetTestModeResponse> {
        public GetTestModeRequest() {
            super(4706, 22, false, new GetTestModeResponse());
        }
    }

    /**
     * The response for command GetStartingPointSettingsRequest.
     */
    public static class GetStartingPointSettingsResponse extends Response {
        public GetStartingPointSettingsResponse() {
            super(4706, 21);

            // The getters below read by position: enabled is 0, proportion 1, wire 2 and distance
            // 3. Inserting or reordering any add here shifts what every getter returns.
            this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("proportion", "uint8"));
            this.getProtocolData().getParameters().add(new Parameter("wire", "uint8"));
            // Distance is the only uint16 in this response. It spans 0 to 65535 centimeters, which
            // is at most 655.35 meters, while the other three fields are single-byte types.
            this.getProtocolData().getParameters().add(new Parameter("distance", "uint16"));
        }

        /**
         * Check if starting points are enabled.
         *
         * @return True if enabled.
         */
        public boolean isEnabled() {
            // This reads position 0, the bool declared first in the constructor.
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }

        /**
         * At what mowing time to start.
         *
         * @return Returning the mowing time the mower is started as a proportion of mowing time
         */
        public int getProportion() {
            // This reads position 1. Proportion is declared uint8, so the value lies in 0 to 255.
            return this.getProtocolData().getParameters().get(1).getIntValue();
        }

        /**
         * What wire the distance is measured from.
         *
         * @return The enum value IFollowWireWire
         */
        public ProtocolTypes.IFollowWireWire getWire() {
            // Position 2 holds the raw uint8 wire value. How a raw value maps to an
            // IFollowWireWire constant is left to fromRawValue.
            return ProtocolTypes.IFollowWireWire.fromRawValue(this.getProtocolData().getParameters().get(2).getIntValue());
        }

        /**
         * Distance from the wire.
         *
         * @return Distance in centimeters
         */
        public int getDistance() {
            // Position 3 is the uint16 distance, from 0 to 65535 centimeters.
            return this.getProtocolData().getParameters().get(3).getIntValue();
        }
    }

    /**
     * Get the starting point settings.
     */
    public static class GetStartingPointSettingsRequest extends Request<GetStartingPointSettingsResponse> {
        /**
         * Constructor.
         *
         * @param id Id of the starting point
         */
        public GetStartingPointSettingsRequest(int id) {
            // Only the id is sent. All four settings for that starting point come back in one
            // response, in the order declared there.
            super(4706, 21, false, new GetStartingPointSettingsResponse());
            Parameter idParameter = new Parameter("id", "uint8");
            idParameter.setIntValue(id);
            this.protocolData.getParameters().add(idParameter);
        }
    }

    /**
     * The response for command SubscribeEventChannelRequest.
     */
    public static class SubscribeEventChannelResponse extends Response {
        public SubscribeEventChannelResponse() {
            super(4706, 20);
        }
    }

    /**
     * Adds events channels to the initial event channels.
     */
    public static class SubscribeEventChannelRequest extends Request<SubscribeEventChannelResponse> {
        /**
         * Constructor.
         *
         * @param channel The channel(s) to subscribe.
         */
        public SubscribeEventChannelRequest(ProtocolTypes.FollowWireTifEventChannel channel) {
            super(4706, 20, false, new SubscribeEventChannelResponse());
            Parameter eventChannel = new Parameter("eventChannel", "uint8");
            // Channel must not be null, because getRawValue is called on it and null throws a
            // NullPointerException before any parameter is added. Exactly one raw value is carried
            // in the single uint8 "eventChannel" parameter.
            eventChannel.setIntValue(channel.getRawValue());
            this.protocolData.getParameters().add(eventChannel);
        }
    }

    /**
     * The response for command SubscribeAllEventsRequest.
     */
    public static class SubscribeAllEventsResponse extends Response {
        public SubscribeAllEventsResponse() {
            super(4706, 19);
        }
    }

    /**
     * Start receiving all events.
     */
    public static class SubscribeAllEventsRequest extends Request<SubscribeAllEventsResponse> {
        public SubscribeAllEventsRequest() {
            // No parameters are sent. Subscribing to one channel instead goes through
            // SubscribeEventChannelRequest with command 20.
            super(4706, 19, false, new SubscribeAllEventsResponse());
        }
    }

    /**
     * The response for command TestAbortRequest.
     */
    public static class TestAbortResponse extends Response {
        public TestAbortResponse() {
            super(4706, 18);
        }
    }

    /**
     * Abort any ongoing test.
     */
    public static class TestAbortRequest extends Request<TestAbortResponse> {
        public TestAbortRequest() {
            // No parameters are sent, so no test id or wire is named.
            super(4706, 18, false, new TestAbortResponse());
        }
    }

    /**
     * The response for command TestFollowInRequest.
     */
    public static class TestFollowInResponse extends Response {
        public TestFollowInResponse() {
            super(4706, 17);
        }
    }

    /**
     * Trigger follow in on a given wire.
     */
    public static class TestFollowInRequest extends Request<TestFollowInResponse> {
        /**
         * Constructor.
         *
         * @param wire The follow wire type that the mower should follow in.
         */
        public TestFollowInRequest(ProtocolTypes.IFollowWireWire wire) {
            super(4706, 17, false, new TestFollowInResponse());
            Parameter name = new Parameter("wire", "uint8");
            // Wire must not be null, because its raw value is read here. The local is named "name"
            // but holds the parameter named "wire".
            name.setIntValue(wire.getRawValue());
            this.protocolData.getParameters().add(name);
        }
    }

    /**
     * The response for command GetCurrentDistanceRequest.
     */
    public static class GetCurrentDistanceResponse extends Response {
        public GetCurrentDistanceResponse() {
            super(4706, 16);

            // This is a uint16 in centimeters per getDistance, so it reaches at most 65535 cm,
            // about 655.35 meters.
            this.getProtocolData().getParameters().add(new Parameter("distance", "uint16"));
        }

        /**
         * The distance the mower has traveled perpendicular from a given wire.
         *
         * @return Travel distance in centimeters.
         */
        public int getDistance() {
            // This reads position 0, the only parameter declared.
            return this.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get the distance the mower has traveled perpendicular from a given wire.
     */
    public static class GetCurrentDistanceRequest extends Request<GetCurrentDistanceResponse> {
        public GetCurrentDistanceRequest() {
            super(4706, 16, false, new GetCurrentDistanceResponse());
        }
    }

    /**
     * The response for command TestStartingPointRequest.
     */
    public static class TestStartingPointResponse extends Response {
        public TestStartingPointResponse() {
            super(4706, 15);
        }
    }

    /**
     * Trigger mowing to a starting point.
     */
    public static class TestStartingPointRequest extends Request<TestStartingPointResponse> {
        /**
         * Constructor
         *
         * @param id Id of the starting point
         * @param corridor The corridor to use for the test.
         */
        public TestStartingPointRequest(int id, ProtocolTypes.IFollowWireTestOutCorridor corridor) {
            // Id goes first at position 0 and corridor second at position 1.
            super(4706, 15, false, new TestStartingPointResponse());
            Parameter idParameter = new Parameter("id", "uint8");
            idParameter.setIntValue(id);
            this.protocolData.getParameters().add(idParameter);
            // Corridor is carried as a uint8 raw value, like the wire parameters elsewhere in this
            // node.
            Parameter corridorParameter = new Parameter("corridor", "uint8");
            // Corridor must not be null, because getRawValue is called on it. It is appended after
            // id, so id sits at position 0 and corridor at 1.
            corridorParameter.setIntValue(corridor.getRawValue());
            this.protocolData.getParameters().add(corridorParameter);
        }
    }

    /**
     * The response for command GetNumberOfGuidesRequest.
     */
    public static class GetNumberOfGuidesResponse extends Response {
        public GetNumberOfGuidesResponse() {
            super(4706, 14);

            // Declared uint8, so the reported guide count is at most 255.
            this.getProtocolData().getParameters().add(new Parameter("numberOfGuides", "uint8"));
        }

        /**
         * Get the number of guide wires available for the mower to drive to.
         *
         * @return Number of guide wires available for the mower to drive to
         */
        public int getNumberOfGuides() {
            return this.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get the number of guide wires available for the mower to drive to.
     */
    public static class GetNumberOfGuidesRequest extends Request<GetNumberOfGuidesResponse> {
        public GetNumberOfGuidesRequest() {
            super(4706, 14, false, new GetNumberOfGuidesResponse());
        }
    }

    /**
     * The response for command SetStartingPointProportionRequest.
     */
    public static class SetStartingPointProportionResponse extends Response {
        public SetStartingPointProportionResponse() {
            super(4706, 13);
        }
    }

    /**
     * Set the proportion of the time mowing that a starting point is enabled.
     */
    public static class SetStartingPointProportionRequest extends Request<SetStartingPointProportionResponse> {
        /**
         * Constructor.
         *
         * @param id Id of the starting point
         * @param proportion Proportion of mowingtime for starting from this point
         */
        public SetStartingPointProportionRequest(int id, int proportion) {
            // Each field goes into its own parameter, and id always comes first.
            super(4706, 13, false, new SetStartingPointProportionResponse());
            Parameter idParam = new Parameter("id", "uint8");
            idParam.setIntValue(id);
            this.protocolData.getParameters().add(idParam);
            // Proportion is uint8, so 0 to 255 fit the type. It follows id at position 1.
            Parameter propParam = new Parameter("proportion", "uint8");
            propParam.setIntValue(proportion);
            this.protocolData.getParameters().add(propParam);
        }
    }

    /**
     * The response for command GetStartingPointProportionRequest.
     */
    public static class GetStartingPointProportionResponse extends Response {
        public GetStartingPointProportionResponse() {
            super(4706, 12);

            this.getProtocolData().getParameters().add(new Parameter("proportion", "uint8"));
        }

        /**
         * The proportion of mowing time for running starting point.
         *
         * @return The proportion of mowing time for running starting point.
         */
        public int getProportion() {
            // This reads position 0, the single uint8 declared in the constructor.
            return this.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get the proportion of mowing time the mower should start at the start point.
     */
    public static class GetStartingPointProportionRequest extends Request<GetStartingPointProportionResponse> {
        /**
         * Constructor.
         *
         * @param id Id of the starting point
         */
        public GetStartingPointProportionRequest(int id) {
            super(4706, 12, false, new GetStartingPointProportionResponse());
            Parameter idParam = new Parameter("id", "uint8");
            idParam.setIntValue(id);
            this.protocolData.getParameters().add(idParam);
        }
    }

    /**
     * The response for command SetStartingPointDistanceRequest.
     */
    public static class SetStartingPointDistanceResponse extends Response {
        public SetStartingPointDistanceResponse() {
            super(4706, 11);
        }
    }

    /**
     * Set the distance from the wire perpendicular that the mower should be at the start point.
     */
    public static class SetStartingPointDistanceRequest extends Request<SetStartingPointDistanceResponse> {
        /**
         * Constructor.
         *
         * @param id Id of the starting point
         * @param distance Distance from wire
         */
        public SetStartingPointDistanceRequest(int id, int distance) {
            super(4706, 11, false, new SetStartingPointDistanceResponse());
            Parameter idParam = new Parameter("id", "uint8");
            idParam.setIntValue(id);
            this.protocolData.getParameters().add(idParam);
            // Distance is declared uint16, so 0 to 65535 fit the type, while id stays within 0 to
            // 255. Id is at position 0 and distance at 1.
            Parameter distParam = new Parameter("distance", "uint16");
            distParam.setIntValue(distance);
            this.protocolData.getParameters().add(distParam);
        }
    }

    /**
     * The response for command GetStartingPointDistanceRequest.
     */
    public static class GetStartingPointDistanceResponse extends Response {
        public GetStartingPointDistanceResponse() {
            super(4706, 10);

            // The single uint16 at position 0 allows 0 to 65535.
            this.getProtocolData().getParameters().add(new Parameter("distance", "uint16"));
        }

        /**
         * Distance from the wire that the mower should be at the start point.
         *
         * @return Distance from wire
         */
        public int getDistance() {
            // This reads position 0, the single uint16 declared in the constructor.
            return this.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get distance from the wire that the mower should be at the start point.
     */
    public static class GetStartingPointDistanceRequest extends Request<GetStartingPointDistanceResponse> {
        /**
         * Constructor.
         *
         * @param id Id of the starting point
         */
        public GetStartingPointDistanceRequest(int id) {
            super(4706, 10, false, new GetStartingPointDistanceResponse());
            Parameter idParam = new Parameter("id", "uint8");
            idParam.setIntValue(id);
            this.protocolData.getParameters().add(idParam);
        }
    }

    /**
     * The response for command SetStartingPointWireRequest.
     */
    public static class SetStartingPointWireResponse extends Response {
        public SetStartingPointWireResponse() {
            super(4706, 9);
        }
    }

    /**
     * Set follow wire type the distance of starting point should be measured from.
     */
    public static class SetStartingPointWireRequest extends Request<SetStartingPointWireResponse> {
        /**
         * Constructor.
         *
         * @param id Id of the starting point
         * @param wire The enum value IFollowWireWire
         */
        public SetStartingPointWireRequest(int id, ProtocolTypes.IFollowWireWire wire) {
            super(4706, 9, false, new SetStartingPointWireResponse());
            Parameter idParam = new Parameter("id", "uint8");
            idParam.setIntValue(id);
            this.protocolData.getParameters().add(idParam);
            Parameter wireParam = new Parameter("wire", "uint8");
            // Wire must not be null. A null argument throws a NullPointerException at this call,
            // after id is already in the list, and the constructor never completes.
            wireParam.setIntValue(wire.getRawValue());
            this.protocolData.getParameters().add(wireParam);
        }
    }

    /**
     * The response for command GetStartingPointWireRequest.
     */
    public static class GetStartingPointWireResponse extends Response {
        public GetStartingPointWireResponse() {
            super(4706, 8);

            this.getProtocolData().getParameters().add(new Parameter("wire", "uint8"));
        }

        /**
         * The wire to measure distance from.
         *
         * @return The wire
         */
        public ProtocolTypes.IFollowWireWire getWire() {
            // This reads the raw value at position 0 and maps it through fromRawValue.
            return ProtocolTypes.IFollowWireWire.fromRawValue(this.getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    /**
     * Get follow wire type the distance of starting point should be measured from.
     */
    public static class GetStartingPointWireRequest extends Request<GetStartingPointWireResponse> {
        /**
         * Constructor.
         *
         * @param id Id of the starting point
         */
        public GetStartingPointWireRequest(int id) {
            super(4706, 8, false, new GetStartingPointWireResponse());
            Parameter idParam = new Parameter("id", "uint8");
            idParam.setIntValue(id);
            this.protocolData.getParameters().add(idParam);
        }
    }

    /**
     * The response for command SetStartingPointEnabledRequest.
     */
    public static class SetStartingPointEnabledResponse extends Response {
        public SetStartingPointEnabledResponse() {
            super(4706, 7);
        }
    }

    /**
     * Enable/disable starting points.
     */
    public static class SetStartingPointEnabledRequest extends Request<SetStartingPointEnabledResponse> {
        /**
         * Constructor.
         *
         * @param id Id of the starting point
         * @param enabled True to enable starting points.
         */
        public SetStartingPointEnabledRequest(int id, boolean enabled) {
            super(4706, 7, false, new SetStartingPointEnabledResponse());
            Parameter idParam = new Parameter("id", "uint8");
            idParam.setIntValue(id);
            this.protocolData.getParameters().add(idParam);
            // The bool follows id, so the setting applies to the starting point named by id.
            Parameter enabledParam = new Parameter("enabled", "bool");
            enabledParam.setBoolValue(enabled);
            this.protocolData.getParameters().add(enabledParam);
        }
    }

    /**
     * The response for command GetStartingPointEnabledRequest.
     */
    public static class GetStartingPointEnabledResponse extends Response {
        public GetStartingPointEnabledResponse() {
            super(4706, 6);

            this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
        }

        /**
         * If starting points are enabled.
         *
         * @return True if enabled.
         */
        public boolean isEnabled() {
            // This reads the only parameter, at position 0.
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Check if starting points are enabled.
     */
    public static class GetStartingPointEnabledRequest extends Request<GetStartingPointEnabledResponse> {
        /**
         * Constructor.
         *
         * @param id Id of the starting point
         */
        public GetStartingPointEnabledRequest(int id) {
            super(4706, 6, false, new GetStartingPointEnabledResponse());
            Parameter idParam = new Parameter("id", "uint8");
            idParam.setIntValue(id);
            this.protocolData.getParameters().add(idParam);
        }
    }

    /**
     * The response for command SetAutoPassageHandlingEnabledRequest.
     */
    public static class SetAutoPassageHandlingEnabledResponse extends Response {
        public SetAutoPassageHandlingEnabledResponse() {
            super(4706, 5);
        }
    }

    /**
     * If the mower should run on passages automatically (true), or all commands should be sent from the client
     * (false).
     */
    public static class SetAutoPassageHandlingEnabledRequest extends Request<SetAutoPassageHandlingEnabledResponse> {
        /**
         * Constructor.
         *
         * @param enabled False to force the client to manage the passage control
         */
        public SetAutoPassageHandlingEnabledRequest(boolean enabled) {
            super(4706, 5, false, new SetAutoPassageHandlingEnabledResponse());
            Parameter enabledParam = new Parameter("enabled", "bool");
            enabledParam.setBoolValue(enabled);
            this.protocolData.getParameters().add(enabledParam);
        }
    }

    /**
     * The response for command GetAutoPassageHandlingEnabledRequest.
     */
    public static class GetAutoPassageHandlingEnabledResponse extends Response {
        public GetAutoPassageHandlingEnabledResponse() {
            super(4706, 4);

            // This declares a single bool at position 0 for isEnabled.
            this.getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
        }

        /**
         * If the mower should run on passages automatically (true), or all commands should be sent from the client
         * (false).
         *
         * @return True if enabled.
         */
        public boolean isEnabled() {
            // True means the mower handles passages itself, and false leaves passage commands to
            // the client.
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * If the mower should run on passages automatically (true), or all commands should be sent from the client
     * (false).
     */
    public static class GetAutoPassageHandlingEnabledRequest extends Request<GetAutoPassageHandlingEnabledResponse> {
        public GetAutoPassageHandlingEnabledRequest() {
            super(4706, 4, false, new GetAutoPassageHandlingEnabledResponse());
        }
    }

    /**
     * The response for command SetGuideCorridorRequest.
     */
    public static class SetGuideCorridorResponse extends Response {
        public SetGuideCorridorResponse() {
            super(4706, 3);
        }
    }

    /**
     * Set the guide corridor settings.
     */
    public static class SetGuideCorridorRequest extends Request<SetGuideCorridorResponse> {
        /**
         * Constructor.
         *
         * @param guideWire The wire to change corridor setting for.
         * @param max The maximum size of guide wire corridor in meters.
         */
        public SetGuideCorridorRequest(ProtocolTypes.IFollowWireWire guideWire, int max) {
            super(4706, 3, false, new SetGuideCorridorResponse());
            Parameter guideParam = new Parameter("guide", "uint8");
            // GuideWire must not be null. Its raw value goes out under the parameter name "guide",
            // not "guideWire".
            guideParam.setIntValue(guideWire.getRawValue());
            this.protocolData.getParameters().add(guideParam);
            // Max is uint8 in meters, so 0 to 255 fit. It follows guide at position 1.
            Parameter maxParam = new Parameter("max", "uint8");
            maxParam.setIntValue(max);
            this.protocolData.getParameters().add(maxParam);
        }
    }

    /**
     * The response for command GetGuideCorridorRequest.
     */
    public static class GetGuideCorridorResponse extends Response {
        public GetGuideCorridorResponse() {
            super(4706, 2);

            // The only parameter is a uint8 max in meters, from 0 to 255.
            this.getProtocolData().getParameters().add(new Parameter("max", "uint8"));
        }

        /**
         * The maximum size of guide wire corridor in meters.
         *
         * @return The maximum size of guide wire corridor in meters.
         */
        public int getMax() {
            // This reads position 0, the max declared in the constructor.
            return this.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get the guide corridor settings.
     */
    public static class GetGuideCorridorRequest extends Request<GetGuideCorridorResponse> {
        /**
         * Constructor.
         *
         * @param guideWire the wire to get corridor settings.
         */
        public GetGuideCorridorRequest(ProtocolTypes.IFollowWireWire guideWire) {
            // GuideWire must not be null, and it is sent under the name "guide" just as in
            // SetGuideCorridorRequest.
            super(4706, 2, false, new GetGuideCorridorResponse());
            Parameter guideParam = new Parameter("guide", "uint8");
            guideParam.setIntValue(guideWire.getRawValue());
            this.protocolData.getParameters().add(guideParam);
        }
    }

    /**
     * The response for command SetBoundaryCorridorRequest.
     */
    public static class SetBoundaryCorridorResponse extends Response {
        public SetBoundaryCorridorResponse() {
            super(4706, 1);
        }
    }

    /**
     * Set the boundary corridor parameters.
     */
    public static class SetBoundaryCorridorRequest extends Request<SetBoundaryCorridorResponse> {
        /**
         * Constructor.
         *
         * @param min Minimum size of the corridor (meters).
         * @param max Maximum size of the corridor (meters).
         */
        public SetBoundaryCorridorRequest(int min, int max) {
            // Min is appended before max. GetBoundaryCorridorResponse declares them in the same
            // order, min at 0 and max at 1.
            super(4706, 1, false, new SetBoundaryCorridorResponse());
            Parameter minParameter = new Parameter("min", "uint8");
            minParameter.setIntValue(min);
            this.protocolData.getParameters().add(minParameter);
            Parameter maxParameter = new Parameter("max", "uint8");
            maxParameter.setIntValue(max);
            this.protocolData.getParameters().add(maxParameter);
        }
    }

    /**
     * Response to GetBoundaryCorridorRequest.
     */
    public static class GetBoundaryCorridorResponse extends Response {
        public GetBoundaryCorridorResponse() {
            super(4706, 0);

            // Min is declared before max, so getMin reads position 0 and getMax reads position 1.
            // Swapping these two lines swaps the results of the two getters.
            this.getProtocolData().getParameters().add(new Parameter("min", "uint8"));
            this.getProtocolData().getParameters().add(new Parameter("max", "uint8"));
        }

        /**
         * The minimum size of boundary wire corridor in meters.
         *
         * @return The minimum size of boundary wire corridor in meters.
         */
        public int getMin() {
            // This reads position 0, which the constructor declares as min.
            return this.getProtocolData().getParameters().get(0).getIntValue();
        }

        /**
         * The maximum size of boundary wire corridor in meters.
         *
         * @return Get the maximum size of boundary wire corridor in meters.
         */
        public int getMax() {
            // Max sits at position 1 here. GetBoundaryCorridorResponseG4 keeps its only parameter,
            // max, at position 0.
            return this.getProtocolData().getParameters().get(1).getIntValue();
        }
    }

    /**
     * Get the boundary corridor parameters.
     */
    public static class GetBoundaryCorridorRequest extends Request<GetBoundaryCorridorResponse> {
        /**
         * Constructor
         */
        public GetBoundaryCorridorRequest() {
            // No parameters are sent. Command 0 returns both min and max, while the G4 getter
            // returns only max.
            super(4706, 0, false, new GetBoundaryCorridorResponse());
        }
    }
}
