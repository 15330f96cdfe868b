/*
 * Serializes a Request into a framed packet. It has a ten-byte header (start byte 0x02, type 0xFD,
 * length slot, little-endian channel id, subtype, header CRC slot), then the bytes from the
 * payload encoder, then a trailing CRC byte and 0x03. build writes the header and payload with
 * zeroed slots first. completeWithLengthAndCrc then patches the length and header CRC in place
 * before appending the tail, so these steps must run in that order.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols;

import com.google.common.io.LittleEndianDataOutputStream;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.encoders.AutomowerProtocol2PayloadEncoder;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.encoders.PayloadEncoder;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.utils.Crc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

public class AutomowerLinkedPacketRequest {

    private AutomowerLinkedPacketRequest() {
    }

    private static final int LENGTH_POSITION = 2;
    private static final int HEADER_CRC_END = 8;
    private static final int HEADER_CRC_POSITION = 9;
    private static final int PACKET_TYPE_POSITION = 1;

    public static final class Builder {
        private final PayloadEncoder payloadEncoder;
        private Request request;
        /**
         * Boxed so that an unset channel id stays null and is rejected by build.
         */
        private Integer channelId;

        private Builder(final PayloadEncoder payloadEncoder) {
            this.payloadEncoder = payloadEncoder;
        }

        public Builder withRequest(final Request request) {
            this.request = request;
            return this;
        }

        public Builder withChannelId(final int channelId) {
            this.channelId = channelId;
            return this;
        }

        public byte[] build() {
            Objects.requireNonNull(request, "Request must be specified");
            Objects.requireNonNull(channelId, "ChannelId must be specified");
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            addHeader(outputStream);
            addPayload(outputStream, payloadEncoder);
            return completeWithLengthAndCrc(outputStream.toByteArray());
        }

        void addPayload(ByteArrayOutputStream outputStream, PayloadEncoder payloadEncoder) {
            // Closing the wrapper also closes the ByteArrayOutputStream, which has no effect on
            // it, so addHeader and addPayload can each wrap the same buffer in turn.
            try (LittleEndianDataOutputStream dataOutputStream = new LittleEndianDataOutputStream(outputStream)) {
                dataOutputStream.write(payloadEncoder.encode(request));
            } catch (IOException e) {
                throw new AutomowerLinkedPacketRequestException(e);
            }
        }

        byte[] completeWithLengthAndCrc(final byte[] serializedRequest) {
            if (serializedRequest == null || serializedRequest.length < 9) {
                throw new AutomowerLinkedPacketRequestException("Length of byte array is too small ");
            }

            try {
                // The final packet is two bytes longer than the input, and the length excludes
                // four of its bytes: a 10-byte header plus a 6-byte payload gives 16 bytes, a
                // length field of 14 and an 18-byte result.
                int packetLength = serializedRequest.length + 2 - 4;
                // The buffer writes through to serializedRequest, so the length and header CRC
                // stored below land in the array that both CRCs are computed over.
                ByteBuffer byteBuffer = ByteBuffer.wrap(serializedRequest);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer.putShort(LENGTH_POSITION, (short) packetLength);
                // Computed after the length is patched, so the header CRC covers the real length
                // rather than the zeroed slot.
                byte headerCrc = Crc.calculateCRC8(serializedRequest, PACKET_TYPE_POSITION, HEADER_CRC_END);
                byteBuffer.put(HEADER_CRC_POSITION, headerCrc);
                // Computed after the header CRC is stored, starting at position 1 rather than at
                // the leading 0x02.
                byte crc = Crc.calculateCRC8(serializedRequest, PACKET_TYPE_POSITION, serializedRequest.length - PACKET_TYPE_POSITION);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(serializedRequest);
                outputStream.write(crc);
                outputStream.write(0x03);
                return outputStream.toByteArray();
            } catch (IOException e) {
                throw new AutomowerLinkedPacketRequestException(e);
            }
        }

        void addHeader(ByteArrayOutputStream outputStream) {
            try (LittleEndianDataOutputStream dataOutputStream = new LittleEndianDataOutputStream(outputStream)) {
                dataOutputStream.writeByte(0x02);
                dataOutputStream.writeByte(0xFD);
                dataOutputStream.writeShort(0); // placeholder for length
                // Written least significant byte first, filling positions 4 to 7.
                dataOutputStream.writeInt(channelId);
                // Linked requests are marked with subtype 0, all others with 1.
                if (request.isLinked()) {
                    dataOutputStream.writeByte(0); // subtype
                } else {
                    dataOutputStream.writeByte(1); // subtype
                }
                dataOutputStream.writeByte(0); // placeholder of header crc
            } catch (IOException e) {
                throw new AutomowerLinkedPacketRequestException(e);
            }

        }
    }

    /**
     * A builder that will return a new {@link AutomowerLinkedPacketRequest AutomowerLinkedPacketRequest} class as a byte[] if {@link Builder#build() build()} is called
     * @return A new {@link Builder Builder} class for {@link AutomowerLinkedPacketRequest}
     */
    public static Builder protocol2PayloadBuilder() {
        return new Builder(new AutomowerProtocol2PayloadEncoder());
    }

    /**
     * Unchecked wrapper for I/O failures and for input that is too short during packet building.
     */
    public static class AutomowerLinkedPacketRequestException extends RuntimeException {
        private static final long serialVersionUID = 8158864237144508492L;

        public AutomowerLinkedPacketRequestException(Throwable cause) {
            super(cause);
        }

        public AutomowerLinkedPacketRequestException(String message) {
            super(message);
        }
    }
}
