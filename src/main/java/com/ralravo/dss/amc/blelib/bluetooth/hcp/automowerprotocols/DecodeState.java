/*
 * Holds a cursor over one received byte array, together with the header values of a packet in it.
 * The typed read methods decode little-endian values, and each one advances the shared cursor, so
 * reads must follow the field order of the data. The header fields are plain storage set and read
 * through accessors; payloadPosition is the offset that changePositionToPayloadPosition jumps to.
 * Every I/O failure, including running out of bytes, is rethrown as the unchecked
 * DecodeStateException.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols;

import com.google.common.io.LittleEndianDataInputStream;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.primitives.UnsignedLong;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

public class DecodeState {

	private int stxPosition = 0;
	private int payloadPosition = 0;
	private int payloadLength = 0;
	private int packetType = 0;
	private int length = 0;
	private long channelId = 0;
	private int control = 0;
	private int headerCrc = 0;
	private int crc = 0;
	private int etx = 0;
	private int headerCrcOffset = 0;

	/**
	 * The underlying ByteArrayInputStream keeps its mark at offset 0, so reset always returns to
	 * the first byte of the array.
	 */
	final LittleEndianDataInputStream input;

    public DecodeState(byte[] data) {
        Objects.requireNonNull(data, "bytes must be not null");
		this.input = new LittleEndianDataInputStream(new ByteArrayInputStream(data));
	}

	/**
	 * Adds 4 to the stored length: a length of 20 gives a packet size of 24.
	 */
	public int getPacketSize() {
		return length + 4;
	}

	/**
	 * Repositions absolutely, counting from the start of the array rather than from the current
	 * cursor. If the offset is past the end, skip stops at the end.
	 */
	public void changePositionToPayloadPosition() {
		try {
			input.reset();
			input.skip(payloadPosition);
		} catch (IOException e) {
			throw new DecodeStateException(e);
		}
	}

    /**
     * Uses the same absolute positioning as the payload jump, but for any offset.
     */
    public void changePosition(int position) {
		try {
			input.reset();
			input.skip(position);
		} catch (IOException e) {
			throw new DecodeStateException(e);
		}
    }

	public boolean readBool() {
		try {
			return input.readBoolean();
		} catch (IOException e) {
			throw new DecodeStateException(e);
		}
	}

	public int readUInt8() {
		try {
			return input.readUnsignedByte();
		} catch (IOException e) {
			throw new DecodeStateException(e);
		}
	}

	public int readSInt8() {
		try {
			return input.readByte();
		} catch (IOException e) {
			throw new DecodeStateException(e);
		}
	}

	public int readUInt16() {
		try {
			return input.readUnsignedShort();
		} catch (IOException e) {
			throw new DecodeStateException(e);
		}
	}

	public int readSInt16() {
		try {
			return input.readShort();
		} catch (IOException e) {
			throw new DecodeStateException(e);
		}
	}

	/**
	 * The value is read as a signed int and reinterpreted, so bytes FF FF FF FF give 4294967295
	 * instead of -1.
	 */
	public long readUInt32() {
		try {
			return UnsignedInteger.fromIntBits(input.readInt()).longValue();
		} catch (IOException e) {
			throw new DecodeStateException(e);
		}
	}

	public int readSInt32() {
		try {
			return input.readInt();
		} catch (IOException e) {
			throw new DecodeStateException(e);
		}
	}

	/**
	 * The long keeps the raw 64 bits, so values of 2^63 and above come back negative.
	 */
	public long readUInt64() {
		try {
			return UnsignedLong.fromLongBits(input.readLong()).longValue();
		} catch (IOException e) {
			throw new DecodeStateException(e);
		}
	}

	public long readSInt64() {
		try {
			return input.readLong();
		} catch (IOException e) {
			throw new DecodeStateException(e);
		}
	}

	/**
	 * A positive length asks for exactly that many bytes. A length of zero or less drains
	 * everything left in the stream.
	 */
	public byte[] readByteArray(int length) {
		try {
			if (length > 0) {
				byte[] bytes = new byte[length];
				input.read(bytes);
				return bytes;
			} else {
				// read all until end of stream
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				while (input.available() > 0) {
					baos.write(input.read());
				}
				return baos.toByteArray();
			}
		} catch (IOException e) {
			throw new DecodeStateException(e);
		}
	}

	/**
	 * Both forms decode the bytes with the platform default charset. With a positive length,
	 * exactly that many bytes are taken, including any zero padding. Otherwise reading stops after
	 * a zero byte, which is consumed but not included.
	 */
	public String readString(int length) {
		try {
			if (length > 0) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				for (int i = 0; i < length; i++) {
					baos.write(input.read());
				}
				return new String(baos.toByteArray());
			} else {
				// Read until '\0' or end of stream
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				while (input.available() > 0) {
					int character = input.read();
					if (character == 0) {
						break;
					} else {
						baos.write(character);
					}
				}
				return new String(baos.toByteArray());
			}
		} catch (IOException e) {
			throw new DecodeStateException(e);
		}
	}

	public int getStxPosition() {
		return stxPosition;
	}

	public void setStxPosition(int stxPosition) {
		this.stxPosition = stxPosition;
	}

	public int getPayloadPosition() {
		return payloadPosition;
	}

	public void setPayloadPosition(int payloadPosition) {
		this.payloadPosition = payloadPosition;
	}

	public int getPacketType() {
		return packetType;
	}

	public void setPacketType(int packetType) {
		this.packetType = packetType;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public long getChannelId() {
		return channelId;
	}

	public void setChannelId(long channelId) {
		this.channelId = channelId;
	}

	public int getControl() {
		return control;
	}

	public void setControl(int control) {
		this.control = control;
	}

	public int getHeaderCrc() {
		return headerCrc;
	}

	public void setHeaderCrc(int headerCrc) {
		this.headerCrc = headerCrc;
	}

	public int getCrc() {
		return crc;
	}

	public void setCrc(int crc) {
		this.crc = crc;
	}

	public int getEtx() {
		return etx;
	}

	public void setEtx(int etx) {
		this.etx = etx;
	}

	public int getHeaderCrcOffset() {
		return headerCrcOffset;
	}

	public void setHeaderCrcOffset(int headerCrcOffset) {
		this.headerCrcOffset = headerCrcOffset;
	}

	public int getPayloadLength() {
		return payloadLength;
	}

	public void setPayloadLength(int payloadLength) {
		this.payloadLength = payloadLength;
	}

	/**
	 * Unchecked wrapper for the stream's IOException, including the EOFException raised when a
	 * read runs past the data.
	 */
	public static class DecodeStateException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public DecodeStateException(Throwable e) {
			super(e);
		}
	}
}
