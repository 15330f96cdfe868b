/*
 * Decodes an event packet's payload into an Event taken from the shared EventFactory. The payload
 * must begin with format byte 2 on a frame whose control is nonzero. After that come a 16-bit
 * module, a 16-bit event id, one skipped 16-bit field, and the event's parameters.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.encoders;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.AutomowerUtils;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.DecodeResult;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.DecodeState;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.EventFactory;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Event;

public class AutomowerProtocol2PayloadEventDecoder implements PayloadEventDecoder {

    @Override
    public DecodeResult decode(DecodeState state) {
        state.changePositionToPayloadPosition();

        int packetFormat = state.readUInt8();

        if (state.getControl() == 0
                || packetFormat != 2) {
            return DecodeResult.invalid(state.getPacketSize());
        }

        return decodeEvent(state);
    }


    
    DecodeResult decodeEvent(DecodeState state) {
        int module = state.readUInt16();
        int id = state.readUInt16();
        state.readUInt16();
        Event event = EventFactory.getSharedInstance().getEvent(module, id);
        // An unknown module/id pair is logged and returns DecodeResult.none() instead of invalid,
        // with its parameters left unread.
        if(event != null){
            AutomowerUtils.readParameters(state, event.getProtocolData());
            return DecodeResult.event(event, state.getPacketSize(), state.getChannelId());
        } else {
            System.out.println("Unknown event received, module: " + module + ", eventId: " + id);
            return DecodeResult.none();
        }
    }
    
    
}
