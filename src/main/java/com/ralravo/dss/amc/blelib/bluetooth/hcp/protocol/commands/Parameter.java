/*
 * Keeps a field's fixed name, type name and length next to one mutable slot per kind of value.
 * toString shows the slot that the type name selects.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.protocol.commands;

import java.util.Arrays;

/**
 * One named, typed field of a command. AutomowerUtils encodes and decodes it by its type name;
 * a length of zero or less means variable length (NUL-terminated or up to the end of the data).
 */
public class Parameter {
	private final String name;
	private final String type;
	private final int length;

	/**
	 * These defaults mean an unset field reads as 0, false, an empty string or an empty array
	 * rather than null.
	 */
	private int intValue = 0;
	private Long longValue = 0L;
	private boolean boolValue = false;
	private String stringValue = "";
	private byte[] dataValue = new byte[0];

	public Parameter(String name, String type) {
		this(name, type, 0);
	}

	public Parameter(String name, String type, int length) {
		this.name = name;
		this.type = type;
		this.length = length;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public int getLength() {
		return length;
	}

	public int getIntValue() {
		return intValue;
	}

	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}

	public Long getLongValue() {
		return longValue;
	}

	/**
	 * The long is boxed into the Long field.
	 */
	public void setLongValue(long longValue) {
		this.longValue = longValue;
	}

	public boolean getBoolValue() {
		return boolValue;
	}

	public void setBoolValue(boolean boolValue) {
		this.boolValue = boolValue;
	}

	public String getStringValue() {
		return stringValue;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}

	public byte[] getDataValue() {
		return dataValue;
	}

	public void setDataValue(byte[] dataValue) {
		this.dataValue = dataValue;
	}

	@Override
	public String toString() {
		Object value;
		// A type name that is not listed falls to the int slot; for example, a "bool" parameter
		// named x set to true prints "x (bool): true".
		switch (type) {
			case "uint32": case "sint32": case "uint64": case "sint64": case "tUnixTime": value = longValue; break;
			case "bool": value = boolValue; break;
			case "ascii": case "tUCS2": value = stringValue; break;
			// Arrays.toString shows the bytes as signed numbers, such as [1, -1].
			case "byteArray": value = Arrays.toString(dataValue); break;
			default: value = intValue;
		}
		return name + " (" + type + "): " + value;
	}
}
