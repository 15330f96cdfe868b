/*
 * Round-trip tests of the Bluetooth mower protocol. They build request frames, feed them in pieces
 * or corrupted to MessageFrameDecoder, and check the linked packets it returns. Hand-made response
 * payloads go through the protocol-2 payload decoder to fill typed response objects. Every
 * parameter type is written with AutomowerUtils.createParameterData and read back with
 * readParameters. Frames come from the frame helper with a fixed channel id, which the decoder
 * test reads back.
 */
package com.ralravo.dss.amc.blelib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.AutomowerLinkedPacketRequest;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.AutomowerLinkedPacketResponse;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.AutomowerUtils;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.DecodeResult;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.DecodeState;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols.MessageFrameDecoder;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.linkmanagercommands.LinkManagerCommands;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.linkmanagercommands.ProtocolTypes;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;
import com.ralravo.dss.hcp.automowercommands.CalendarCommands;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The Bluetooth protocol every mower job rests on: frames, parameters and their checksums.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    /**
     * Builds a complete protocol-2 frame for the request on channel 0x12345678, the value the
     * decoder test expects back.
     */
    private static byte[] frame(Request<?> request) {
        return AutomowerLinkedPacketRequest.protocol2PayloadBuilder()
                .withRequest(request).withChannelId(0x12345678).build();
    }

    @Test
    public void requestFrameIsDecodedBackFromAStreamWithNoise() {
        byte[] frame = frame(new CalendarCommands.SetTaskRequest(2, 600, 120, true, false, false, false, false, false, true));
        MessageFrameDecoder decoder = new MessageFrameDecoder();

        // Two leading bytes that belong to no frame, plus only the first three bytes of the frame,
        // give no packet yet; the decoder has to skip the noise and keep the partial frame.
        assertTrue(decoder.addBytes(new byte[]{0x55, 0x01, frame[0], frame[1], frame[2]}).isEmpty());
        // The rest of the frame completes the buffered start, and exactly one packet comes out.
        List<MessageFrameDecoder.LinkedPacket> packets = decoder.addBytes(Arrays.copyOfRange(frame, 3, frame.length));

        assertEquals(1, packets.size());
        assertEquals(0x12345678L, packets.get(0).getChannelId());
        // Control 1 matches what the response tests pass for mower commands; the link-manager
        // reply below uses 0.
        assertEquals(1, packets.get(0).getControl());
        byte[] payload = packets.get(0).getPayload();
        // Request marker, module 4690 and command 6, little endian.
        assertArrayEquals(new byte[]{0x00, (byte) 0xAF, 0x52, 0x12, 0x06, 0x00}, Arrays.copyOf(payload, 6));
        // The first parameter, index 2 as uint32.
        assertArrayEquals(new byte[]{0x02, 0, 0, 0}, Arrays.copyOfRange(payload, 8, 12));
    }

    @Test
    public void badChecksumIsRefusedAndTheNextFrameStillDecodes() {
        byte[] bad = frame(new CalendarCommands.GetTaskRequest(1));
        // Flips one bit in the second-to-last byte, so the frame fails its check and is dropped.
        bad[bad.length - 2] ^= 0x01;
        byte[] good = frame(new CalendarCommands.GetTaskRequest(3));
        MessageFrameDecoder decoder = new MessageFrameDecoder();

        // The corrupted frame yields nothing, and the decoder must still be in a state to read the
        // next frame that follows straight after it.
        assertTrue(decoder.addBytes(bad).isEmpty());
        List<MessageFrameDecoder.LinkedPacket> packets = decoder.addBytes(good);

        assertEquals(1, packets.size());
        byte[] payload = packets.get(0).getPayload();
        // Four bytes from the end is the low byte of the trailing little-endian uint32; 3 there
        // shows the packet is the good frame (index 3), not the bad one (index 1).
        assertEquals(3, payload[payload.length - 4]);
    }

    @Test
    public void responseFrameFillsTheResponse() {
        byte[] payload = {0x01, 0x00, 0x52, 0x12, 0x05, 0x00, 0x00, 0x0F, 0x00,
                0x58, 0x02, 0, 0, 0x78, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1};

        AutomowerLinkedPacketResponse<CalendarCommands.GetTaskResponse> response =
                AutomowerLinkedPacketResponse.<CalendarCommands.GetTaskResponse>protocol2PayloadDecoder()
                        .withControl(1).withData(payload).withResponseObject(new CalendarCommands.GetTaskResponse()).decode();

        // The decode succeeds only if the header matches the command that GetTaskResponse expects;
        // the asserts then expect start 600, duration 120 and the weekday flags.
        assertEquals(DecodeResult.DecodeResultState.RESPONSE, response.getResult());
        assertEquals(600L, response.getResponse().getStart());
        assertEquals(120L, response.getResponse().getDuration());
        assertTrue(response.getResponse().isUseOnMonday());
        assertFalse(response.getResponse().isUseOnTuesday());
        assertTrue(response.getResponse().isUseOnSunday());
    }

    @Test
    public void responseForAnotherCommandIsRefused() {
        // Differs from the payload above only in the fifth byte, the command field, so it names a
        // command GetTaskResponse does not expect.
        byte[] payload = {0x01, 0x00, 0x52, 0x12, 0x06, 0x00, 0x00, 0x00, 0x00};

        AutomowerLinkedPacketResponse<CalendarCommands.GetTaskResponse> response =
                AutomowerLinkedPacketResponse.<CalendarCommands.GetTaskResponse>protocol2PayloadDecoder()
                        .withControl(1).withData(payload).withResponseObject(new CalendarCommands.GetTaskResponse()).decode();

        assertEquals(DecodeResult.DecodeResultState.INVALID, response.getResult());
    }

    @Test
    public void linkManagerReplyFillsTheResponseAfterItsModuleByte() {
        // With control 0 the first byte is treated as the module byte, and only the byte after it
        // fills the response.
        byte[] payload = {0x09, 0x01};

        AutomowerLinkedPacketResponse<LinkManagerCommands.SetProtocolVersionResponse> response =
                AutomowerLinkedPacketResponse.<LinkManagerCommands.SetProtocolVersionResponse>protocol2PayloadDecoder()
                        .withControl(0).withData(payload).withResponseObject(new LinkManagerCommands.SetProtocolVersionResponse()).decode();

        assertEquals(DecodeResult.DecodeResultState.RESPONSE, response.getResult());
        assertEquals(ProtocolTypes.ILinkManagerProtocolType.ILINKMANAGER_PROTOCOL_TYPE_ROBOTICS2, response.getResponse().getProtocol());
    }

    @Test
    public void everyParameterTypeRoundTrips() {
        // Each type is paired with a value at or near its limit, such as uint8 255 or sint16
        // -32768. Unsigned 32-bit and wider values are boxed as Long and smaller ones as Integer,
        // which picks the setter and getter used.
        Object[][] values = {
                {"uint8", 255}, {"sint8", -128}, {"uint16", 65535}, {"sint16", -32768}, {"tAngle", -90},
                {"tSimpleVersion", 258}, {"uint32", 4294967295L}, {"sint32", -2147483648L}, {"tUnixTime", 1700000000L},
                {"uint64", 1L << 40}, {"sint64", -5L}, {"bool", true}, {"ascii", "mower"}, {"ascii6", "abcdef"},
                {"byteArray", new byte[]{1, 2, 3}}, {"tUCS2", "Gräs"}};
        Request<?> request = new Request<>(4698, 1, false, null);
        // The response holds empty placeholders of the same types and in the same order;
        // readParameters fills them in place from the encoded bytes.
        Response response = new Response(4698, 1);
        for (Object[] value : values) {
            request.getParameters().add(parameter(value[0].toString(), value[1]));
            response.getParameters().add(parameter(value[0].toString(), null));
        }

        // createParameterData serialises the request's parameters and DecodeState wraps those
        // bytes. The response is read back sequentially, so one wrong width would shift every
        // later value.
        AutomowerUtils.readParameters(new DecodeState(AutomowerUtils.createParameterData(request)), response);

        for (int i = 0; i < values.length; i++) {
            Parameter read = response.getParameters().get(i);
            Object expected = values[i][1];
            if (expected instanceof Integer) {
                // The parameter type is the assertion message, so a failure names the type that
                // did not round-trip.
                assertEquals(read.getType(), expected, read.getIntValue());
            } else if (expected instanceof Long) {
                assertEquals(read.getType(), expected, read.getLongValue());
            } else if (expected instanceof Boolean) {
                assertEquals(read.getType(), expected, read.getBoolValue());
            } else if (expected instanceof String) {
                assertEquals(read.getType(), expected, read.getStringValue());
            } else {
                assertArrayEquals(read.getType(), (byte[]) expected, read.getDataValue());
            }
        }
    }

    private static Parameter parameter(String type, Object value) {
        // "ascii6" becomes an ascii parameter with length 6, and byteArray gets length 3 to fit
        // its three-byte value; every other type is built from its name alone.
        Parameter parameter = type.equals("ascii6") ? new Parameter("p", "ascii", 6)
                : type.equals("byteArray") ? new Parameter("p", "byteArray", 3) : new Parameter("p", type);
        if (value instanceof Integer) {
            parameter.setIntValue((Integer) value);
        } else if (value instanceof Long) {
            parameter.setLongValue((Long) value);
        } else if (value instanceof Boolean) {
            parameter.setBoolValue((Boolean) value);
        } else if (value instanceof String) {
            parameter.setStringValue((String) value);
        } else if (value instanceof byte[]) {
            parameter.setDataValue((byte[]) value);
        }
        return parameter;
    }
}
