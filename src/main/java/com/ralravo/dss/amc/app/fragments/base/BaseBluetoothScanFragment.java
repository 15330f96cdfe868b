package com.ralravo.dss.amc.app.fragments.base;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.BaseFragment;

/**
 * Base for screens that scan for Bluetooth devices. Scanning runs from onStart to onStop. A scan
 * that could not start for want of the location permission or of Bluetooth starts again once the
 * permission is granted or Bluetooth is switched on.
 */
public abstract class BaseBluetoothScanFragment extends BaseFragment {
    private static final int REQUEST_LOCATION_PERMISSION = 1;

    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
                startScan();
            }
        }
    };

    protected abstract void startScan();

    protected abstract void stopScan();

    protected abstract void showTroubleShootMessage(int messageId);

    protected abstract void hideTroubleShootMessage();

    @Override
    public void onStart() {
        super.onStart();
        getContext().registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        startScan();
    }

    @Override
    public void onStop() {
        super.onStop();
        getContext().unregisterReceiver(bluetoothStateReceiver);
        stopScan();
    }

    /**
     * True when the location permission that a scan needs is granted. Otherwise the permission is
     * asked for and false is returned; the answer comes to onRequestPermissionsResult.
     */
    protected boolean requestPermissions() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
        } else {
            showTroubleShootMessage(R.string.pairing_location_permission_needed);
        }
    }

    /**
     * While Bluetooth is off or missing, the troubleshooting message says so and false is returned.
     */
    protected boolean bluetoothIsEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            return true;
        }
        showTroubleShootMessage(R.string.pairing_bluetooth_off);
        return false;
    }
}
