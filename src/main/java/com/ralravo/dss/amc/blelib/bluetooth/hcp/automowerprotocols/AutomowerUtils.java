/*
 * Converts between command parameters and little-endian wire bytes for the mower protocol.
 * createParameterData walks a request's parameters in order and appends each value according to
 * its type name. readParameters walks a response's parameters in the same order and fills each one
 * from a DecodeState cursor, so both directions depend on the parameter list matching the field
 * order on the wire. String helpers handle the ISO-8859-1, UTF-16LE and UTF-8 text forms, and
 * unknown types and I/O failures surface as the unchecked AutomowerUtilsException.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols;

import android.util.Log;

import com.google.common.io.LittleEndianDataOutputStream;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.CommandProtocolData;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Parameter;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Request;
import com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class AutomowerUtils {

	private static final String TAG = "AutomowerUtils";
	
	/**
	 * STX and ETX equal the ASCII start-of-text and end-of-text control codes.
	 */
	public static final int STX = 0x02;
	public static final int ETX = 0x03;

	public static final int CTRL_FLAG_LINKED = 0x00;
	public static final int CTRL_FLAG_DATA = 0x01;

	public static final int EXTENDED_MESSAGE = 0xFE;
	public static final int LINKED_PACKET_TYPE = 0xFD;

	public static final int PACKET_TYPE_REQUEST = 0x00;
	public static final int PACKET_TYPE_RESPONSE = 0x01;
	public static final int PACKET_TYPE_EVENT = 0x02;

	public static final int RESULT_CODE_OK = 0;

	/**
	 * The version constants are zero-based: version 1 is 0 and version 2 is 1.
	 */
	public static final int PROTOCOL_VERSION_1 = 0;
	public static final int PROTOCOL_VERSION_2 = 1;

	public static final int PROTOCOL_TYPE_LM = 0;
	public static final int PROTOCOL_TYPE_G3 = 1;

	private AutomowerUtils() {

	}

	/**
	 * Returns the encodings joined with no separators or length prefixes, so a request with no
	 * parameters yields an empty array. An unknown type name throws before anything is returned.
	 */
	public static byte[] createParameterData(Request<?> request) {
		try (ByteArrayOutputStream os = new ByteArrayOutputStream()){
			LittleEndianDataOutputStream out = new LittleEndianDataOutputStream(os);

			for (Parameter param : request.getParameters()) {
				switch (param.getType()) {
					case "uint8":
					case "sint8":
						out.writeByte(param.getIntValue());
						break;
					case "uint16":
					case "sint16":
					case "tAngle":
					case "tSimpleVersion":
						// Signed and unsigned 16-bit values share one write because only the low
						// 16 bits are kept: 65535 and -1 both become FF FF.
						out.writeShort(param.getIntValue());
						break;
					case "uint32":
					case "sint32":
					case "tUnixTime":
						// The cast keeps the low 32 bits, so a uint32 of 4000000000 is written as
						// the same four bytes even though the int is negative.
						out.writeInt((int) param.getLongValue().longValue());
						break;
					case "sint64":
					case "uint64":
						out.writeLong(param.getLongValue());
						break;
					case "tUCS2":
						out.write(getUCS2ByteFromString(param.getStringValue()));
						break;
					case "ascii":
						addAsciiString(out, param);
						break;
					case "bool":
						out.writeBoolean(param.getBoolValue());
						break;
					case "byteArray":
						out.write(param.getDataValue());
						break;
					default:
						throw new AutomowerUtilsException("Unknown parameter type: " + param.getType());
				}
			}

			return os.toByteArray();
		} catch (IOException e) {
			throw new AutomowerUtilsException(e);
		}
	}

	public static void readParameters(DecodeState state, Response response) {
		try {
			// Reading starts wherever the state's cursor stands, so it must already sit at the
			// first parameter. A DecodeStateException from a short or broken stream is logged and
			// replaced by an AutomowerUtilsException that names the response class.
			readParameters(state, response.getProtocolData());
		} catch (DecodeState.DecodeStateException e) {
			Log.e(TAG, "DecodeStateException: ", e);
			throw new AutomowerUtilsException("Error decoding response: " + response.getClass().getName());
		}
	}

	/**
	 * Unlike encoding, decoding picks signedness per type: tSimpleVersion is read unsigned and
	 * tAngle signed. Unsigned 32-bit values widen into a long, so FF FF FF FF becomes 4294967295
	 * rather than -1. Parameters are filled in list order, and each read advances the shared
	 * cursor.
	 */
	public static void readParameters(DecodeState state, CommandProtocolData protocolData) {
		for (Parameter param : protocolData.getParameters()) {
			switch (param.getType()) {
				case "uint8":
					param.setIntValue(state.readUInt8());
					break;
				case "sint8":
					param.setIntValue(state.readSInt8());
					break;
				case "uint16":
				case "tSimpleVersion":
					param.setIntValue(state.readUInt16());
					break;
				case "sint16":
				case "tAngle":
					param.setIntValue(state.readSInt16());
					break;
				case "uint32":
				case "tUnixTime":
					param.setLongValue(state.readUInt32());
					break;
				case "sint32":
					param.setLongValue((long) state.readSInt32());
					break;
				case "uint64":
					param.setLongValue(state.readUInt64());
					break;
				case "sint64":
					param.setLongValue(state.readSInt64());
					break;
				case "bool":
					param.setBoolValue(state.readBool());
					break;
				case "ascii":
					// A length of zero or less reads a nul-terminated string instead of a
					// fixed-width field, and a byteArray with such a length takes the rest of the
					// stream.
					param.setStringValue(state.readString(param.getLength()));
					break;
				case "tUCS2":
					// Decoding stops at the first 16-bit zero unit, so a fixed field padded with
					// zeros yields only its text.
					param.setStringValue(getStringFromUCS2Bytes(state.readByteArray(param.getLength())));
					break;
				case "byteArray":
					param.setDataValue(state.readByteArray(param.getLength()));
					break;
				default:
					throw new AutomowerUtilsException("Unknown parameter type: " + param.getType());
			}
		}
	}

	/**
	 * A positive parameter length means a fixed-width field: "abc" in a 5-byte field writes the
	 * three bytes and then two zeros. A string that exactly fills the field gets no terminator.
	 * Otherwise the bytes are followed by one zero byte. Characters outside ISO-8859-1, or a
	 * string longer than the field, cause a throw.
	 */
	static void addAsciiString(LittleEndianDataOutputStream out, Parameter param) throws IOException {
		byte[] bytes = param.getStringValue().getBytes(StandardCharsets.ISO_8859_1);

		if(!StandardCharsets.ISO_8859_1.newEncoder().canEncode(param.getStringValue())){
			throw new AutomowerUtilsException("Unsupported characters in name.");
		}

		if(param.getLength() > 0) {
			// write string into fixed length of bytes
			if (bytes.length > param.getLength()) {
				throw new AutomowerUtilsException("String longer than field length.");
			}
			int space_left = param.getLength();
			for (byte b: bytes) {
				out.write(b);
				space_left--;
			}
			for (int i = 0; i < space_left; i++) {
				out.write(0);
			}
		} else {
			for (byte b: bytes) {
				out.write(b);
			}
			out.write(0);
		}
	}

	/**
	 * Copies 16-bit units up to the first zero unit into a second buffer, decodes the whole buffer
	 * as UTF-16LE, then trims the result to the number of copied units. For bytes 41 00 42 00 00
	 * 00, two units are copied and the result is "AB".
	 */
	private static String getStringFromUCS2Bytes(byte[] ucs2Bytes) {
		ByteBuffer bb = ByteBuffer.wrap(ucs2Bytes).order(ByteOrder.LITTLE_ENDIAN);
		ByteBuffer bb2 = ByteBuffer.allocate(bb.array().length).order(ByteOrder.LITTLE_ENDIAN);
		int notNullLength = 0;
		while (bb.hasRemaining()) {
			short result = bb.getShort();
			if (result == 0) {
				// Stop reading the buffer on null
				break;
			}
			bb2.putShort(result);
			notNullLength++;
		}
		String javaISO = new String(bb2.array(), StandardCharsets.UTF_16LE);
		return javaISO.substring(0, notNullLength);
	}

	/**
	 * Appends two zero bytes as a terminating unit: "Ab" encodes to 4 bytes, and the method
	 * returns 6.
	 */
	public static byte[] getUCS2ByteFromString(String str) {
		byte[] bytes = str.getBytes(StandardCharsets.UTF_16LE);
		bytes = Arrays.copyOf(bytes, bytes.length + 2);
		return bytes;
	}

	public static String getStringFromUTF8Bytes(byte[] utf8Bytes) {
		return new String(utf8Bytes, StandardCharsets.UTF_8);
	}

	public static byte[] getUTF8ByteFromString(String str) {
		return str.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Unchecked, so callers of the encode and decode helpers need not declare it.
	 */
	public static class AutomowerUtilsException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public AutomowerUtilsException(String string) {
			super(string);
		}

		public AutomowerUtilsException(Throwable e) {
			super(e);
		}
	}

}
