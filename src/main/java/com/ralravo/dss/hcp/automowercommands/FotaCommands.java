/*
 * Builds the message objects for a group of commands that all share the first identifier 0x14B0.
 * Each Request subclass passes that value, its own command value, false and a new matching
 * Response to the Request constructor, so every request object carries the object meant to hold
 * its reply. Response and Event constructors declare the expected fields by adding named, typed
 * Parameter entries in a fixed order, and their getters read those entries back by list position.
 * Only SetEnabledRequest adds an input parameter, and the two Event types reuse the field layouts
 * of GetAllStatusResponse and GetAllSettingsResponse.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

/**
 * Acts only as a holder: every nested type is static, so each can be created without a
 * FotaCommands instance.
 */
public class FotaCommands {

    private FotaCommands() {
        // Not initialised.
    }

    public static class SubscribeSettingsEventsResponse extends Response {
        public SubscribeSettingsEventsResponse(){
            // Declares no parameters; the pair 0x14B0/0x0F must stay identical to the one in
            // SubscribeSettingsEventsRequest, since the two describe the same command.
            super(0x14B0, 0x0F);
        }
    }

    public static class SubscribeSettingsEventsRequest extends Request<SubscribeSettingsEventsResponse> {
        public SubscribeSettingsEventsRequest(){
            // A fresh response object is created for each request, so two requests never share a
            // reply holder; the false flag is passed through to Request unchanged.
            super(0x14B0, 0x0F, false, new SubscribeSettingsEventsResponse());
        }
    }

    public static class SubscribeStatusEventsResponse extends Response {
        public SubscribeStatusEventsResponse(){
            super(0x14B0, 0x10);
        }
    }

    public static class SubscribeStatusEventsRequest extends Request<SubscribeStatusEventsResponse> {
        public SubscribeStatusEventsRequest() {
            // Pairs with SubscribeStatusEventsResponse through the same command value 0x10, and
            // adds no parameters of its own.
            super(0x14B0, 0x10, false, new SubscribeStatusEventsResponse());
        }
    }

    public static class GetAvailableResponse extends Response {
        public GetAvailableResponse(){
            super(0x14B0, 0x01);
            // The only declared field, so it sits at index 0, which isAvailable reads.
            getProtocolData().getParameters().add(new Parameter("available", "bool"));
        }

        public boolean isAvailable(){
            // Reads by position, not by name, so inserting another parameter before "available" in
            // the constructor would make this return the wrong field.
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetAvailableRequest extends Request<GetAvailableResponse> {
        public  GetAvailableRequest(){
            super(0x14B0, 0x01, false, new GetAvailableResponse());
        }
    }

    public static class GetEnabledResponse extends Response {
        public GetEnabledResponse(){
            super(0x14B0, 0x03);
            // A single "bool" at index 0; GetEnabled uses command 0x03, while SetEnabled uses
            // 0x02.
            getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
        }

        public boolean isEnabled(){
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetEnabledRequest extends Request<GetEnabledResponse> {
        public GetEnabledRequest(){
            super(0x14B0, 0x03, false, new GetEnabledResponse());
        }
    }

    public static class SetEnabledResponse extends Response {
        public SetEnabledResponse(){
            super(0x14B0, 0x02);
        }
    }

    public static class SetEnabledRequest extends Request<SetEnabledResponse> {
        public SetEnabledRequest(boolean enabled){
            // The response for 0x02 declares no fields, so the caller gets no value back through
            // SetEnabledResponse.
            super(0x14B0, 0x02, false, new SetEnabledResponse());
            Parameter enabledParam = new Parameter("enabled", "bool");
            // The caller's flag is copied into a new "bool" parameter, which is then appended to
            // the request's parameter list; without the add call the flag would not be part of the
            // request.
            enabledParam.setBoolValue(enabled);
            getProtocolData().getParameters().add(enabledParam);
        }
    }

    public static class GetStateResponse extends Response {
        public GetStateResponse(){
            super(0x14B0, 0x06);
            getProtocolData().getParameters().add(new Parameter("state", "uint8"));
        }

        public ProtocolTypes.IFotaState getState(){
            // The raw uint8 is read as an int and mapped through IFotaState.fromRawValue, so that
            // lookup decides which constant a given raw value becomes.
            int state =  getProtocolData().getParameters().get(0).getIntValue();
            return ProtocolTypes.IFotaState.fromRawValue(state);
        }
    }

    public static class GetStateRequest extends Request<GetStateResponse> {
        public GetStateRequest() {
            super(0x14B0, 0x06, false, new GetStateResponse());
        }
    }

    public static class GetConnectionStatusResponse extends Response {
        public GetConnectionStatusResponse(){
            super(0x14B0, 0x07);
            getProtocolData().getParameters().add(new Parameter("status", "uint8"));
        }

        public ProtocolTypes.IFotaConnectionStatus getStatus(){
            // Same conversion pattern as getState, but into IFotaConnectionStatus for command
            // 0x07.
            int status = getProtocolData().getParameters().get(0).getIntValue();
            return ProtocolTypes.IFotaConnectionStatus.fromRawValue(status);
        }
    }

    public static class GetConnectionStatusRequest extends Request<GetConnectionStatusResponse> {
        public GetConnectionStatusRequest() {
            super(0x14B0, 0x07, false, new GetConnectionStatusResponse());
        }
    }

    public static class CheckForUpdateResponse extends Response {
        public CheckForUpdateResponse(){
            // Like ApplyUpdateResponse and InvalidateUpdateResponse, it declares no parameters and
            // offers no getters.
            super(0x14B0, 0x08);
        }
    }



    public static class CheckForUpdateRequest extends Request<CheckForUpdateResponse> {
        public CheckForUpdateRequest() {
            super(0x14B0, 0x08, false, new CheckForUpdateResponse());
        }
    }

    public static class GetUpdateVersionResponse extends Response {
        public GetUpdateVersionResponse(){
            super(0x14B0, 0x09);
            // Declared as "ascii" and returned through getStringValue as a Java String.
            getProtocolData().getParameters().add(new Parameter("swPkgVersion", "ascii"));
        }

        public String getSwPkgVersion(){
            return getProtocolData().getParameters().get(0).getStringValue();
        }
    }

    public static class GetUpdateVersionRequest extends Request<GetUpdateVersionResponse> {
        public GetUpdateVersionRequest() {
            super(0x14B0, 0x09, false, new GetUpdateVersionResponse());
        }
    }

    public static class ApplyUpdateResponse extends Response {
        public ApplyUpdateResponse(){
            super(0x14B0, 0x0A);
        }
    }


    public static class ApplyUpdateRequest extends Request<ApplyUpdateResponse> {
        public ApplyUpdateRequest() {
            super(0x14B0, 0x0A, false, new ApplyUpdateResponse());
        }
    }

    public static class InvalidateUpdateResponse extends Response {
        public InvalidateUpdateResponse(){
            super(0x14B0, 0x0B);
        }
    }


    public static class InvalidateUpdateRequest extends Request<InvalidateUpdateResponse> {
        public InvalidateUpdateRequest() {
            super(0x14B0, 0x0B, false, new InvalidateUpdateResponse());
        }
    }

    public static class GetLastCheckTimestampResponse extends Response {
        public GetLastCheckTimestampResponse(){
            super(0x14B0, 0x0C);
            // Declared as "tUnixTime" and read through getLongValue, so the timestamp comes back
            // as a long, not an int.
            getProtocolData().getParameters().add(new Parameter("timestamp", "tUnixTime"));
        }

        public long getTimestamp(){
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }


    public static class GetLastCheckTimestampRequest extends Request<GetLastCheckTimestampResponse> {
        public GetLastCheckTimestampRequest() {
            super(0x14B0, 0x0C, false, new GetLastCheckTimestampResponse());
        }
    }

    public static class GetAllSettingsResponse extends Response {
        public GetAllSettingsResponse(){
            super(0x14B0, 0x0D);

            // The two adds fix the layout available at index 0 and enabled at index 1; isAvailable
            // and isEnabled below depend on this order, and SettingsUpdatedEvent declares the same
            // one.
            getProtocolData().getParameters().add(new Parameter("available", "bool"));
            getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
        }

        public boolean isAvailable(){
            return getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isEnabled(){
            return getProtocolData().getParameters().get(1).getBoolValue();
        }
    }

    public static class GetAllSettingsRequest extends Request<GetAllSettingsResponse> {
        public GetAllSettingsRequest() {
            super(0x14B0, 0x0D, false, new GetAllSettingsResponse());
        }
    }

    public static class GetAllStatusResponse extends Response {
        public GetAllStatusResponse(){
            super(0x14B0, 0x0E);

            // Three fields in fixed order, state at 0, lastCheckTimestamp at 1 and updateVersion
            // at 2; each getter below hard-codes one of these indices, so any reordering must
            // change both places.
            getProtocolData().getParameters().add(new Parameter("state", "uint8"));
            getProtocolData().getParameters().add(new Parameter("lastCheckTimestamp", "tUnixTime"));
            getProtocolData().getParameters().add(new Parameter("updateVersion", "ascii"));
        }


        public ProtocolTypes.IFotaState getState(){
            int state = getProtocolData().getParameters().get(0).getIntValue();
            // Same IFotaState conversion as GetStateResponse.getState, applied to index 0 of this
            // combined reply.
            return ProtocolTypes.IFotaState.fromRawValue(state);
        }

        public long getLastCheckTimestamp(){
            return getProtocolData().getParameters().get(1).getLongValue();
        }

        public String getUpdateVersion(){
            return getProtocolData().getParameters().get(2).getStringValue();
        }
    }




    public static class GetAllStatusRequest extends Request<GetAllStatusResponse> {


        public GetAllStatusRequest() {
            super(0x14B0, 0x0E, false, new GetAllStatusResponse());
        }
    }

    public static class StatusUpdatedEvent extends Event {
        public StatusUpdatedEvent(){
            // Extends Event, and no Request in this class creates it, unlike each Response above;
            // its fields repeat GetAllStatusResponse in the same order and at the same indices.
            super(0x14B0, 0x00);
            getProtocolData().getParameters().add(new Parameter("state", "uint8"));
            getProtocolData().getParameters().add(new Parameter("lastCheckTimestamp", "tUnixTime"));
            getProtocolData().getParameters().add(new Parameter("updateVersion", "ascii"));
        }

        public ProtocolTypes.IFotaState getState(){
            int state = getProtocolData().getParameters().get(0).getIntValue();
            return ProtocolTypes.IFotaState.fromRawValue(state);
        }

        public long getLastCheckTimestamp(){
            return getProtocolData().getParameters().get(1).getLongValue();
        }

        public String getUpdateVersion(){
            return getProtocolData().getParameters().get(2).getStringValue();
        }
    }

    public static class SettingsUpdatedEvent extends Event {
        public SettingsUpdatedEvent(){
            // Passes second value 0x01, which GetAvailableResponse also uses, but through the
            // Event constructor instead of Response's.
            super(0x14B0, 0x01);

            getProtocolData().getParameters().add(new Parameter("available", "bool"));
            getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
        }

        public boolean isAvailable(){
            return getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isEnabled(){
            return getProtocolData().getParameters().get(1).getBoolValue();
        }
    }

}
