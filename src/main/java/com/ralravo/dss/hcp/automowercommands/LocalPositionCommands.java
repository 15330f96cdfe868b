/*
 * Defines local-position query pairs. Each Request subclass passes the same pair of numbers as its
 * Response, with 5242 first and a per-query second value. Requests either carry no parameters or
 * carry one uint8 taken from an IDimensionsCoordinate raw value. Responses declare signed fields
 * in a fixed order, and their getters read those fields back by index. The full coordinate
 * responses hold seven fields, the 2D ones hold three, and the heading response holds two.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class LocalPositionCommands {
    /**
     * The private constructor keeps this grouping class from being instantiated.
     */
    private LocalPositionCommands() {
        // noop
    }

    public static class GetCoordinateAtResponse extends Response {
        public GetCoordinateAtResponse() {
            // The seven parameters occupy indices 0 to 6 in the order added, and each getter below
            // is tied to one of those indices.
            super(5242, 6);

            getProtocolData().getParameters().add(new Parameter("x", "sint32"));
            getProtocolData().getParameters().add(new Parameter("y", "sint32"));
            getProtocolData().getParameters().add(new Parameter("z", "sint32"));
            getProtocolData().getParameters().add(new Parameter("heading", "sint16"));
            getProtocolData().getParameters().add(new Parameter("accuracyXY", "sint32"));
            getProtocolData().getParameters().add(new Parameter("accuracyZ", "sint32"));
            getProtocolData().getParameters().add(new Parameter("accuracyHeading", "sint16"));
        }

        
        public long getX() {
            // A sint32 value is returned as a long, which holds the full range of -2147483648 to
            // 2147483647.
            return getProtocolData().getParameters().get(0).getLongValue();


        }

        
        public long getY() {
            return getProtocolData().getParameters().get(1).getLongValue();


        }

        
        public long getZ() {
            return getProtocolData().getParameters().get(2).getLongValue();


        }

        
        public int getHeading() {
            // A sint16 heading is returned as an int, whose range easily covers -32768 to 32767.
            return getProtocolData().getParameters().get(3).getIntValue();


        }

        
        public long getAccuracyXY() {
            return getProtocolData().getParameters().get(4).getLongValue();


        }

        
        public long getAccuracyZ() {
            return getProtocolData().getParameters().get(5).getLongValue();


        }

        
        public int getAccuracyHeading() {
            return getProtocolData().getParameters().get(6).getIntValue();


        }
    }

    public static class GetCoordinateAtRequest extends Request<GetCoordinateAtResponse>  {
        public GetCoordinateAtRequest(ProtocolTypes.IDimensionsCoordinate mowerPosition) {
            // The request reuses the response's number pair (5242, 6), unlike the link-manager
            // messages, where the two numbers differ.
            super(5242, 6, false, new GetCoordinateAtResponse());

            Parameter mowerPositionParam = new Parameter("mowerPosition", "uint8");
            
            // The mowerPosition enum is sent as its uint8 raw value. A null argument throws
            // NullPointerException here.
            mowerPositionParam.setIntValue(mowerPosition.getRawValue());

            protocolData.getParameters().add(mowerPositionParam);
        }
    }

    public static class GetCoordinateResponse extends Response {
        public GetCoordinateResponse() {
            // The layout is the same as in GetCoordinateAtResponse, but the second number is 5,
            // and the paired request takes no position argument.
            super(5242, 5);

            getProtocolData().getParameters().add(new Parameter("x", "sint32"));
            getProtocolData().getParameters().add(new Parameter("y", "sint32"));
            getProtocolData().getParameters().add(new Parameter("z", "sint32"));
            getProtocolData().getParameters().add(new Parameter("heading", "sint16"));
            getProtocolData().getParameters().add(new Parameter("accuracyXY", "sint32"));
            getProtocolData().getParameters().add(new Parameter("accuracyZ", "sint32"));
            getProtocolData().getParameters().add(new Parameter("accuracyHeading", "sint16"));
        }

        
        public long getX() {
            return getProtocolData().getParameters().get(0).getLongValue();


        }

        
        public long getY() {
            return getProtocolData().getParameters().get(1).getLongValue();


        }

        
        public long getZ() {
            return getProtocolData().getParameters().get(2).getLongValue();


        }

        
        public int getHeading() {
            return getProtocolData().getParameters().get(3).getIntValue();


        }

        
        public long getAccuracyXY() {
            return getProtocolData().getParameters().get(4).getLongValue();


        }

        
        public long getAccuracyZ() {
            return getProtocolData().getParameters().get(5).getLongValue();


        }

        
        public int getAccuracyHeading() {
            return getProtocolData().getParameters().get(6).getIntValue();


        }
    }

    public static class GetCoordinateRequest extends Request<GetCoordinateResponse>  {
        public GetCoordinateRequest() {
            super(5242, 5, false, new GetCoordinateResponse());

            
        }
    }

    public static class GetCoordinate2DAtResponse extends Response {
        public GetCoordinate2DAtResponse() {
            // The 2D layout has only x, y and a single sint32 accuracy, which are read at indices
            // 0, 1 and 2.
            super(5242, 4);

            getProtocolData().getParameters().add(new Parameter("x", "sint32"));
            getProtocolData().getParameters().add(new Parameter("y", "sint32"));
            getProtocolData().getParameters().add(new Parameter("accuracy", "sint32"));
        }

        
        public long getX() {
            return getProtocolData().getParameters().get(0).getLongValue();


        }

        
        public long getY() {
            return getProtocolData().getParameters().get(1).getLongValue();


        }

        
        public long getAccuracy() {
            return getProtocolData().getParameters().get(2).getLongValue();


        }
    }

    public static class GetCoordinate2DAtRequest extends Request<GetCoordinate2DAtResponse>  {
        public GetCoordinate2DAtRequest(ProtocolTypes.IDimensionsCoordinate mowerPosition) {
            super(5242, 4, false, new GetCoordinate2DAtResponse());

            Parameter mowerPositionParam = new Parameter("mowerPosition", "uint8");
            
            mowerPositionParam.setIntValue(mowerPosition.getRawValue());

            protocolData.getParameters().add(mowerPositionParam);
        }
    }

    public static class GetHeadingResponse extends Response {
        public GetHeadingResponse() {
            // The heading and its accuracy are both sint16 values, and both are returned as int.
            super(5242, 2);

            getProtocolData().getParameters().add(new Parameter("heading", "sint16"));
            getProtocolData().getParameters().add(new Parameter("accuracy", "sint16"));
        }

        
        public int getHeading() {
            return getProtocolData().getParameters().get(0).getIntValue();


        }

        
        public int getAccuracy() {
            return getProtocolData().getParameters().get(1).getIntValue();


        }
    }

    public static class GetHeadingRequest extends Request<GetHeadingResponse>  {
        public GetHeadingRequest() {
            super(5242, 2, false, new GetHeadingResponse());

            
        }
    }

    public static class GetCoordinate2DResponse extends Response {
        public GetCoordinate2DResponse() {
            // The layout matches GetCoordinate2DAtResponse, but the second number is 0 and the
            // paired request takes no argument.
            super(5242, 0);

            getProtocolData().getParameters().add(new Parameter("x", "sint32"));
            getProtocolData().getParameters().add(new Parameter("y", "sint32"));
            getProtocolData().getParameters().add(new Parameter("accuracy", "sint32"));
        }

        
        public long getX() {
            return getProtocolData().getParameters().get(0).getLongValue();


        }

        
        public long getY() {
            return getProtocolData().getParameters().get(1).getLongValue();


        }

        
        public long getAccuracy() {
            return getProtocolData().getParameters().get(2).getLongValue();


        }
    }

    public static class GetCoordinate2DRequest extends Request<GetCoordinate2DResponse>  {
        public GetCoordinate2DRequest() {
            // No parameters are added, so the request carries only its number pair.
            super(5242, 0, false, new GetCoordinate2DResponse());

            
        }
    }

    
}
