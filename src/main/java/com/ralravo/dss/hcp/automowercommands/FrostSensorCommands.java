/*
 * Builds three frost-sensor commands under the shared first identifier 0x14FA, with command values
 * 0x00 to 0x02. Each request hands a new matching response to the Request constructor, response
 * constructors declare their bool fields in order, and getters read them by list position.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class FrostSensorCommands {

    private FrostSensorCommands() {
        // Not initialised.
    }

    public static class GetAvailableResponse extends Response {
        public GetAvailableResponse(){
            super(0x14FA, 0x00);
            // The only declared field, so isAvailable reads index 0.
            getProtocolData().getParameters().add(new Parameter("available", "bool"));
        }

        public boolean isAvailable(){
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetAvailableRequest extends Request<GetAvailableResponse> {
        public  GetAvailableRequest(){
            super(0x14FA, 0x00, false, new GetAvailableResponse());
        }
    }

    public static class GetEnabledResponse extends Response {
        public GetEnabledResponse(){
            super(0x14FA, 0x01);
            getProtocolData().getParameters().add(new Parameter("enabled", "bool"));
        }

        public boolean isEnabled(){
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class GetEnabledRequest extends Request<GetEnabledResponse> {
        public GetEnabledRequest(){
            super(0x14FA, 0x01, false, new GetEnabledResponse());
        }
    }

    public static class SetEnabledResponse extends Response {
        public SetEnabledResponse(){
            super(0x14FA, 0x02);
        }
    }

    public static class SetEnabledRequest extends Request<SetEnabledResponse> {
        /**
         * The flag is copied into a new "bool" parameter and appended to the request's list;
         * SetEnabledResponse declares no fields to read back.
         */
        public SetEnabledRequest(final boolean enabled){
            super(0x14FA, 0x02, false, new SetEnabledResponse());
            Parameter enabledParam = new Parameter("enabled", "bool");
            enabledParam.setBoolValue(enabled);
            getProtocolData().getParameters().add(enabledParam);
        }
    }
}
