/*
 * Common contract for events, requests and responses: each exposes its parameter list.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands;

import java.util.List;

public interface Command {
	public List<Parameter> getParameters();
}
