/*
 * Builds the geofence commands under the shared first identifier 0x127E, pairing each Request with
 * the Response it creates and passes to the Request constructor. Response constructors declare
 * expected fields as named, typed Parameter entries in a fixed order, and getters read them by
 * index, so the order of the add calls and the getter indices must change together.
 * SetEnabledRequest and SetSensitivityRequest add a uint16 pin before the setting, while
 * SetCenterToCurrentPositionRequest sends only a pin. GetAllSettingsResponse holds sensitivity at
 * index 3, while GetAllSettingsResponseG4 holds radius there under command value 0x0d.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class GeoFenceCommands {

    private GeoFenceCommands() {
        // Not initialised.
    }

    // region GetAvailable (0x0000)

    public static class GetAvailableResponse extends Response {
        /**
         * A single bool at index 0, read by isAvailable.
         */
        public GetAvailableResponse(){
            super(0x127E, 0x00);

            getProtocolData().getParameters().add(new Parameter("available", "bool"));
        }

        public boolean isAvailable(){
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }


    public static class GetAvailableRequest extends Request<GetAvailableResponse> {
        public  GetAvailableRequest(){
            super(0x127E, 0x00, false, new GetAvailableResponse());
        }
    }
    // endregion

    // region GetAllSettingsResponse (0x0001)

    public static class GetAllSettingsResponse extends Response {
        public GetAllSettingsResponse(){
            // Six fields whose add order fixes the getter indices: available 0, enabled 1,
            // centerPositionSettable 2, sensitivity 3, longitude 4, latitude 5.
            super(0x127E, 0x01);

            getProtocolData().getParameters().add(new Parameter("available", "bool"));
            getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
            getProtocolData().getParameters().add(new Parameter("centerPositionSettable", "bool"));
            getProtocolData().getParameters().add(new Parameter("sensitivity", "uint8"));
            getProtocolData().getParameters().add(new Parameter("longitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("latitude", "sint32"));
        }

        public boolean isAvailable(){
            return getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isEnabled(){
            return getProtocolData().getParameters().get(1).getBoolValue();
        }

        public boolean isCenterPositionSettable(){
            return getProtocolData().getParameters().get(2).getBoolValue();
        }

        public ProtocolTypes.IGeoFenceSensitivity getSensitivity(){
            // Sensitivity is declared uint8 at index 3 and converted to IGeoFenceSensitivity
            // through fromRawValue.
            int sensitivity = getProtocolData().getParameters().get(3).getIntValue();
            return ProtocolTypes.IGeoFenceSensitivity.fromRawValue(sensitivity);
        }

        public long getLongitude(){
            // Longitude and latitude are declared "sint32" but returned as long through
            // getLongValue; no scaling is applied here, so callers get the stored integer as it
            // is.
            return getProtocolData().getParameters().get(4).getLongValue();
        }

        public long getLatitude(){
            return getProtocolData().getParameters().get(5).getLongValue();
        }

    }

    public static class GetAllSettingsRequest extends Request<GetAllSettingsResponse> {
        public GetAllSettingsRequest() {
            super(0x127E, 0x01, false, new GetAllSettingsResponse());
        }
    }
    // endregion

    // region GetEnabled (0x0002)

    public static class GetEnabledResponse extends Response {
        public GetEnabledResponse(){
            super(0x127E, 0x02);

            getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
        }

        public boolean isEnabled(){
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetEnabledRequest extends Request<GetEnabledResponse> {
        public GetEnabledRequest(){
            super(0x127E, 0x02, false, new GetEnabledResponse());
        }
    }
    // endregion

    // region SetEnabled (0x0003)

    public static class SetEnabledResponse extends Response {
        public SetEnabledResponse(){
            super(0x127E, 0x03);
        }
    }

    public static class SetEnabledRequest extends Request<SetEnabledResponse> {
        public SetEnabledRequest(int pin1, boolean enabled){
            // Adds two parameters in call order, pin1 as uint16 first and then enabled as bool;
            // swapping the add blocks would change the order of the request's fields.
            super(0x127E, 0x03, false, new SetEnabledResponse());

            Parameter pin1Param = new Parameter("pin1", "uint16");
            // The int argument goes in through setIntValue with no range check in this
            // constructor, although the field is declared uint16.
            pin1Param.setIntValue(pin1);
            getProtocolData().getParameters().add(pin1Param);

            Parameter enabledParam = new Parameter("enabled", "bool");
            enabledParam.setBoolValue(enabled);
            getProtocolData().getParameters().add(enabledParam);
        }
    }
    // endregion

    // region GetCenterPositionResponse (0x0004)

    public static class GetCenterPositionResponse extends Response {
        public GetCenterPositionResponse(){
            // Position only: longitude at index 0 and latitude at index 1, both "sint32" read as
            // long, unlike their indices 4 and 5 in the settings replies.
            super(0x127E, 0x04);

            getProtocolData().getParameters().add(new Parameter("longitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("latitude", "sint32"));
        }

        public long getLongitude(){
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getLatitude(){
            return getProtocolData().getParameters().get(1).getLongValue();
        }
    }

    public static class GetCenterPositionRequest extends Request<GetCenterPositionResponse> {
        public GetCenterPositionRequest(){
            super(0x127E, 0x04, false, new GetCenterPositionResponse());
        }
    }
    // endregion

    // region IsCenterPositionSettable (0x0005)

    public static class IsCenterPositionSettableResponse extends Response {
        public IsCenterPositionSettableResponse(){
            // Repeats the centerPositionSettable flag that GetAllSettingsResponse holds at index
            // 2, here alone at index 0.
            super(0x127E, 0x05);

            getProtocolData().getParameters().add(new Parameter("centerPositionSettable", "bool"));
        }

        public boolean isCenterPositionSettable(){
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class IsCenterPositionSettableRequest extends Request<IsCenterPositionSettableResponse> {
        public IsCenterPositionSettableRequest(){
            super(0x127E, 0x05, false, new IsCenterPositionSettableResponse());
        }
    }
    // endregion

    // region SetCenterToCurrentPosition (0x0006)

    public static class SetCenterToCurrentPositionResponse extends Response {
        public SetCenterToCurrentPositionResponse(){
            super(0x127E, 0x06);
        }
    }

    public static class SetCenterToCurrentPositionRequest extends Request<SetCenterToCurrentPositionResponse> {
        public SetCenterToCurrentPositionRequest(int pin1){
            // The pin is the only parameter the caller supplies; no coordinates are passed in.
            super(0x127E, 0x06, false, new SetCenterToCurrentPositionResponse());

            // The parameter is named "pin" even though the argument and local are called pin1, the
            // same name SetSensitivityRequest uses.
            Parameter pin1Param = new Parameter("pin", "uint16");
            pin1Param.setIntValue(pin1);
            getProtocolData().getParameters().add(pin1Param);
        }
    }
    // endregion

    // region GetSensitivity (0x07)

    public static class GetSensitivityResponse extends Response {
        public GetSensitivityResponse(){
            super(0x127E, 0x07);

            getProtocolData().getParameters().add(new Parameter("sensitivity", "uint8"));
        }

        public ProtocolTypes.IGeoFenceSensitivity getSensitivity(){
            // The uint8 at index 0 is mapped through IGeoFenceSensitivity.fromRawValue, the same
            // conversion GetAllSettingsResponse applies at index 3.
            int topic = getProtocolData().getParameters().get(0).getIntValue();
            return ProtocolTypes.IGeoFenceSensitivity.fromRawValue(topic);
        }
    }

    public static class GetSensitivityRequest extends Request<GetSensitivityResponse> {
        public GetSensitivityRequest(){
            super(0x127E, 0x07, false, new GetSensitivityResponse());
        }
    }
    // endregion

    // region SetSensitivity (8)

    public static class SetSensitivityResponse extends Response {
        public SetSensitivityResponse(){
            super(0x127E, 0x08);
        }
    }

    public static class SetSensitivityRequest extends Request<SetSensitivityResponse> {
        public SetSensitivityRequest(int pin1, ProtocolTypes.IGeoFenceSensitivity sensitivity){
            // The sensitivity argument must be non-null: its getRawValue() call below throws
            // NullPointerException on null, after the pin parameter has already been added to the
            // list.
            super(0x127E, 0x08, false, new SetSensitivityResponse());

            Parameter pin1Param = new Parameter("pin", "uint16");
            pin1Param.setIntValue(pin1);
            getProtocolData().getParameters().add(pin1Param);

            Parameter sensitivityParam = new Parameter("sensitivity", "uint8");
            // The enum's raw integer, not the enum itself, is stored in the uint8 parameter.
            sensitivityParam.setIntValue(sensitivity.getRawValue());
            getProtocolData().getParameters().add(sensitivityParam);
        }
    }
    // endregion

    // region GetRadius (10)

    public static class GetRadiusResponse extends Response {
        public GetRadiusResponse(){
            super(0x127E, 0x0a);

            // Radius is declared uint16 and read back as an int through getIntValue.
            getProtocolData().getParameters().add(new Parameter("radius", "uint16"));
        }

        public int getRadius(){
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetRadiusRequest extends Request<GetRadiusResponse> {
        public GetRadiusRequest(){
            super(0x127E, 0x0a, false, new GetRadiusResponse());
        }
    }
    // endregion

    // region SetRadius (0x0b)

    public static class SetRadiusResponse extends Response {
        public SetRadiusResponse(){
            super(0x127E, 0x0b);
        }
    }

    public static class SetRadiusRequest extends Request<SetRadiusResponse> {
        public SetRadiusRequest(int radius){
            // The SetRadius request carries no pin, unlike the enabled and sensitivity setters.
            super(0x127E, 0x0b, false, new SetRadiusResponse());

            Parameter pin1Param = new Parameter("radius", "uint16");
            // The radius argument is stored with setIntValue and is not range-checked here; the
            // local is named pin1Param but holds the radius.
            pin1Param.setIntValue(radius);
            getProtocolData().getParameters().add(pin1Param);
        }
    }
    // endregion

    // region GetAllSettingsG4 (0x0d)

    public static class GetAllSettingsResponseG4 extends Response {
        public GetAllSettingsResponseG4(){
            // Same layout as GetAllSettingsResponse except that index 3 holds radius as uint16
            // instead of sensitivity, so getRadius reads index 3 with getIntValue.
            super(0x127E, 0x0d);

            getProtocolData().getParameters().add(new Parameter("available", "bool"));
            getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
            getProtocolData().getParameters().add(new Parameter("centerPositionSettable", "bool"));
            getProtocolData().getParameters().add(new Parameter("radius", "uint16"));
            getProtocolData().getParameters().add(new Parameter("longitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("latitude", "sint32"));
        }

        public boolean isAvailable(){
            return getProtocolData().getParameters().get(0).getBoolValue();
        }

        public boolean isEnabled(){
            return getProtocolData().getParameters().get(1).getBoolValue();
        }

        public boolean isCenterPositionSettable(){
            return getProtocolData().getParameters().get(2).getBoolValue();
        }

        public int getRadius(){
            return getProtocolData().getParameters().get(3).getIntValue();
        }

        public long getLongitude(){
            return getProtocolData().getParameters().get(4).getLongValue();
        }

        public long getLatitude(){
            return getProtocolData().getParameters().get(5).getLongValue();
        }

    }

    public static class GetAllSettingsRequestG4 extends Request<GetAllSettingsResponseG4> {
        public GetAllSettingsRequestG4() {
            // Uses command value 0x0d and creates the G4 response, so the reply is read with the
            // radius layout rather than the sensitivity one.
            super(0x127E, 0x0d, false, new GetAllSettingsResponseG4());
        }
    }
    // endregion

}
