/*
 * Defines requests and events for a reference station, all with 5650 as the first number. Requests
 * read the station id, the current or installed position and the signal quality, set the station
 * id, copy the current position into the installed one, start or stop a timed scan, and subscribe
 * to all events. Events report a changed station id, a discovered station, a finished scan, and
 * updated current position, installed position or signal quality. Positions are three sint32
 * fields, longitude, latitude and altitude, read back as longs by index. Events reuse second
 * numbers that responses also use; for example, 3 appears on both CurrentPositionUpdatedEvent and
 * ScanResponse.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class ReferenceStationCommands {

    private ReferenceStationCommands() {
    }

    public static class GetCurrentPositionResponse extends Response {

        public GetCurrentPositionResponse() {
            super(5650, 5);

            // Longitude, latitude and altitude sit at indexes 0, 1 and 2.
            // GetInstalledPositionResponse, CurrentPositionUpdatedEvent and
            // InstalledPositionUpdatedEvent use the same order, so changing one layout alone would
            // make the same getter names read different fields.
            getProtocolData().getParameters().add(new Parameter("longitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("latitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("altitude", "sint32"));
        }

        public long getLongitude() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getLatitude() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }

        public long getAltitude() {
            return getProtocolData().getParameters().get(2).getLongValue();
        }
    }

    public static class SetInstalledPositionToCurrentResponse extends Response {

        public SetInstalledPositionToCurrentResponse() {
            // This response has no fields, and its paired request sends none, so the whole
            // exchange is the command pair alone.
            super(5650, 7);
        }
    }

    public static class ScanResponse extends Response {

        public ScanResponse() {
            // This is the empty reply to ScanRequest; the scanTime sent with the request is not
            // echoed back.
            super(5650, 3);
        }
    }

    public static class StopScanResponse extends Response {

        public StopScanResponse() {
            // The second number 9 pairs this with StopScanRequest; no type in this file uses 8.
            super(5650, 9);
        }
    }

    public static class CurrentPositionUpdatedEvent extends Event {

        public CurrentPositionUpdatedEvent() {
            // This event shares (5650, 3) with ScanResponse, and only the Event base class
            // separates them. Its three fields follow the same position layout as
            // GetCurrentPositionResponse.
            super(5650, 3);

            getProtocolData().getParameters().add(new Parameter("longitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("latitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("altitude", "sint32"));
        }

        public long getLongitude() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getLatitude() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }

        public long getAltitude() {
            return getProtocolData().getParameters().get(2).getLongValue();
        }
    }

    public static class GetCurrentPositionRequest extends Request<GetCurrentPositionResponse> {

        public GetCurrentPositionRequest() {
            super(5650, 5, false, new GetCurrentPositionResponse());
        }
    }

    public static class SetStationIdResponse extends Response {

        public SetStationIdResponse() {
            super(5650, 2);
        }
    }

    public static class GetSignalQualityResponse extends Response {

        public GetSignalQualityResponse() {
            super(5650, 4);

            // The uint8 is read as an int, which can hold the full 0 to 255 range.
            getProtocolData().getParameters().add(new Parameter("signalQuality", "uint8"));
        }

        public int getSignalQuality() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetInstalledPositionResponse extends Response {

        public GetInstalledPositionResponse() {
            super(5650, 6);

            getProtocolData().getParameters().add(new Parameter("longitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("latitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("altitude", "sint32"));
        }

        public long getLongitude() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getLatitude() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }

        public long getAltitude() {
            return getProtocolData().getParameters().get(2).getLongValue();
        }
    }

    public static class GetStationIdResponse extends Response {

        public GetStationIdResponse() {
            super(5650, 1);

            // The uint32 station id is read as a long, since a long holds every value up to
            // 4294967295.
            getProtocolData().getParameters().add(new Parameter("stationId", "uint32"));
        }

        public long getStationId() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class ScanCompletedEvent extends Event {

        public ScanCompletedEvent() {
            // This event declares no fields, so it carries only its pair (5650, 2), the same pair
            // as SetStationIdResponse.
            super(5650, 2);
        }
    }

    public static class InstalledPositionUpdatedEvent extends Event {

        public InstalledPositionUpdatedEvent() {
            super(5650, 4);

            getProtocolData().getParameters().add(new Parameter("longitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("latitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("altitude", "sint32"));
        }

        public long getLongitude() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getLatitude() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }

        public long getAltitude() {
            return getProtocolData().getParameters().get(2).getLongValue();
        }
    }

    public static class SubscribeAllEventsRequest extends Request<SubscribeAllEventsResponse> {

        public SubscribeAllEventsRequest() {
            // The request sends no parameters, and SubscribeAllEventsResponse declares no fields.
            super(5650, 0, false, new SubscribeAllEventsResponse());
        }
    }

    public static class SetStationIdRequest extends Request<SetStationIdResponse> {

        public SetStationIdRequest(long stationId) {
            super(5650, 2, false, new SetStationIdResponse());

            // stationId is sent as a uint32 set from the long argument, the same type that
            // GetStationIdResponse and StationIdChangedEvent read back.
            Parameter stationIdParameter = new Parameter("stationId", "uint32");
            stationIdParameter.setLongValue(stationId);

            protocolData.getParameters().add(stationIdParameter);
        }
    }

    public static class StationDiscoveredEvent extends Event {

        public StationDiscoveredEvent() {
            super(5650, 1);

            // Unlike the other position types, stationId comes first, so longitude, latitude and
            // altitude sit at indexes 1 to 3 and the getters below are offset by one.
            getProtocolData().getParameters().add(new Parameter("stationId", "uint32"));
            getProtocolData().getParameters().add(new Parameter("longitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("latitude", "sint32"));
            getProtocolData().getParameters().add(new Parameter("altitude", "sint32"));
        }

        public long getStationId() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }

        public long getLongitude() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }

        public long getLatitude() {
            return getProtocolData().getParameters().get(2).getLongValue();
        }

        public long getAltitude() {
            return getProtocolData().getParameters().get(3).getLongValue();
        }
    }

    public static class SubscribeAllEventsResponse extends Response {

        public SubscribeAllEventsResponse() {
            super(5650, 0);
        }
    }

    public static class GetInstalledPositionRequest extends Request<GetInstalledPositionResponse> {

        public GetInstalledPositionRequest() {
            super(5650, 6, false, new GetInstalledPositionResponse());
        }
    }

    public static class SignalQualityUpdatedEvent extends Event {

        public SignalQualityUpdatedEvent() {
            super(5650, 5);

            // This is the same single uint8 field as in GetSignalQualityResponse, read from index
            // 0.
            getProtocolData().getParameters().add(new Parameter("signalQuality", "uint8"));
        }

        public int getSignalQuality() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }
    }

    public static class GetStationIdRequest extends Request<GetStationIdResponse> {

        public GetStationIdRequest() {
            super(5650, 1, false, new GetStationIdResponse());
        }
    }

    public static class StationIdChangedEvent extends Event {

        public StationIdChangedEvent() {
            super(5650, 0);

            getProtocolData().getParameters().add(new Parameter("stationId", "uint32"));
        }

        public long getStationId() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class GetSignalQualityRequest extends Request<GetSignalQualityResponse> {

        public GetSignalQualityRequest() {
            super(5650, 4, false, new GetSignalQualityResponse());
        }
    }

    public static class SetInstalledPositionToCurrentRequest
        extends Request<SetInstalledPositionToCurrentResponse> {

        public SetInstalledPositionToCurrentRequest() {
            // This request takes no arguments, and no coordinates are sent with it.
            super(5650, 7, false, new SetInstalledPositionToCurrentResponse());
        }
    }

    public static class StopScanRequest extends Request<StopScanResponse> {

        public StopScanRequest() {
            super(5650, 9, false, new StopScanResponse());
        }
    }

    public static class ScanRequest extends Request<ScanResponse> {

        public ScanRequest(long scanTime) {
            super(5650, 3, false, new ScanResponse());

            // scanTime is a uint32 taken from the long argument and added as the only parameter,
            // at index 0.
            Parameter scanTimeParameter = new Parameter("scanTime", "uint32");
            scanTimeParameter.setLongValue(scanTime);

            protocolData.getParameters().add(scanTimeParameter);
        }
    }
}
