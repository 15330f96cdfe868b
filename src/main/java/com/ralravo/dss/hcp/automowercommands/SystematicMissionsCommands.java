/*
 * Defines request/response pairs for reading and writing per-mission orientation values, and for
 * checking whether the systematic mission component is available. Every request except
 * GetAvailableRequest starts with a uint32 missionId, set through setLongValue so that ids above
 * Integer.MAX_VALUE still fit. Set requests append a sint16 value after the id. Each response
 * declares a single sint16 or bool parameter and reads it back from index 0.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class SystematicMissionsCommands {
    private SystematicMissionsCommands() {
    }

    public static class GetCurrentOrientationResponse extends Response {


        /**
         * Constructor.
         */
        public GetCurrentOrientationResponse() {
            super(5582, 7);

            // sint16 holds -32768 to 32767, which fits in the int returned by getOrientation.
            protocolData.getParameters().add(new Parameter("orientation", "sint16"));
        }

        /**
         * @return the orientation
         */
        public int getOrientation() {
            return protocolData.getParameters().get(0).getIntValue();
        }


    }

    /**
     * Get current orientation.
     */
    public static class GetCurrentOrientationRequest extends Request<GetCurrentOrientationResponse> {


        /**
         * Constructor.
         *
         * @param missionId mission id
         */
        public GetCurrentOrientationRequest(long missionId) {
            // Command 7 reads the current orientation, and no set command in this file targets it;
            // the stored orientation parameter uses 3 for reading and 4 for writing.
            super(5582, 7, false, new GetCurrentOrientationResponse());

            // missionId is the only parameter, so it occupies index 0 of the request.
            Parameter param = new Parameter("missionId", "uint32");
            param.setLongValue(missionId);
            protocolData.getParameters().add(param);
        }

    }

    public static class SetOrientationShiftResponse extends Response {

        public SetOrientationShiftResponse() {
            super(5582, 6);
        }

    }

    /**
     * Set the orientationShift parameter.
     */
    public static class SetOrientationShiftRequest extends Request<SetOrientationShiftResponse> {
        /**
         * Constructor.
         *
         * @param missionId        mission id
         * @param orientationShift the orientationShift
         */
        public SetOrientationShiftRequest(long missionId, int orientationShift) {
            super(5582, 6, false, new SetOrientationShiftResponse());

            // missionId must come first, matching the other mission requests; orientationShift
            // follows at index 1.
            Parameter param = new Parameter("missionId", "uint32");
            param.setLongValue(missionId);
            protocolData.getParameters().add(param);
            param = new Parameter("orientationShift", "sint16");
            // The int argument goes to setIntValue as it is, although the declared sint16 type
            // spans only -32768 to 32767.
            param.setIntValue(orientationShift);
            protocolData.getParameters().add(param);

        }

    }

    public static class GetOrientationShiftResponse extends Response {

        /**
         * Constructor.
         */
        public GetOrientationShiftResponse() {
            super(5582, 5);

            protocolData.getParameters().add(new Parameter("orientationShift", "sint16"));
        }

        /**
         * @return the orientationShift.
         */
        public int getOrientationShift() {
            // Reads the single sint16 declared in the constructor at index 0.
            return protocolData.getParameters().get(0).getIntValue();
        }


    }

    /**
     * Get the orientationShift parameter.
     */
    public static class GetOrientationShiftRequest extends Request<GetOrientationShiftResponse> {


        /**
         * Constructor.
         *
         * @param missionId mission id
         */
        public GetOrientationShiftRequest(long missionId) {
            super(5582, 5, false, new GetOrientationShiftResponse());

            Parameter param = new Parameter("missionId", "uint32");
            param.setLongValue(missionId);
            protocolData.getParameters().add(param);
        }

    }

    public static class SetOrientationResponse extends Response {

        /**
         * Constructor.
         */
        public SetOrientationResponse() {
            super(5582, 4);
        }

    }

    /**
     * Set the orientation parameter.
     */
    public static class SetOrientationRequest extends Request<SetOrientationResponse> {


        /**
         * Constructor.
         *
         * @param missionId   mission id
         * @param orientation the orientation
         */
        public SetOrientationRequest(long missionId, int orientation) {
            super(5582, 4, false, new SetOrientationResponse());

            // Same layout as SetOrientationShiftRequest: the uint32 missionId first, then the
            // sint16 value.
            Parameter param = new Parameter("missionId", "uint32");
            param.setLongValue(missionId);
            protocolData.getParameters().add(param);
            param = new Parameter("orientation", "sint16");
            param.setIntValue(orientation);
            protocolData.getParameters().add(param);
        }
    }

    public static class GetOrientationResponse extends Response {

        /**
         * Constructor.
         */
        public GetOrientationResponse() {
            super(5582, 3);

            protocolData.getParameters().add(new Parameter("orientation", "sint16"));
        }

        /**
         * @return the orientation parameter.
         */
        public int getOrientation() {
            // Returns the stored orientation parameter, which is distinct from the current
            // orientation reported by GetCurrentOrientationResponse.
            return protocolData.getParameters().get(0).getIntValue();
        }

    }

    /**
     * Get the orientation parameter.
     */
    public static class GetOrientationRequest extends Request<GetOrientationResponse> {

        /**
         * Constructor.
         *
         * @param missionId mission id
         */
        public GetOrientationRequest(long missionId) {
            super(5582, 3, false, new GetOrientationResponse());

            Parameter param = new Parameter("missionId", "uint32");
            param.setLongValue(missionId);
            protocolData.getParameters().add(param);
        }

    }

    public static class GetAvailableResponse extends Response {

        /**
         * Constructor.
         */
        public GetAvailableResponse() {
            // Uses 0 as its second integer and declares one bool, which isAvailable reads at index
            // 0.
            super(5582, 0);

            protocolData.getParameters().add(new Parameter("available", "bool"));
        }

        /**
         * @return available
         */
        public boolean isAvailable() {
            return protocolData.getParameters().get(0).getBoolValue();
        }


    }

    /**
     * Return if the Systematic Mission component is available
     */
    public static class GetAvailableRequest extends Request<GetAvailableResponse> {

        /**
         * Constructor.
         */
        public GetAvailableRequest() {
            // Unlike the other requests in this class, it takes no missionId, because availability
            // applies to the component as a whole.
            super(5582, 0, false, new GetAvailableResponse());
        }

    }
}
