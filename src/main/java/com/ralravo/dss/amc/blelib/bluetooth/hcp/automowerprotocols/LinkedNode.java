/*
 * Base node with a public name, a type and a channel ID that defaults to -1.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols;

public abstract class LinkedNode {

	public String name;

	public int type;

	public int channelId = -1;

	public static String getType() {
		return "";
	}

}
