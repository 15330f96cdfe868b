/*
 * Names the parameter type strings used by the command protocol and offers a check of which names
 * are accepted. validDataTypes holds all sixteen constants in an unmodifiable set built once at
 * class load. The literals in the encode and decode switches must match these spellings exactly.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.automowerprotocols;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DataTypes {

	public final static String T_SIMPLE_VERSION = "tSimpleVersion";
	public final static String T_UCS2 = "tUCS2";

	public final static String T_ANGLE = "tAngle";
	public final static String T_UNIX_TIME = "tUnixTime";
	public final static String T_DURATION = "tDuration";
	
	public final static String UINT8 = "uint8";
	public final static String BOOL = "bool";
	public final static String UINT16 = "uint16";
	public final static String ASCII = "ascii";
	public final static String BYTE_ARRAY = "byteArray";
	public final static String UINT32 = "uint32";
	public final static String SINT32 = "sint32";
	public final static String SINT16 = "sint16";
	public final static String SINT8 = "sint8";
	public final static String UINT64 = "uint64";
	public final static String SINT64 = "sint64";


	/**
	 * The set is unmodifiable, so adding or removing a type at runtime throws
	 * UnsupportedOperationException.
	 */
	public static final Set<String> validDataTypes = createSetOfValidTypes();

	private DataTypes() {
	}
	
	private static Set<String> createSetOfValidTypes() {
		Set<String> typeSet = new HashSet<>();
		typeSet.add(BYTE_ARRAY);
		typeSet.add(BOOL);
		typeSet.add(ASCII);
		typeSet.add(T_UCS2);
		typeSet.add(UINT8);
		typeSet.add(UINT16);
		typeSet.add(UINT32);
		typeSet.add(UINT64);
		typeSet.add(SINT8);
		typeSet.add(SINT16);
		typeSet.add(SINT32);
		typeSet.add(SINT64);
		typeSet.add(T_UNIX_TIME);
		typeSet.add(T_DURATION);
		typeSet.add(T_SIMPLE_VERSION);
		typeSet.add(T_ANGLE);

		return Collections.unmodifiableSet(typeSet);
	}
	
	/**
	 * Matching is exact and case-sensitive: "uint8" is valid, but "UINT8" is not.
	 */
	public static boolean isValid(String type) {
		return validDataTypes.contains(type);
	}

}
