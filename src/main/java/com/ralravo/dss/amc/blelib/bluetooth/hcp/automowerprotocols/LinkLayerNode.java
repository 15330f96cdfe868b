/*
 * Fixed node named "LinkLayer" with type 0 and channel 0.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols;

public class LinkLayerNode extends LinkedNode {

	public LinkLayerNode() {
		name = "LinkLayer";
		type = 0;
		channelId = 0;
	}

}
