/*
 * Contract for decoding an event from a received packet's DecodeState into a DecodeResult.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.encoders;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.DecodeResult;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.DecodeState;

public interface PayloadEventDecoder {
    
    public DecodeResult decode(DecodeState state);
}
