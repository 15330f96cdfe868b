/*
 * Runs a low-latency Bluetooth LE scan restricted to one service UUID and turns each result into a
 * FoundBluetoothDevice, reading a serial number from the advertisement's manufacturer-specific
 * data through ManufacturerDataParser. startScan installs the filter, empties the shared
 * foundBluetoothDevices list and starts the platform scanner. The scanCallback then adds each new,
 * valid device that passes the serial check, re-sorts the list strongest signal first and reports
 * the device to the listener. The isScanning flag makes a repeated startScan or stopScan call do
 * nothing until the opposite call has been made.
 */
package com.ralravo.dss.amc.blelib.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BluetoothScanner {

    private static final String TAG = BluetoothScanner.class.getSimpleName();

    /**
     * Manufacturer id whose manufacturer-specific data block is searched for the serial number
     * element.
     */
    private static final int SOLDATIX_MANUFACTURER_ID = 0x0426;
    private static final int ADVERTISE_TYPE_SERIAL_NUMBER = 0x04;
    private static final int ADVERTISE_SERIAL_NUMBER_LENGTH = 4;
    private static final int SERIAL_NUMBER_EMPTY = -1;

    private Context context;
    private BluetoothAdapter bluetoothAdapter;

    private String service;
    /**
     * Zero accepts any serial number; any other value keeps only devices whose decoded serial
     * equals it.
     */
    private long requestedSerialNumber;

    /**
     * Holds the devices found since the last startScan or clearFound, sorted by descending RSSI,
     * with one entry per address.
     */
    public ArrayList<FoundBluetoothDevice> foundBluetoothDevices = new ArrayList<>();

    private List<ScanFilter> scanFilters = new ArrayList<>();
    private boolean isScanning = false;

    private BluetoothScannerInterface listener;

    public BluetoothScanner(String service, Context context) {
        this.requestedSerialNumber = 0;
        this.service = service;
        this.context = context;
    }

    public BluetoothScanner(String service, long requestedSerialNumber, Context context) {
        this(service, context);
        this.requestedSerialNumber = requestedSerialNumber;
    }

    public void startScan(BluetoothScannerInterface listener) {
        // The listener is replaced even when a scan is already running, so later results go to the
        // newest caller.
        this.listener = listener;
        Log.i(TAG, "startScan");

        if (isScanning) {
            Log.i(TAG, "startScan already scanning.");
            return;
        }
        // Set before the scan starts and reset in the catch, so a failed start can be retried.
        isScanning = true;

        // Get the default bluetoothadapter
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();

        // Set the builder for scanFilters and add them to the scanFilters list
        ScanFilter.Builder serviceDataFilterBuilder = new ScanFilter.Builder();
        ParcelUuid Services = ParcelUuid.fromString(service);
        serviceDataFilterBuilder.setServiceUuid(Services);
        scanFilters.add(serviceDataFilterBuilder.build());

        // Clear found devices list
        clearFound();

        try {
            BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
            // A null scanner when the adapter is off, or an exception from startScan, ends in the
            // catch, which reports failedToStartScan instead of throwing.
            scanner.startScan(scanFilters, scanSettings, scanCallback);
        } catch (Exception e) {
            Log.e(TAG, "Start Scan Failed", e);
            isScanning = false;
            listener.failedToStartScan();
        }

    }

    public void stopScan() {
        Log.i(TAG, "stopScan");

        if (!isScanning) {
            Log.i(TAG, "stopScan not scanning.");
            return;
        }

        // Cleared before calling the platform, so the scanner counts as stopped even when stopScan
        // throws.
        isScanning = false;
        try {
            BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
            scanner.stopScan(scanCallback);
        } catch (Exception e) {
            // Failures while stopping the scan are ignored
            return;
        }
    }

    public void clearFound() {
        foundBluetoothDevices.clear();
    }

    final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            ScanRecord scanRecord = result.getScanRecord();
            long serialNumber = getSerialNumberFromScanRecord(scanRecord);

            BluetoothDevice device = result.getDevice();
            FoundBluetoothDevice foundBluetoothDevice = new FoundBluetoothDevice(device.getName(), device.getAddress(), result.getRssi(), serialNumber);

            // A device is kept only the first time its address is seen, only with a serial number,
            // and only with a valid address string; later results for the same address are
            // ignored, even with a new RSSI.
            if (!foundBluetoothDevices.contains(foundBluetoothDevice) && serialNumber != SERIAL_NUMBER_EMPTY && BluetoothAdapter.checkBluetoothAddress(foundBluetoothDevice.address)) {
                if (requestedSerialNumber == 0 || requestedSerialNumber == serialNumber) {
                    foundBluetoothDevices.add(foundBluetoothDevice);
                    // Re-sorted on each addition using compareTo, so index 0 holds the strongest
                    // signal seen so far.
                    Collections.sort(foundBluetoothDevices);
                    notifyObservers(foundBluetoothDevice);
                }
            }
        }
    };

    private void notifyObservers(FoundBluetoothDevice foundBluetoothDevice) {
        if (listener != null) {
            listener.foundDevice(foundBluetoothDevice);
        }
    }

    private long getSerialNumberFromScanRecord(ScanRecord scanRecord) {
        byte[] scanRecordBytes = scanRecord.getBytes();
        ManufacturerDataParser manufacturerDataParser = new ManufacturerDataParser(SOLDATIX_MANUFACTURER_ID, scanRecordBytes);

        ManufacturerDataParser.AdvertisingDataElement serialNumberElement = manufacturerDataParser.getElementWithType(ADVERTISE_TYPE_SERIAL_NUMBER);
        // Elements shorter than four bytes are rejected; any bytes beyond the fourth are ignored.
        if (serialNumberElement == null || serialNumberElement.data.length < ADVERTISE_SERIAL_NUMBER_LENGTH) {
            return SERIAL_NUMBER_EMPTY;
        }

        // Assembled little-endian: data bytes 78 56 34 12 give 0x12345678.
        return (serialNumberElement.data[0] & 0xFF)
                + ((serialNumberElement.data[1] & 0xFF) << 8)
                + ((serialNumberElement.data[2] & 0xFF) << 16)
                + ((serialNumberElement.data[3] & 0xFF) << 24);
    }

    public static class FoundBluetoothDevice implements Comparable<FoundBluetoothDevice> {
        public String name;
        public String address;
        public int rssi;
        public long serialNumber;

        public FoundBluetoothDevice(String name, String address, int rssi, long serialNumber) {
            this.name = name;
            this.address = address;
            this.rssi = rssi;
            this.serialNumber = serialNumber;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof FoundBluetoothDevice)) {
                return false;
            }

            FoundBluetoothDevice other = (FoundBluetoothDevice) obj;
            // Equality rests on the address alone, compared case-insensitively, and contains
            // relies on this to drop duplicates.
            return other.address.equalsIgnoreCase(address);
        }

        @Override
        public int compareTo(FoundBluetoothDevice other) {
            // Arguments are reversed to give descending order: RSSI -40 sorts before -70.
            return Integer.compare(other.rssi, rssi);
        }
    }

    public interface BluetoothScannerInterface {
        void failedToStartScan();
        void foundDevice(FoundBluetoothDevice device);
    }
}
