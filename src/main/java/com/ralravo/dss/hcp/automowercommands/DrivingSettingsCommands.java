/*
 * Defines typed request and response message pairs for reading and writing a mower's driving
 * settings through the imported protocol command classes. Each request subclass passes two numeric
 * codes, a false flag and a newly built response object to the Request constructor, then appends
 * its inputs as named, typed Parameters in a fixed order. The paired response subclass passes the
 * same two codes to Response and declares, in order, the fields it expects. Response getters read
 * values by list position, so the order of the add calls in each constructor is what every getter
 * relies on. Most get and set pairs declare the same response fields; SetDrivePastWireResponse
 * declares none.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

/**
 * Works only as a namespace for the static nested command classes; it holds no fields, so every
 * request and response object stands alone and shares no state with the others.
 */
public class DrivingSettingsCommands {

    /**
     * Private so the outer class cannot be instantiated; callers build the nested types directly,
     * for example new DrivingSettingsCommands.GetCorridorRequest(1).
     */
    private DrivingSettingsCommands() {
    }

    /**
     * Get All Settings..
     */
    public static class GetAllSettingsResponse extends Response {
        /**
         * Uses the same two codes as GetAllSettingsRequest and declares one uint16 field,
         * drivePastWire, which spans 0 to 65535. The drive-past-wire pairs below share this first
         * code and differ only in the second value.
         */
        public GetAllSettingsResponse() {
            super(0x1268, 2);
            getProtocolData().getParameters().add(new Parameter("drivePastWire", "uint16"));
        }
        
        /**
         * Reads index 0, the only declared parameter; adding a field ahead of it in the
         * constructor would make this read return that new field instead.
         */
        public int getDrivePastWire() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get All Settings..
     */
    public static class GetAllSettingsRequest extends Request<GetAllSettingsResponse> {
        /**
         * Adds no parameters, so the request carries only its codes. The response passed to super
         * is created on each constructor call, so each request gets its own result object.
         */
        public GetAllSettingsRequest() {
            super(0x1268, 2, false, new GetAllSettingsResponse());
        }
        
    }

    /**
     * Set Drive Past Wire..
     */
    public static class SetDrivePastWireResponse extends Response {
        /**
         * Declares no parameters, so this response has no getters and nothing to read back, unlike
         * GetDrivePastWireResponse, which declares a distance field.
         */
        public SetDrivePastWireResponse() {
            super(0x1268, 1);
        }
        
    }

    /**
     * Set Drive Past Wire..
     */
    public static class SetDrivePastWireRequest extends Request<SetDrivePastWireResponse> {
        /**
         * The distance is sent as one uint16 parameter, so its range is 0 to 65535; for example,
         * new SetDrivePastWireRequest(30) leaves the parameter list as [distance=30].
         */
        public SetDrivePastWireRequest(int distance) {
            super(0x1268, 1, false, new SetDrivePastWireResponse());
        
            Parameter distanceParameter = new Parameter("distance", "uint16");
            distanceParameter.setIntValue(distance);
            // The append is the step that puts the value into the request; creating and setting
            // the Parameter without this call would leave the list empty.
            protocolData.getParameters().add(distanceParameter);        
        }
        
    }

    /**
     * Get Drive Past Wire..
     */
    public static class GetDrivePastWireResponse extends Response {
        /**
         * Names its single uint16 field distance, the same name SetDrivePastWireRequest sends,
         * whereas GetAllSettingsResponse names its field of the same type drivePastWire.
         */
        public GetDrivePastWireResponse() {
            super(0x1268, 0);
            getProtocolData().getParameters().add(new Parameter("distance", "uint16"));
        }
        
        /**
         * Returns whatever index 0 holds; a response whose distance parameter holds 30 returns 30.
         */
        public int getDistance() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get Drive Past Wire..
     */
    public static class GetDrivePastWireRequest extends Request<GetDrivePastWireResponse> {
        /**
         * Sends no parameters; the distance is read from the response, not passed in.
         */
        public GetDrivePastWireRequest() {
            super(0x1268, 0, false, new GetDrivePastWireResponse());
        }
        
    }

    /**
     * Reset Follow Wire In..
     */
    public static class ResetFollowWireInResponse extends Response {
        /**
         * Declares three uint8 fields (each 0 to 255) in this order: loopWire at index 0,
         * delayTime at 1, followWireInEnable at 2. The layout is the same as
         * SetFollowWireInResponse and GetFollowWireInResponse, so the three getters read the same
         * positions in all three classes.
         */
        public ResetFollowWireInResponse() {
            super(0x4, 0xc4);
            getProtocolData().getParameters().add(new Parameter("loopWire", "uint8"));
            getProtocolData().getParameters().add(new Parameter("delayTime", "uint8"));
            getProtocolData().getParameters().add(new Parameter("followWireInEnable", "uint8"));
        }
        
        /**
         * Index 0 matches the first add call above; reordering those calls would change what this
         * returns.
         */
        public int getLoopWire() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Index 1 is delayTime only because it is the second parameter added in the constructor.
         */
        public int getDelayTime() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
        
        /**
         * Index 2 is the last of the three declared fields; reading a higher index here would go
         * past the declared list.
         */
        public int getFollowWireInEnable() {
            return getProtocolData().getParameters().get(2).getIntValue();
        }
    }

    /**
     * Reset Follow Wire In..
     */
    public static class ResetFollowWireInRequest extends Request<ResetFollowWireInResponse> {
        /**
         * Sends only loopWire as a uint8, while the response lists three fields, so delayTime and
         * followWireInEnable are read back but never supplied by this request. For example, new
         * ResetFollowWireInRequest(2) sends [loopWire=2].
         */
        public ResetFollowWireInRequest(int loopWire) {
            super(0x4, 0xc4, false, new ResetFollowWireInResponse());
        
            Parameter loopWireParameter = new Parameter("loopWire", "uint8");
            loopWireParameter.setIntValue(loopWire);
            protocolData.getParameters().add(loopWireParameter);        
        }
        
    }

    /**
     * Reset Follow Wire Out..
     */
    public static class ResetFollowWireOutResponse extends Response {
        /**
         * Declares five fields. runningDistance, at index 2, is the only uint16 and so can hold up
         * to 65535; the other four are uint8 and are limited to 255. The layout matches the set
         * and get follow-wire-out responses.
         */
        public ResetFollowWireOutResponse() {
            super(0x4, 0xc3);
            getProtocolData().getParameters().add(new Parameter("startPositionId", "uint8"));
            getProtocolData().getParameters().add(new Parameter("loopWire", "uint8"));
            getProtocolData().getParameters().add(new Parameter("runningDistance", "uint16"));
            getProtocolData().getParameters().add(new Parameter("proportion", "uint8"));
            getProtocolData().getParameters().add(new Parameter("startPositionEnable", "uint8"));
        }
        
        /**
         * Index 0 matches the first add call; the request sends a value under the same name,
         * startPositionId.
         */
        public int getStartPositionId() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Index 1 holds loopWire, which in this layout comes after startPositionId; the
         * follow-wire-in responses put loopWire first instead.
         */
        public int getLoopWire() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
        
        /**
         * Reads the uint16 field at index 2; its position in the list, not its type, decides which
         * getter returns it.
         */
        public int getRunningDistance() {
            return getProtocolData().getParameters().get(2).getIntValue();
        }
        
        /**
         * Index 3 is proportion, a uint8, so its declared range is 0 to 255.
         */
        public int getProportion() {
            return getProtocolData().getParameters().get(3).getIntValue();
        }
        
        /**
         * Reads the fifth and last field; it stays at index 4 only while the four add calls before
         * it keep their order.
         */
        public int getStartPositionEnable() {
            return getProtocolData().getParameters().get(4).getIntValue();
        }
    }

    /**
     * Reset Follow Wire Out..
     */
    public static class ResetFollowWireOutRequest extends Request<ResetFollowWireOutResponse> {
        /**
         * Sends just startPositionId as a uint8, while the response reports all five fields; new
         * ResetFollowWireOutRequest(1) sends [startPositionId=1].
         */
        public ResetFollowWireOutRequest(int startPositionId) {
            super(0x4, 0xc3, false, new ResetFollowWireOutResponse());
        
            Parameter startPositionIdParameter = new Parameter("startPositionId", "uint8");
            startPositionIdParameter.setIntValue(startPositionId);
            protocolData.getParameters().add(startPositionIdParameter);        
        }
        
    }

    /**
     * Set Advanced Drive Settings..
     */
    public static class SetAdvancedDriveSettingsResponse extends Response {
        /**
         * Declares drivePastWire as one uint16 field. It uses the same name and type as
         * GetAdvancedDriveSettingsResponse and GetAllSettingsResponse, but a different pair of
         * codes.
         */
        public SetAdvancedDriveSettingsResponse() {
            super(0x4, 0x90);
            getProtocolData().getParameters().add(new Parameter("drivePastWire", "uint16"));
        }
        
        /**
         * Returns index 0, the only field this response declares.
         */
        public int getDrivePastWire() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Set Advanced Drive Settings..
     */
    public static class SetAdvancedDriveSettingsRequest extends Request<SetAdvancedDriveSettingsResponse> {
        /**
         * Sends the value under the same name and type that the response declares; new
         * SetAdvancedDriveSettingsRequest(40) sends [drivePastWire=40].
         */
        public SetAdvancedDriveSettingsRequest(int drivePastWire) {
            super(0x4, 0x90, false, new SetAdvancedDriveSettingsResponse());
        
            Parameter drivePastWireParameter = new Parameter("drivePastWire", "uint16");
            drivePastWireParameter.setIntValue(drivePastWire);
            protocolData.getParameters().add(drivePastWireParameter);        
        }
        
    }

    /**
     * Set Loop Sensitivity..
     */
    public static class SetLoopSensitivityResponse extends Response {
        /**
         * Declares sensitivity as one uint8 field, the same layout as GetLoopSensitivityResponse,
         * so both responses are read the same way.
         */
        public SetLoopSensitivityResponse() {
            super(0x4, 0x8c);
            getProtocolData().getParameters().add(new Parameter("sensitivity", "uint8"));
        }
        
        /**
         * Returns index 0, the only declared field.
         */
        public int getSensitivity() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Set Loop Sensitivity..
     */
    public static class SetLoopSensitivityRequest extends Request<SetLoopSensitivityResponse> {
        /**
         * Sends sensitivity as a uint8, which gives it a 0 to 255 range; new
         * SetLoopSensitivityRequest(5) sends [sensitivity=5].
         */
        public SetLoopSensitivityRequest(int sensitivity) {
            super(0x4, 0x8c, false, new SetLoopSensitivityResponse());
        
            Parameter sensitivityParameter = new Parameter("sensitivity", "uint8");
            sensitivityParameter.setIntValue(sensitivity);
            protocolData.getParameters().add(sensitivityParameter);        
        }
        
    }

    /**
     * Set Slope Settings..
     */
    public static class SetSlopeSettingsResponse extends Response {
        /**
         * Declares slopeEnable as one uint8 field, the same layout as GetSlopeSettingsResponse.
         */
        public SetSlopeSettingsResponse() {
            super(0x4, 0x8b);
            getProtocolData().getParameters().add(new Parameter("slopeEnable", "uint8"));
        }
        
        /**
         * Returns the raw integer at index 0; this class applies no mapping to a boolean.
         */
        public int getSlopeEnable() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Set Slope Settings..
     */
    public static class SetSlopeSettingsRequest extends Request<SetSlopeSettingsResponse> {
        /**
         * The int argument goes out as a uint8 with no range check here; new
         * SetSlopeSettingsRequest(1) sends [slopeEnable=1].
         */
        public SetSlopeSettingsRequest(int slopeEnable) {
            super(0x4, 0x8b, false, new SetSlopeSettingsResponse());
        
            Parameter slopeEnableParameter = new Parameter("slopeEnable", "uint8");
            slopeEnableParameter.setIntValue(slopeEnable);
            protocolData.getParameters().add(slopeEnableParameter);        
        }
        
    }

    /**
     * Set Ultrasonic Settings..
     */
    public static class SetUltrasonicSettingsResponse extends Response {
        /**
         * Declares ultrasonicEnable as one uint8 field, the same layout as
         * GetUltrasonicSettingsResponse.
         */
        public SetUltrasonicSettingsResponse() {
            super(0x4, 0x8a);
            getProtocolData().getParameters().add(new Parameter("ultrasonicEnable", "uint8"));
        }
        
        /**
         * Returns the raw integer at index 0 with no conversion to a boolean.
         */
        public int getUltrasonicEnable() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Set Ultrasonic Settings..
     */
    public static class SetUltrasonicSettingsRequest extends Request<SetUltrasonicSettingsResponse> {
        /**
         * Sends ultrasonicEnable as a uint8 at index 0; new SetUltrasonicSettingsRequest(0) sends
         * [ultrasonicEnable=0].
         */
        public SetUltrasonicSettingsRequest(int ultrasonicEnable) {
            super(0x4, 0x8a, false, new SetUltrasonicSettingsResponse());
        
            Parameter ultrasonicEnableParameter = new Parameter("ultrasonicEnable", "uint8");
            ultrasonicEnableParameter.setIntValue(ultrasonicEnable);
            protocolData.getParameters().add(ultrasonicEnableParameter);        
        }
        
    }

    /**
     * Set CS Range..
     */
    public static class SetCSRangeResponse extends Response {
        /**
         * Declares range as a uint16 field (0 to 65535), the same layout as GetCSRangeResponse.
         */
        public SetCSRangeResponse() {
            super(0x4, 0x89);
            getProtocolData().getParameters().add(new Parameter("range", "uint16"));
        }
        
        /**
         * Returns index 0, the only declared field.
         */
        public int getRange() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Set CS Range..
     */
    public static class SetCSRangeRequest extends Request<SetCSRangeResponse> {
        /**
         * Sends range as a uint16; new SetCSRangeRequest(300) sends [range=300], which is within
         * the 0 to 65535 range the type allows.
         */
        public SetCSRangeRequest(int range) {
            super(0x4, 0x89, false, new SetCSRangeResponse());
        
            Parameter rangeParameter = new Parameter("range", "uint16");
            rangeParameter.setIntValue(range);
            protocolData.getParameters().add(rangeParameter);        
        }
        
    }

    /**
     * Set GPS Settings..
     */
    public static class SetGpsSettingsResponse extends Response {
        /**
         * The parameter name keeps the lower-case spelling gPSNavigationEnable, and the matching
         * request sends the same string, so a change to one name should be made to both.
         */
        public SetGpsSettingsResponse() {
            super(0x4, 0x88);
            getProtocolData().getParameters().add(new Parameter("gPSNavigationEnable", "uint8"));
        }
        
        /**
         * The getter name uses GPS in capitals, while the parameter it reads is spelled
         * gPSNavigationEnable; the lookup is by index 0, not by name.
         */
        public int getGPSNavigationEnable() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Set GPS Settings..
     */
    public static class SetGpsSettingsRequest extends Request<SetGpsSettingsResponse> {
        /**
         * Sends gPSNavigationEnable as a uint8 at index 0; new SetGpsSettingsRequest(1) sends
         * [gPSNavigationEnable=1].
         */
        public SetGpsSettingsRequest(int gPSNavigationEnable) {
            super(0x4, 0x88, false, new SetGpsSettingsResponse());
        
            Parameter gPSNavigationEnableParameter = new Parameter("gPSNavigationEnable", "uint8");
            gPSNavigationEnableParameter.setIntValue(gPSNavigationEnable);
            protocolData.getParameters().add(gPSNavigationEnableParameter);        
        }
        
    }

    /**
     * Set Follow Gps Pos Out..
     */
    public static class SetFollowGpsPosOutResponse extends Response {
        /**
         * Declares two uint16 fields, xPos then yPos, so each coordinate spans 0 to 65535 and
         * neither can be negative as declared.
         */
        public SetFollowGpsPosOutResponse() {
            super(0x4, 0x87);
            getProtocolData().getParameters().add(new Parameter("xPos", "uint16"));
            getProtocolData().getParameters().add(new Parameter("yPos", "uint16"));
        }
        
        /**
         * Index 0 is xPos because it is the first of the two add calls.
         */
        public int getXPos() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Index 1 is yPos, the second add call; swapping those calls would swap what the two
         * getters return.
         */
        public int getYPos() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
    }

    /**
     * Set Follow Gps Pos Out..
     */
    public static class SetFollowGpsPosOutRequest extends Request<SetFollowGpsPosOutResponse> {
        /**
         * Appends xPos before yPos, the same order the response declares; new
         * SetFollowGpsPosOutRequest(120, 45) sends [xPos=120, yPos=45].
         */
        public SetFollowGpsPosOutRequest(int xPos, int yPos) {
            super(0x4, 0x87, false, new SetFollowGpsPosOutResponse());
        
            Parameter xPosParameter = new Parameter("xPos", "uint16");
            xPosParameter.setIntValue(xPos);
            protocolData.getParameters().add(xPosParameter);        
            Parameter yPosParameter = new Parameter("yPos", "uint16");
            yPosParameter.setIntValue(yPos);
            protocolData.getParameters().add(yPosParameter);        
        }
        
    }

    /**
     * Set Test Follow Wire In..
     */
    public static class SetTestFollowWireInResponse extends Response {
        /**
         * Declares loopWire as one uint8 field, the same layout as GetTestFollowWireInResponse.
         */
        public SetTestFollowWireInResponse() {
            super(0x4, 0x86);
            getProtocolData().getParameters().add(new Parameter("loopWire", "uint8"));
        }
        
        /**
         * Returns index 0, the only declared field.
         */
        public int getLoopWire() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Set Test Follow Wire In..
     */
    public static class SetTestFollowWireInRequest extends Request<SetTestFollowWireInResponse> {
        /**
         * Sends loopWire as a uint8; new SetTestFollowWireInRequest(2) sends [loopWire=2].
         */
        public SetTestFollowWireInRequest(int loopWire) {
            super(0x4, 0x86, false, new SetTestFollowWireInResponse());
        
            Parameter loopWireParameter = new Parameter("loopWire", "uint8");
            loopWireParameter.setIntValue(loopWire);
            protocolData.getParameters().add(loopWireParameter);        
        }
        
    }

    /**
     * Set Test Follow Wire Out..
     */
    public static class SetTestFollowWireOutResponse extends Response {
        /**
         * Declares two uint8 fields, startPositionId then minMaxDistance, so each is limited to 0
         * to 255.
         */
        public SetTestFollowWireOutResponse() {
            super(0x4, 0x85);
            getProtocolData().getParameters().add(new Parameter("startPositionId", "uint8"));
            getProtocolData().getParameters().add(new Parameter("minMaxDistance", "uint8"));
        }
        
        /**
         * Reads index 0, the first of the two fields.
         */
        public int getStartPositionId() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Reads index 1, the second field; minMaxDistance is held in a single uint8 value.
         */
        public int getMinMaxDistance() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
    }

    /**
     * Set Test Follow Wire Out..
     */
    public static class SetTestFollowWireOutRequest extends Request<SetTestFollowWireOutResponse> {
        /**
         * Appends the two values in the same order the response declares them; new
         * SetTestFollowWireOutRequest(1, 20) sends [startPositionId=1, minMaxDistance=20].
         */
        public SetTestFollowWireOutRequest(int startPositionId, int minMaxDistance) {
            super(0x4, 0x85, false, new SetTestFollowWireOutResponse());
        
            Parameter startPositionIdParameter = new Parameter("startPositionId", "uint8");
            startPositionIdParameter.setIntValue(startPositionId);
            protocolData.getParameters().add(startPositionIdParameter);        
            Parameter minMaxDistanceParameter = new Parameter("minMaxDistance", "uint8");
            minMaxDistanceParameter.setIntValue(minMaxDistance);
            protocolData.getParameters().add(minMaxDistanceParameter);        
        }
        
    }

    /**
     * Set Follow Wire In..
     */
    public static class SetFollowWireInResponse extends Response {
        /**
         * Declares the same three uint8 fields, in the same order, as ResetFollowWireInResponse
         * and GetFollowWireInResponse.
         */
        public SetFollowWireInResponse() {
            super(0x4, 0x84);
            getProtocolData().getParameters().add(new Parameter("loopWire", "uint8"));
            getProtocolData().getParameters().add(new Parameter("delayTime", "uint8"));
            getProtocolData().getParameters().add(new Parameter("followWireInEnable", "uint8"));
        }
        
        /**
         * Index 0 matches loopWire, the first add call above.
         */
        public int getLoopWire() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Index 1 matches delayTime, the second add call.
         */
        public int getDelayTime() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
        
        /**
         * Index 2 matches followWireInEnable, the third and last add call.
         */
        public int getFollowWireInEnable() {
            return getProtocolData().getParameters().get(2).getIntValue();
        }
    }

    /**
     * Set Follow Wire In..
     */
    public static class SetFollowWireInRequest extends Request<SetFollowWireInResponse> {
        /**
         * Appends all three values in the order the response declares them; new
         * SetFollowWireInRequest(1, 10, 1) sends [loopWire=1, delayTime=10, followWireInEnable=1].
         * The Reset and Get variants send only loopWire.
         */
        public SetFollowWireInRequest(int loopWire, int delayTime, int followWireInEnable) {
            super(0x4, 0x84, false, new SetFollowWireInResponse());
        
            Parameter loopWireParameter = new Parameter("loopWire", "uint8");
            loopWireParameter.setIntValue(loopWire);
            protocolData.getParameters().add(loopWireParameter);        
            Parameter delayTimeParameter = new Parameter("delayTime", "uint8");
            delayTimeParameter.setIntValue(delayTime);
            protocolData.getParameters().add(delayTimeParameter);        
            Parameter followWireInEnableParameter = new Parameter("followWireInEnable", "uint8");
            followWireInEnableParameter.setIntValue(followWireInEnable);
            protocolData.getParameters().add(followWireInEnableParameter);        
        }
        
    }

    /**
     * Set Follow Wire Out..
     */
    public static class SetFollowWireOutResponse extends Response {
        /**
         * Declares the same five fields, with the same types and order, as the reset and get
         * follow-wire-out responses; runningDistance is the only uint16.
         */
        public SetFollowWireOutResponse() {
            super(0x4, 0x83);
            getProtocolData().getParameters().add(new Parameter("startPositionId", "uint8"));
            getProtocolData().getParameters().add(new Parameter("loopWire", "uint8"));
            getProtocolData().getParameters().add(new Parameter("runningDistance", "uint16"));
            getProtocolData().getParameters().add(new Parameter("proportion", "uint8"));
            getProtocolData().getParameters().add(new Parameter("startPositionEnable", "uint8"));
        }
        
        /**
         * Returns index 0, startPositionId.
         */
        public int getStartPositionId() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Returns index 1, loopWire.
         */
        public int getLoopWire() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
        
        /**
         * Returns index 2, the uint16 runningDistance.
         */
        public int getRunningDistance() {
            return getProtocolData().getParameters().get(2).getIntValue();
        }
        
        /**
         * Returns index 3, proportion.
         */
        public int getProportion() {
            return getProtocolData().getParameters().get(3).getIntValue();
        }
        
        /**
         * Returns index 4, the last field in this layout.
         */
        public int getStartPositionEnable() {
            return getProtocolData().getParameters().get(4).getIntValue();
        }
    }

    /**
     * Set Follow Wire Out..
     */
    public static class SetFollowWireOutRequest extends Request<SetFollowWireOutResponse> {
        /**
         * This is the only follow-wire-out request that sends all five fields, in the order the
         * response declares them. For example, new SetFollowWireOutRequest(1, 2, 500, 50, 1) sends
         * [startPositionId=1, loopWire=2, runningDistance=500, proportion=50,
         * startPositionEnable=1].
         */
        public SetFollowWireOutRequest(int startPositionId, int loopWire, int runningDistance, int proportion, int startPositionEnable) {
            super(0x4, 0x83, false, new SetFollowWireOutResponse());
        
            Parameter startPositionIdParameter = new Parameter("startPositionId", "uint8");
            startPositionIdParameter.setIntValue(startPositionId);
            protocolData.getParameters().add(startPositionIdParameter);        
            Parameter loopWireParameter = new Parameter("loopWire", "uint8");
            loopWireParameter.setIntValue(loopWire);
            protocolData.getParameters().add(loopWireParameter);        
            Parameter runningDistanceParameter = new Parameter("runningDistance", "uint16");
            runningDistanceParameter.setIntValue(runningDistance);
            protocolData.getParameters().add(runningDistanceParameter);        
            Parameter proportionParameter = new Parameter("proportion", "uint8");
            proportionParameter.setIntValue(proportion);
            protocolData.getParameters().add(proportionParameter);        
            Parameter startPositionEnableParameter = new Parameter("startPositionEnable", "uint8");
            startPositionEnableParameter.setIntValue(startPositionEnable);
            protocolData.getParameters().add(startPositionEnableParameter);        
        }
        
    }

    /**
     * Set Corridor..
     */
    public static class SetCorridorResponse extends Response {
        /**
         * minDistToWire and maxDistToWire are declared sint8 (-128 to 127), the only signed types
         * in this file, so they can hold negative values; the other three fields are uint8.
         */
        public SetCorridorResponse() {
            super(0x4, 0x82);
            getProtocolData().getParameters().add(new Parameter("loopWire", "uint8"));
            getProtocolData().getParameters().add(new Parameter("minDistToWire", "sint8"));
            getProtocolData().getParameters().add(new Parameter("maxDistToWire", "sint8"));
            getProtocolData().getParameters().add(new Parameter("wireInGuideCorridor", "uint8"));
            getProtocolData().getParameters().add(new Parameter("autoDistanceEnable", "uint8"));
        }
        
        /**
         * Returns index 0, loopWire.
         */
        public int getLoopWire() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Reads the signed field at index 1; its negative values are meaningful only because this
         * field is declared sint8.
         */
        public int getMinDistToWire() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
        
        /**
         * Reads the signed field at index 2, the upper counterpart of minDistToWire.
         */
        public int getMaxDistToWire() {
            return getProtocolData().getParameters().get(2).getIntValue();
        }
        
        /**
         * Returns index 3, a uint8.
         */
        public int getWireInGuideCorridor() {
            return getProtocolData().getParameters().get(3).getIntValue();
        }
        
        /**
         * Returns index 4, the last declared field.
         */
        public int getAutoDistanceEnable() {
            return getProtocolData().getParameters().get(4).getIntValue();
        }
    }

    /**
     * Set Corridor..
     */
    public static class SetCorridorRequest extends Request<SetCorridorResponse> {
        /**
         * Sends both distances as sint8, so new SetCorridorRequest(1, -5, 10, 0, 1) sends
         * [loopWire=1, minDistToWire=-5, maxDistToWire=10, wireInGuideCorridor=0,
         * autoDistanceEnable=1], and -5 fits the signed range. Declaring those two fields as uint8
         * instead would leave no room for negatives.
         */
        public SetCorridorRequest(int loopWire, int minDistToWire, int maxDistToWire, int wireInGuideCorridor, int autoDistanceEnable) {
            super(0x4, 0x82, false, new SetCorridorResponse());
        
            Parameter loopWireParameter = new Parameter("loopWire", "uint8");
            loopWireParameter.setIntValue(loopWire);
            protocolData.getParameters().add(loopWireParameter);        
            Parameter minDistToWireParameter = new Parameter("minDistToWire", "sint8");
            minDistToWireParameter.setIntValue(minDistToWire);
            protocolData.getParameters().add(minDistToWireParameter);        
            Parameter maxDistToWireParameter = new Parameter("maxDistToWire", "sint8");
            maxDistToWireParameter.setIntValue(maxDistToWire);
            protocolData.getParameters().add(maxDistToWireParameter);        
            Parameter wireInGuideCorridorParameter = new Parameter("wireInGuideCorridor", "uint8");
            wireInGuideCorridorParameter.setIntValue(wireInGuideCorridor);
            protocolData.getParameters().add(wireInGuideCorridorParameter);        
            Parameter autoDistanceEnableParameter = new Parameter("autoDistanceEnable", "uint8");
            autoDistanceEnableParameter.setIntValue(autoDistanceEnable);
            protocolData.getParameters().add(autoDistanceEnableParameter);        
        }
        
    }

    /**
     * Set Exit Angles..
     */
    public static class SetExitAnglesResponse extends Response {
        /**
         * Declares five uint16 fields followed by one uint8 field, propFirstSector. That field is
         * the only one limited to 0 to 255, and it sits at index 5.
         */
        public SetExitAnglesResponse() {
            super(0x4, 0x81);
            getProtocolData().getParameters().add(new Parameter("reversingDistance", "uint16"));
            getProtocolData().getParameters().add(new Parameter("minAngle1", "uint16"));
            getProtocolData().getParameters().add(new Parameter("maxAngle1", "uint16"));
            getProtocolData().getParameters().add(new Parameter("minAngle2", "uint16"));
            getProtocolData().getParameters().add(new Parameter("maxAngle2", "uint16"));
            getProtocolData().getParameters().add(new Parameter("propFirstSector", "uint8"));
        }
        
        /**
         * Returns index 0, reversingDistance.
         */
        public int getReversingDistance() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Returns index 1, minAngle1, the first of the four angle fields.
         */
        public int getMinAngle1() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
        
        /**
         * Returns index 2, maxAngle1, which pairs with minAngle1.
         */
        public int getMaxAngle1() {
            return getProtocolData().getParameters().get(2).getIntValue();
        }
        
        /**
         * Returns index 3, minAngle2, the start of the second min/max pair.
         */
        public int getMinAngle2() {
            return getProtocolData().getParameters().get(3).getIntValue();
        }
        
        /**
         * Returns index 4, maxAngle2.
         */
        public int getMaxAngle2() {
            return getProtocolData().getParameters().get(4).getIntValue();
        }
        
        /**
         * Returns index 5, the only uint8 field in this layout.
         */
        public int getPropFirstSector() {
            return getProtocolData().getParameters().get(5).getIntValue();
        }
    }

    /**
     * Set Exit Angles..
     */
    public static class SetExitAnglesRequest extends Request<SetExitAnglesResponse> {
        /**
         * The six arguments are appended in the order the response declares them, so a caller who
         * swaps two angle arguments sends them in the wrong positions with no error raised here.
         * For example, new SetExitAnglesRequest(20, 90, 180, 180, 270, 50) sends those six values
         * in that order.
         */
        public SetExitAnglesRequest(int reversingDistance, int minAngle1, int maxAngle1, int minAngle2, int maxAngle2, int propFirstSector) {
            super(0x4, 0x81, false, new SetExitAnglesResponse());
        
            Parameter reversingDistanceParameter = new Parameter("reversingDistance", "uint16");
            reversingDistanceParameter.setIntValue(reversingDistance);
            protocolData.getParameters().add(reversingDistanceParameter);        
            Parameter minAngle1Parameter = new Parameter("minAngle1", "uint16");
            minAngle1Parameter.setIntValue(minAngle1);
            protocolData.getParameters().add(minAngle1Parameter);        
            Parameter maxAngle1Parameter = new Parameter("maxAngle1", "uint16");
            maxAngle1Parameter.setIntValue(maxAngle1);
            protocolData.getParameters().add(maxAngle1Parameter);        
            Parameter minAngle2Parameter = new Parameter("minAngle2", "uint16");
            minAngle2Parameter.setIntValue(minAngle2);
            protocolData.getParameters().add(minAngle2Parameter);        
            Parameter maxAngle2Parameter = new Parameter("maxAngle2", "uint16");
            maxAngle2Parameter.setIntValue(maxAngle2);
            protocolData.getParameters().add(maxAngle2Parameter);        
            Parameter propFirstSectorParameter = new Parameter("propFirstSector", "uint8");
            propFirstSectorParameter.setIntValue(propFirstSector);
            protocolData.getParameters().add(propFirstSectorParameter);        
        }
        
    }

    /**
     * Set Subarea Settings..
     */
    public static class SetSubareaSettingsResponse extends Response {
        /**
         * Declares seven fields: five uint8 fields, with two uint16 fields, cutCurrentIntTime and
         * maxConfigWheelSpeed, at indexes 3 and 4. predefinedIntLevel is last, at index 6.
         */
        public SetSubareaSettingsResponse() {
            super(0x4, 0x80);
            getProtocolData().getParameters().add(new Parameter("subareaId", "uint8"));
            getProtocolData().getParameters().add(new Parameter("gardenShape", "uint8"));
            getProtocolData().getParameters().add(new Parameter("localIntCutLevel", "uint8"));
            getProtocolData().getParameters().add(new Parameter("cutCurrentIntTime", "uint16"));
            getProtocolData().getParameters().add(new Parameter("maxConfigWheelSpeed", "uint16"));
            getProtocolData().getParameters().add(new Parameter("localIntCutEnable", "uint8"));
            getProtocolData().getParameters().add(new Parameter("predefinedIntLevel", "uint8"));
        }
        
        /**
         * Returns index 0, subareaId.
         */
        public int getSubareaId() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Returns index 1, gardenShape.
         */
        public int getGardenShape() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
        
        /**
         * Returns index 2, localIntCutLevel.
         */
        public int getLocalIntCutLevel() {
            return getProtocolData().getParameters().get(2).getIntValue();
        }
        
        /**
         * Returns index 3, the first of the two uint16 fields.
         */
        public int getCutCurrentIntTime() {
            return getProtocolData().getParameters().get(3).getIntValue();
        }
        
        /**
         * Returns index 4, the second uint16 field.
         */
        public int getMaxConfigWheelSpeed() {
            return getProtocolData().getParameters().get(4).getIntValue();
        }
        
        /**
         * Returns index 5, localIntCutEnable.
         */
        public int getLocalIntCutEnable() {
            return getProtocolData().getParameters().get(5).getIntValue();
        }
        
        /**
         * Returns index 6, a field that SetSubareaSettingsRequest does not send, so its value can
         * only be read back.
         */
        public int getPredefinedIntLevel() {
            return getProtocolData().getParameters().get(6).getIntValue();
        }
    }

    /**
     * Set Subarea Settings..
     */
    public static class SetSubareaSettingsRequest extends Request<SetSubareaSettingsResponse> {
        /**
         * Sends the first six of the seven fields the response lists, in the same order, and omits
         * predefinedIntLevel. For example, new SetSubareaSettingsRequest(1, 0, 3, 100, 400, 1)
         * sends six parameters.
         */
        public SetSubareaSettingsRequest(int subareaId, int gardenShape, int localIntCutLevel, int cutCurrentIntTime, int maxConfigWheelSpeed, int localIntCutEnable) {
            super(0x4, 0x80, false, new SetSubareaSettingsResponse());
        
            Parameter subareaIdParameter = new Parameter("subareaId", "uint8");
            subareaIdParameter.setIntValue(subareaId);
            protocolData.getParameters().add(subareaIdParameter);        
            Parameter gardenShapeParameter = new Parameter("gardenShape", "uint8");
            gardenShapeParameter.setIntValue(gardenShape);
            protocolData.getParameters().add(gardenShapeParameter);        
            Parameter localIntCutLevelParameter = new Parameter("localIntCutLevel", "uint8");
            localIntCutLevelParameter.setIntValue(localIntCutLevel);
            protocolData.getParameters().add(localIntCutLevelParameter);        
            Parameter cutCurrentIntTimeParameter = new Parameter("cutCurrentIntTime", "uint16");
            cutCurrentIntTimeParameter.setIntValue(cutCurrentIntTime);
            protocolData.getParameters().add(cutCurrentIntTimeParameter);        
            Parameter maxConfigWheelSpeedParameter = new Parameter("maxConfigWheelSpeed", "uint16");
            maxConfigWheelSpeedParameter.setIntValue(maxConfigWheelSpeed);
            protocolData.getParameters().add(maxConfigWheelSpeedParameter);        
            Parameter localIntCutEnableParameter = new Parameter("localIntCutEnable", "uint8");
            localIntCutEnableParameter.setIntValue(localIntCutEnable);
            protocolData.getParameters().add(localIntCutEnableParameter);        
        }
        
    }

    /**
     * Get Advanced Drive Settings..
     */
    public static class GetAdvancedDriveSettingsResponse extends Response {
        /**
         * Declares drivePastWire as a uint16, the same layout as SetAdvancedDriveSettingsResponse.
         */
        public GetAdvancedDriveSettingsResponse() {
            super(0x4, 0x10);
            getProtocolData().getParameters().add(new Parameter("drivePastWire", "uint16"));
        }
        
        /**
         * Returns index 0, the only declared field.
         */
        public int getDrivePastWire() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get Advanced Drive Settings..
     */
    public static class GetAdvancedDriveSettingsRequest extends Request<GetAdvancedDriveSettingsResponse> {
        /**
         * Sends no parameters; the value is read from the response.
         */
        public GetAdvancedDriveSettingsRequest() {
            super(0x4, 0x10, false, new GetAdvancedDriveSettingsResponse());
        }
        
    }

    /**
     * Get Loop Sensitivity..
     */
    public static class GetLoopSensitivityResponse extends Response {
        /**
         * Declares sensitivity as one uint8 field, the same layout as SetLoopSensitivityResponse.
         */
        public GetLoopSensitivityResponse() {
            super(0x4, 0xc);
            getProtocolData().getParameters().add(new Parameter("sensitivity", "uint8"));
        }
        
        /**
         * Returns index 0.
         */
        public int getSensitivity() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get Loop Sensitivity..
     */
    public static class GetLoopSensitivityRequest extends Request<GetLoopSensitivityResponse> {
        /**
         * Sends no parameters.
         */
        public GetLoopSensitivityRequest() {
            super(0x4, 0xc, false, new GetLoopSensitivityResponse());
        }
        
    }

    /**
     * Get Slope Settings..
     */
    public static class GetSlopeSettingsResponse extends Response {
        /**
         * Declares slopeEnable as one uint8 field.
         */
        public GetSlopeSettingsResponse() {
            super(0x4, 0xb);
            getProtocolData().getParameters().add(new Parameter("slopeEnable", "uint8"));
        }
        
        /**
         * Returns the raw integer at index 0.
         */
        public int getSlopeEnable() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get Slope Settings..
     */
    public static class GetSlopeSettingsRequest extends Request<GetSlopeSettingsResponse> {
        /**
         * Sends no parameters.
         */
        public GetSlopeSettingsRequest() {
            super(0x4, 0xb, false, new GetSlopeSettingsResponse());
        }
        
    }

    /**
     * Get Ultrasonic Settings..
     */
    public static class GetUltrasonicSettingsResponse extends Response {
        /**
         * Declares ultrasonicEnable as one uint8 field.
         */
        public GetUltrasonicSettingsResponse() {
            super(0x4, 0xa);
            getProtocolData().getParameters().add(new Parameter("ultrasonicEnable", "uint8"));
        }
        
        /**
         * Returns the raw integer at index 0.
         */
        public int getUltrasonicEnable() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get Ultrasonic Settings..
     */
    public static class GetUltrasonicSettingsRequest extends Request<GetUltrasonicSettingsResponse> {
        /**
         * Sends no parameters.
         */
        public GetUltrasonicSettingsRequest() {
            super(0x4, 0xa, false, new GetUltrasonicSettingsResponse());
        }
        
    }

    /**
     * Get CS Range..
     */
    public static class GetCSRangeResponse extends Response {
        /**
         * Declares range as a uint16 field (0 to 65535).
         */
        public GetCSRangeResponse() {
            super(0x4, 0x9);
            getProtocolData().getParameters().add(new Parameter("range", "uint16"));
        }
        
        /**
         * Returns index 0.
         */
        public int getRange() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get CS Range..
     */
    public static class GetCSRangeRequest extends Request<GetCSRangeResponse> {
        /**
         * Sends no parameters.
         */
        public GetCSRangeRequest() {
            super(0x4, 0x9, false, new GetCSRangeResponse());
        }
        
    }

    /**
     * Get GPS Settings..
     */
    public static class GetGpsSettingsResponse extends Response {
        /**
         * Declares gPSNavigationEnable as one uint8 field, with the same lower-case spelling as
         * the set variant.
         */
        public GetGpsSettingsResponse() {
            super(0x4, 0x8);
            getProtocolData().getParameters().add(new Parameter("gPSNavigationEnable", "uint8"));
        }
        
        /**
         * Returns index 0.
         */
        public int getGPSNavigationEnable() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get GPS Settings..
     */
    public static class GetGpsSettingsRequest extends Request<GetGpsSettingsResponse> {
        /**
         * Sends no parameters.
         */
        public GetGpsSettingsRequest() {
            super(0x4, 0x8, false, new GetGpsSettingsResponse());
        }
        
    }

    /**
     * Get Follow Gps Pos Out..
     */
    public static class GetFollowGpsPosOutResponse extends Response {
        /**
         * Declares xPos then yPos as uint16 fields, the same order as the set variant.
         */
        public GetFollowGpsPosOutResponse() {
            super(0x4, 0x7);
            getProtocolData().getParameters().add(new Parameter("xPos", "uint16"));
            getProtocolData().getParameters().add(new Parameter("yPos", "uint16"));
        }
        
        /**
         * Returns index 0, xPos.
         */
        public int getXPos() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Returns index 1, yPos.
         */
        public int getYPos() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
    }

    /**
     * Get Follow Gps Pos Out..
     */
    public static class GetFollowGpsPosOutRequest extends Request<GetFollowGpsPosOutResponse> {
        /**
         * Sends no parameters.
         */
        public GetFollowGpsPosOutRequest() {
            super(0x4, 0x7, false, new GetFollowGpsPosOutResponse());
        }
        
    }

    /**
     * Get Test Follow Wire In..
     */
    public static class GetTestFollowWireInResponse extends Response {
        /**
         * Declares loopWire as one uint8 field.
         */
        public GetTestFollowWireInResponse() {
            super(0x4, 0x6);
            getProtocolData().getParameters().add(new Parameter("loopWire", "uint8"));
        }
        
        /**
         * Returns index 0.
         */
        public int getLoopWire() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    /**
     * Get Test Follow Wire In..
     */
    public static class GetTestFollowWireInRequest extends Request<GetTestFollowWireInResponse> {
        /**
         * Sends one uint8 named forFutureUse even though the response has no field by that name;
         * whatever the caller passes, for example 0, goes out as [forFutureUse=0].
         */
        public GetTestFollowWireInRequest(int forFutureUse) {
            super(0x4, 0x6, false, new GetTestFollowWireInResponse());
        
            Parameter forFutureUseParameter = new Parameter("forFutureUse", "uint8");
            forFutureUseParameter.setIntValue(forFutureUse);
            protocolData.getParameters().add(forFutureUseParameter);        
        }
        
    }

    /**
     * Get Test Follow Wire Out..
     */
    public static class GetTestFollowWireOutResponse extends Response {
        /**
         * Declares startPositionId then minMaxDistance as uint8 fields.
         */
        public GetTestFollowWireOutResponse() {
            super(0x4, 0x5);
            getProtocolData().getParameters().add(new Parameter("startPositionId", "uint8"));
            getProtocolData().getParameters().add(new Parameter("minMaxDistance", "uint8"));
        }
        
        /**
         * Returns index 0.
         */
        public int getStartPositionId() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Returns index 1.
         */
        public int getMinMaxDistance() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
    }

    /**
     * Get Test Follow Wire Out..
     */
    public static class GetTestFollowWireOutRequest extends Request<GetTestFollowWireOutResponse> {
        /**
         * Like the test follow-wire-in getter, it sends a single uint8 named forFutureUse rather
         * than any field the response declares.
         */
        public GetTestFollowWireOutRequest(int forFutureUse) {
            super(0x4, 0x5, false, new GetTestFollowWireOutResponse());
        
            Parameter forFutureUseParameter = new Parameter("forFutureUse", "uint8");
            forFutureUseParameter.setIntValue(forFutureUse);
            protocolData.getParameters().add(forFutureUseParameter);        
        }
        
    }

    /**
     * Get Follow Wire In..
     */
    public static class GetFollowWireInResponse extends Response {
        /**
         * Declares the same three uint8 fields, in the same order, as the set and reset
         * follow-wire-in responses.
         */
        public GetFollowWireInResponse() {
            super(0x4, 0x4);
            getProtocolData().getParameters().add(new Parameter("loopWire", "uint8"));
            getProtocolData().getParameters().add(new Parameter("delayTime", "uint8"));
            getProtocolData().getParameters().add(new Parameter("followWireInEnable", "uint8"));
        }
        
        /**
         * Returns index 0, loopWire.
         */
        public int getLoopWire() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Returns index 1, delayTime.
         */
        public int getDelayTime() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
        
        /**
         * Returns index 2, followWireInEnable.
         */
        public int getFollowWireInEnable() {
            return getProtocolData().getParameters().get(2).getIntValue();
        }
    }

    /**
     * Get Follow Wire In..
     */
    public static class GetFollowWireInRequest extends Request<GetFollowWireInResponse> {
        /**
         * Sends loopWire as a uint8, which is also the name of the response's first field; new
         * GetFollowWireInRequest(1) sends [loopWire=1].
         */
        public GetFollowWireInRequest(int loopWire) {
            super(0x4, 0x4, false, new GetFollowWireInResponse());
        
            Parameter loopWireParameter = new Parameter("loopWire", "uint8");
            loopWireParameter.setIntValue(loopWire);
            protocolData.getParameters().add(loopWireParameter);        
        }
        
    }

    /**
     * Get Follow Wire Out..
     */
    public static class GetFollowWireOutResponse extends Response {
        /**
         * Declares the same five-field layout as the set and reset follow-wire-out responses.
         */
        public GetFollowWireOutResponse() {
            super(0x4, 0x3);
            getProtocolData().getParameters().add(new Parameter("startPositionId", "uint8"));
            getProtocolData().getParameters().add(new Parameter("loopWire", "uint8"));
            getProtocolData().getParameters().add(new Parameter("runningDistance", "uint16"));
            getProtocolData().getParameters().add(new Parameter("proportion", "uint8"));
            getProtocolData().getParameters().add(new Parameter("startPositionEnable", "uint8"));
        }
        
        /**
         * Returns index 0.
         */
        public int getStartPositionId() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Returns index 1.
         */
        public int getLoopWire() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
        
        /**
         * Returns index 2, the uint16 field.
         */
        public int getRunningDistance() {
            return getProtocolData().getParameters().get(2).getIntValue();
        }
        
        /**
         * Returns index 3.
         */
        public int getProportion() {
            return getProtocolData().getParameters().get(3).getIntValue();
        }
        
        /**
         * Returns index 4.
         */
        public int getStartPositionEnable() {
            return getProtocolData().getParameters().get(4).getIntValue();
        }
    }

    /**
     * Get Follow Wire Out..
     */
    public static class GetFollowWireOutRequest extends Request<GetFollowWireOutResponse> {
        /**
         * Sends startPositionId as a uint8, the name of the response's first field; new
         * GetFollowWireOutRequest(1) sends [startPositionId=1].
         */
        public GetFollowWireOutRequest(int startPositionId) {
            super(0x4, 0x3, false, new GetFollowWireOutResponse());
        
            Parameter startPositionIdParameter = new Parameter("startPositionId", "uint8");
            startPositionIdParameter.setIntValue(startPositionId);
            protocolData.getParameters().add(startPositionIdParameter);        
        }
        
    }

    /**
     * Get Corridor..
     */
    public static class GetCorridorResponse extends Response {
        /**
         * Declares the same five fields as SetCorridorResponse, including the two signed sint8
         * distances at indexes 1 and 2.
         */
        public GetCorridorResponse() {
            super(0x4, 0x2);
            getProtocolData().getParameters().add(new Parameter("loopWire", "uint8"));
            getProtocolData().getParameters().add(new Parameter("minDistToWire", "sint8"));
            getProtocolData().getParameters().add(new Parameter("maxDistToWire", "sint8"));
            getProtocolData().getParameters().add(new Parameter("wireInGuideCorridor", "uint8"));
            getProtocolData().getParameters().add(new Parameter("autoDistanceEnable", "uint8"));
        }
        
        /**
         * Returns index 0.
         */
        public int getLoopWire() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Returns the signed value at index 1.
         */
        public int getMinDistToWire() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
        
        /**
         * Returns the signed value at index 2.
         */
        public int getMaxDistToWire() {
            return getProtocolData().getParameters().get(2).getIntValue();
        }
        
        /**
         * Returns index 3.
         */
        public int getWireInGuideCorridor() {
            return getProtocolData().getParameters().get(3).getIntValue();
        }
        
        /**
         * Returns index 4.
         */
        public int getAutoDistanceEnable() {
            return getProtocolData().getParameters().get(4).getIntValue();
        }
    }

    /**
     * Get Corridor..
     */
    public static class GetCorridorRequest extends Request<GetCorridorResponse> {
        /**
         * Sends loopWire as a uint8, the name of the response's first field; new
         * GetCorridorRequest(1) sends [loopWire=1].
         */
        public GetCorridorRequest(int loopWire) {
            super(0x4, 0x2, false, new GetCorridorResponse());
        
            Parameter loopWireParameter = new Parameter("loopWire", "uint8");
            loopWireParameter.setIntValue(loopWire);
            protocolData.getParameters().add(loopWireParameter);        
        }
        
    }

    /**
     * Get Exit Angles..
     */
    public static class GetExitAnglesResponse extends Response {
        /**
         * Declares five uint16 fields followed by the uint8 propFirstSector, the same as
         * SetExitAnglesResponse.
         */
        public GetExitAnglesResponse() {
            super(0x4, 0x1);
            getProtocolData().getParameters().add(new Parameter("reversingDistance", "uint16"));
            getProtocolData().getParameters().add(new Parameter("minAngle1", "uint16"));
            getProtocolData().getParameters().add(new Parameter("maxAngle1", "uint16"));
            getProtocolData().getParameters().add(new Parameter("minAngle2", "uint16"));
            getProtocolData().getParameters().add(new Parameter("maxAngle2", "uint16"));
            getProtocolData().getParameters().add(new Parameter("propFirstSector", "uint8"));
        }
        
        /**
         * Returns index 0.
         */
        public int getReversingDistance() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Returns index 1.
         */
        public int getMinAngle1() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
        
        /**
         * Returns index 2.
         */
        public int getMaxAngle1() {
            return getProtocolData().getParameters().get(2).getIntValue();
        }
        
        /**
         * Returns index 3.
         */
        public int getMinAngle2() {
            return getProtocolData().getParameters().get(3).getIntValue();
        }
        
        /**
         * Returns index 4.
         */
        public int getMaxAngle2() {
            return getProtocolData().getParameters().get(4).getIntValue();
        }
        
        /**
         * Returns index 5, the one uint8 field.
         */
        public int getPropFirstSector() {
            return getProtocolData().getParameters().get(5).getIntValue();
        }
    }

    /**
     * Get Exit Angles..
     */
    public static class GetExitAnglesRequest extends Request<GetExitAnglesResponse> {
        /**
         * Sends one uint8 named forFutureUse, which is not among the six fields the response
         * declares.
         */
        public GetExitAnglesRequest(int forFutureUse) {
            super(0x4, 0x1, false, new GetExitAnglesResponse());
        
            Parameter forFutureUseParameter = new Parameter("forFutureUse", "uint8");
            forFutureUseParameter.setIntValue(forFutureUse);
            protocolData.getParameters().add(forFutureUseParameter);        
        }
        
    }

    /**
     * Get Subarea Settings..
     */
    public static class GetSubareaSettingsResponse extends Response {
        /**
         * Declares the same seven fields, in the same order, as SetSubareaSettingsResponse,
         * including predefinedIntLevel at index 6.
         */
        public GetSubareaSettingsResponse() {
            super(0x4, 0x0);
            getProtocolData().getParameters().add(new Parameter("subareaId", "uint8"));
            getProtocolData().getParameters().add(new Parameter("gardenShape", "uint8"));
            getProtocolData().getParameters().add(new Parameter("localIntCutLevel", "uint8"));
            getProtocolData().getParameters().add(new Parameter("cutCurrentIntTime", "uint16"));
            getProtocolData().getParameters().add(new Parameter("maxConfigWheelSpeed", "uint16"));
            getProtocolData().getParameters().add(new Parameter("localIntCutEnable", "uint8"));
            getProtocolData().getParameters().add(new Parameter("predefinedIntLevel", "uint8"));
        }
        
        /**
         * Returns index 0.
         */
        public int getSubareaId() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
        
        /**
         * Returns index 1.
         */
        public int getGardenShape() {
            return getProtocolData().getParameters().get(1).getIntValue();
        }
        
        /**
         * Returns index 2.
         */
        public int getLocalIntCutLevel() {
            return getProtocolData().getParameters().get(2).getIntValue();
        }
        
        /**
         * Returns index 3, a uint16.
         */
        public int getCutCurrentIntTime() {
            return getProtocolData().getParameters().get(3).getIntValue();
        }
        
        /**
         * Returns index 4, a uint16.
         */
        public int getMaxConfigWheelSpeed() {
            return getProtocolData().getParameters().get(4).getIntValue();
        }
        
        /**
         * Returns index 5.
         */
        public int getLocalIntCutEnable() {
            return getProtocolData().getParameters().get(5).getIntValue();
        }
        
        /**
         * Returns index 6, the last declared field.
         */
        public int getPredefinedIntLevel() {
            return getProtocolData().getParameters().get(6).getIntValue();
        }
    }

    /**
     * Get Subarea Settings..
     */
    public static class GetSubareaSettingsRequest extends Request<GetSubareaSettingsResponse> {
        /**
         * Sends subareaId as a uint8, the name of the response's first field; new
         * GetSubareaSettingsRequest(2) sends [subareaId=2].
         */
        public GetSubareaSettingsRequest(int subareaId) {
            super(0x4, 0x0, false, new GetSubareaSettingsResponse());
        
            Parameter subareaIdParameter = new Parameter("subareaId", "uint8");
            subareaIdParameter.setIntValue(subareaId);
            protocolData.getParameters().add(subareaIdParameter);        
        }
        
    }

}
