/*
 * Covers position queries, a position event and a 30-second subscription request, all with 5264 as
 * the first number. A caller can ask for a count with GetNumberOfPositionsRequest and then fetch
 * entries one index at a time with GetPositionByIndexRequest, or ask for the current position with
 * GetPositionRequest. Every position payload is longitude then latitude, both sint32 values read
 * back as longs. PositionReportEvent has the same pair and layout as GetPositionResponse but
 * extends Event instead of Response.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class PositionCommands {

    private PositionCommands() {
    }

    public static class GetNumberOfPositionsResponse extends Response {

        public GetNumberOfPositionsResponse() {
            super(5264, 7);

            // The count is a uint32 read as a long, since a long holds every value up to
            // 4294967295.
            getProtocolData().getParameters().add(new Parameter("count", "uint32"));
        }

        public long getCount() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class GetPositionByIndexResponse extends Response {

        public GetPositionByIndexResponse() {
            super(5264, 8);

            // Longitude sits at index 0 and latitude at index 1. PositionReportEvent and
            // GetPositionResponse use the same order, so their getters read the same slots.
            getProtocolData().getParameters().add(new Parameter("longitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("latitude", "sint32"));
        }

        public long getLongitude() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getLatitude() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }
    }

    public static class PositionReportEvent extends Event {

        public PositionReportEvent() {
            // This event shares the pair (5264, 0) and the field layout of GetPositionResponse;
            // only the Event base type sets the two apart.
            super(5264, 0);

            getProtocolData().getParameters().add(new Parameter("longitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("latitude", "sint32"));
        }

        public long getLongitude() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getLatitude() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }
    }

    public static class GetNumberOfPositionsRequest extends Request<GetNumberOfPositionsResponse> {

        public GetNumberOfPositionsRequest() {
            super(5264, 7, false, new GetNumberOfPositionsResponse());
        }
    }

    public static class GetPositionByIndexRequest extends Request<GetPositionByIndexResponse> {

        public GetPositionByIndexRequest(long index) {
            super(5264, 8, false, new GetPositionByIndexResponse());

            // The index is declared as uint32 and set from the long argument, and it is the
            // request's only parameter.
            Parameter indexParameter = new Parameter("index", "uint32");
            indexParameter.setLongValue(index);

            protocolData.getParameters().add(indexParameter);
        }
    }

    public static class SubscribePosition30sRequest extends Request<SubscribePosition30sResponse> {

        public SubscribePosition30sRequest() {
            // This request sends no parameters, and SubscribePosition30sResponse declares no
            // fields.
            super(5264, 1, false, new SubscribePosition30sResponse());
        }
    }

    public static class GetPositionRequest extends Request<GetPositionResponse> {

        public GetPositionRequest() {
            super(5264, 0, false, new GetPositionResponse());
        }
    }

    public static class GetPositionResponse extends Response {

        public GetPositionResponse() {
            super(5264, 0);

            getProtocolData().getParameters().add(new Parameter("longitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("latitude", "sint32"));
        }

        public long getLongitude() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getLatitude() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }
    }

    public static class SubscribePosition30sResponse extends Response {

        public SubscribePosition30sResponse() {
            super(5264, 1);
        }
    }
}
