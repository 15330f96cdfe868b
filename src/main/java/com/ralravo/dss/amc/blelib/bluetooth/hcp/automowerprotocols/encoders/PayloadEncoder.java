/*
 * Contract for turning a Request into the payload bytes to send.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.encoders;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;

public interface PayloadEncoder {
    public byte[] encode(Request request);
}
