/*
 * Defines the request and response messages for family 0x126C, which read and write a reversing
 * distance, two angle sectors that each have a minimum and maximum angle, and a sector 1
 * proportion. Single-value commands come in pairs where an even id reads a value and the next odd
 * id writes it: for example, 0x2 gets and 0x3 sets the sector 1 minimum angle. Command 0xC fetches
 * all six values at once, and 0xF fetches only the reversing distance. Each request is built with
 * a new instance of its matching response and the same ids. Setter requests append one int
 * parameter, and response constructors declare the fields whose list positions the getters read.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class LeaveChargingStationCommands {

    /**
     * Private, so the outer class serves only as a namespace for the nested message types.
     */
    private LeaveChargingStationCommands() {

    }


    /**
     * A reduced GetAllSettings variant under command 0xF whose reply holds only the reversing
     * distance, unlike the six-field layout of command 0xC; which one a caller sends is decided
     * outside this class.
     */
    public static class GetAllSettingsResponseG4 extends Response {

        public GetAllSettingsResponseG4() {
            super(0x126C, 0xF);

            super.getProtocolData().getParameters().add(new Parameter("reversingDistance", "uint16"));
        }

        /**
         * Reads index 0, the only parameter declared in the constructor.
         */
        public int getReversingDistance() {
            return super.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetAllSettingsRequestG4 extends Request<GetAllSettingsResponseG4> {

        public GetAllSettingsRequestG4() {
            super(0x126C, 0xF, false, new GetAllSettingsResponseG4());
        }

    }

    /**
     * Six parameters in fixed order: index 0 reversingDistance, 1 and 2 the sector 1 min and max
     * angle, 3 and 4 the sector 2 min and max angle, and 5 sector1Proportion, which is the only
     * uint8.
     */
    public static class GetAllSettingsResponse extends Response {

        public GetAllSettingsResponse() {
            super(0x126C, 0xC);

            super.getProtocolData().getParameters().add(new Parameter("reversingDistance", "uint16"));
            super.getProtocolData().getParameters().add(new Parameter("minAngleSector1", "uint16"));
            super.getProtocolData().getParameters().add(new Parameter("maxAngleSector1", "uint16"));
            super.getProtocolData().getParameters().add(new Parameter("minAngleSector2", "uint16"));
            super.getProtocolData().getParameters().add(new Parameter("maxAngleSector2", "uint16"));
            super.getProtocolData().getParameters().add(new Parameter("sector1Proportion", "uint8"));
        }

        public int getReversingDistance() {
            return super.getProtocolData().getParameters().get(0).getIntValue();
        }

        public int getMinAngleSector1() {
            return super.getProtocolData().getParameters().get(1).getIntValue();
        }

        public int getMaxAngleSector1() {
            return super.getProtocolData().getParameters().get(2).getIntValue();
        }

        public int getMinAngleSector2() {
            return super.getProtocolData().getParameters().get(3).getIntValue();
        }

        public int getMaxAngleSector2() {
            return super.getProtocolData().getParameters().get(4).getIntValue();
        }

        /**
         * Index 5 is the last add in the constructor; inserting a parameter earlier would shift
         * this index and every later one.
         */
        public int getSector1Proportion() {
            return super.getProtocolData().getParameters().get(5).getIntValue();
        }
    }

    public static class GetAllSettingsRequest extends Request<GetAllSettingsResponse> {

        public GetAllSettingsRequest() {
            super(0x126C, 0xC, false, new GetAllSettingsResponse());
        }

    }

    public static class SetSector1ProportionResponse extends Response {

        public SetSector1ProportionResponse() {
            super(0x126C, 0xB);
        }
    }

    public static class SetSector1ProportionRequest extends Request<SetSector1ProportionResponse> {

        /**
         * proportion is stored as given, with no range check here, although the parameter is
         * declared uint8, a type that holds 0 to 255.
         */
        public SetSector1ProportionRequest(int proportion) {
            super(0x126C, 0xB, false, new SetSector1ProportionResponse());

            // Named proportion, the same name that GetSector1ProportionResponse declares for the
            // read command 0xA.
            Parameter parameter = new Parameter("proportion", "uint8");
            parameter.setIntValue(proportion);
            super.protocolData.getParameters().add(parameter);
        }

    }

    public static class GetSector1ProportionResponse extends Response {

        public GetSector1ProportionResponse() {
            super(0x126C, 0xA);

            super.getProtocolData().getParameters().add(new Parameter("proportion", "uint8"));
        }

        public int getProportion() {
            return super.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetSector1ProportionRequest extends Request<GetSector1ProportionResponse> {

        public GetSector1ProportionRequest() {
            super(0x126C, 0xA, false, new GetSector1ProportionResponse());
        }

    }

    public static class SetMaxAngleSector2Response extends Response {

        public SetMaxAngleSector2Response() {
            super(0x126C, 0x9);
        }
    }

    public static class SetMaxAngleSector2Request extends Request<SetMaxAngleSector2Response> {

        /**
         * angle goes out as a uint16 with no range check in this constructor; a value such as 300
         * fits that type, while a negative int is handed unchanged to setIntValue.
         */
        public SetMaxAngleSector2Request(int angle) {
            super(0x126C, 0x9, false, new SetMaxAngleSector2Response());

            Parameter parameter = new Parameter("angle", "uint16");
            parameter.setIntValue(angle);
            super.protocolData.getParameters().add(parameter);
        }

    }

    /**
     * Single uint16 angle at index 0; the other three angle reads (0x2, 0x4, 0x6) use the same
     * layout.
     */
    public static class GetMaxAngleSector2Response extends Response {

        public GetMaxAngleSector2Response() {
            super(0x126C, 0x8);

            super.getProtocolData().getParameters().add(new Parameter("angle", "uint16"));
        }

        public int getAngle() {
            return super.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetMaxAngleSector2Request extends Request<GetMaxAngleSector2Response> {

        public GetMaxAngleSector2Request() {
            super(0x126C, 0x8, false, new GetMaxAngleSector2Response());
        }

    }

    public static class SetMinAngleSector2Response extends Response {

        public SetMinAngleSector2Response() {
            super(0x126C, 0x7);
        }
    }

    /**
     * Command 0x7 writes the sector 2 minimum; it pairs with the read command 0x6 and with index 3
     * of GetAllSettingsResponse.
     */
    public static class SetMinAngleSector2Request extends Request<SetMinAngleSector2Response> {

        public SetMinAngleSector2Request(int angle) {
            super(0x126C, 0x7, false, new SetMinAngleSector2Response());

            Parameter parameter = new Parameter("angle", "uint16");
            parameter.setIntValue(angle);
            super.protocolData.getParameters().add(parameter);
        }

    }

    public static class GetMinAngleSector2Response extends Response {

        public GetMinAngleSector2Response() {
            super(0x126C, 0x6);

            super.getProtocolData().getParameters().add(new Parameter("angle", "uint16"));
        }

        public int getAngle() {
            return super.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetMinAngleSector2Request extends Request<GetMinAngleSector2Response> {

        public GetMinAngleSector2Request() {
            super(0x126C, 0x6, false, new GetMinAngleSector2Response());
        }

    }

    public static class SetMaxAngleSector1Response extends Response {

        public SetMaxAngleSector1Response() {
            super(0x126C, 0x5);
        }
    }

    /**
     * Writes the sector 1 maximum under 0x5; GetAllSettingsResponse reports this value at index 2.
     */
    public static class SetMaxAngleSector1Request extends Request<SetMaxAngleSector1Response> {

        public SetMaxAngleSector1Request(int angle) {
            super(0x126C, 0x5, false, new SetMaxAngleSector1Response());

            Parameter parameter = new Parameter("angle", "uint16");
            parameter.setIntValue(angle);
            super.protocolData.getParameters().add(parameter);
        }

    }

    public static class GetMaxAngleSector1Response extends Response {

        public GetMaxAngleSector1Response() {
            super(0x126C, 0x4);

            super.getProtocolData().getParameters().add(new Parameter("angle", "uint16"));
        }

        public int getAngle() {
            return super.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetMaxAngleSector1Request extends Request<GetMaxAngleSector1Response> {

        public GetMaxAngleSector1Request() {
            super(0x126C, 0x4, false, new GetMaxAngleSector1Response());
        }

    }

    public static class SetMinAngleSector1Response extends Response {

        public SetMinAngleSector1Response() {
            super(0x126C, 0x3);
        }
    }

    /**
     * Writes the sector 1 minimum under 0x3; GetAllSettingsResponse reports it at index 1.
     */
    public static class SetMinAngleSector1Request extends Request<SetMinAngleSector1Response> {

        public SetMinAngleSector1Request(int angle) {
            super(0x126C, 0x3, false, new SetMinAngleSector1Response());

            Parameter parameter = new Parameter("angle", "uint16");
            parameter.setIntValue(angle);
            super.protocolData.getParameters().add(parameter);
        }

    }

    public static class GetMinAngleSector1Response extends Response {

        public GetMinAngleSector1Response() {
            super(0x126C, 0x2);

            super.getProtocolData().getParameters().add(new Parameter("angle", "uint16"));
        }

        public int getAngle() {
            return super.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetMinAngleSector1Request extends Request<GetMinAngleSector1Response> {

        public GetMinAngleSector1Request() {
            super(0x126C, 0x2, false, new GetMinAngleSector1Response());
        }

    }

    public static class SetReversingDistanceResponse extends Response {

        public SetReversingDistanceResponse() {
            super(0x126C, 0x1);
        }
    }

    public static class SetReversingDistanceRequest extends Request<SetReversingDistanceResponse> {

        /**
         * distance is written as a uint16 under command 0x1; command 0x0 reads it alone, and both
         * GetAllSettings replies report it at index 0.
         */
        public SetReversingDistanceRequest(int distance) {
            super(0x126C, 0x1, false, new SetReversingDistanceResponse());

            Parameter parameter = new Parameter("distance", "uint16");
            parameter.setIntValue(distance);
            super.protocolData.getParameters().add(parameter);
        }

    }

    /**
     * Reply to command 0x0; its parameter is named distance here but reversingDistance in the
     * GetAllSettings responses, with the same uint16 type.
     */
    public static class GetReversingDistanceResponse extends Response {

        public GetReversingDistanceResponse() {
            super(0x126C, 0x0);

            super.getProtocolData().getParameters().add(new Parameter("distance", "uint16"));
        }

        public int getDistance() {
            return super.getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetReversingDistanceRequest extends Request<GetReversingDistanceResponse> {

        public GetReversingDistanceRequest() {
            super(0x126C, 0x0, false, new GetReversingDistanceResponse());
        }

    }

}
