package com.ralravo.dss.amc.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralravo.dss.amc.data.Data;

/**
 * Entry for host apps. The mode extra (a Data.AppMode name) picks the flow: GET_PAIRING_CODE pairs
 * a mower over Bluetooth and returns its pairing code as this activity's result, BACKEND_SETTINGS
 * opens the settings of a backend mower, AMC_DIRECT connects to one mower over Bluetooth. The
 * brand extra is a Data.BrandingSystem name.
 */
public class LauncherActivity extends AppCompatActivity {
    private static final String EXTRA_APPLICATION_MODE = "APPLICATION_MODE";
    private static final String EXTRA_APPLICATION_BRAND = "APPLICATION_BRAND";
    private static final String EXTRA_SETTINGS_TOKEN = "SETTINGS_TOKEN";
    private static final String EXTRA_SETTINGS_MOWER = "SETTINGS_MOWER";
    private static final String EXTRA_BLUETOOTH_SCAN_FILTER = "bluetoothDirectModeFilter";
    private static final String EXTRA_PAIRING_CODE = "PAIRING_CODE";
    private static final int REQUEST_PAIRING_CODE = 1;

    public static Intent getIntentResultPairingCode(int pairingCode) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PAIRING_CODE, pairingCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated launcher is still waiting for the pairing result.
        if (savedInstanceState != null) {
            return;
        }

        Intent intent = getIntent();
        Data.AppMode mode = Data.AppMode.valueOf(intent.getStringExtra(EXTRA_APPLICATION_MODE));
        Data.BrandingSystem brand = Data.BrandingSystem.valueOf(intent.getStringExtra(EXTRA_APPLICATION_BRAND));

        switch (mode) {
            case GET_PAIRING_CODE:
                startActivityForResult(PairingActivity.getIntentPairingCodeMode(this, brand), REQUEST_PAIRING_CODE);
                return;
            case BACKEND_SETTINGS:
                SettingsActivity.startAsSettingsMode(this, intent.getStringExtra(EXTRA_SETTINGS_TOKEN),
                        intent.getStringExtra(EXTRA_SETTINGS_MOWER), brand);
                break;
            case AMC_DIRECT:
                PairingActivity.startAsBluetoothDirectFilterMode(this, intent.getLongExtra(EXTRA_BLUETOOTH_SCAN_FILTER, 0), brand);
                break;
        }
        finish();
    }

    /**
     * Hands the pairing result, with the code on success, on to the host app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
