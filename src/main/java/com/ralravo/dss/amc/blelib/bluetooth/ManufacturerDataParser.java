/*
 * Walks advertisement data as length-type-value structures and finds manufacturer-specific
 * structures whose little-endian id matches the one given. The remaining bytes of each match are
 * parsed again as nested structures. Only those nested structures become AdvertisingDataElement
 * entries, which getElementWithType searches in order.
 */
package com.ralravo.dss.amc.blelib.bluetooth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManufacturerDataParser {
    private final int manufacturerId;

    private List<AdvertisingDataElement> elements = new ArrayList<>();

    // 0xFF as a signed byte
    private static final int MANUFACTURER_DATA_TYPE = -1;

    public ManufacturerDataParser(int manufacturerId, byte[] data) {
        this.manufacturerId = manufacturerId;
        parseData(data, false);
    }

    private void parseData(byte[] data, boolean foundManufacturer) {
        if (data == null) {
            return;
        }

        for (int i = 0; i < data.length; ) {
            // The length byte counts the type byte, so this is the payload size; a zero length, or
            // a signed length of 0x80 or more, gives a negative value and only that byte is
            // skipped.
            int packetLength = data[i++] - 1;
            if (packetLength < 0) {
                continue;
            }

            // A structure running past the array end stops parsing and keeps the elements found so
            // far.
            if ((data.length - i) < (packetLength + 1)) {
                return;
            }
            int type = data[i++];

            if (type == MANUFACTURER_DATA_TYPE) {
                if (packetLength < 2) {
                    i += packetLength;
                    continue;
                }
                int currentManufacturerId = (data[i++] & 0xff) + ((data[i++] & 0xff) << 8);
                packetLength -= 2;
                if (currentManufacturerId == manufacturerId) {
                    // Example: 09 FF 26 04 05 04 78 56 34 12 has id 0x0426 and nested payload 05
                    // 04 78 56 34 12, which yields one element of type 4 with data 78 56 34 12.
                    parseData(Arrays.copyOfRange(data, i, i + packetLength), true);
                }
            }

            if (foundManufacturer) {
                AdvertisingDataElement element = new AdvertisingDataElement();
                element.type = type;
                element.data = Arrays.copyOfRange(data, i, i + packetLength);
                elements.add(element);
            }
            i += packetLength;
        }
    }

    public List<AdvertisingDataElement> getElements() {
        return elements;
    }

    public AdvertisingDataElement getElementWithType(int type) {
        for (AdvertisingDataElement element : elements) {
            if (element.type == type) {
                return element;
            }
        }
        return null;
    }

    public static class AdvertisingDataElement {
        public int type;
        public byte[] data;

    }

}
