/*
 * Builds the link-manager command messages as pairs of nested classes: each Request subclass
 * constructs its matching Response subclass and passes it to the Request superclass along with
 * three constructor arguments. Request constructors append their arguments as typed Parameter
 * entries to the inherited protocol data, in a fixed order. Response constructors declare the
 * parameter slots they expect, and their getters read those slots back by position, so each
 * getter's index must match the order of the add calls. The nested classes share no state, and
 * each instance carries its own parameter list.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.linkmanagercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.linkmanagercommands.ProtocolTypes.ILinkManagerPacketType;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.linkmanagercommands.ProtocolTypes.ILinkManagerProtocolType;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class LinkManagerCommands {

    /**
     * Private so the class serves only as a container for the nested request and response types.
     */
    private LinkManagerCommands() {
        // no instantiation
    }


    public static class SetProtocolVersionResponse extends Response {

        public SetProtocolVersionResponse() {
            // This pair, (9, 0), differs from the (97, 0) used by most responses here; the
            // matching request passes 8, one less, as also seen with 18/19 and 20/21.
            super(9, 0);
            getProtocolData().getParameters().add( new Parameter("protocol","uint8"));
        }

        public ILinkManagerProtocolType getProtocol() {
            // Reads slot 0 and maps it back to the enum; a raw value with no matching constant,
            // such as 7, yields null rather than an exception, so callers must check the result.
            return ILinkManagerProtocolType.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());
        }
    }

    public static class SetProtocolVersionRequest extends Request<SetProtocolVersionResponse> {

        public SetProtocolVersionRequest(ILinkManagerProtocolType protocol) {
            // Unlike the 96-based requests below, this one passes -1 and true to the superclass,
            // as do DiscoverRequest and ConnectRequest.
            super(8, -1, true, new SetProtocolVersionResponse() );
            Parameter param = new Parameter("protocol","uint8");
            // protocol must not be null: getRawValue is called on it directly, so a null argument
            // throws NullPointerException before any parameter is added.
            param.setIntValue(protocol.getRawValue());
            protocolData.getParameters().add( param);
        }
    }


    public static class GetNodeNameResponse extends Response {

        public GetNodeNameResponse() {
            // Shares (97, 0) with most other responses here, so only the declared parameter layout
            // sets them apart.
            super(97, 0);
            getProtocolData().getParameters().add( new Parameter("nodeName","ascii"));
        }

        public String getNodeName() {
            return getProtocolData().getParameters().get(0).getStringValue();
        }
    }

    public static class GetNodeNameRequest extends Request<GetNodeNameResponse> {

        public GetNodeNameRequest() {
            // Sends no parameters; the second superclass argument, 10, is what distinguishes it
            // from GetVersionStringRequest, which uses 0 with the same 96 and false.
            super(96, 10, false, new GetNodeNameResponse() );
        }
    }


    public static class DiscoverResponse extends Response {

        public DiscoverResponse() {
            super(19, 0);
            // Slot order here fixes the indices used by the four getters below: responseId 0,
            // tracebackId 1, nodeType 2, nodeName 3; inserting a slot in between would shift every
            // later getter.
            getProtocolData().getParameters().add( new Parameter("responseId","uint8"));
            // uint32 slots are read as long because a Java int cannot hold unsigned values above
            // 2147483647.
            getProtocolData().getParameters().add( new Parameter("tracebackId","uint32"));
            getProtocolData().getParameters().add( new Parameter("nodeType","uint32"));
            getProtocolData().getParameters().add( new Parameter("nodeName","ascii"));
        }

        public int getResponseId() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }

        public long getTracebackId() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }

        public long getNodeType() {
            return getProtocolData().getParameters().get(2).getLongValue();
        }

        public String getNodeName() {
            return getProtocolData().getParameters().get(3).getStringValue();
        }
    }

    public static class DiscoverRequest extends Request<DiscoverResponse> {

        public DiscoverRequest(long tracebackId) {
            super(18, -1, true, new DiscoverResponse() );
            Parameter param = new Parameter("tracebackId","uint32");
            // Set as a long so that values up to 4294967295 fit the uint32 slot.
            param.setLongValue(tracebackId);
            protocolData.getParameters().add( param);
        }
    }


    public static class GetVersionStringResponse extends Response {

        public GetVersionStringResponse() {
            super(97, 0);
            getProtocolData().getParameters().add( new Parameter("getVersionString","ascii"));
        }

        public String getGetVersionString() {
            return getProtocolData().getParameters().get(0).getStringValue();
        }
    }

    public static class GetVersionStringRequest extends Request<GetVersionStringResponse> {

        public GetVersionStringRequest() {
            super(96, 0, false, new GetVersionStringResponse() );
        }
    }


    public static class ConnectResponse extends Response {

        public ConnectResponse() {
            super(21, 0);
            // responseId lands at index 0 and newLinkId at index 1, matching getResponseId and
            // getNewLinkId.
            getProtocolData().getParameters().add( new Parameter("responseId","uint8"));
            getProtocolData().getParameters().add( new Parameter("newLinkId","uint32"));
        }

        public int getResponseId() {
            return getProtocolData().getParameters().get(0).getIntValue();
        }

        public long getNewLinkId() {
            return getProtocolData().getParameters().get(1).getLongValue();
        }
    }

    public static class ConnectRequest extends Request<ConnectResponse> {

        public ConnectRequest(long linkId,
                long nodeType,
                String name
                ) {
            super(20, -1, true, new ConnectResponse() );
          // Parameters are appended in the order linkId, nodeType, name; the single variable is
          // reused, but each add receives a freshly constructed Parameter.
          Parameter param = new Parameter("linkId","uint32");
          param.setLongValue(linkId);
          protocolData.getParameters().add( param);
          param = new Parameter("nodeType","uint32");
          param.setLongValue(nodeType);
          protocolData.getParameters().add( param);
          // The ascii name uses the three-argument Parameter constructor with 0, whereas
          // ConnectToNodeRequest passes -1 for its name filter.
          param = new Parameter("name","ascii", 0);
          param.setStringValue(name);
          protocolData.getParameters().add( param);
        }
    }


    public static class SendDummyDataResponse extends Response {

        public SendDummyDataResponse() {
            // Declares no parameters, so there is nothing to read back beyond what Response itself
            // provides; the same holds for the other parameterless responses below.
            super(97, 0);
        }
    }

    public static class SendDummyDataRequest extends Request<SendDummyDataResponse> {

        public SendDummyDataRequest(int dataLength,
                byte[] dummyData) {
            super(96, 13, false, new SendDummyDataResponse() );
          Parameter param = new Parameter("length","uint16");
          // dataLength goes into its own uint16 field and is set independently of dummyData;
          // nothing here derives one from the other, so the caller keeps them consistent.
          param.setIntValue(dataLength);
          protocolData.getParameters().add( param);
          param = new Parameter("data","byteArray", 200);
          param.setDataValue(dummyData);
          protocolData.getParameters().add( param);
        }
    }


    public static class ConnectToNodeResponse extends Response {

        public ConnectToNodeResponse() {
            super(97, 0);
        }
    }

    public static class ConnectToNodeRequest extends Request<ConnectToNodeResponse> {

        public ConnectToNodeRequest(long newLinkId,
                long nodeTypeFilter,
                String nodeNameFilter) {
            // Appends newLinkId, nodeTypeFilter and nodeNameFilter in that order; the two numeric
            // filters are uint32 values held in long.
            super(96, 12, false, new ConnectToNodeResponse() );
          Parameter param = new Parameter("newLinkId","uint32");
          param.setLongValue(newLinkId);
          protocolData.getParameters().add( param);
          param = new Parameter("nodeTypeFilter","uint32");
          param.setLongValue(nodeTypeFilter);
          protocolData.getParameters().add( param);
          param = new Parameter("nodeNameFilter","ascii", -1);
          param.setStringValue(nodeNameFilter);
          protocolData.getParameters().add( param);
        }
    }


    public static class ListAllNodesResponse extends Response {

        public ListAllNodesResponse() {
            super(97, 0);
        }
    }

    public static class ListAllNodesRequest extends Request<ListAllNodesResponse> {

        public ListAllNodesRequest(long tempLinkId) {
            // Carries a single uint32 parameter, tempLinkId, and expects a response with no
            // declared slots.
            super(96, 11, false, new ListAllNodesResponse() );
          Parameter param = new Parameter("tempLinkId","uint32");
          param.setLongValue(tempLinkId);
          protocolData.getParameters().add( param);
        }
    }


    public static class GetNodeTypeResponse extends Response {

        public GetNodeTypeResponse() {
            super(97, 0);
            getProtocolData().getParameters().add( new Parameter("nodeType","uint32"));
        }

        public long getNodeType() {
            return getProtocolData().getParameters().get(0).getLongValue();
        }
    }

    public static class GetNodeTypeRequest extends Request<GetNodeTypeResponse> {

        public GetNodeTypeRequest() {
            super(96, 9, false, new GetNodeTypeResponse() );
        }
    }


    public static class IsProtocolSupportedResponse extends Response {

        public IsProtocolSupportedResponse() {
            super(97, 0);
            // The single bool slot is read back by getBoolValue in isIsSupported.
            getProtocolData().getParameters().add( new Parameter("isSupported","bool"));
        }

        public boolean isIsSupported() {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class IsProtocolSupportedRequest extends Request<IsProtocolSupportedResponse> {

        public IsProtocolSupportedRequest(ILinkManagerProtocolType protocol) {
            // As in SetProtocolVersionRequest, protocol must be non-null, or getRawValue throws
            // NullPointerException.
            super(96, 7, false, new IsProtocolSupportedResponse() );
            Parameter param = new Parameter("protocol","uint8");
            param.setIntValue(protocol.getRawValue());
            protocolData.getParameters().add( param);
        }
    }


    public static class IsPacketTypeSupportedResponse extends Response {

        public IsPacketTypeSupportedResponse() {
            super(97, 0);
            getProtocolData().getParameters().add( new Parameter("isSupported","bool"));
        }

        public boolean isIsSupported() {
            return getProtocolData().getParameters().get(0).getBoolValue();
        }
    }

    public static class IsPacketTypeSupportedRequest extends Request<IsPacketTypeSupportedResponse> {

        public IsPacketTypeSupportedRequest(ILinkManagerPacketType packetType) {
            super(96, 6, false, new IsPacketTypeSupportedResponse() );
            Parameter param = new Parameter("packetType","uint8");
            // The enum's raw value goes into a uint8 slot, for example 0x81 for EXTENDED_TRANS;
            // every constant of that enum lies between 0 and 255.
            param.setIntValue(packetType.getRawValue());
            protocolData.getParameters().add( param);
        }
    }


    public static class RouteRawResponse extends Response {

        public RouteRawResponse() {
            super(97, 0);
        }
    }

    public static class RouteRawRequest extends Request<RouteRawResponse> {

        public RouteRawRequest(long routePortId) {
            // Builds the same routePortId parameter as RouteRequest; the two differ only in the
            // second superclass argument, 5 here and 3 there.
            super(96, 5, false, new RouteRawResponse() );
          Parameter param = new Parameter("routePortId","uint32");
          param.setLongValue(routePortId);
          protocolData.getParameters().add( param);
        }
    }


    public static class UnrouteResponse extends Response {

        public UnrouteResponse() {
            super(97, 0);
        }
    }

    public static class UnrouteRequest extends Request<UnrouteResponse> {

        public UnrouteRequest(long unrouteId) {
            // Uses 4 as its second superclass argument and carries the single uint32 unrouteId.
            super(96, 4, false, new UnrouteResponse() );
          Parameter param = new Parameter("unrouteId","uint32");
          param.setLongValue(unrouteId);
          protocolData.getParameters().add( param);
        }
    }


    public static class RouteResponse extends Response {

        public RouteResponse() {
            super(97, 0);
        }
    }

    public static class RouteRequest extends Request<RouteResponse> {

        public RouteRequest(long routePortId) {
            super(96, 3, false, new RouteResponse() );
          Parameter param = new Parameter("routePortId","uint32");
          param.setLongValue(routePortId);
          protocolData.getParameters().add( param);
        }
    }


    public static class DeleteLinkResponse extends Response {

        public DeleteLinkResponse() {
            super(97, 0);
        }
    }

    public static class DeleteLinkRequest extends Request<DeleteLinkResponse> {

        public DeleteLinkRequest(long deleteLinkId) {
            // Uses 2 as its second superclass argument and carries the single uint32 deleteLinkId.
            super(96, 2, false, new DeleteLinkResponse() );
          Parameter param = new Parameter("deleteLinkId","uint32");
          param.setLongValue(deleteLinkId);
          protocolData.getParameters().add( param);
        }
    }


    public static class CreateLinkResponse extends Response {

        public CreateLinkResponse() {
            super(97, 0);
        }
    }

    public static class CreateLinkRequest extends Request<CreateLinkResponse> {

        public CreateLinkRequest(long newLinkId) {
            // Uses 1 as its second superclass argument and carries the single uint32 newLinkId.
            super(96, 1, false, new CreateLinkResponse() );
          Parameter param = new Parameter("newLinkId","uint32");
          param.setLongValue(newLinkId);
          protocolData.getParameters().add( param);
        }
    }


}
