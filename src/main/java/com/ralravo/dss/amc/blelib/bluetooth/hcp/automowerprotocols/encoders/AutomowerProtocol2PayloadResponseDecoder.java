/*
 * Decodes a reply payload into the Response that is expected. Frames with control 0 take the
 * link-manager path: a module byte, then the parameters. Other frames must start with result type
 * 1 and name the expected module and command. A zero result code then fills the parameters, and
 * any other code is stored as a ResultCode. A mismatch or a missing response gives an invalid
 * result sized to the whole packet.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.encoders;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.AutomowerUtils;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.DecodeResult;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.DecodeState;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.ResultCode;

public class AutomowerProtocol2PayloadResponseDecoder implements PayloadResponseDecoder {
    
    @Override
    public DecodeResult decode(DecodeState state, Response response) {
        state.changePositionToPayloadPosition();

        // Control is checked before any byte is read, because link-manager payloads have no
        // result-type byte.
        if(state.getControl() == 0){
            return decodeLinkManagerPayload(state, response);
        }
        else {
            int resultType = state.readUInt8();
            if (resultType != 1) {
                return DecodeResult.invalid(state.getPacketSize());
            }
        }

        if (response == null) {
            return DecodeResult.invalid(state.getPacketSize());
        }
        return decodeResponse(state, response);
    }

    DecodeResult decodeResponse(DecodeState state, Response response) {
        // After the result type come one skipped byte, a 16-bit module and command, a result code
        // byte, one skipped 16-bit field, and then the parameters.
        state.readUInt8();

        int module = state.readUInt16();
        int command = state.readUInt16();
        if (module == response.getModule() && command == response.getCommand()) {
            int resultcode = state.readUInt8();
            state.readUInt16();
            // A nonzero code still yields a response result, with only the result code set and the
            // parameters unread.
            if(resultcode == 0){
                AutomowerUtils.readParameters(state, response);
            } else {
                System.out.println("Result != OK " + resultcode);
                response.setResultCode(ResultCode.fromCode(resultcode));
            }
        } else {
            System.out.println("Wrong response received! Expected " + response.getModule() + "," + response.getCommand() + " Got " + module + "," + command);
            return DecodeResult.invalid(state.getPacketSize());
        }
        return DecodeResult.response(state.getPacketSize(), state.getChannelId());
    }

    
    /**
     * Unlike decodeResponse, this path matches only a one-byte module and reads no result code.
     */
    DecodeResult decodeLinkManagerPayload(DecodeState state, Response response) {
        // This byte must equal the expected response's module; a null response means no reply was
        // awaited. The parameters follow it.
        int linkModule = state.readUInt8();

        if(response != null){
            
            int responseLinkModule = response.getModule();
            if(linkModule == responseLinkModule){
                AutomowerUtils.readParameters(state, response);
                return DecodeResult.response(state.getPacketSize(), state.getChannelId());
            }
            else {
                System.out.println("Wrong response received! Expected " + responseLinkModule + " Got " + linkModule);
                return DecodeResult.invalid(state.getPacketSize());
            }

        }
        else {
            System.out.println("Received link manager command when not expecting any response");
            return DecodeResult.invalid(state.getPacketSize());
        }
    }

}
