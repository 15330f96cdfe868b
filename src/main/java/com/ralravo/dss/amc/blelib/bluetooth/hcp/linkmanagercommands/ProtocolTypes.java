/*
 * Defines two enums that map link-manager packet and protocol kinds to the integer raw values
 * placed in uint8 command parameters and read back from responses. Each constant stores its raw
 * value, and fromRawValue reverses the mapping by scanning the constants, returning null for
 * values it does not know.
 */
package com.ralravo.dss.amc.blelib.bluetooth.hcp.linkmanagercommands;

/**
 * Namespaces that holds a number of different enums that represents Protocol types
 */
public class ProtocolTypes {

    /**
     * Different ILinkManager packet types
     */
    public enum ILinkManagerPacketType {
        ILINKMANAGER_PACKET_TYPE_STANDARD(0x0),

        ILINKMANAGER_PACKET_TYPE_EXTENDED_FULL(0x80),

        ILINKMANAGER_PACKET_TYPE_EXTENDED_TRANS(0x81),

        ILINKMANAGER_PACKET_TYPE_ENCRYPTED(0xFE),

        /**
         * Raw values need not be declared in ascending order; ENCRYPTED (0xFE) comes before LINKED
         * (0xFD), and lookup does not depend on order.
         */
        ILINKMANAGER_PACKET_TYPE_LINKED(0xFD);

        private final int rawValue;

        ILinkManagerPacketType(int rawValue) {
            this.rawValue = rawValue;
        }

        public int getRawValue() {
            return rawValue;
        }

        public static ILinkManagerPacketType fromRawValue(int rawValue) {
            // Linear scan over values(); raw values are unique within the enum, so the first match
            // is the only one, e.g. 0x81 returns EXTENDED_TRANS and 0x82 falls through to null.
            for (ILinkManagerPacketType type: ILinkManagerPacketType.values()) {
                if (type.getRawValue() == rawValue) {
                    return type;
                }
            }
            return null;
        }
    }



    /**
     * Different ILinkManager protocol types
     */
    public enum ILinkManagerProtocolType {
        ILINKMANAGER_PROTOCOL_TYPE_ROBOTICS(0x0),

        ILINKMANAGER_PROTOCOL_TYPE_ROBOTICS2(0x1),

        ILINKMANAGER_PROTOCOL_TYPE_RAW(0x2),

        /**
         * MAX_VALUE is an ordinary constant, so fromRawValue(3) returns it like any other.
         */
        ILINKMANAGER_PROTOCOL_TYPE_MAX_VALUE(0x3);

        private final int rawValue;

        ILinkManagerProtocolType(int rawValue) {
            this.rawValue = rawValue;
        }

        public int getRawValue() {
            return rawValue;
        }

        /**
         * Unknown values such as 4 return null, which SetProtocolVersionResponse.getProtocol
         * passes straight on to its caller.
         */
        public static ILinkManagerProtocolType fromRawValue(int rawValue) {
            for (ILinkManagerProtocolType type: ILinkManagerProtocolType.values()) {
                if (type.getRawValue() == rawValue) {
                    return type;
                }
            }
            return null;
        }
    }



}
