/*
 * Defines the mission commands as nested request and response pairs plus three event types, all
 * passing 5604 as the first constructor argument and a per-command number as the second. Each
 * request constructor turns its arguments into parameters and hands a fresh matching response
 * object to the Request base. Each response constructor declares the slots it expects, which its
 * getters read back by fixed position. Mission ids travel as uint32 held in a Java long, and names
 * as tUCS2 strings. The events pass 2, 3 and 4 as their second number, and the count and
 * list-entry responses also pass 2 and 3.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class MissionsCommands {

    private MissionsCommands() {}

    /**
     * Carries no parameters, and its response declares no slots, so the response has no getters.
     */
    public static class SubscribeAllEventsRequest extends Request<MissionsCommands.SubscribeAllEventsResponse> {

        public SubscribeAllEventsRequest()
        {
            super(5604, 0, false, new MissionsCommands.SubscribeAllEventsResponse());

        }
    }

    public static class SubscribeAllEventsResponse extends Response {

        public SubscribeAllEventsResponse() {
            super(5604, 0);

        }

    }

    public static class CreateMissionRequest extends Request<MissionsCommands.CreateMissionResponse> {

        /**
         * The name is the only parameter, sent as tUCS2. The id of the new mission comes back in
         * slot 0 of CreateMissionResponse.
         */
        public CreateMissionRequest(String name)
        {
            super(5604, 1, false, new MissionsCommands.CreateMissionResponse());

            Parameter name_p = new Parameter("name", "tUCS2");
            name_p.setStringValue(name);
            protocolData.getParameters().add(name_p);
        }
    }

    public static class CreateMissionResponse extends Response {

        public CreateMissionResponse() {
            super(5604, 1);
            getProtocolData().getParameters().add(new Parameter("missionId", "uint32"));
        }

        /**
         * Returns the uint32 id as a long, so ids above 2147483647 keep their full value.
         */
        public long getMissionId()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    /**
     * Sent empty; the reply holds a single uint32 count in slot 0.
     */
    public static class GetNumberOfMissionsRequest extends Request<MissionsCommands.GetNumberOfMissionsResponse> {

        public GetNumberOfMissionsRequest()
        {
            super(5604, 2, false, new MissionsCommands.GetNumberOfMissionsResponse());

        }
    }

    public static class GetNumberOfMissionsResponse extends Response {

        public GetNumberOfMissionsResponse() {
            super(5604, 2);
            getProtocolData().getParameters().add(new Parameter("numberOfMissions", "uint32"));
        }

        public long getNumberOfMissions()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class GetIdListEntryRequest extends Request<MissionsCommands.GetIdListEntryResponse> {

        /**
         * The iterator is sent unchanged as a uint32. The reply pairs one mission id with its
         * name.
         */
        public GetIdListEntryRequest(long iterator)
        {
            super(5604, 3, false, new MissionsCommands.GetIdListEntryResponse());

            Parameter iterator_p = new Parameter("iterator", "uint32");
            iterator_p.setLongValue(iterator);
            protocolData.getParameters().add(iterator_p);
        }
    }

    public static class GetIdListEntryResponse extends Response {

        public GetIdListEntryResponse() {
            super(5604, 3);
            getProtocolData().getParameters().add(new Parameter("missionId", "uint32"));
            getProtocolData().getParameters().add(new Parameter("name", "tUCS2"));
        }

        /**
         * Slot 0 is the id and slot 1 the name, matching the add order above. Swapping the indices
         * would call the wrong typed accessor on each slot.
         */
        public long getMissionId()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public String getName()
        {
            return getProtocolData().getParameters().get(1).getStringValue();
        }
    }

    public static class DeleteMissionRequest extends Request<MissionsCommands.DeleteMissionResponse> {

        /**
         * Identifies the mission only by its uint32 id, and the response carries nothing back.
         */
        public DeleteMissionRequest(long missionId)
        {
            super(5604, 5, false, new MissionsCommands.DeleteMissionResponse());

            Parameter missionId_p = new Parameter("missionId", "uint32");
            missionId_p.setLongValue(missionId);
            protocolData.getParameters().add(missionId_p);
        }
    }

    public static class DeleteMissionResponse extends Response {

        public DeleteMissionResponse() {
            super(5604, 5);

        }

    }

    public static class DeleteAllMissionsRequest extends Request<MissionsCommands.DeleteAllMissionsResponse> {

        /**
         * Takes no mission id, unlike DeleteMissionRequest, and its response declares no slots.
         */
        public DeleteAllMissionsRequest()
        {
            super(5604, 6, false, new MissionsCommands.DeleteAllMissionsResponse());

        }
    }

    public static class DeleteAllMissionsResponse extends Response {

        public DeleteAllMissionsResponse() {
            super(5604, 6);

        }

    }

    public static class SetNameRequest extends Request<MissionsCommands.SetNameResponse> {

        public SetNameRequest(long missionId, String name)
        {
            // Passes 8, while the matching read, GetNameRequest, passes 7. In each set and get
            // pair in this file the set number is the higher one, but the gap varies, e.g. 17 for
            // SetMissionType against 13 for GetMissionType, so neither number can be derived from
            // the other.
            super(5604, 8, false, new MissionsCommands.SetNameResponse());

            // The id is added before the name, so the parameter list holds the id at position 0
            // and the name at position 1.
            Parameter missionId_p = new Parameter("missionId", "uint32");
            missionId_p.setLongValue(missionId);
            protocolData.getParameters().add(missionId_p);

            Parameter name_p = new Parameter("name", "tUCS2");
            name_p.setStringValue(name);
            protocolData.getParameters().add(name_p);
        }
    }

    public static class SetNameResponse extends Response {

        public SetNameResponse() {
            super(5604, 8);

        }

    }

    public static class GetNameRequest extends Request<MissionsCommands.GetNameResponse> {

        public GetNameRequest(long missionId)
        {
            super(5604, 7, false, new MissionsCommands.GetNameResponse());

            Parameter missionId_p = new Parameter("missionId", "uint32");
            missionId_p.setLongValue(missionId);
            protocolData.getParameters().add(missionId_p);
        }
    }

    public static class GetNameResponse extends Response {

        public GetNameResponse() {
            super(5604, 7);
            getProtocolData().getParameters().add(new Parameter("name", "tUCS2"));
        }

        public String getName()
        {
            return getProtocolData().getParameters().get(0).getStringValue();
        }
    }

    public static class SetCuttingHeightRequest extends Request<MissionsCommands.SetCuttingHeightResponse> {

        /**
         * cuttingHeight arrives as an int but is declared uint8, whose range is 0 to 255.
         */
        public SetCuttingHeightRequest(long missionId, int cuttingHeight)
        {
            super(5604, 10, false, new MissionsCommands.SetCuttingHeightResponse());

            Parameter missionId_p = new Parameter("missionId", "uint32");
            missionId_p.setLongValue(missionId);
            protocolData.getParameters().add(missionId_p);

            Parameter cuttingHeight_p = new Parameter("cuttingHeight", "uint8");
            cuttingHeight_p.setIntValue(cuttingHeight);
            protocolData.getParameters().add(cuttingHeight_p);
        }
    }

    public static class SetCuttingHeightResponse extends Response {

        public SetCuttingHeightResponse() {
            super(5604, 10);

        }

    }

    public static class GetCuttingHeightRequest extends Request<MissionsCommands.GetCuttingHeightResponse> {

        public GetCuttingHeightRequest(long missionId)
        {
            super(5604, 9, false, new MissionsCommands.GetCuttingHeightResponse());

            Parameter missionId_p = new Parameter("missionId", "uint32");
            missionId_p.setLongValue(missionId);
            protocolData.getParameters().add(missionId_p);
        }
    }

    public static class GetCuttingHeightResponse extends Response {

        public GetCuttingHeightResponse() {
            super(5604, 9);
            getProtocolData().getParameters().add(new Parameter("cuttingHeight", "uint8"));
        }

        /**
         * Returns the uint8 slot through getIntValue as an int.
         */
        public int getCuttingHeight()
        {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class SetMowingAreaIdRequest extends Request<MissionsCommands.SetMowingAreaIdResponse> {

        /**
         * Sends the id first and the area string second.
         */
        public SetMowingAreaIdRequest(long missionId, String mowingArea)
        {
            super(5604, 12, false, new MissionsCommands.SetMowingAreaIdResponse());

            Parameter missionId_p = new Parameter("missionId", "uint32");
            missionId_p.setLongValue(missionId);
            protocolData.getParameters().add(missionId_p);

            // Only this request passes a third argument, 64, to the Parameter constructor. The
            // mowingArea slot in GetMowingAreaIdResponse uses the two-argument form.
            Parameter mowingArea_p = new Parameter("mowingArea", "ascii", 64);
            mowingArea_p.setStringValue(mowingArea);
            protocolData.getParameters().add(mowingArea_p);
        }
    }

    public static class SetMowingAreaIdResponse extends Response {

        public SetMowingAreaIdResponse() {
            super(5604, 12);

        }

    }

    public static class GetMowingAreaIdRequest extends Request<MissionsCommands.GetMowingAreaIdResponse> {

        public GetMowingAreaIdRequest(long missionId)
        {
            super(5604, 11, false, new MissionsCommands.GetMowingAreaIdResponse());

            Parameter missionId_p = new Parameter("missionId", "uint32");
            missionId_p.setLongValue(missionId);
            protocolData.getParameters().add(missionId_p);
        }
    }

    public static class GetMowingAreaIdResponse extends Response {

        public GetMowingAreaIdResponse() {
            super(5604, 11);
            getProtocolData().getParameters().add(new Parameter("mowingArea", "ascii"));
        }

        /**
         * Reads the single ascii slot declared in the constructor.
         */
        public String getMowingArea()
        {
            return getProtocolData().getParameters().get(0).getStringValue();
        }
    }

    public static class SetMissionTypeRequest extends Request<MissionsCommands.SetMissionTypeResponse> {

        /**
         * missionType must be non-null, because getRawValue() is called on it directly and a null
         * throws NullPointerException while the request is being built.
         */
        public SetMissionTypeRequest(long missionId, ProtocolTypes.IMissionsMissionType missionType)
        {
            super(5604, 17, false, new MissionsCommands.SetMissionTypeResponse());

            Parameter missionId_p = new Parameter("missionId", "uint32");
            missionId_p.setLongValue(missionId);
            protocolData.getParameters().add(missionId_p);

            Parameter missionType_p = new Parameter("missionType", "uint8");
            // Only the enum's raw value is stored, in a uint8 parameter.
            missionType_p.setIntValue(missionType.getRawValue());
            protocolData.getParameters().add(missionType_p);
        }
    }

    public static class SetMissionTypeResponse extends Response {

        public SetMissionTypeResponse() {
            super(5604, 17);

        }

    }

    public static class GetMissionTypeRequest extends Request<MissionsCommands.GetMissionTypeResponse> {

        public GetMissionTypeRequest(long missionId)
        {
            super(5604, 13, false, new MissionsCommands.GetMissionTypeResponse());

            Parameter missionId_p = new Parameter("missionId", "uint32");
            missionId_p.setLongValue(missionId);
            protocolData.getParameters().add(missionId_p);
        }
    }

    public static class GetMissionTypeResponse extends Response {

        public GetMissionTypeResponse() {
            super(5604, 13);
            getProtocolData().getParameters().add(new Parameter("missionType", "uint8"));
        }

        /**
         * Converts the raw uint8 in slot 0 back to the enum through fromRawValue, the counterpart
         * of the getRawValue call in SetMissionTypeRequest.
         */
        public ProtocolTypes.IMissionsMissionType getMissionType()
        {
            return ProtocolTypes.IMissionsMissionType.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class GetLastTimeCompletedRequest extends Request<MissionsCommands.GetLastTimeCompletedResponse> {

        public GetLastTimeCompletedRequest(long missionId)
        {
            super(5604, 14, false, new MissionsCommands.GetLastTimeCompletedResponse());

            Parameter missionId_p = new Parameter("missionId", "uint32");
            missionId_p.setLongValue(missionId);
            protocolData.getParameters().add(missionId_p);
        }
    }

    public static class GetLastTimeCompletedResponse extends Response {

        public GetLastTimeCompletedResponse() {
            super(5604, 14);
            getProtocolData().getParameters().add(new Parameter("lastTimeCompleted", "tUnixTime"));
        }

        /**
         * The tUnixTime slot is read through getLongValue, the same accessor as the uint32 slots.
         */
        public long getLastTimeCompleted()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class GetProgressRequest extends Request<MissionsCommands.GetProgressResponse> {

        public GetProgressRequest(long missionId)
        {
            super(5604, 15, false, new MissionsCommands.GetProgressResponse());

            Parameter missionId_p = new Parameter("missionId", "uint32");
            missionId_p.setLongValue(missionId);
            protocolData.getParameters().add(missionId_p);
        }
    }

    public static class GetProgressResponse extends Response {

        public GetProgressResponse() {
            super(5604, 15);
            getProtocolData().getParameters().add(new Parameter("progress", "uint8"));
        }

        /**
         * The uint8 progress slot is returned as an int.
         */
        public int getProgress()
        {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Takes no mission id; the reply carries one in slot 0.
     */
    public static class GetCurrentMissionRequest extends Request<MissionsCommands.GetCurrentMissionResponse> {

        public GetCurrentMissionRequest()
        {
            super(5604, 16, false, new MissionsCommands.GetCurrentMissionResponse());

        }
    }

    public static class GetCurrentMissionResponse extends Response {

        public GetCurrentMissionResponse() {
            super(5604, 16);
            getProtocolData().getParameters().add(new Parameter("missionId", "uint32"));
        }

        public long getMissionId()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class GetSchedulableRequest extends Request<MissionsCommands.GetSchedulableResponse> {

        public GetSchedulableRequest(long missionId)
        {
            super(5604, 18, false, new MissionsCommands.GetSchedulableResponse());

            Parameter missionId_p = new Parameter("missionId", "uint32");
            missionId_p.setLongValue(missionId);
            protocolData.getParameters().add(missionId_p);
        }
    }

    public static class GetSchedulableResponse extends Response {

        public GetSchedulableResponse() {
            super(5604, 18);
            getProtocolData().getParameters().add(new Parameter("schedulable", "bool"));
        }

        /**
         * The bool slot is read through getBoolValue.
         */
        public boolean isSchedulable()
        {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class SetSchedulableRequest extends Request<MissionsCommands.SetSchedulableResponse> {

        /**
         * missionId goes first and schedulable second, the same id-first order as the other set
         * requests.
         */
        public SetSchedulableRequest(long missionId, boolean schedulable)
        {
            super(5604, 19, false, new MissionsCommands.SetSchedulableResponse());

            Parameter missionId_p = new Parameter("missionId", "uint32");
            missionId_p.setLongValue(missionId);
            protocolData.getParameters().add(missionId_p);

            Parameter schedulable_p = new Parameter("schedulable", "bool");
            schedulable_p.setBoolValue(schedulable);
            protocolData.getParameters().add(schedulable_p);
        }
    }

    public static class SetSchedulableResponse extends Response {

        public SetSchedulableResponse() {
            super(5604, 19);

        }

    }

    /**
     * Sent without a mission id, unlike GetSchedulableRequest, and the reply holds one bool.
     */
    public static class GetAvailableRequest extends Request<MissionsCommands.GetAvailableResponse> {

        public GetAvailableRequest()
        {
            super(5604, 20, false, new MissionsCommands.GetAvailableResponse());

        }
    }

    public static class GetAvailableResponse extends Response {

        public GetAvailableResponse() {
            super(5604, 20);
            getProtocolData().getParameters().add(new Parameter("available", "bool"));
        }

        public boolean isAvailable()
        {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * The event classes extend Event rather than Response, and their constructors take no request.
     * Each declares one uint32 missionId slot read at position 0.
     */
    public static class MissionAddedEvent extends Event {

        public MissionAddedEvent() {
            // Passes 2, which GetNumberOfMissionsResponse also passes. Both declare one uint32
            // slot but under different names.
            super(5604, 2);
            getProtocolData().getParameters().add(new Parameter("missionId", "uint32"));
        }

        public long getMissionId()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class MissionDeletedEvent extends Event {

        public MissionDeletedEvent() {
            // Passes 3, which GetIdListEntryResponse also passes, but that response declares two
            // slots where this event declares one.
            super(5604, 3);
            getProtocolData().getParameters().add(new Parameter("missionId", "uint32"));
        }

        public long getMissionId()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class MissionUpdatedEvent extends Event {

        public MissionUpdatedEvent() {
            // Passes 4, a second number that no response in this class uses.
            super(5604, 4);
            getProtocolData().getParameters().add(new Parameter("missionId", "uint32"));
        }

        public long getMissionId()
        {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

}
