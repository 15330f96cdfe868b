/*
 * Lists charging stations found by a Bluetooth scan and pairs the one the user picks. onCreateView
 * sets up the adapter, then passes each device the view model finds into it. onStart starts
 * scanning only when the base class reports permissions granted and Bluetooth enabled. Selecting a
 * station opens a spinner dialog and observes the LiveData returned by selectChargingStation. The
 * first value ends the dialog with a success or error message, and on success dismissing the
 * message opens the docking screen.
 */
package com.ralravo.dss.amc.app.fragments.installation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.adapters.ChargingStationAdapter;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.base.BaseBluetoothScanFragment;
import com.ralravo.dss.amc.app.viewmodels.installation.InstallationChargingStationScanningViewModel;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothScanner;

public class InstallationChargingStationScanningFragment extends BaseBluetoothScanFragment {
    @BindView(R.id.recyclerViewFoundMowers) RecyclerView recyclerViewFoundChargingStations;

    InstallationChargingStationScanningViewModel model;
    ChargingStationAdapter adapter;
    /**
     * Replaced on each selection; the pairing observer reports into the latest dialog.
     */
    private SpinnerDialog spinnerDialog;
    LiveData<Boolean> pairingData;

    /**
     * Shared by every selection, and null or false counts as failure. Removing itself after the
     * first value means one result per selection, with later values from the same LiveData
     * ignored.
     */
    Observer<Boolean> deviceSelectObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean success) {
            if (success != null && success) {
                spinnerDialog.setPositiveResult(getString(R.string.charging_station_pairing_complete), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        showChargingStationDockingFragment();
                    }
                });
            } else {
                spinnerDialog.setNegativeResult(getString(R.string.unexpected_error), null);
            }
            pairingData.removeObserver(this);
        }
    };

    public static InstallationChargingStationScanningFragment newInstance() {
        InstallationChargingStationScanningFragment fragment = new InstallationChargingStationScanningFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_installation_charging_station_scan, container, false);
        ButterKnife.bind(this, view);

        // The adapter must exist before the found-device observer is attached, because that
        // observer calls into it.
        setupAdapter();

        model = ViewModelProviders.of(this).get(InstallationChargingStationScanningViewModel.class);
        // foundBluetoothDeviceObserver is set by a field initializer, so it is already assigned
        // here even though it is declared further down.
        model.getChargingStations().observe(getViewLifecycleOwner(), foundBluetoothDeviceObserver);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Scanning is requested on every start, including when the user returns from another
        // screen.
        startScan();
    }

    @Override protected void startScan() {
        // requestPermissions runs first; if it returns false, Bluetooth is not checked, because &&
        // short-circuits.
        boolean canScan = super.requestPermissions() && super.bluetoothIsEnabled();

        if (!canScan) {
            return;
        }
        model.startScanning();
    }

    Observer<BluetoothScanner.FoundBluetoothDevice> foundBluetoothDeviceObserver = new Observer<BluetoothScanner.FoundBluetoothDevice>() {
        @Override
        public void onChanged(BluetoothScanner.FoundBluetoothDevice foundBluetoothDevice) {
            adapter.foundChargingStation(foundBluetoothDevice);
        }
    };

    private void setupAdapter() {
        adapter = new ChargingStationAdapter(new ChargingStationAdapter.OnChargingStationSelectedListener() {
            @Override
            public void deviceSelected(BluetoothScanner.FoundBluetoothDevice foundBluetoothDevice) {
                chargingStationSelected(foundBluetoothDevice);
            }
        });
        recyclerViewFoundChargingStations.setAdapter(adapter);
    }

    private void chargingStationSelected(BluetoothScanner.FoundBluetoothDevice foundBluetoothDevice) {
        spinnerDialog = SpinnerDialog.show(getContext(), "");

        pairingData = model.selectChargingStation(foundBluetoothDevice);
        // Observing with the view's lifecycle stops delivery once the view is destroyed.
        pairingData.observe(getViewLifecycleOwner(), deviceSelectObserver);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.basic_settings_charging_station_setup);
    }

    private void showChargingStationDockingFragment() {
        AppNavigation appNavigation = (AppNavigation) getActivity();
        appNavigation.pushFragment(InstallationChargingStationDockingFragment.newInstance());
    }

    @Override protected void stopScan() {

    }

    @Override protected void showTroubleShootMessage(int description) {

    }

    @Override protected void hideTroubleShootMessage() {

    }
}
