/*
 * Builds GPS navigation commands under the shared first identifier 0x127C: availability, the
 * enabled flag, status, a combined settings read and an enable setter. Each request passes a new
 * matching response to the Request constructor, and each response declares its fields in order so
 * that its getters can read them by index.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class GpsNavigationCommands {

    private GpsNavigationCommands() {
        // Not initialised.
    }

    public static class GetAvailableResponse extends Response {
        public GetAvailableResponse(){
            super(0x127C, 0x00);

            getProtocolData().getParameters().add(new Parameter("available", "bool"));
        }

        public boolean isAvailable(){
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }


    public static class GetAvailableRequest extends Request<GetAvailableResponse> {
        public  GetAvailableRequest(){
            // The request and the response both use command value 0x00, which is how this request
            // is matched to its reply type.
            super(0x127C, 0x00, false, new GetAvailableResponse());
        }
    }

    public static class GetEnabledResponse extends Response {
        public GetEnabledResponse(){
            // Reading the flag uses command value 0x02 while SetEnabled uses 0x01, so these values
            // do not follow the declaration order of this class.
            super(0x127C, 0x02);

            getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
        }

        public boolean isEnabled(){
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }


    public static class GetEnabledRequest extends Request<GetEnabledResponse> {
        public  GetEnabledRequest(){
            super(0x127C, 0x02, false, new GetEnabledResponse());
        }
    }

    public static class GetStatusResponse extends Response {
        public GetStatusResponse(){
            super(0x127C, 0x03);

            getProtocolData().getParameters().add(new Parameter("status", "uint8"));
        }

        public ProtocolTypes.IGpsNavigationStatus getStatus(){
            // Maps the uint8 at index 0 to IGpsNavigationStatus through fromRawValue.
            int status = getProtocolData().getParameters().get(0).getIntValue();
            return ProtocolTypes.IGpsNavigationStatus.fromRawValue(status);
        }
    }


    public static class GetStatusRequest extends Request<GetStatusResponse> {
        public  GetStatusRequest(){
            super(0x127C, 0x03, false, new GetStatusResponse());
        }
    }

    public static class GetAllSettingsResponse extends Response {
        public GetAllSettingsResponse(){
            super(0x127C, 0x04);

            // Holds available at index 0 and enabled at index 1, the same layout as
            // FotaCommands.GetAllSettingsResponse, but under command value 0x04.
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
        public  GetAllSettingsRequest(){
            super(0x127C, 0x04, false, new GetAllSettingsResponse());
        }
    }


    public static class SetEnabledResponse extends Response {
        public SetEnabledResponse(){
            super(0x127C, 0x01);
        }
    }

    public static class SetEnabledRequest extends Request<SetEnabledResponse> {
        public SetEnabledRequest(final boolean enabled){
            super(0x127C, 0x01, false, new SetEnabledResponse());
            // The flag becomes a single "bool" parameter appended after super(), the same
            // one-field layout that GetEnabledResponse declares.
            Parameter enabledParam = new Parameter("enabled", "bool");
            enabledParam.setBoolValue(enabled);
            getProtocolData().getParameters().add(enabledParam);
        }
    }
}
