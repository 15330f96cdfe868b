/*
 * Defines the device system commands as request and response pairs, nested as static classes
 * inside a holder that cannot be instantiated. Each request passes its superclass the same two
 * integers as its matching response, plus a newly built response object that fixes the reply type
 * through the generic parameter. Requests that carry data append Parameter objects to protocolData
 * in a fixed order. Responses declare their expected parameters in the constructor, and their
 * getters read them back by list index, so the order of declaration and the getter indexes must
 * stay aligned.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class SystemCommands {
    /**
     * The private constructor keeps the outer class a pure container for the nested command types.
     */
    private SystemCommands() {
    }

    /**
     * Reply to GetDeviceGroupRequest, declaring a single uint8 parameter named group; the request
     * itself sends no parameters.
     */
    public static class GetDeviceGroupResponse extends Response {
        public GetDeviceGroupResponse() {
            super(4698, 28);

            protocolData.getParameters().add(new Parameter("group", "uint8"));

        }

        /**
         * Reads index 0, the only parameter declared in the constructor; a uint8 fits in an int,
         * so the value lies between 0 and 255.
         */
        public int getGroup() {
            return protocolData.getParameters().get(0).getIntValue();
        }

    }

    /**
     * Get current device group.
     */
    public static class GetDeviceGroupRequest extends Request<GetDeviceGroupResponse> {

        public GetDeviceGroupRequest() {
            // Each request constructs its own response instance, so no reply object is shared
            // between requests.
            super(4698, 28, false, new GetDeviceGroupResponse());
        }

    }

    public static class GetSwPackageVersionStringResponse extends Response {
        public GetSwPackageVersionStringResponse() {
            super(4698, 22);

            protocolData.getParameters().add(new Parameter("swPackageVersion", "ascii"));

            // Only this response and ResetToUserDefaultResponse call setMaxResponseTime in this
            // file; this one passes 2000, and every other response keeps whatever the superclass
            // sets.
            setMaxResponseTime(2000);
        }

        public String getSwPackageVersion() {
            return protocolData.getParameters().get(0).getStringValue();
        }
    }

    /**
     * Get the currently running software package name and version as ascii string.
     */
    public static class GetSwPackageVersionStringRequest extends Request<GetSwPackageVersionStringResponse> {

        public GetSwPackageVersionStringRequest() {
            super(4698, 22, false, new GetSwPackageVersionStringResponse());
        }
    }

    /**
     * Reply carrying one bool; isRequired reads it from index 0.
     */
    public static class GetSwUpdateRequiredResponse extends Response {
        public GetSwUpdateRequiredResponse() {
            super(4698, 20);
            protocolData.getParameters().add(new Parameter("required", "bool"));
        }

        public boolean isRequired() {
            return protocolData.getParameters().get(0).getBoolValue();
        }
    }

    /**
     * Ask if a software update is required.
     */
    public static class GetSwUpdateRequiredRequest extends Request<GetSwUpdateRequiredResponse> {
        public GetSwUpdateRequiredRequest() {
            super(4698, 20, false, new GetSwUpdateRequiredResponse());
        }

    }


    /**
     * Declares no parameters and so offers no getters; the set request is answered by the exchange
     * alone.
     */
    public static class SetConfigVersionStringResponse extends Response {
        public SetConfigVersionStringResponse() {
            super(4698, 13);
        }

    }

    /**
     * Set config version as ascii string.
     */
    public static class SetConfigVersionStringRequest extends Request<SetConfigVersionStringResponse> {


        public SetConfigVersionStringRequest(String configVersion) {
            super(4698, 13, false, new SetConfigVersionStringResponse());


            // This request-side ascii parameter takes a third constructor argument of 64, which
            // the response-side configVersion parameter in GetConfigVersionStringResponse does not
            // receive; configVersion is passed on to setStringValue as it is.
            Parameter param = new Parameter("configVersion", "ascii", 64);
            param.setStringValue(configVersion);
            protocolData.getParameters().add(param);

        }


    }

    public static class GetConfigVersionStringResponse extends Response {
        public GetConfigVersionStringResponse() {
            super(4698, 12);

            protocolData.getParameters().add(new Parameter("configVersion", "ascii"));
        }

        /**
         * Returns the ascii parameter declared at index 0 as a String.
         */
        public String getConfigVersion() {
            return protocolData.getParameters().get(0).getStringValue();
        }

    }

    /**
     * Get config version as ascii string.
     */
    public static class GetConfigVersionStringRequest extends Request<GetConfigVersionStringResponse> {

        public GetConfigVersionStringRequest() {
            super(4698, 12, false, new GetConfigVersionStringResponse());
        }

    }

    public static class SetModelResponse extends Response {
        public SetModelResponse() {
            super(4698, 11);
        }

    }

    /**
     * Set model of device in device type and device variant.
     */
    public static class SetModelRequest extends Request<SetModelResponse> {

        public SetModelRequest(int deviceType, int deviceVariant) {
            super(4698, 11, false, new SetModelResponse());

            // deviceType is added before deviceVariant, the same order in which GetModelResponse
            // declares them and then reads them at indexes 0 and 1.
            Parameter param = new Parameter("deviceType", "uint8");
            param.setIntValue(deviceType);
            protocolData.getParameters().add(param);
            // Reassigning param does not affect the first Parameter, because that object was
            // already added to the list.
            param = new Parameter("deviceVariant", "uint8");
            param.setIntValue(deviceVariant);
            protocolData.getParameters().add(param);
        }

    }

    public static class GetSerialNumberResponse extends Response {
        public GetSerialNumberResponse() {
            super(4698, 10);

            // The uint32 value is read with getLongValue rather than getIntValue, because it can
            // exceed the int range.
            protocolData.getParameters().add(new Parameter("serialNumber", "uint32"));
        }

        public long getSerialNumber() {
            // For example, a serial of 4000000000 is above Integer.MAX_VALUE (2147483647), so only
            // a long holds it without turning negative.
            return protocolData.getParameters().get(0).getLongValue();
        }

    }

    /**
     * Gets the serial number of the device.
     */
    public static class GetSerialNumberRequest extends Request<GetSerialNumberResponse> {

        public GetSerialNumberRequest() {
            super(4698, 10, false, new GetSerialNumberResponse());
        }

    }

    public static class GetModelResponse extends Response {
        public GetModelResponse() {
            super(4698, 9);

            protocolData.getParameters().add(new Parameter("deviceType", "uint8"));
            protocolData.getParameters().add(new Parameter("deviceVariant", "uint8"));
        }

        public int getDeviceType() {
            return protocolData.getParameters().get(0).getIntValue();
        }

        /**
         * Index 1 is deviceVariant, the second parameter added in the constructor.
         */
        public int getDeviceVariant() {
            return protocolData.getParameters().get(1).getIntValue();
        }
    }

    /**
     * Get model of device in device type and device variant.
     */
    public static class GetModelRequest extends Request<GetModelResponse> {

        public GetModelRequest() {
            super(4698, 9, false, new GetModelResponse());
        }


    }

    public static class ResetToUserDefaultResponse extends Response {


        public ResetToUserDefaultResponse() {
            super(4698, 8);
            // 15000 is the largest value passed to setMaxResponseTime in this file, about seven
            // times the 2000 used by the package version query.
            setMaxResponseTime(15000);
        }
    }

    /**
     * Reset to user default.
     */
    public static class ResetToUserDefaultRequest extends Request<ResetToUserDefaultResponse> {

        public ResetToUserDefaultRequest() {
            super(4698, 8, false, new ResetToUserDefaultResponse());

        }
    }

    public static class GetLocalHmiAvailableResponse extends Response {

        public GetLocalHmiAvailableResponse() {
            super(4698, 7);

            protocolData.getParameters().add(new Parameter("available", "bool"));
        }

        public boolean isAvailable() {
            return protocolData.getParameters().get(0).getBoolValue();
        }

    }

    /**
     * Get if the local HMI is available.
     */
    public static class GetLocalHmiAvailableRequest extends Request<GetLocalHmiAvailableResponse> {

        public GetLocalHmiAvailableRequest() {
            super(4698, 7, false, new GetLocalHmiAvailableResponse());
        }
    }

    public static class GetUserMowerNameAsAsciiStringResponse extends Response {


        /**
         * This response reads the name as an ascii String, while GetUserMowerNameResponse reads
         * the same name as raw bytes.
         */
        public GetUserMowerNameAsAsciiStringResponse() {
            super(4698, 5);

            protocolData.getParameters().add(new Parameter("name", "ascii"));
        }

        public String getName() {
            return protocolData.getParameters().get(0).getStringValue();
        }

    }

    /**
     * Get the user mower name configuration parameter as an ASCII string.
     */
    public static class GetUserMowerNameAsAsciiStringRequest extends Request<GetUserMowerNameAsAsciiStringResponse> {

        public GetUserMowerNameAsAsciiStringRequest() {
            super(4698, 5, false, new GetUserMowerNameAsAsciiStringResponse());

        }

    }

    public static class SetUserMowerNameResponse extends Response {

        public SetUserMowerNameResponse() {
            super(4698, 4);
        }

    }

    /**
     * Set the user mower name configuration parameter.
     */
    public static class SetUserMowerNameRequest extends Request<SetUserMowerNameResponse> {

        /**
         * Constructor
         */
        public SetUserMowerNameRequest(byte[] name) {
            super(4698, 4, false, new SetUserMowerNameResponse());

            // The name is sent as a byteArray parameter with a third argument of 42, and the
            // caller's bytes are stored through setDataValue as they are.
            Parameter param = new Parameter("name", "byteArray", 42);
            param.setDataValue(name);
            protocolData.getParameters().add(param);

        }

    }

    public static class GetUserMowerNameResponse extends Response {


        public GetUserMowerNameResponse() {
            super(4698, 3);

            protocolData.getParameters().add(new Parameter("name", "byteArray"));
        }

        /**
         * Returns the byteArray parameter at index 0.
         */
        public byte[] getName() {
            return protocolData.getParameters().get(0).getDataValue();
        }

    }

    /**
     * Get the user mower name configuration parameter.
     */
    public static class GetUserMowerNameRequest extends Request<GetUserMowerNameResponse> {

        public GetUserMowerNameRequest() {
            super(4698, 3, false, new GetUserMowerNameResponse());

        }

    }

    public static class GetStartupSequenceRequiredResponse extends Response {


        public GetStartupSequenceRequiredResponse() {
            // Command 2 reads the startup-sequence flag, command 1 sets it and command 0 clears
            // it.
            super(4698, 2);

            protocolData.getParameters().add(new Parameter("required", "bool"));
        }

        public boolean isRequired() {
            return protocolData.getParameters().get(0).getBoolValue();
        }

    }

    /**
     * Start Sequence Required status parameter.
     */
    public static class GetStartupSequenceRequiredRequest extends Request<GetStartupSequenceRequiredResponse> {

        public GetStartupSequenceRequiredRequest() {
            super(4698, 2, false, new GetStartupSequenceRequiredResponse());

        }
    }

    public static class SetStartupSequenceRequiredResponse extends Response {


        public SetStartupSequenceRequiredResponse() {
            super(4698, 1);

        }


    }

    /**
     * Set the startup sequence required status.
     */
    public static class SetStartupSequenceRequiredRequest extends Request<SetStartupSequenceRequiredResponse> {

        /**
         * Carries no parameter: the flag's new state is chosen by which command is sent (set or
         * clear), not by an argument.
         */
        public SetStartupSequenceRequiredRequest() {
            super(4698, 1, false, new SetStartupSequenceRequiredResponse());

        }

    }

    public static class ClearStartupSequenceRequiredResponse extends Response {


        public ClearStartupSequenceRequiredResponse() {
            super(4698, 0);

        }


    }

    /**
     * Clear the startup sequence required status.
     */
    public static class ClearStartupSequenceRequiredRequest extends Request<ClearStartupSequenceRequiredResponse> {

        public ClearStartupSequenceRequiredRequest() {
            super(4698, 0, false, new ClearStartupSequenceRequiredResponse());

        }

    }

}
