package com.ralravo.dss.amc.pairing;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

/**
 * Mowers switched on near the phone, as its Bluetooth hears them once a scan starts: each
 * advertises the mower service and its serial number in the maker's manufacturer data (company
 * 0x0426, element type 4, four bytes little-endian).
 */
final class MowerAdvertisements {

    private static final UUID MOWER_SERVICE = UUID.fromString("98BD0001-0B0E-421A-84E5-DDBF75DC6DE4");

    private MowerAdvertisements() {
    }

    static void advertise(String address, long serial) {
        ByteBuffer record = ByteBuffer.allocate(28).order(ByteOrder.LITTLE_ENDIAN);
        record.put((byte) 17).put((byte) 0x07)
                .putLong(MOWER_SERVICE.getLeastSignificantBits()).putLong(MOWER_SERVICE.getMostSignificantBits());
        record.put((byte) 9).put((byte) 0xFF).putShort((short) 0x0426).put((byte) 5).put((byte) 0x04).putInt((int) serial);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice(address),
                ScanRecord.parseFromBytes(record.array()), -50, System.nanoTime()));
    }
}
