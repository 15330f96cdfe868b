/*
 * Builds planner commands: queries for the next start time, the current override and the
 * restriction reason, plus commands that set a mow or park override, park until next start, clear
 * the override, or mow a given mission. Every request and response uses 4658 as the first number
 * and matches its partner by the second, which takes the values 0 to 6 and 9. Requests that carry
 * input add their Parameters to protocolData after the super call, in the order they go in the
 * list. Responses declare the fields they expect and read them by position through typed getters,
 * and the responses to the set and clear commands declare no fields.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class PlannerCommands {

    private PlannerCommands() {
    }

    public static class GetNextStartTimeResponse extends Response {

        public GetNextStartTimeResponse() {
            super(4658, 1);

            // The tUnixTime field is read back with getLongValue, so the start time comes out as a
            // long.
            getProtocolData().getParameters().add(new Parameter("nextStartTime", "tUnixTime"));
        }

        public long getNextStartTime() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class GetOverrideResponse extends Response {

        public GetOverrideResponse() {
            super(4658, 2);

            // The layout is action, startTime, duration at indexes 0 to 2. getAction turns the raw
            // uint8 at index 0 into the enum with fromRawValue, while the two later fields are
            // read as longs; the uint32 duration can reach 4294967295, which is above the int
            // maximum of 2147483647.
            getProtocolData().getParameters().add(new Parameter("action", "uint8"));
            getProtocolData().getParameters().add(new Parameter("startTime", "tUnixTime"));
            getProtocolData().getParameters().add(new Parameter("duration", "uint32"));
        }

        public ProtocolTypes.IPlannerOverrideAction getAction() {
            return ProtocolTypes.IPlannerOverrideAction.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }

        public long getStartTime() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }

        public long getDuration() {
            return getProtocolData().getParameters().get(2).getLongValue();
        }
    }

    public static class SetOverrideMowResponse extends Response {

        /**
         * No parameters are declared, so this response carries only its command pair. The park,
         * park-until-next-start, clear and mow-mission responses are built the same way.
         */
        public SetOverrideMowResponse() {
            super(4658, 3);
        }
    }

    public static class SetOverrideParkResponse extends Response {

        public SetOverrideParkResponse() {
            super(4658, 4);
        }
    }

    public static class SetOverrideParkUntilNextStartResponse extends Response {

        public SetOverrideParkUntilNextStartResponse() {
            super(4658, 5);
        }
    }

    public static class GetRestrictionReasonResponse extends Response {

        public GetRestrictionReasonResponse() {
            super(4658, 0);

            // This raw uint8 field is mapped to the enum by getRestrictionReason, and
            // ProtocolTypes holds the mapping.
            getProtocolData().getParameters().add(new Parameter("restrictionReason", "uint8"));
        }

        public ProtocolTypes.IPlannerRestrictionReason getRestrictionReason() {
            return ProtocolTypes.IPlannerRestrictionReason.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class ClearOverrideResponse extends Response {

        public ClearOverrideResponse() {
            super(4658, 6);
        }
    }

    public static class SetOverrideMowMissionResponse extends Response {

        public SetOverrideMowMissionResponse() {
            super(4658, 9);
        }
    }

    public static class GetNextStartTimeRequest extends Request<GetNextStartTimeResponse> {

        public GetNextStartTimeRequest() {
            super(4658, 1, false, new GetNextStartTimeResponse());
        }
    }

    public static class GetOverrideRequest extends Request<GetOverrideResponse> {

        public GetOverrideRequest() {
            super(4658, 2, false, new GetOverrideResponse());
        }
    }

    public static class SetOverrideMowRequest extends Request<SetOverrideMowResponse> {

        /**
         * The duration is taken as a long so that any uint32 value fits, and it is passed
         * unchanged into the parameter.
         */
        public SetOverrideMowRequest(long duration) {
            super(4658, 3, false, new SetOverrideMowResponse());

            Parameter durationParameter = new Parameter("duration", "uint32");
            durationParameter.setLongValue(duration);

            protocolData.getParameters().add(durationParameter);
        }
    }

    public static class SetOverrideParkRequest extends Request<SetOverrideParkResponse> {

        public SetOverrideParkRequest(long duration) {
            super(4658, 4, false, new SetOverrideParkResponse());

            Parameter durationParameter = new Parameter("duration", "uint32");
            durationParameter.setLongValue(duration);

            protocolData.getParameters().add(durationParameter);
        }
    }

    public static class SetOverrideParkUntilNextStartRequest
        extends Request<SetOverrideParkUntilNextStartResponse> {

        /**
         * This request carries no input parameters, unlike the mow and park overrides, which each
         * take a duration.
         */
        public SetOverrideParkUntilNextStartRequest() {
            super(4658, 5, false, new SetOverrideParkUntilNextStartResponse());
        }
    }

    public static class GetRestrictionReasonRequest extends Request<GetRestrictionReasonResponse> {

        public GetRestrictionReasonRequest() {
            super(4658, 0, false, new GetRestrictionReasonResponse());
        }
    }

    public static class ClearOverrideRequest extends Request<ClearOverrideResponse> {

        public ClearOverrideRequest() {
            super(4658, 6, false, new ClearOverrideResponse());
        }
    }

    public static class SetOverrideMowMissionRequest extends Request<SetOverrideMowMissionResponse> {

        /**
         * duration is added before missionId, so the list holds duration at index 0 and missionId
         * at index 1; both are uint32 values carried in longs.
         */
        public SetOverrideMowMissionRequest(long duration, long missionId) {
            super(4658, 9, false, new SetOverrideMowMissionResponse());

            Parameter durationParameter = new Parameter("duration", "uint32");
            durationParameter.setLongValue(duration);

            protocolData.getParameters().add(durationParameter);

            Parameter missionIdParameter = new Parameter("missionId", "uint32");
            missionIdParameter.setLongValue(missionId);

            protocolData.getParameters().add(missionIdParameter);
        }
    }
}
