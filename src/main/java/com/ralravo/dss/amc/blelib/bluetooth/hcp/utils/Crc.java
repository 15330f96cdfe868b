package com.ralravo.dss.amc.blelib.bluetooth.hcp.utils;

/**
 * Checksum carried in the packet header and trailer.
 */
public class Crc {

	private Crc() {
	}

	/**
	 * CRC-8/MAXIM (Dallas 1-Wire): polynomial 0x31 reflected (0x8C), init 0x00, no final XOR.
	 * Covers data[start] to data[end], both included.
	 */
	public static byte calculateCRC8(byte[] data, int start, int end) {
		int crc = 0;
		for (int i = start; i <= end; i++) {
			crc ^= data[i] & 0xFF;
			for (int bit = 0; bit < 8; bit++) {
				crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
			}
		}
		return (byte) crc;
	}
}
