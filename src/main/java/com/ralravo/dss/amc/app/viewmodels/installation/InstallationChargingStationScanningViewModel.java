/*
 * Scans over Bluetooth for charging stations that advertise a fixed service identifier, publishes
 * each device found on a LiveData, and pairs the mower with the one the user picks. Scanning only
 * starts when startScanning is called. It is stopped both when a station is selected and when the
 * ViewModel is cleared. In demo mode, getChargingStations puts a fixed demo device on the stream
 * without any scan.
 */
package com.ralravo.dss.amc.app.viewmodels.installation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.Constants;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothScanner;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

public class InstallationChargingStationScanningViewModel extends ViewModel {

    private static final String CHARGING_STATION_SERVICE = "98BD0001-0B0E-421A-84E5-DDBF75DC6DE4";

    /**
     * Holds only the most recently found device, because each discovery replaces the previous
     * value; observers must collect devices themselves if they need a list.
     */
    private MutableLiveData<BluetoothScanner.FoundBluetoothDevice> chargingStationData = new MutableLiveData<>();
    private BluetoothScanner bluetoothScanner = new BluetoothScanner(CHARGING_STATION_SERVICE, ApplicationEx.getAppContext());

    public LiveData<BluetoothScanner.FoundBluetoothDevice> getChargingStations() {
        if (Constants.DEMO_MOWER_ENABLED) {
            chargingStationData.setValue(new BluetoothScanner.FoundBluetoothDevice("Demo Charging Station", "DEMO:AA:BB:CC", 0, 12345L));
        }

        return chargingStationData;
    }

    public void startScanning() {
        bluetoothScanner.startScan(new BluetoothScanner.BluetoothScannerInterface() {
            @Override
            public void foundDevice(BluetoothScanner.FoundBluetoothDevice device) {
                // postValue is used because scanner callbacks may arrive off the main thread.
                chargingStationData.postValue(device);
            }

            @Override
            public void failedToStartScan() {

            }
        });
    }

    /**
     * Stops scanning first, then pairs using the device's serial number. The returned LiveData
     * gets false at once when there is no mower connection; otherwise it gets true or false when
     * the pairing callback fires.
     */
    public LiveData<Boolean> selectChargingStation(BluetoothScanner.FoundBluetoothDevice device) {
        bluetoothScanner.stopScan();
        MutableLiveData<Boolean> resultData = new MutableLiveData<>();
        if (Data.getInstance().getMowerConnection() == null) {
            resultData.setValue(false);
            return resultData;
        }

        Data.getInstance().getMowerConnection().pairWithChargingStationP3(device.serialNumber, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                resultData.postValue(true);
            }

            @Override
            public void failure() {
                resultData.postValue(false);
            }
        });

        return resultData;
    }

    @Override
    protected void onCleared() {
        // Stops the scan so it does not keep running after this ViewModel is gone.
        bluetoothScanner.stopScan();
        super.onCleared();
    }
}
