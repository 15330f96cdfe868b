/*
 * Turns a Request into payload bytes using one of two little-endian layouts, chosen by
 * request.isLinked(). Linked requests become the module byte followed directly by the parameter
 * bytes. Other requests get a fixed two-byte prefix, then 16-bit module, command and
 * parameter-length fields, then the parameters. Both layouts take their parameter bytes from
 * AutomowerUtils.createParameterData.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.encoders;

import com.google.common.io.LittleEndianDataOutputStream;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.AutomowerUtils;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class AutomowerProtocol2PayloadEncoder implements PayloadEncoder{
    
    @Override
    public byte[] encode(Request request) {
        if(request.isLinked()){
            return encodeLinkManagerCommand(request);
        }
        else {
            return encodeRegularCommand(request);
        }
    }

    
    private byte[] encodeRegularCommand(Request request) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        
        // Eight bytes precede the parameters: 0, 175, module, command, length. Each short is
        // written low byte first, so module 0x0102 becomes 02 01, and only its low 16 bits are
        // kept.
        try (LittleEndianDataOutputStream os = new LittleEndianDataOutputStream(byteArrayOutputStream)) {
            os.writeByte(0);
            os.writeByte(175);
            os.writeShort(request.getModule());
            os.writeShort(request.getCommand());
            byte[] parameterData = AutomowerUtils.createParameterData(request);
            os.writeShort(parameterData.length);
            os.write(parameterData);
            
        } catch (IOException e) {
            // The stream's IOException is rethrown unchecked, so encode declares no checked
            // exception.
            throw new AutomowerProtocol2BuilderException(e);
        }
        
        return byteArrayOutputStream.toByteArray();
    }
    
    public class AutomowerProtocol2BuilderException extends RuntimeException {

        private static final long serialVersionUID = 1L;

        public AutomowerProtocol2BuilderException(Throwable cause) {
            super(cause);
        }
    }

    
    private byte[] encodeLinkManagerCommand(Request request) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        
        try (LittleEndianDataOutputStream os = new LittleEndianDataOutputStream(byteArrayOutputStream)) {
            // writeByte keeps only the module's low 8 bits, and no length field comes before the
            // parameters.
            os.writeByte(request.getModule());
            os.write(AutomowerUtils.createParameterData(request));
            
        } catch (IOException e) {
            throw new AutomowerProtocol2BuilderException(e);
        }
        
        return byteArrayOutputStream.toByteArray();
    }

}
