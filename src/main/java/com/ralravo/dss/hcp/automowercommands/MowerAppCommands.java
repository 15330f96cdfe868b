/*
 * Defines the mower operation commands as requests paired with responses, plus four update events,
 * all passing 4586 as the first constructor argument. The mode, state and activity responses each
 * have an event declaring the same slot with the same getter, so the value reads the same from a
 * polled response or from an event. ErrorUpdatedEvent combines the slots of GetErrorResponse and
 * IsErrorConfirmableResponse. SetModeRequest is the only request that carries a parameter; the
 * others are sent empty. Enum-valued slots travel as uint8 and are converted through the
 * ProtocolTypes raw-value methods.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class MowerAppCommands {

    private MowerAppCommands() {}

    /**
     * Passes 7 as the second argument, where the subscribe request in MissionsCommands passes 0,
     * so the numbers only match within one command group.
     */
    public static class SubscribeAllEventsRequest extends Request<MowerAppCommands.SubscribeAllEventsResponse> {

        public SubscribeAllEventsRequest()
        {
            super(4586, 7, false, new MowerAppCommands.SubscribeAllEventsResponse());

        }
    }

    public static class SubscribeAllEventsResponse extends Response {


        public SubscribeAllEventsResponse() {
            super(4586, 7);

        }

    }

    public static class ConfirmErrorRequest extends Request<MowerAppCommands.ConfirmErrorResponse> {


        /**
         * Sent empty, with no error code, and its response declares no slots.
         */
        public ConfirmErrorRequest() {
            super(4586, 9, false, new MowerAppCommands.ConfirmErrorResponse());

        }

    }

    public static class ConfirmErrorResponse extends Response {


        public ConfirmErrorResponse() {
            super(4586, 9);

        }

    }

    public static class SetModeRequest extends Request<MowerAppCommands.SetModeResponse> {


        /**
         * modeOfOperation must be non-null, because getRawValue() is called on it directly and a
         * null throws NullPointerException.
         */
        public SetModeRequest(ProtocolTypes.IMowerAppMowerMode modeOfOperation) {
            super(4586, 0, false, new MowerAppCommands.SetModeResponse());

            Parameter modeOfOperation_p = new Parameter("modeOfOperation", "uint8");
            // Only the raw value is sent, in a uint8 parameter.
            modeOfOperation_p.setIntValue(modeOfOperation.getRawValue());
            protocolData.getParameters().add(modeOfOperation_p);
        }

    }

    public static class SetModeResponse extends Response {


        public SetModeResponse() {
            super(4586, 0);

        }

    }

    public static class GetModeRequest extends Request<MowerAppCommands.GetModeResponse> {


        public GetModeRequest() {
            super(4586, 1, false, new MowerAppCommands.GetModeResponse());

        }

    }

    public static class GetModeResponse extends Response {


        public GetModeResponse() {
            super(4586, 1);
            getProtocolData().getParameters().add(new Parameter("modeOfOperation", "uint8"));
        }

        /**
         * Maps the raw uint8 in slot 0 through fromRawValue, exactly as ModeUpdatedEvent does.
         */
        public ProtocolTypes.IMowerAppMowerMode getModeOfOperation()
        {
            return ProtocolTypes.IMowerAppMowerMode.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class GetStateRequest extends Request<MowerAppCommands.GetStateResponse> {


        public GetStateRequest() {
            super(4586, 2, false, new MowerAppCommands.GetStateResponse());

        }

    }

    public static class GetStateResponse extends Response {


        public GetStateResponse() {
            super(4586, 2);
            getProtocolData().getParameters().add(new Parameter("mowerState", "uint8"));
        }

        public ProtocolTypes.IMowerAppState getMowerState()
        {
            return ProtocolTypes.IMowerAppState.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class GetActivityRequest extends Request<MowerAppCommands.GetActivityResponse> {


        public GetActivityRequest() {
            super(4586, 3, false, new MowerAppCommands.GetActivityResponse());

        }

    }

    public static class GetActivityResponse extends Response {


        public GetActivityResponse() {
            super(4586, 3);
            getProtocolData().getParameters().add(new Parameter("mowerActivity", "uint8"));
        }

        public ProtocolTypes.IMowerAppActivity getMowerActivity()
        {
            return ProtocolTypes.IMowerAppActivity.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class StartTriggerRequest extends Request<MowerAppCommands.StartTriggerResponse> {


        /**
         * StartTriggerRequest (4) and AbortStartTriggerRequest (15) are both sent empty, and
         * neither response declares a slot.
         */
        public StartTriggerRequest() {
            super(4586, 4, false, new MowerAppCommands.StartTriggerResponse());

        }

    }

    public static class StartTriggerResponse extends Response {


        public StartTriggerResponse() {
            super(4586, 4);

        }

    }

    public static class PauseRequest extends Request<MowerAppCommands.PauseResponse> {


        public PauseRequest() {
            super(4586, 5, false, new MowerAppCommands.PauseResponse());

        }

    }

    public static class PauseResponse extends Response {


        public PauseResponse() {
            super(4586, 5);

        }

    }

    public static class GetErrorRequest extends Request<MowerAppCommands.GetErrorResponse> {


        public GetErrorRequest() {
            super(4586, 6, false, new MowerAppCommands.GetErrorResponse());

        }

    }

    public static class GetErrorResponse extends Response {


        public GetErrorResponse() {
            super(4586, 6);
            getProtocolData().getParameters().add(new Parameter("errorCode", "uint32"));
        }

        /**
         * errorCode is a uint32 held in a long, so codes above 2147483647 keep their full value.
         */
        public long getErrorCode()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class IsErrorConfirmableRequest extends Request<MowerAppCommands.IsErrorConfirmableResponse> {


        public IsErrorConfirmableRequest() {
            super(4586, 8, false, new MowerAppCommands.IsErrorConfirmableResponse());

        }

    }

    public static class IsErrorConfirmableResponse extends Response {


        public IsErrorConfirmableResponse() {
            super(4586, 8);
            getProtocolData().getParameters().add(new Parameter("confirmable", "bool"));
        }

        /**
         * Reads the one bool slot; ErrorUpdatedEvent carries the same flag at slot 1 instead.
         */
        public boolean isConfirmable()
        {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class AbortStartTriggerRequest extends Request<MowerAppCommands.AbortStartTriggerResponse> {


        public AbortStartTriggerRequest() {
            super(4586, 15, false, new MowerAppCommands.AbortStartTriggerResponse());

        }

    }

    public static class AbortStartTriggerResponse extends Response {


        public AbortStartTriggerResponse() {
            super(4586, 15);

        }

    }

    public static class ModeUpdatedEvent extends Event {


        /**
         * The event second numbers 0 to 3 do not line up with the response that carries the same
         * data. For example, StateUpdatedEvent passes 1 while GetStateResponse passes 2, and
         * ModeUpdatedEvent passes 0, the same as the slotless SetModeResponse.
         */
        public ModeUpdatedEvent() {
            super(4586, 0);
            getProtocolData().getParameters().add(new Parameter("modeOfOperation", "uint8"));
        }

        public ProtocolTypes.IMowerAppMowerMode getModeOfOperation()
        {
            return ProtocolTypes.IMowerAppMowerMode.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class StateUpdatedEvent extends Event {


        public StateUpdatedEvent() {
            super(4586, 1);
            getProtocolData().getParameters().add(new Parameter("mowerState", "uint8"));
        }

        public ProtocolTypes.IMowerAppState getMowerState()
        {
            return ProtocolTypes.IMowerAppState.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class ActivityUpdatedEvent extends Event {


        public ActivityUpdatedEvent() {
            super(4586, 2);
            getProtocolData().getParameters().add(new Parameter("mowerActivity", "uint8"));
        }

        public ProtocolTypes.IMowerAppActivity getMowerActivity()
        {
            return ProtocolTypes.IMowerAppActivity.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class ErrorUpdatedEvent extends Event {


        public ErrorUpdatedEvent() {
            super(4586, 3);
            // errorCode is added first and confirmable second, and the two getters below index
            // slots 0 and 1 in that order.
            getProtocolData().getParameters().add(new Parameter("errorCode", "uint32"));
            getProtocolData().getParameters().add(new Parameter("confirmable", "bool"));
        }

        public long getErrorCode()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public boolean isConfirmable()
        {
            // Reads slot 1, unlike IsErrorConfirmableResponse, which holds the same flag at slot
            // 0.
            return getProtocolData().getParameters().get(1).getBoolValue();
        }
    }

}
