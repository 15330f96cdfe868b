/*
 * Rebuilds framed packets from byte chunks that may split or join frames. addBytes adds each chunk
 * to internalBuffer and steps a state machine over all buffered data. It finds a 0x02 start byte,
 * then parses and checks the 9-byte header after it, then waits for the whole frame and checks its
 * CRC and 0x03 end byte. Each valid frame becomes a LinkedPacket, and a failed check resumes the
 * search one byte past the rejected start byte. Between calls only the bytes from a pending start
 * byte onward are kept.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.utils.Crc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageFrameDecoder {
    
    private static final int HEADER_SIZE = 10;
    private static final int NOT_FOUND = -1;
    
    /**
     * After every addBytes call this is either empty or begins with a start byte.
     */
    final ByteArrayOutputStream internalBuffer = new ByteArrayOutputStream();
    
    private int channelId;
    private byte ctrl; 
    private int currentPosition = 0; 
    private int stxPosition = -1;
    /**
     * length, channelId and ctrl survive across calls while a frame waits for bytes, because
     * trimLeadingBytes clears only stxPosition and the kept data then starts with that start byte
     * at index 0.
     */
    private int length = -1;
    
    public synchronized List<LinkedPacket> addBytes(byte[] newBytes) {
        try {
            List<LinkedPacket> linkedPackets = new ArrayList<>();
            internalBuffer.write(newBytes);
            byte[] totalData = internalBuffer.toByteArray();
            
            boolean loop = true;
            int numberOfLoops = 0;
            
            // Each pass takes one step: find the start byte, read the header, or check a complete
            // frame. A step that lacks bytes clears loop.
            while (loop && getRemainingNumberofBytesFromCurrentPosition(totalData) > 0) {
                preventInfinityLoop(numberOfLoops);
                
                numberOfLoops++;
                
                if(stxPosition == NOT_FOUND){
                    stxPosition = findStx(totalData);
                }
                else if(length != NOT_FOUND) {
                    // Frame: STX, header, payload, CRC, ETX (0x03)
                    int lastPosition = stxPosition+length+3;
                    // The end byte sits at stxPosition + length + 3. Example: STX at 0 with length
                    // 12 puts a 4-byte payload at 10..13, the CRC at 14 and the end byte at 15, so
                    // 16 bytes are needed.
                    if (totalData.length > lastPosition) {
                        int crcPosition = lastPosition-1;
                        byte fullPacketToCalculateCrcFrom[] = totalData;
                        
                        int calculatedCrc = Crc.calculateCRC8(fullPacketToCalculateCrcFrom, stxPosition+1, lastPosition-2);
                        byte packetEnd = totalData[lastPosition];
                        byte packetCrc = totalData[crcPosition];
                        if(packetEnd == 3 && packetCrc == calculatedCrc){
                            // totalData becomes the bytes after the frame with every position back
                            // at 0, so the next pass searches the remainder from its start.
                            totalData = addCompletePacket(linkedPackets, totalData, lastPosition+1); 
                        }
                        else {
                            // Only the start byte is dropped, and scanning resumes at stxPosition
                            // + 1, so a start byte inside the rejected frame can still begin a
                            // frame.
                            resetState();
                        }
                        
                     }
                    else {
                        loop = false;
                    }
                }
                else {
                    if(getRemainingNumerOfBytesFromStx(totalData) >= HEADER_SIZE){
                        readHeaderData(totalData, stxPosition + 1);
                    } else {
                        loop = false;
                    }
                }
                
            }
            trimLeadingBytes(totalData);
            
            return linkedPackets;
        } catch (IOException e) {
            throw new MessageFrameDecoderException(e);
        }
    }
    
    /**
     * With a pending start byte it keeps the data from there so the partial frame is retried with
     * the next chunk. Without one it drops everything, since no frame starts in those bytes.
     */
    private synchronized void trimLeadingBytes(byte[] totalData) throws IOException {
        internalBuffer.reset();
        if (stxPosition != NOT_FOUND) {
            byte[] subArray = Arrays.copyOfRange(totalData, stxPosition, totalData.length);
            internalBuffer.write(subArray);
            stxPosition = NOT_FOUND;
        }
        // What is kept, if anything, starts at index 0 of the buffer.
        currentPosition = 0;
    }
    
    private byte[] addCompletePacket(List<LinkedPacket> linkedPackets, byte[] totalData, int lastPosition) throws IOException {
        // The payload is length - 8 bytes taken right after the header, so the smallest accepted
        // length, 8, gives an empty payload.
        byte payload[] = Arrays.copyOfRange(totalData, stxPosition + HEADER_SIZE, stxPosition + HEADER_SIZE + length - 8);
        LinkedPacket linkedPacket = new LinkedPacket(channelId, ctrl, payload);
        linkedPackets.add(linkedPacket);

        internalBuffer.reset();
        int numberOfRemainingBytesAfterPacket = totalData.length-lastPosition;
        if(numberOfRemainingBytesAfterPacket > 0){
            byte[] endOfArray = Arrays.copyOfRange(totalData, lastPosition, totalData.length);
            internalBuffer.write(endOfArray);
        }

        currentPosition = 0;
        stxPosition = NOT_FOUND;
        length = NOT_FOUND;

        totalData = internalBuffer.toByteArray();
        return totalData;
    }

    void readHeaderData(byte[] allData, int readPosition) {
            
        // Layout after STX, little-endian: type (1), length (2), channel id (4), ctrl (1), header
        // CRC (1). The header CRC is computed over readPosition to readPosition + 7 and compared
        // with the last byte.
        if (allData.length >= readPosition+(HEADER_SIZE-1)) {
            int calculatedCrc = Crc
                    .calculateCRC8(allData, readPosition , readPosition+7);

            ByteBuffer buffer = ByteBuffer.wrap(allData, readPosition, HEADER_SIZE - 1);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            int packetType = buffer.get();
            length = buffer.getShort();
            channelId = buffer.getInt();
            ctrl = buffer.get();
            
            byte dataCrc = buffer.get();
            // Fields are set before this check, and resetState clears them on failure. length is a
            // signed short, so negative values and values below 8 are rejected, since the payload
            // size is length - 8.
            if (!isCorrectPacketType(packetType) || dataCrc != calculatedCrc || length < HEADER_SIZE - 2) {
                resetState();
            } 
        } else {
            throw new MessageFrameDecoderException("Number of bytes in buffer is too few");
        } 
    }

    /**
     * Turns a state that never advances into an exception after 10000 passes in one call.
     */
    private void preventInfinityLoop(int numberOfLoops) {
        if(numberOfLoops > 10000){
            throw new MessageFrameDecoderException("Something is wrong. Number of loops in decoder more that 10000, (" + numberOfLoops + ")");
        }
    }

    private void resetState() {
        currentPosition = stxPosition + 1;
        stxPosition = NOT_FOUND;
        length = NOT_FOUND;
        channelId = 0;
        ctrl = 0;
    }
    private int getRemainingNumberofBytesFromCurrentPosition(byte[] allData) {
        return allData.length - currentPosition;
    }

    private int getRemainingNumerOfBytesFromStx(byte[] allData) {
        return allData.length - stxPosition;
    }
    /**
     * Leaves currentPosition just past the first 0x02 found. If none is found, the cursor reaches
     * the end and NOT_FOUND is returned.
     */
    private int findStx(byte[] allData) {
        int pos = NOT_FOUND;
        while (getRemainingNumberofBytesFromCurrentPosition(allData) > 0 && pos == NOT_FOUND) {
            if(allData[currentPosition] == 2){
                pos = currentPosition;
            }
            currentPosition++; // All data till next startbyte can be deleted
        }
        return pos;
    }
    
    private boolean isCorrectPacketType(int packetType) {
        // Linked packet type is 0xFD
        return packetType == -3;
    }

    public static class MessageFrameDecoderException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public MessageFrameDecoderException(Throwable e) {
            super(e);
        }

        public MessageFrameDecoderException(String string) {
            super(string);
        }
    }
    
    /**
     * payload keeps and returns the same array it was given. channelId and control are
     * sign-extended from the signed header int and the ctrl byte.
     */
    public static class LinkedPacket {
        private final long channelId;
        private final int control;
        private final byte[] payload;

        public LinkedPacket(long channelId, int control, byte[] payload) {
            this.channelId = channelId;
            this.control = control;
            this.payload = payload;
        }

        
        public long getChannelId() {
            return channelId;
        }

        
        public int getControl() {
            return control;
        }

        
        public byte[] getPayload() {
            return payload;
        }
    }

}
