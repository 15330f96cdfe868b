/*
 * Defines the request, response and event messages of one command interface, all under the service
 * id 4690. Each request passes its method id and a fresh instance of its paired response to the
 * Request constructor, then appends its arguments as named, typed Parameter entries in a fixed
 * order. Each response or event registers empty Parameter slots in its constructor and reads them
 * back by list position, so every getter index depends on the exact order of the add calls above
 * it. Task messages count, read, write, add and delete tasks by index, with a start/commit pair
 * and mission variants under method ids 16 and 17, while the mission read variant reuses method id
 * 5.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

/**
 * This class contains all commands for the calendar interface.
 */
public class CalendarCommands {
    /**
     * Private so the outer class is never instantiated; it only serves as a namespace for the
     * nested static message classes.
     */
    private CalendarCommands() {}

    /**
     * SubscribeAllEventsRequest
     * siid = 4690, methodId = 0
     */

    public static class SubscribeAllEventsRequest extends Request<SubscribeAllEventsResponse> {

        /**
         * Sends no parameters; the false third argument is passed the same way by every request in
         * this class.
         */
        public SubscribeAllEventsRequest() {
            super(4690, 0, false, new SubscribeAllEventsResponse());

        }
    }

    public static class SubscribeAllEventsResponse extends Response {

        /**
         * Mirrors its request's ids (4690, 0) and registers no parameter slots, so it has no
         * getters.
         */
        public SubscribeAllEventsResponse() {
            super(4690, 0);

        }
    }

    /**
     * SubscribeEventChannelRequest
     * siid = 4690, methodId = 1
     */

    public static class SubscribeEventChannelRequest extends Request<SubscribeEventChannelResponse> {

        /**
         * Throws NullPointerException if eventChannel is null, because getRawValue is called on it
         * without a check.
         */
        public SubscribeEventChannelRequest(ProtocolTypes.CalendarTifEventChannel eventChannel) {
            super(4690, 1, false, new SubscribeEventChannelResponse());
            // eventChannel
            Parameter eventChannelParameter = new Parameter("eventChannel", "uint8");
            // The raw value is stored with setIntValue while the wire type is declared as uint8,
            // so it must lie in 0..255; the range is not checked here.
            eventChannelParameter.setIntValue(eventChannel.getRawValue());
            // Added as the only parameter, so this request always carries exactly one entry.
            this.getProtocolData().getParameters().add(eventChannelParameter);
        }
    }

    public static class SubscribeEventChannelResponse extends Response {

        /**
         * Uses method id 1 like its request and registers no slots, so nothing can be read back
         * from it.
         */
        public SubscribeEventChannelResponse() {
            super(4690, 1);

        }
    }

    /**
     * GetTimeRequest
     * siid = 4690, methodId = 2
     */

    public static class GetTimeRequest extends Request<GetTimeResponse> {

        /**
         * Carries no arguments; the time comes back through the slot that GetTimeResponse
         * registers.
         */
        public GetTimeRequest() {
            super(4690, 2, false, new GetTimeResponse());

        }
    }

    /**
     * GetTimeResponse
     */

    public static class GetTimeResponse extends Response {

        public GetTimeResponse() {
            // The time slot is created without a value and is the only entry, which is why getTime
            // reads index 0.
            super(4690, 2);

            // time
            Parameter timeParameter = new Parameter("time", "tUnixTime");
            this.getProtocolData().getParameters().add(timeParameter);
        }

        /**
         * Returns the long held by the first slot as it stands when called; this method does no
         * conversion of its own.
         */
        public long getTime() {

            Parameter p = this.getProtocolData().getParameters().get(0);
            return p.getLongValue();
        }
    }

    /**
     * SetTimeRequest
     * siid = 4690, methodId = 3
     */

    public static class SetTimeRequest extends Request<SetTimeResponse> {

        /**
         * The time is stored as a long under the declared type tUnixTime, with no range check
         * here, so the caller must pass a value that type accepts.
         */
        public SetTimeRequest(long time) {
            super(4690, 3, false, new SetTimeResponse());
            // time
            Parameter timeParameter = new Parameter("time", "tUnixTime");
            timeParameter.setLongValue(time);
            this.getProtocolData().getParameters().add(timeParameter);
        }
    }

    public static class SetTimeResponse extends Response {

        /**
         * Empty response with ids (4690, 3) matching SetTimeRequest.
         */
        public SetTimeResponse() {
            super(4690, 3);

        }
    }

    /**
     * GetNumberOfTasksRequest
     * siid = 4690, methodId = 4
     */

    public static class GetNumberOfTasksRequest extends Request<GetNumberOfTasksResponse> {

        public GetNumberOfTasksRequest() {
            super(4690, 4, false, new GetNumberOfTasksResponse());

        }
    }

    /**
     * GetNumberOfTasksResponse
     */

    public static class GetNumberOfTasksResponse extends Response {

        public GetNumberOfTasksResponse() {
            // The count slot is declared uint32 but read as long, because a Java int cannot hold
            // the upper half of the unsigned 32-bit range; 4294967295, for example, fits only in a
            // long.
            super(4690, 4);

            // numberOfTasks
            Parameter numberOfTasksParameter = new Parameter("numberOfTasks", "uint32");
            this.getProtocolData().getParameters().add(numberOfTasksParameter);
        }

        /**
         * Reads index 0, the single slot registered in the constructor.
         */
        public long getNumberOfTasks() {

            Parameter p = this.getProtocolData().getParameters().get(0);
            return p.getLongValue();
        }
    }

    /**
     * GetTaskRequest
     * siid = 4690, methodId = 5
     */

    public static class GetTaskRequest extends Request<GetTaskResponse> {

        /**
         * The index is sent as uint32 from a long, so callers should keep it within 0..4294967295;
         * negative or larger values are not rejected here.
         */
        public GetTaskRequest(long index) {
            super(4690, 5, false, new GetTaskResponse());
            // index
            Parameter indexParameter = new Parameter("index", "uint32");
            indexParameter.setLongValue(index);
            this.getProtocolData().getParameters().add(indexParameter);
        }
    }

    /**
     * GetTaskResponse
     */

    public static class GetTaskResponse extends Response {

        public GetTaskResponse() {
            // Registers nine slots in a fixed order: start at index 0, duration at 1, then the
            // seven weekday flags Monday through Sunday at 2 to 8. The getters below hardcode
            // these positions, so reordering or inserting an add call would shift what every later
            // getter returns, and GetTaskResponse_P3 also depends on there being exactly nine.
            super(4690, 5);

            // start
            Parameter startParameter = new Parameter("start", "uint32");
            this.getProtocolData().getParameters().add(startParameter);
            // duration
            Parameter durationParameter = new Parameter("duration", "uint32");
            this.getProtocolData().getParameters().add(durationParameter);
            // useOnMonday
            Parameter useOnMondayParameter = new Parameter("useOnMonday", "bool");
            this.getProtocolData().getParameters().add(useOnMondayParameter);
            // useOnTuesday
            Parameter useOnTuesdayParameter = new Parameter("useOnTuesday", "bool");
            this.getProtocolData().getParameters().add(useOnTuesdayParameter);
            // useOnWednesday
            Parameter useOnWednesdayParameter = new Parameter("useOnWednesday", "bool");
            this.getProtocolData().getParameters().add(useOnWednesdayParameter);
            // useOnThursday
            Parameter useOnThursdayParameter = new Parameter("useOnThursday", "bool");
            this.getProtocolData().getParameters().add(useOnThursdayParameter);
            // useOnFriday
            Parameter useOnFridayParameter = new Parameter("useOnFriday", "bool");
            this.getProtocolData().getParameters().add(useOnFridayParameter);
            // useOnSaturday
            Parameter useOnSaturdayParameter = new Parameter("useOnSaturday", "bool");
            this.getProtocolData().getParameters().add(useOnSaturdayParameter);
            // useOnSunday
            Parameter useOnSundayParameter = new Parameter("useOnSunday", "bool");
            this.getProtocolData().getParameters().add(useOnSundayParameter);
        }

        /**
         * Reads index 0, the first slot added in the constructor.
         */
        public long getStart() {

            Parameter p = this.getProtocolData().getParameters().get(0);
            return p.getLongValue();
        }

        /**
         * Reads index 1, the slot added right after start.
         */
        public long getDuration() {

            Parameter p = this.getProtocolData().getParameters().get(1);
            return p.getLongValue();
        }

        /**
         * The weekday getters run from index 2 for Monday to index 8 for Sunday, so day n of the
         * week, counting Monday as 1, sits at index n + 1; Thursday, day 4, reads index 5.
         */
        public boolean isUseOnMonday() {

            Parameter p = this.getProtocolData().getParameters().get(2);
            return p.getBoolValue();
        }

        /**
         * Tuesday, day 2 of the week, reads index 3.
         */
        public boolean isUseOnTuesday() {

            Parameter p = this.getProtocolData().getParameters().get(3);
            return p.getBoolValue();
        }

        /**
         * Wednesday, day 3 of the week, reads index 4.
         */
        public boolean isUseOnWednesday() {

            Parameter p = this.getProtocolData().getParameters().get(4);
            return p.getBoolValue();
        }

        /**
         * Thursday is read from index 5, as worked through above.
         */
        public boolean isUseOnThursday() {

            Parameter p = this.getProtocolData().getParameters().get(5);
            return p.getBoolValue();
        }

        /**
         * Friday, day 5 of the week, reads index 6.
         */
        public boolean isUseOnFriday() {

            Parameter p = this.getProtocolData().getParameters().get(6);
            return p.getBoolValue();
        }

        /**
         * Saturday, day 6 of the week, reads index 7.
         */
        public boolean isUseOnSaturday() {

            Parameter p = this.getProtocolData().getParameters().get(7);
            return p.getBoolValue();
        }

        /**
         * Sunday is the last of the nine base slots, index 8; GetTaskResponse_P3 appends its
         * missionId slot right after it.
         */
        public boolean isUseOnSunday() {

            Parameter p = this.getProtocolData().getParameters().get(8);
            return p.getBoolValue();
        }
    }

    /**
     * GetTaskRequestWithMissionId
     * siid = 4690, methodId = 5
     */
    public static class GetTaskRequest_P3 extends Request<GetTaskResponse_P3> {

        /**
         * Sends the same method id 5 and the same single index parameter as GetTaskRequest; only
         * the response object differs, so the reply is read with a tenth slot for missionId.
         */
        public GetTaskRequest_P3(long index) {
            super(4690, 5, false, new GetTaskResponse_P3());
            // index
            Parameter indexParameter = new Parameter("index", "uint32");
            indexParameter.setLongValue(index);
            this.getProtocolData().getParameters().add(indexParameter);
        }
    }

    /**
     * GetTaskResponse with an additional missionId
     */

    public static class GetTaskResponse_P3 extends GetTaskResponse {

        public GetTaskResponse_P3() {
            // The parent constructor runs first and adds the nine base slots at indices 0 to 8, so
            // the missionId slot added next lands at index 9; all inherited getters keep working
            // unchanged.
            super();

            Parameter missionIdParameter = new Parameter("missionId", "uint32");
            this.getProtocolData().getParameters().add(missionIdParameter);
        }

        /**
         * Index 9 is hardcoded and holds only while GetTaskResponse adds exactly nine slots;
         * adding one there would make this getter read the wrong entry.
         */
        public long getMissionId() {
            Parameter p = this.getProtocolData().getParameters().get(9);
            return p.getLongValue();
        }
    }

    /**
     * SetTaskRequest
     * siid = 4690, methodId = 6
     */

    public static class SetTaskRequest extends Request<SetTaskResponse> {

        /**
         * Builds ten parameters in order: index, start, duration, then Monday through Sunday. The
         * layout is GetTaskResponse's slot order shifted by one, since index comes first here;
         * start sits at position 1 in this request but at 0 in the response. All seven weekday
         * flags are always sent, false ones included.
         */
        public SetTaskRequest(long index, long start, long duration, boolean useOnMonday, boolean useOnTuesday, boolean useOnWednesday, boolean useOnThursday, boolean useOnFriday, boolean useOnSaturday, boolean useOnSunday) {
            super(4690, 6, false, new SetTaskResponse());
            // index
            Parameter indexParameter = new Parameter("index", "uint32");
            indexParameter.setLongValue(index);
            this.getProtocolData().getParameters().add(indexParameter);
            // start
            Parameter startParameter = new Parameter("start", "uint32");
            startParameter.setLongValue(start);
            this.getProtocolData().getParameters().add(startParameter);
            // duration
            Parameter durationParameter = new Parameter("duration", "uint32");
            durationParameter.setLongValue(duration);
            this.getProtocolData().getParameters().add(durationParameter);
            // useOnMonday
            Parameter useOnMondayParameter = new Parameter("useOnMonday", "bool");
            useOnMondayParameter.setBoolValue(useOnMonday);
            this.getProtocolData().getParameters().add(useOnMondayParameter);
            // useOnTuesday
            Parameter useOnTuesdayParameter = new Parameter("useOnTuesday", "bool");
            useOnTuesdayParameter.setBoolValue(useOnTuesday);
            this.getProtocolData().getParameters().add(useOnTuesdayParameter);
            // useOnWednesday
            Parameter useOnWednesdayParameter = new Parameter("useOnWednesday", "bool");
            useOnWednesdayParameter.setBoolValue(useOnWednesday);
            this.getProtocolData().getParameters().add(useOnWednesdayParameter);
            // useOnThursday
            Parameter useOnThursdayParameter = new Parameter("useOnThursday", "bool");
            useOnThursdayParameter.setBoolValue(useOnThursday);
            this.getProtocolData().getParameters().add(useOnThursdayParameter);
            // useOnFriday
            Parameter useOnFridayParameter = new Parameter("useOnFriday", "bool");
            useOnFridayParameter.setBoolValue(useOnFriday);
            this.getProtocolData().getParameters().add(useOnFridayParameter);
            // useOnSaturday
            Parameter useOnSaturdayParameter = new Parameter("useOnSaturday", "bool");
            useOnSaturdayParameter.setBoolValue(useOnSaturday);
            this.getProtocolData().getParameters().add(useOnSaturdayParameter);
            // useOnSunday
            Parameter useOnSundayParameter = new Parameter("useOnSunday", "bool");
            useOnSundayParameter.setBoolValue(useOnSunday);
            this.getProtocolData().getParameters().add(useOnSundayParameter);
        }
    }

    /**
     * SetTaskRequestWithMissionId
     * siid = 4690, methodId = 17
     */
    public static class SetTaskWithMissionRequest extends Request<SetTaskWithMissionResponse> {

        public SetTaskWithMissionRequest(long index, long start, long duration, boolean useOnMonday, boolean useOnTuesday, boolean useOnWednesday, boolean useOnThursday, boolean useOnFriday, boolean useOnSaturday, boolean useOnSunday, long missionId) {
            // Same ten parameters as SetTaskRequest in the same order, followed by missionId as
            // the eleventh, sent under method id 17 instead of 6, so it is a separate method
            // rather than a variant of method 6.
            super(4690, 17, false, new SetTaskWithMissionResponse());
            // index
            Parameter indexParameter = new Parameter("index", "uint32");
            indexParameter.setLongValue(index);
            this.getProtocolData().getParameters().add(indexParameter);
            // start
            Parameter startParameter = new Parameter("start", "uint32");
            startParameter.setLongValue(start);
            this.getProtocolData().getParameters().add(startParameter);
            // duration
            Parameter durationParameter = new Parameter("duration", "uint32");
            durationParameter.setLongValue(duration);
            this.getProtocolData().getParameters().add(durationParameter);
            // useOnMonday
            Parameter useOnMondayParameter = new Parameter("useOnMonday", "bool");
            useOnMondayParameter.setBoolValue(useOnMonday);
            this.getProtocolData().getParameters().add(useOnMondayParameter);
            // useOnTuesday
            Parameter useOnTuesdayParameter = new Parameter("useOnTuesday", "bool");
            useOnTuesdayParameter.setBoolValue(useOnTuesday);
            this.getProtocolData().getParameters().add(useOnTuesdayParameter);
            // useOnWednesday
            Parameter useOnWednesdayParameter = new Parameter("useOnWednesday", "bool");
            useOnWednesdayParameter.setBoolValue(useOnWednesday);
            this.getProtocolData().getParameters().add(useOnWednesdayParameter);
            // useOnThursday
            Parameter useOnThursdayParameter = new Parameter("useOnThursday", "bool");
            useOnThursdayParameter.setBoolValue(useOnThursday);
            this.getProtocolData().getParameters().add(useOnThursdayParameter);
            // useOnFriday
            Parameter useOnFridayParameter = new Parameter("useOnFriday", "bool");
            useOnFridayParameter.setBoolValue(useOnFriday);
            this.getProtocolData().getParameters().add(useOnFridayParameter);
            // useOnSaturday
            Parameter useOnSaturdayParameter = new Parameter("useOnSaturday", "bool");
            useOnSaturdayParameter.setBoolValue(useOnSaturday);
            this.getProtocolData().getParameters().add(useOnSaturdayParameter);
            // useOnSunday
            Parameter useOnSundayParameter = new Parameter("useOnSunday", "bool");
            useOnSundayParameter.setBoolValue(useOnSunday);
            this.getProtocolData().getParameters().add(useOnSundayParameter);
            // MissionId
            Parameter missionIdParameter = new Parameter("missionId", "uint32");
            missionIdParameter.setLongValue(missionId);
            this.getProtocolData().getParameters().add(missionIdParameter);
        }
    }

    public static class SetTaskResponse extends Response {

        public SetTaskResponse() {
            // Empty response whose ids (4690, 6) mirror SetTaskRequest.
            super(4690, 6);

        }
    }

    public static class SetTaskWithMissionResponse extends Response {

        public SetTaskWithMissionResponse() {
            // Empty response whose ids (4690, 17) mirror SetTaskWithMissionRequest, not
            // SetTaskRequest.
            super(4690, 17);

        }
    }

    /**
     * AddTaskRequest
     * siid = 4690, methodId = 7
     */

    public static class AddTaskRequest extends Request<AddTaskResponse> {

        /**
         * Unlike SetTaskRequest there is no index argument, so start is the first parameter; its
         * nine entries line up position for position with GetTaskResponse's nine slots.
         */
        public AddTaskRequest(long start, long duration, boolean useOnMonday, boolean useOnTuesday, boolean useOnWednesday, boolean useOnThursday, boolean useOnFriday, boolean useOnSaturday, boolean useOnSunday) {
            super(4690, 7, false, new AddTaskResponse());
            // start
            Parameter startParameter = new Parameter("start", "uint32");
            startParameter.setLongValue(start);
            this.getProtocolData().getParameters().add(startParameter);
            // duration
            Parameter durationParameter = new Parameter("duration", "uint32");
            durationParameter.setLongValue(duration);
            this.getProtocolData().getParameters().add(durationParameter);
            // useOnMonday
            Parameter useOnMondayParameter = new Parameter("useOnMonday", "bool");
            useOnMondayParameter.setBoolValue(useOnMonday);
            this.getProtocolData().getParameters().add(useOnMondayParameter);
            // useOnTuesday
            Parameter useOnTuesdayParameter = new Parameter("useOnTuesday", "bool");
            useOnTuesdayParameter.setBoolValue(useOnTuesday);
            this.getProtocolData().getParameters().add(useOnTuesdayParameter);
            // useOnWednesday
            Parameter useOnWednesdayParameter = new Parameter("useOnWednesday", "bool");
            useOnWednesdayParameter.setBoolValue(useOnWednesday);
            this.getProtocolData().getParameters().add(useOnWednesdayParameter);
            // useOnThursday
            Parameter useOnThursdayParameter = new Parameter("useOnThursday", "bool");
            useOnThursdayParameter.setBoolValue(useOnThursday);
            this.getProtocolData().getParameters().add(useOnThursdayParameter);
            // useOnFriday
            Parameter useOnFridayParameter = new Parameter("useOnFriday", "bool");
            useOnFridayParameter.setBoolValue(useOnFriday);
            this.getProtocolData().getParameters().add(useOnFridayParameter);
            // useOnSaturday
            Parameter useOnSaturdayParameter = new Parameter("useOnSaturday", "bool");
            useOnSaturdayParameter.setBoolValue(useOnSaturday);
            this.getProtocolData().getParameters().add(useOnSaturdayParameter);
            // useOnSunday
            Parameter useOnSundayParameter = new Parameter("useOnSunday", "bool");
            useOnSundayParameter.setBoolValue(useOnSunday);
            this.getProtocolData().getParameters().add(useOnSundayParameter);
        }
    }

    /**
     * AddTaskRequestWithMissionId
     * siid = 4690, methodId = 16
     */
    public static class AddTaskWithMissionRequest extends Request<AddTaskWithMissionResponse> {

        public AddTaskWithMissionRequest(long start, long duration, boolean useOnMonday, boolean useOnTuesday, boolean useOnWednesday, boolean useOnThursday, boolean useOnFriday, boolean useOnSaturday, boolean useOnSunday, long missionId) {
            // AddTaskRequest's nine parameters with missionId added tenth, under method id 16;
            // missionId ends at position 9, the same position it takes in GetTaskResponse_P3.
            super(4690, 16, false, new AddTaskWithMissionResponse());
            // start
            Parameter startParameter = new Parameter("start", "uint32");
            startParameter.setLongValue(start);
            this.getProtocolData().getParameters().add(startParameter);
            // duration
            Parameter durationParameter = new Parameter("duration", "uint32");
            durationParameter.setLongValue(duration);
            this.getProtocolData().getParameters().add(durationParameter);
            // useOnMonday
            Parameter useOnMondayParameter = new Parameter("useOnMonday", "bool");
            useOnMondayParameter.setBoolValue(useOnMonday);
            this.getProtocolData().getParameters().add(useOnMondayParameter);
            // useOnTuesday
            Parameter useOnTuesdayParameter = new Parameter("useOnTuesday", "bool");
            useOnTuesdayParameter.setBoolValue(useOnTuesday);
            this.getProtocolData().getParameters().add(useOnTuesdayParameter);
            // useOnWednesday
            Parameter useOnWednesdayParameter = new Parameter("useOnWednesday", "bool");
            useOnWednesdayParameter.setBoolValue(useOnWednesday);
            this.getProtocolData().getParameters().add(useOnWednesdayParameter);
            // useOnThursday
            Parameter useOnThursdayParameter = new Parameter("useOnThursday", "bool");
            useOnThursdayParameter.setBoolValue(useOnThursday);
            this.getProtocolData().getParameters().add(useOnThursdayParameter);
            // useOnFriday
            Parameter useOnFridayParameter = new Parameter("useOnFriday", "bool");
            useOnFridayParameter.setBoolValue(useOnFriday);
            this.getProtocolData().getParameters().add(useOnFridayParameter);
            // useOnSaturday
            Parameter useOnSaturdayParameter = new Parameter("useOnSaturday", "bool");
            useOnSaturdayParameter.setBoolValue(useOnSaturday);
            this.getProtocolData().getParameters().add(useOnSaturdayParameter);
            // useOnSunday
            Parameter useOnSundayParameter = new Parameter("useOnSunday", "bool");
            useOnSundayParameter.setBoolValue(useOnSunday);
            this.getProtocolData().getParameters().add(useOnSundayParameter);
            // missionId
            Parameter missionIdParameter = new Parameter("missionId", "uint32");
            missionIdParameter.setLongValue(missionId);
            this.getProtocolData().getParameters().add(missionIdParameter);
        }
    }

    public static class AddTaskResponse extends Response {

        public AddTaskResponse() {
            // Empty response with ids (4690, 7) matching AddTaskRequest.
            super(4690, 7);

        }
    }

    public static class AddTaskWithMissionResponse extends Response {

        public AddTaskWithMissionResponse() {
            // Empty response with ids (4690, 16) matching AddTaskWithMissionRequest.
            super(4690, 16);

        }
    }

    /**
     * DeleteTaskRequest
     * siid = 4690, methodId = 8
     */

    public static class DeleteTaskRequest extends Request<DeleteTaskResponse> {

        /**
         * Takes the same uint32 index as GetTaskRequest and SetTaskRequest, with no range check
         * here, so the caller must keep it within 0..4294967295.
         */
        public DeleteTaskRequest(long index) {
            super(4690, 8, false, new DeleteTaskResponse());
            // index
            Parameter indexParameter = new Parameter("index", "uint32");
            indexParameter.setLongValue(index);
            this.getProtocolData().getParameters().add(indexParameter);
        }
    }

    public static class DeleteTaskResponse extends Response {

        public DeleteTaskResponse() {
            // Empty response with ids (4690, 8).
            super(4690, 8);

        }
    }

    /**
     * DeleteAllTasksRequest
     * siid = 4690, methodId = 9
     */

    public static class DeleteAllTasksRequest extends Request<DeleteAllTasksResponse> {

        /**
         * Carries no parameters, unlike DeleteTaskRequest, which names a single index.
         */
        public DeleteAllTasksRequest() {
            super(4690, 9, false, new DeleteAllTasksResponse());

        }
    }

    public static class DeleteAllTasksResponse extends Response {

        public DeleteAllTasksResponse() {
            // Empty response with ids (4690, 9).
            super(4690, 9);

        }
    }

    /**
     * StartTaskTransactionRequest
     * siid = 4690, methodId = 10
     */

    public static class StartTaskTransactionRequest extends Request<StartTaskTransactionResponse> {

        public StartTaskTransactionRequest() {
            // Builds a parameterless message under method id 10, paired with
            // CommitTaskTransactionRequest under 11; any required order between the two is left to
            // the caller, as nothing in these classes tracks it.
            super(4690, 10, false, new StartTaskTransactionResponse());

        }
    }

    public static class StartTaskTransactionResponse extends Response {

        public StartTaskTransactionResponse() {
            // Empty response with ids (4690, 10).
            super(4690, 10);

        }
    }

    /**
     * CommitTaskTransactionRequest
     * siid = 4690, methodId = 11
     */

    public static class CommitTaskTransactionRequest extends Request<CommitTaskTransactionResponse> {

        public CommitTaskTransactionRequest() {
            // Counterpart of StartTaskTransactionRequest under method id 11; like it, it sends no
            // parameters and its response registers none.
            super(4690, 11, false, new CommitTaskTransactionResponse());

        }
    }

    public static class CommitTaskTransactionResponse extends Response {

        public CommitTaskTransactionResponse() {
            // Empty response with ids (4690, 11).
            super(4690, 11);

        }
    }

    /**
     * GetMaxNumberOfTasksRequest
     * siid = 4690, methodId = 14
     */

    public static class GetMaxNumberOfTasksRequest extends Request<GetMaxNumberOfTasksResponse> {

        public GetMaxNumberOfTasksRequest() {
            // Parameterless query under method id 14; the limit comes back in the single slot of
            // GetMaxNumberOfTasksResponse.
            super(4690, 14, false, new GetMaxNumberOfTasksResponse());

        }
    }

    /**
     * GetMaxNumberOfTasksResponse
     */

    public static class GetMaxNumberOfTasksResponse extends Response {

        public GetMaxNumberOfTasksResponse() {
            // One uint32 slot at index 0, read as long for the same reason as the task count.
            super(4690, 14);

            // maxNumberOfTasks
            Parameter maxNumberOfTasksParameter = new Parameter("maxNumberOfTasks", "uint32");
            this.getProtocolData().getParameters().add(maxNumberOfTasksParameter);
        }

        /**
         * Reads index 0, the only slot registered in the constructor.
         */
        public long getMaxNumberOfTasks() {

            Parameter p = this.getProtocolData().getParameters().get(0);
            return p.getLongValue();
        }
    }

    /**
     * GetMaxNumberOfTasksPerDayRequest
     * siid = 4690, methodId = 15
     */

    public static class GetMaxNumberOfTasksPerDayRequest extends Request<GetMaxNumberOfTasksPerDayResponse> {

        public GetMaxNumberOfTasksPerDayRequest() {
            // Parameterless query under method id 15, answered through the single slot of
            // GetMaxNumberOfTasksPerDayResponse.
            super(4690, 15, false, new GetMaxNumberOfTasksPerDayResponse());

        }
    }

    /**
     * GetMaxNumberOfTasksPerDayResponse
     */

    public static class GetMaxNumberOfTasksPerDayResponse extends Response {

        public GetMaxNumberOfTasksPerDayResponse() {
            // One uint32 slot at index 0, held in a long so the full unsigned range fits.
            super(4690, 15);

            // maxNumberOfTasksPerDay
            Parameter maxNumberOfTasksPerDayParameter = new Parameter("maxNumberOfTasksPerDay", "uint32");
            this.getProtocolData().getParameters().add(maxNumberOfTasksPerDayParameter);
        }

        /**
         * Reads index 0, the only slot registered in the constructor.
         */
        public long getMaxNumberOfTasksPerDay() {

            Parameter p = this.getProtocolData().getParameters().get(0);
            return p.getLongValue();
        }
    }

    /**
     * TimeUpdatedEvent
     * siid = 4690, eventId = 0
     */

    public static class TimeUpdatedEvent extends Event {

        public TimeUpdatedEvent() {
            // Built like a response: the constructor registers one empty slot and the getter reads
            // it by position. Event id 0 shares the number 0 with the SubscribeAllEvents method
            // id, but this class extends Event rather than Request or Response.
            super(4690, 0);
            // time
            Parameter timeParameter = new Parameter("time", "tUnixTime");
            this.getProtocolData().getParameters().add(timeParameter);
        }

        /**
         * Reads index 0, the time slot, in the same way as GetTimeResponse.getTime.
         */
        public long getTime() {

            Parameter p = this.getProtocolData().getParameters().get(0);
            return p.getLongValue();
        }
    }

    /**
     * TasksUpdatedEvent
     * siid = 4690, eventId = 1
     */

    public static class TasksUpdatedEvent extends Event {

        public TasksUpdatedEvent() {
            // Event id 1, with the same single-slot layout as GetNumberOfTasksResponse, so both
            // read numberOfTasks at index 0.
            super(4690, 1);
            // numberOfTasks
            Parameter numberOfTasksParameter = new Parameter("numberOfTasks", "uint32");
            this.getProtocolData().getParameters().add(numberOfTasksParameter);
        }

        /**
         * Returns the uint32 count as a long, read from the only slot at index 0.
         */
        public long getNumberOfTasks() {

            Parameter p = this.getProtocolData().getParameters().get(0);
            return p.getLongValue();
        }
    }
}
