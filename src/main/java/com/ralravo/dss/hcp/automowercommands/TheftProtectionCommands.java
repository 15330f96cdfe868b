/*
 * Declares the theft-protection commands as pairs of request and response types, all in command
 * group 4736, each pair with its own command number between 0 and 23. Each Request subclass passes
 * four values to the Request constructor: the group, its number, false, and a fresh instance of
 * its matching Response, so the reply type is fixed when the request is built. Set requests append
 * one named, typed Parameter that holds the caller's value, while get requests carry none. Each
 * Response constructor declares the parameters it expects in order, and its getters read them back
 * by list index, so the add order and the getter indices must stay in step.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

/**
 * Only holds the nested command classes; the private constructor keeps the holder from being
 * instantiated.
 */
public class TheftProtectionCommands {
    private TheftProtectionCommands() {}

    /**
     * Command 23 sends no parameters; the reply's single uint32 error code is read through
     * getErrorCode.
     */
    public static class GetErrorRequest extends Request<GetErrorResponse> {
        public GetErrorRequest() {
            super(4736, 23, false, new GetErrorResponse());
        }
    }

    public static class GetErrorResponse extends Response {
        public GetErrorResponse() {
            super(4736, 23);
            // A uint32 is read as a Java long because int stops at 2147483647, while uint32
            // reaches 4294967295.
            this.getProtocolData().getParameters().add(new Parameter("errorCode", "uint32"));
        }

        /**
         * The constructor adds exactly one parameter, so index 0 always exists.
         */
        public long getErrorCode() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    /**
     * Command 22 requests a four-field settings snapshot, a smaller set than the eight fields of
     * command 0.
     */
    public static class GetAllSettingsRequestG4 extends Request<GetAllSettingsResponseG4> {
        public GetAllSettingsRequestG4() {
            super(4736, 22, false, new GetAllSettingsResponseG4());
        }
    }

    public static class GetAllSettingsResponseG4 extends Response {
        public GetAllSettingsResponseG4() {
            super(4736, 22);
            // This add order fixes the getter indices: 0 stop protection, 1 motion alarm, 2 stop
            // alarm, 3 alarm duration. GetAllSettingsResponse orders its fields differently (there
            // index 3 is stopAlarmEnabled), so indices cannot be copied between the two classes.
            this.getProtocolData().getParameters().add(new Parameter("stopProtectionEnabled", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("motionAlarmEnabled", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("stopAlarmEnabled", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("alarmDuration", "uint32"));
        }

        public boolean isStopProtectionEnabled() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isMotionAlarmEnabled() {
            return this.getProtocolData().getParameters().get(1).getBoolValue();
        }

        public boolean isStopAlarmEnabled() {
            return this.getProtocolData().getParameters().get(2).getBoolValue();
        }

        /**
         * Index 3 is the only uint32 field in this response and the last one added.
         */
        public long getAlarmDuration() {
            return this.getProtocolData().getParameters().get(3).getLongValue();
        }
    }

    /**
     * Writes the alarm duration with command 16. The reply type uses the same number and declares
     * no parameters of its own.
     */
    public static class SetAlarmDurationRequest extends Request<SetAlarmDurationResponse> {
        public SetAlarmDurationRequest(long subsystemData) {
            super(4736, 16, false, new SetAlarmDurationResponse());
            // The name and the uint32 type match the alarmDuration field declared by the get
            // responses for commands 15, 22 and 0.
            Parameter parameter = new Parameter("alarmDuration", "uint32");
            // The long is stored as given, with no range check against uint32 in this class, so a
            // negative value or one above 4294967295 is left to setLongValue.
            parameter.setLongValue(subsystemData);
            // A set request carries exactly this one parameter, added after the base constructor
            // has run.
            this.protocolData.getParameters().add(parameter);
        }
    }

    public static class SetAlarmDurationResponse extends Response {
        public SetAlarmDurationResponse() {
            super(4736, 16);
        }
    }

    /**
     * Each setting's get number is one below its set number: here 15 reads and 16 writes, and the
     * same pattern holds from 1/2 up to 15/16.
     */
    public static class GetAlarmDurationRequest extends Request<GetAlarmDurationResponse> {
        public GetAlarmDurationRequest() {
            super(4736, 15, false, new GetAlarmDurationResponse());
        }
    }

    public static class GetAlarmDurationResponse extends Response {
        public GetAlarmDurationResponse() {
            super(4736, 15);
            // The declared name and type match the parameter that SetAlarmDurationRequest sends.
            this.getProtocolData().getParameters().add(new Parameter("alarmDuration", "uint32"));
        }

        public long getAlarmDuration() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    /**
     * Command 14 writes the motion-alarm flag as a single bool parameter.
     */
    public static class SetMotionAlarmEnabledRequest extends Request<SetMotionAlarmEnabledResponse> {
        public SetMotionAlarmEnabledRequest(boolean subsystemData) {
            super(4736, 14, false, new SetMotionAlarmEnabledResponse());
            Parameter parameter = new Parameter("motionAlarmEnabled", "bool");
            parameter.setBoolValue(subsystemData);
            this.protocolData.getParameters().add(parameter);
        }
    }

    public static class SetMotionAlarmEnabledResponse extends Response {
        public SetMotionAlarmEnabledResponse() {
            super(4736, 14);
        }
    }

    /**
     * Command 13 reads the same flag that command 14 writes; the reply holds one bool at index 0.
     */
    public static class GetMotionAlarmEnabledRequest extends Request<GetMotionAlarmEnabledResponse> {
        public GetMotionAlarmEnabledRequest() {
            super(4736, 13, false, new GetMotionAlarmEnabledResponse());
        }
    }

    public static class GetMotionAlarmEnabledResponse extends Response {
        public GetMotionAlarmEnabledResponse() {
            super(4736, 13);
            this.getProtocolData().getParameters().add(new Parameter("motionAlarmEnabled", "bool"));
        }

        public boolean isMotionAlarmEnabled() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Command 12 writes the tilt-alarm flag. The tilt alarm appears in the eight-field snapshot of
     * command 0 but not in the G4 snapshot.
     */
    public static class SetTiltAlarmEnabledRequest extends Request<SetTiltAlarmEnabledResponse> {
        public SetTiltAlarmEnabledRequest(boolean subsystemData) {
            super(4736, 12, false, new SetTiltAlarmEnabledResponse());
            Parameter parameter = new Parameter("tiltAlarmEnabled", "bool");
            parameter.setBoolValue(subsystemData);
            this.protocolData.getParameters().add(parameter);
        }
    }

    public static class SetTiltAlarmEnabledResponse extends Response {
        public SetTiltAlarmEnabledResponse() {
            super(4736, 12);
        }
    }

    /**
     * Command 11 reads the tilt-alarm flag back as a single bool.
     */
    public static class GetTiltAlarmEnabledRequest extends Request<GetTiltAlarmEnabledResponse> {
        public GetTiltAlarmEnabledRequest() {
            super(4736, 11, false, new GetTiltAlarmEnabledResponse());
        }
    }

    public static class GetTiltAlarmEnabledResponse extends Response {
        public GetTiltAlarmEnabledResponse() {
            super(4736, 11);
            this.getProtocolData().getParameters().add(new Parameter("tiltAlarmEnabled", "bool"));
        }

        public boolean isTiltAlarmEnabled() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Command 10 writes the lift-alarm flag. Like tilt, it is absent from the G4 snapshot.
     */
    public static class SetLiftAlarmEnabledRequest extends Request<SetLiftAlarmEnabledResponse> {
        public SetLiftAlarmEnabledRequest(boolean subsystemData) {
            super(4736, 10, false, new SetLiftAlarmEnabledResponse());
            Parameter parameter = new Parameter("liftAlarmEnabled", "bool");
            parameter.setBoolValue(subsystemData);
            this.protocolData.getParameters().add(parameter);
        }
    }

    public static class SetLiftAlarmEnabledResponse extends Response {
        public SetLiftAlarmEnabledResponse() {
            super(4736, 10);
        }
    }

    /**
     * Command 9 reads the lift-alarm flag; the reply declares one bool.
     */
    public static class GetLiftAlarmEnabledRequest extends Request<GetLiftAlarmEnabledResponse> {
        public GetLiftAlarmEnabledRequest() {
            super(4736, 9, false, new GetLiftAlarmEnabledResponse());
        }
    }

    public static class GetLiftAlarmEnabledResponse extends Response {
        public GetLiftAlarmEnabledResponse() {
            super(4736, 9);
            this.getProtocolData().getParameters().add(new Parameter("liftAlarmEnabled", "bool"));
        }

        public boolean isLiftAlarmEnabled() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Command 8 writes the stop-alarm flag, which also appears in both all-settings snapshots.
     */
    public static class SetStopAlarmEnabledRequest extends Request<SetStopAlarmEnabledResponse> {
        public SetStopAlarmEnabledRequest(boolean subsystemData) {
            super(4736, 8, false, new SetStopAlarmEnabledResponse());
            Parameter parameter = new Parameter("stopAlarmEnabled", "bool");
            parameter.setBoolValue(subsystemData);
            this.protocolData.getParameters().add(parameter);
        }
    }

    public static class SetStopAlarmEnabledResponse extends Response {
        public SetStopAlarmEnabledResponse() {
            super(4736, 8);
        }
    }

    /**
     * Command 7 reads the stop-alarm flag as a single bool at index 0.
     */
    public static class GetStopAlarmEnabledRequest extends Request<GetStopAlarmEnabledResponse> {
        public GetStopAlarmEnabledRequest() {
            super(4736, 7, false, new GetStopAlarmEnabledResponse());
        }
    }

    public static class GetStopAlarmEnabledResponse extends Response {
        public GetStopAlarmEnabledResponse() {
            super(4736, 7);
            this.getProtocolData().getParameters().add(new Parameter("stopAlarmEnabled", "bool"));
        }

        public boolean isStopAlarmEnabled() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Command 6 writes whether the time lock is enabled. The lock length is set separately,
     * through command 4.
     */
    public static class SetTimeLockEnabledRequest extends Request<SetTimeLockEnabledResponse> {
        public SetTimeLockEnabledRequest(boolean subsystemData) {
            super(4736, 6, false, new SetTimeLockEnabledResponse());
            Parameter parameter = new Parameter("timeLockEnabled", "bool");
            parameter.setBoolValue(subsystemData);
            this.protocolData.getParameters().add(parameter);
        }
    }

    public static class SetTimeLockEnabledResponse extends Response {
        public SetTimeLockEnabledResponse() {
            super(4736, 6);
        }
    }

    /**
     * Command 5 reads the time-lock flag; the reply holds one bool.
     */
    public static class GetTimeLockEnabledRequest extends Request<GetTimeLockEnabledResponse> {
        public GetTimeLockEnabledRequest() {
            super(4736, 5, false, new GetTimeLockEnabledResponse());
        }
    }

    public static class GetTimeLockEnabledResponse extends Response {
        public GetTimeLockEnabledResponse() {
            super(4736, 5);
            this.getProtocolData().getParameters().add(new Parameter("timeLockEnabled", "bool"));
        }

        public boolean isTimeLockEnabled() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Command 4 writes the time-lock duration as a uint32 held in a long. As with alarm duration,
     * the value is not range-checked here.
     */
    public static class SetTimeLockDurationRequest extends Request<SetTimeLockDurationResponse> {
        public SetTimeLockDurationRequest(long subsystemData) {
            super(4736, 4, false, new SetTimeLockDurationResponse());
            Parameter parameter = new Parameter("timeLockDuration", "uint32");
            parameter.setLongValue(subsystemData);
            this.protocolData.getParameters().add(parameter);
        }
    }

    public static class SetTimeLockDurationResponse extends Response {
        public SetTimeLockDurationResponse() {
            super(4736, 4);
        }
    }

    /**
     * Command 3 reads the time-lock duration; the reply declares one uint32.
     */
    public static class GetTimeLockDurationRequest extends Request<GetTimeLockDurationResponse> {
        public GetTimeLockDurationRequest() {
            super(4736, 3, false, new GetTimeLockDurationResponse());
        }
    }

    public static class GetTimeLockDurationResponse extends Response {
        public GetTimeLockDurationResponse() {
            super(4736, 3);
            this.getProtocolData().getParameters().add(new Parameter("timeLockDuration", "uint32"));
        }

        public long getTimeLockDuration() {
            return this.getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    /**
     * Command 2 writes the stop-protection flag, the first field in both all-settings snapshots.
     */
    public static class SetStopProtectionEnabledRequest extends Request<SetStopProtectionEnabledResponse> {
        public SetStopProtectionEnabledRequest(boolean subsystemData) {
            super(4736, 2, false, new SetStopProtectionEnabledResponse());
            Parameter parameter = new Parameter("stopProtectionEnabled", "bool");
            parameter.setBoolValue(subsystemData);
            this.protocolData.getParameters().add(parameter);
        }
    }

    public static class SetStopProtectionEnabledResponse extends Response {
        public SetStopProtectionEnabledResponse() {
            super(4736, 2);
        }
    }

    /**
     * Command 1 reads the stop-protection flag as a single bool.
     */
    public static class GetStopProtectionEnabledRequest extends Request<GetStopProtectionEnabledResponse> {
        public GetStopProtectionEnabledRequest() {
            super(4736, 1, false, new GetStopProtectionEnabledResponse());
        }
    }

    public static class GetStopProtectionEnabledResponse extends Response {
        public GetStopProtectionEnabledResponse() {
            super(4736, 1);
            this.getProtocolData().getParameters().add(new Parameter("stopProtectionEnabled", "bool"));
        }

        public boolean isStopProtectionEnabled() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Command 0 requests the full eight-field settings snapshot and sends no parameters.
     */
    public static class GetAllSettingsRequest extends Request<GetAllSettingsResponse> {
        public GetAllSettingsRequest() {
            super(4736, 0, false, new GetAllSettingsResponse());
        }
    }

    public static class GetAllSettingsResponse extends Response {
        public GetAllSettingsResponse() {
            super(4736, 0);
            // The fields are added in this order, which the getters below rely on: 0 stop
            // protection, 1 time-lock duration, 2 time-lock enabled, 3 stop alarm, 4 lift alarm, 5
            // tilt alarm, 6 motion alarm, 7 alarm duration. Inserting or moving an add shifts
            // every later index.
            this.getProtocolData().getParameters().add(new Parameter("stopProtectionEnabled", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("timeLockDuration", "uint32"));
            this.getProtocolData().getParameters().add(new Parameter("timeLockEnabled", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("stopAlarmEnabled", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("liftAlarmEnabled", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("tiltAlarmEnabled", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("motionAlarmEnabled", "bool"));
            this.getProtocolData().getParameters().add(new Parameter("alarmDuration", "uint32"));
        }

        public boolean isStopProtectionEnabled() {
            return this.getProtocolData().getParameters().get(0).getBoolValue();
        }

        public long getTimeLockDuration() {
            // Index 1 is the second field added and is read as a long because it is declared
            // uint32.
            return this.getProtocolData().getParameters().get(1).getLongValue();
        }

        public boolean isTimeLockEnabled() {
            return this.getProtocolData().getParameters().get(2).getBoolValue();
        }

        public boolean isStopAlarmEnabled() {
            return this.getProtocolData().getParameters().get(3).getBoolValue();
        }

        public boolean isLiftAlarmEnabled() {
            return this.getProtocolData().getParameters().get(4).getBoolValue();
        }

        public boolean isTiltAlarmEnabled() {
            return this.getProtocolData().getParameters().get(5).getBoolValue();
        }

        public boolean isMotionAlarmEnabled() {
            return this.getProtocolData().getParameters().get(6).getBoolValue();
        }

        public long getAlarmDuration() {
            // Index 7 is the last field added and the second of the two uint32 fields, along with
            // index 1.
            return this.getProtocolData().getParameters().get(7).getLongValue();
        }
    }
}
