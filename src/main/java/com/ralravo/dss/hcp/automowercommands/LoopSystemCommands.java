/*
 * Defines loop-system query pairs. Each Request subclass passes the same number pair as its
 * Response, with 4462 first and a per-query second value. Two of the requests carry one uint8
 * index taken from an ILoopSystemSensor raw value, and the other two carry no parameters.
 * Responses declare their fields in a fixed order and read them back by list index. The loop order
 * a, f, n, g1, g2, g3 is the same in the installed-loops flags and in the loop-signal values.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class LoopSystemCommands {
    /**
     * The private constructor keeps this grouping class from being instantiated.
     */
    private LoopSystemCommands() {
        // noop
    }

    public static class GetInstalledLoopsResponse extends Response {
        public GetInstalledLoopsResponse() {
            // The six bool flags occupy indices 0 to 5 in the order a, f, n, g1, g2, g3, and each
            // is* getter below reads one of those indices.
            super(4462, 29);

            getProtocolData().getParameters().add(new Parameter("a", "bool"));
            getProtocolData().getParameters().add(new Parameter("f", "bool"));
            getProtocolData().getParameters().add(new Parameter("n", "bool"));
            getProtocolData().getParameters().add(new Parameter("g1", "bool"));
            getProtocolData().getParameters().add(new Parameter("g2", "bool"));
            getProtocolData().getParameters().add(new Parameter("g3", "bool"));
        }

        
        public boolean isA() {
            return getProtocolData().getParameters().get(0).getBoolValue();


        }

        
        public boolean isF() {
            return getProtocolData().getParameters().get(1).getBoolValue();


        }

        
        public boolean isN() {
            return getProtocolData().getParameters().get(2).getBoolValue();


        }

        
        public boolean isG1() {
            return getProtocolData().getParameters().get(3).getBoolValue();


        }

        
        public boolean isG2() {
            return getProtocolData().getParameters().get(4).getBoolValue();


        }

        
        public boolean isG3() {
            return getProtocolData().getParameters().get(5).getBoolValue();


        }
    }

    public static class GetInstalledLoopsRequest extends Request<GetInstalledLoopsResponse>  {
        public GetInstalledLoopsRequest() {
            super(4462, 29, false, new GetInstalledLoopsResponse());

            
        }
    }

    public static class GetNbrAvailableGuidesResponse extends Response {
        public GetNbrAvailableGuidesResponse() {
            super(4462, 22);

            // Because the count is a uint8, getNbrGuides returns a value between 0 and 255.
            getProtocolData().getParameters().add(new Parameter("nbrGuides", "uint8"));
        }

        
        public int getNbrGuides() {
            return getProtocolData().getParameters().get(0).getIntValue();


        }
    }

    public static class GetNbrAvailableGuidesRequest extends Request<GetNbrAvailableGuidesResponse>  {
        public GetNbrAvailableGuidesRequest() {
            super(4462, 22, false, new GetNbrAvailableGuidesResponse());

            
        }
    }

    public static class GetSignalQualityResponse extends Response {
        public GetSignalQualityResponse() {
            super(4462, 14);

            // The uint8 quality is returned as an int between 0 and 255.
            getProtocolData().getParameters().add(new Parameter("signalQuality", "uint8"));
        }

        
        public int getSignalQuality() {
            return getProtocolData().getParameters().get(0).getIntValue();


        }
    }

    public static class GetSignalQualityRequest extends Request<GetSignalQualityResponse>  {
        public GetSignalQualityRequest(ProtocolTypes.ILoopSystemSensor index) {
            super(4462, 14, false, new GetSignalQualityResponse());

            // The sensor enum is sent as its uint8 raw value. A null index throws
            // NullPointerException during construction.
            Parameter indexParam = new Parameter("index", "uint8");
            
            indexParam.setIntValue(index.getRawValue());

            protocolData.getParameters().add(indexParam);
        }
    }

    public static class GetLoopSignalsResponse extends Response {
        public GetLoopSignalsResponse() {
            super(4462, 13);

            // The six sint16 signals follow the same loop order as GetInstalledLoopsResponse. Each
            // is returned as an int between -32768 and 32767.
            getProtocolData().getParameters().add(new Parameter("loopSignalA", "sint16"));
            getProtocolData().getParameters().add(new Parameter("loopSignalF", "sint16"));
            getProtocolData().getParameters().add(new Parameter("loopSignalN", "sint16"));
            getProtocolData().getParameters().add(new Parameter("loopSignalG1", "sint16"));
            getProtocolData().getParameters().add(new Parameter("loopSignalG2", "sint16"));
            getProtocolData().getParameters().add(new Parameter("loopSignalG3", "sint16"));
        }

        
        public int getLoopSignalA() {
            return getProtocolData().getParameters().get(0).getIntValue();


        }

        
        public int getLoopSignalF() {
            return getProtocolData().getParameters().get(1).getIntValue();


        }

        
        public int getLoopSignalN() {
            return getProtocolData().getParameters().get(2).getIntValue();


        }

        
        public int getLoopSignalG1() {
            return getProtocolData().getParameters().get(3).getIntValue();


        }

        
        public int getLoopSignalG2() {
            return getProtocolData().getParameters().get(4).getIntValue();


        }

        
        public int getLoopSignalG3() {
            return getProtocolData().getParameters().get(5).getIntValue();


        }
    }

    public static class GetLoopSignalsRequest extends Request<GetLoopSignalsResponse>  {
        public GetLoopSignalsRequest(ProtocolTypes.ILoopSystemSensor index) {
            // This request takes the same index parameter as GetSignalQualityRequest, and only its
            // second number differs, 13 instead of 14.
            super(4462, 13, false, new GetLoopSignalsResponse());

            Parameter indexParam = new Parameter("index", "uint8");
            
            indexParam.setIntValue(index.getRawValue());

            protocolData.getParameters().add(indexParam);
        }
    }

    
}
