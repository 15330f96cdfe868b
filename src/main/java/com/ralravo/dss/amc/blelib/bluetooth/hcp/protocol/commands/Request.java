/*
 * Outgoing command that pairs its module, command id and linked flag, held in an inner
 * RequestProtocolData, with the Response expected for it. The response is given at construction,
 * and setOptional forwards to it, so marking a request optional marks its response.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands;

import java.util.List;

public class Request<T extends Response> implements Command {
    private final T response;
	protected final RequestProtocolData protocolData;

	public Request(int msgType, int cmdId, boolean linked, T response) {
		this.response = response;
		this.protocolData = new RequestProtocolData(msgType, cmdId, linked);
	}

	public boolean isLinked() {
	    return protocolData.linked;
	}
	
	public RequestProtocolData getProtocolData() {
		return protocolData;
	}

	public int getModule() {
		return protocolData.module;
	}

	public int getCommand() {
		return protocolData.command;
	}

	@Override
	public List<Parameter> getParameters() {
		return protocolData.getParameters();		
	}
	
	public T getResponse() {
	    return response;
	}
	
	public void setOptional() {
		// Throws NullPointerException if the request was built with a null response.
		response.setOptional();
	}
	
	public class RequestProtocolData extends CommandProtocolData {
	    private final boolean linked;

	    public RequestProtocolData(int msgType, int cmdId, boolean linked) {
	        super(msgType, cmdId);
	        this.linked = linked;
	    }
	}
}
