/*
 * Contract for decoding a reply given the awaited Response;
 * AutomowerProtocol2PayloadResponseDecoder returns invalid when that response is null.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.encoders;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.DecodeResult;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.DecodeState;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

public interface PayloadResponseDecoder {
    
    public DecodeResult decode(DecodeState state, Response response);

}
