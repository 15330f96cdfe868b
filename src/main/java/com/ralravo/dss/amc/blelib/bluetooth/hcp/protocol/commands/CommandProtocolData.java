/*
 * Holds a module number, a command id and a mutable parameter list shared by event, request and
 * response data.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands;

import java.util.ArrayList;
import java.util.List;

public class CommandProtocolData {
	protected final List<Parameter> parameters = new ArrayList<Parameter>();
	protected final int module;
	protected final int command;

	public CommandProtocolData(int msgType, int cmdId) {
		this.module = msgType;
		this.command = cmdId;
	}
	
	/**
	 * Returns the live list, so callers add parameters to it directly.
	 */
	public List<Parameter> getParameters() {
		return parameters;
	}
}
