/*
 * Defines the link-manager message pairs: each nested Request subclass builds its outgoing
 * parameter list in its constructor and hands a freshly built matching Response to its superclass.
 * Each Response subclass declares its expected parameters in a fixed order, and its getters read
 * them back by list index. Because of this, the order of the add calls in a response constructor
 * is what its getters depend on. Requests built on the number 96 are paired with responses built
 * on 97. The other pairs also use consecutive numbers: 8 with 9, 18 with 19, and 20 with 21.
 */
package com.ralravo.dss.hcp.automowercommands;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.linkmanagercommands.ProtocolTypes.ILinkManagerPacketType;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.linkmanagercommands.ProtocolTypes.ILinkManagerProtocolType;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public class LinkManagerCommands {
    /**
     * The private constructor means the outer class is never instantiated and only groups the
     * nested message classes.
     */
    private LinkManagerCommands() {
        // noop
    }

    public static class SetProtocolVersionResponse extends Response {
        public SetProtocolVersionResponse() {
            // The number 9 is one above the 8 used by SetProtocolVersionRequest, and the single
            // uint8 parameter added below becomes index 0 for getProtocol.
            super(9, 0);

            getProtocolData().getParameters().add(new Parameter("protocol", "uint8"));
        }

        
        public ILinkManagerProtocolType getProtocol() {
            // The stored uint8 is turned back into the protocol enum through fromRawValue, the
            // reverse of the getRawValue call used when the request is built.
            return ILinkManagerProtocolType.fromRawValue(getProtocolData().getParameters().get(0).getIntValue());

        }
    }

    public static class SetProtocolVersionRequest extends Request<SetProtocolVersionResponse>  {
        public SetProtocolVersionRequest(ILinkManagerProtocolType protocol) {
            // The pair -1 and true appears only in this request, DiscoverRequest and
            // ConnectRequest, and each of the three is paired with a response whose first number
            // is one higher. The response object created here travels with this request instance.
            super(8, -1, true, new SetProtocolVersionResponse());

            Parameter protocolParam = new Parameter("protocol", "uint8");
            
            // The caller must pass a non-null protocol, since getRawValue is called on it directly
            // and a null would throw NullPointerException during construction.
            protocolParam.setIntValue(protocol.getRawValue());

            protocolData.getParameters().add(protocolParam);
        }
    }

    public static class GetNodeNameResponse extends Response {
        public GetNodeNameResponse() {
            // The pair (97, 0) is shared by every response in this class that goes with a 96
            // request. They differ only in the parameters each one declares.
            super(97, 0);

            getProtocolData().getParameters().add(new Parameter("nodeName", "ascii"));
        }

        
        public String getNodeName() {
            return getProtocolData().getParameters().get(0).getStringValue();

        }
    }

    public static class GetNodeNameRequest extends Request<GetNodeNameResponse>  {
        public GetNodeNameRequest() {
            // The request carries no parameters of its own, only the numbers passed to super.
            super(96, 10, false, new GetNodeNameResponse());

            
        }
    }

    public static class DiscoverResponse extends Response {
        public DiscoverResponse() {
            super(19, 0);

            // The parameters are added in a fixed order, and that order gives the indices 0 to 3
            // used by the four getters below. Inserting or reordering an add would shift every
            // later getter.
            getProtocolData().getParameters().add(new Parameter("responseId", "uint8"));
            getProtocolData().getParameters().add(new Parameter("tracebackId", "uint32"));
            getProtocolData().getParameters().add(new Parameter("nodeType", "uint32"));
            getProtocolData().getParameters().add(new Parameter("nodeName", "ascii"));
        }

        
        public int getResponseId() {
            return getProtocolData().getParameters().get(0).getIntValue();


        }

        
        public long getTracebackId() {
            // A uint32 is read as a long because its maximum of 4294967295 does not fit in an int,
            // whose maximum is 2147483647.
            return getProtocolData().getParameters().get(1).getLongValue();


        }

        
        public long getNodeType() {
            return getProtocolData().getParameters().get(2).getLongValue();


        }

        
        public String getNodeName() {
            return getProtocolData().getParameters().get(3).getStringValue();

        }
    }

    public static class DiscoverRequest extends Request<DiscoverResponse>  {
        public DiscoverRequest(long tracebackId) {
            super(18, -1, true, new DiscoverResponse());

            Parameter tracebackIdParam = new Parameter("tracebackId", "uint32");
            
            // The long type does not limit the value, so the caller is expected to stay within the
            // uint32 range of 0 to 4294967295.
            tracebackIdParam.setLongValue(tracebackId);

            protocolData.getParameters().add(tracebackIdParam);
        }
    }

    public static class GetVersionStringResponse extends Response {
        public GetVersionStringResponse() {
            // The numbers and the one-string layout are the same as in GetNodeNameResponse, and
            // only the parameter name differs.
            super(97, 0);

            getProtocolData().getParameters().add(new Parameter("getVersionString", "ascii"));
        }

        
        public String getGetVersionString() {
            return getProtocolData().getParameters().get(0).getStringValue();

        }
    }

    public static class GetVersionStringRequest extends Request<GetVersionStringResponse>  {
        public GetVersionStringRequest() {
            // The second argument here is 0, while each other 96 request in this class passes its
            // own distinct value between 1 and 13.
            super(96, 0, false, new GetVersionStringResponse());

            
        }
    }

    public static class ConnectResponse extends Response {
        public ConnectResponse() {
            super(21, 0);

            getProtocolData().getParameters().add(new Parameter("responseId", "uint8"));
            getProtocolData().getParameters().add(new Parameter("newLinkId", "uint32"));
        }

        
        public int getResponseId() {
            return getProtocolData().getParameters().get(0).getIntValue();


        }

        
        public long getNewLinkId() {
            return getProtocolData().getParameters().get(1).getLongValue();


        }
    }

    public static class ConnectRequest extends Request<ConnectResponse>  {
        public ConnectRequest(long linkId, long nodeType, String name) {
            super(20, -1, true, new ConnectResponse());

            // The parameters are appended in the order linkId, nodeType, name, and that order is
            // the one the request carries.
            Parameter linkIdParam = new Parameter("linkId", "uint32");
            
            linkIdParam.setLongValue(linkId);

            protocolData.getParameters().add(linkIdParam);
            Parameter nodeTypeParam = new Parameter("nodeType", "uint32");
            
            nodeTypeParam.setLongValue(nodeType);

            protocolData.getParameters().add(nodeTypeParam);
            // Unlike the two-argument ascii parameters, this one is built with the three-argument
            // Parameter constructor and a third value of 0.
            Parameter nameParam = new Parameter("name", "ascii", 0);
            
            nameParam.setStringValue(name);

            protocolData.getParameters().add(nameParam);
        }
    }

    public static class SendDummyDataResponse extends Response {
        public SendDummyDataResponse() {
            // No parameters are declared, so this response exposes no values to read. The same
            // holds for the other empty responses paired with 96 requests.
            super(97, 0);

            
        }

        
    }

    public static class SendDummyDataRequest extends Request<SendDummyDataResponse>  {
        public SendDummyDataRequest(int length, byte[] data) {
            super(96, 13, false, new SendDummyDataResponse());

            Parameter lengthParam = new Parameter("length", "uint16");
            
            // The length is sent exactly as passed, and nothing here compares it with data.length.
            lengthParam.setIntValue(length);

            protocolData.getParameters().add(lengthParam);
            // The byte array parameter is built with 200 as its third argument.
            Parameter dataParam = new Parameter("data", "byteArray", 200);
            
            dataParam.setDataValue(data);

            protocolData.getParameters().add(dataParam);
        }
    }

    public static class ConnectToNodeResponse extends Response {
        public ConnectToNodeResponse() {
            super(97, 0);

            
        }

        
    }

    public static class ConnectToNodeRequest extends Request<ConnectToNodeResponse>  {
        public ConnectToNodeRequest(long newLinkId, long nodeTypeFilter, String nodeNameFilter) {
            super(96, 12, false, new ConnectToNodeResponse());

            Parameter newLinkIdParam = new Parameter("newLinkId", "uint32");
            
            newLinkIdParam.setLongValue(newLinkId);

            protocolData.getParameters().add(newLinkIdParam);
            Parameter nodeTypeFilterParam = new Parameter("nodeTypeFilter", "uint32");
            
            nodeTypeFilterParam.setLongValue(nodeTypeFilter);

            protocolData.getParameters().add(nodeTypeFilterParam);
            // The third argument is -1 here, whereas the name in ConnectRequest uses 0.
            Parameter nodeNameFilterParam = new Parameter("nodeNameFilter", "ascii", -1);
            
            nodeNameFilterParam.setStringValue(nodeNameFilter);

            protocolData.getParameters().add(nodeNameFilterParam);
        }
    }

    public static class ListAllNodesResponse extends Response {
        public ListAllNodesResponse() {
            super(97, 0);

            
        }

        
    }

    public static class ListAllNodesRequest extends Request<ListAllNodesResponse>  {
        public ListAllNodesRequest(long tempLinkId) {
            super(96, 11, false, new ListAllNodesResponse());

            // The single uint32 argument is carried as a long for the same unsigned-range reason
            // as the other uint32 fields.
            Parameter tempLinkIdParam = new Parameter("tempLinkId", "uint32");
            
            tempLinkIdParam.setLongValue(tempLinkId);

            protocolData.getParameters().add(tempLinkIdParam);
        }
    }

    public static class GetNodeTypeResponse extends Response {
        public GetNodeTypeResponse() {
            super(97, 0);

            getProtocolData().getParameters().add(new Parameter("nodeType", "uint32"));
        }

        
        public long getNodeType() {
            return getProtocolData().getParameters().get(0).getLongValue();


        }
    }

    public static class GetNodeTypeRequest extends Request<GetNodeTypeResponse>  {
        public GetNodeTypeRequest() {
            super(96, 9, false, new GetNodeTypeResponse());

            
        }
    }

    public static class IsProtocolSupportedResponse extends Response {
        public IsProtocolSupportedResponse() {
            super(97, 0);

            getProtocolData().getParameters().add(new Parameter("isSupported", "bool"));
        }

        
        /**
         * The single bool parameter at index 0 is returned. The name comes from prefixing the
         * field isSupported with "is".
         */
        public boolean isIsSupported() {
            return getProtocolData().getParameters().get(0).getBoolValue();


        }
    }

    public static class IsProtocolSupportedRequest extends Request<IsProtocolSupportedResponse>  {
        public IsProtocolSupportedRequest(ILinkManagerProtocolType protocol) {
            super(96, 7, false, new IsProtocolSupportedResponse());

            Parameter protocolParam = new Parameter("protocol", "uint8");
            
            protocolParam.setIntValue(protocol.getRawValue());

            protocolData.getParameters().add(protocolParam);
        }
    }

    public static class IsPacketTypeSupportedResponse extends Response {
        public IsPacketTypeSupportedResponse() {
            super(97, 0);

            getProtocolData().getParameters().add(new Parameter("isSupported", "bool"));
        }

        
        public boolean isIsSupported() {
            return getProtocolData().getParameters().get(0).getBoolValue();


        }
    }

    public static class IsPacketTypeSupportedRequest extends Request<IsPacketTypeSupportedResponse>  {
        public IsPacketTypeSupportedRequest(ILinkManagerPacketType packetType) {
            // The packet type enum is reduced to its raw value and sent as a uint8, so the caller
            // must pass a non-null packetType.
            super(96, 6, false, new IsPacketTypeSupportedResponse());

            Parameter packetTypeParam = new Parameter("packetType", "uint8");
            
            packetTypeParam.setIntValue(packetType.getRawValue());

            protocolData.getParameters().add(packetTypeParam);
        }
    }

    public static class RouteRawResponse extends Response {
        public RouteRawResponse() {
            super(97, 0);

            
        }

        
    }

    public static class RouteRawRequest extends Request<RouteRawResponse>  {
        public RouteRawRequest(long routePortId) {
            // RouteRawRequest and RouteRequest have the same single uint32 parameter and differ
            // only in their second number, 5 here and 3 in RouteRequest.
            super(96, 5, false, new RouteRawResponse());

            Parameter routePortIdParam = new Parameter("routePortId", "uint32");
            
            routePortIdParam.setLongValue(routePortId);

            protocolData.getParameters().add(routePortIdParam);
        }
    }

    public static class UnrouteResponse extends Response {
        public UnrouteResponse() {
            super(97, 0);

            
        }

        
    }

    public static class UnrouteRequest extends Request<UnrouteResponse>  {
        public UnrouteRequest(long unrouteId) {
            super(96, 4, false, new UnrouteResponse());

            Parameter unrouteIdParam = new Parameter("unrouteId", "uint32");
            
            unrouteIdParam.setLongValue(unrouteId);

            protocolData.getParameters().add(unrouteIdParam);
        }
    }

    public static class RouteResponse extends Response {
        public RouteResponse() {
            super(97, 0);

            
        }

        
    }

    public static class RouteRequest extends Request<RouteResponse>  {
        public RouteRequest(long routePortId) {
            super(96, 3, false, new RouteResponse());

            Parameter routePortIdParam = new Parameter("routePortId", "uint32");
            
            routePortIdParam.setLongValue(routePortId);

            protocolData.getParameters().add(routePortIdParam);
        }
    }

    public static class DeleteLinkResponse extends Response {
        public DeleteLinkResponse() {
            super(97, 0);

            
        }

        
    }

    public static class DeleteLinkRequest extends Request<DeleteLinkResponse>  {
        public DeleteLinkRequest(long deleteLinkId) {
            // DeleteLinkRequest and CreateLinkRequest each carry a single uint32 link id. Their
            // second numbers are 2 and 1 respectively.
            super(96, 2, false, new DeleteLinkResponse());

            Parameter deleteLinkIdParam = new Parameter("deleteLinkId", "uint32");
            
            deleteLinkIdParam.setLongValue(deleteLinkId);

            protocolData.getParameters().add(deleteLinkIdParam);
        }
    }

    public static class CreateLinkResponse extends Response {
        public CreateLinkResponse() {
            super(97, 0);

            
        }

        
    }

    public static class CreateLinkRequest extends Request<CreateLinkResponse>  {
        public CreateLinkRequest(long newLinkId) {
            super(96, 1, false, new CreateLinkResponse());

            Parameter newLinkIdParam = new Parameter("newLinkId", "uint32");
            
            newLinkIdParam.setLongValue(newLinkId);

            protocolData.getParameters().add(newLinkIdParam);
        }
    }

    
}
