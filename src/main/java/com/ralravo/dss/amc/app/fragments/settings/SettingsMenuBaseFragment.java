/*
 * Shared base for the settings menu screens. On each resume it builds the list adapter from the
 * subclass's getMenuItems, updates a disconnected banner, and loads mower settings through an
 * activity-scoped SettingsViewModel while a spinner is shown. It also listens for connection and
 * mower-status broadcasts. When settings arrive, the LiveData observer rebuilds the list and
 * records in the static isValidSettings whether the load succeeded. disableEnableMenuItems then
 * uses that flag: without valid settings every item is disabled, otherwise items follow the mower
 * connection or, for P2C items, the Bluetooth state.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.adapters.SettingsMenuAdapter;
import com.ralravo.dss.amc.app.adapters.SettingsMenuAdapter.MenuItem;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.viewmodels.SettingsViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.List;

public abstract class SettingsMenuBaseFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    protected SettingsMenuAdapter adapter;
    @BindView(R.id.textViewDisconnected)
    protected TextView textViewDisconnected;
    @BindView(R.id.textViewDisconnectedSubTitle)
    protected TextView textViewDisconnectedSubTitle;
    @BindView(R.id.layoutDisconnected)
    LinearLayout layoutDisconnected;
    protected List<MenuItem> menuItems = new ArrayList<>();
    /**
     * Because this is static, all instances share it. A newly resumed screen starts with the
     * previous screen's load result until its own observer fires.
     */
    protected static boolean isValidSettings = false;
    private SettingsViewModel model;
    /**
     * Because this is static, a load started by one menu screen can dismiss a spinner left open by
     * another, and only one spinner is tracked at a time.
     */
    private static SpinnerDialog spinnerDialog;

    /**
     * A connection change also reloads settings from the mower. A status update only refreshes the
     * banner and the enabled state.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("CONNECTION_STATUS_CHANGED")) {
                hideShowDisconnectInformation();
                disableEnableMenuItems();
                reloadSettings();
            }
            if (intent.getAction() != null && intent.getAction().equals("MOWER_STATUS_UPDATED")) {
                hideShowDisconnectInformation();
                disableEnableMenuItems();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initialize settings list
        adapter = new SettingsMenuAdapter(getMenuItems());
        recyclerView.setAdapter(adapter);
        hideShowDisconnectInformation();
        disableEnableMenuItems();

        // loadSettings sets the model field. It runs before the receiver is registered, so
        // reloadSettings, which the receiver can trigger, always finds a model.
        loadSettings();

        IntentFilter intentFilter = new IntentFilter("CONNECTION_STATUS_CHANGED");
        // The same receiver is registered once for each action. It is removed in onStop.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        intentFilter = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // That exception is ignored here so onStop never fails.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * There are three outcomes. Mower not connected shows the mower-disconnected text without a
     * subtitle. Extended Bluetooth settings with no Bluetooth connection, but with pairing and
     * security settings, shows the Bluetooth text with its subtitle. Every other case hides the
     * banner.
     */
    private void hideShowDisconnectInformation() {
        if (!isConnected()) {
            textViewDisconnected.setText(R.string.settings_menu_mower_disconnected);
            textViewDisconnectedSubTitle.setVisibility(View.GONE);
            layoutDisconnected.setVisibility(View.VISIBLE);
        } else if (hasExtendedBluetoothSettings()) {
            if (isBluetoothConnected()) {
                layoutDisconnected.setVisibility(View.GONE);
            } else if (hasBluetoothPairing() && hasBluetoothSecuritySettings()) {
                textViewDisconnected.setText(R.string.settings_bluetooth_disconnected);
                textViewDisconnectedSubTitle.setVisibility(View.VISIBLE);
                layoutDisconnected.setVisibility(View.VISIBLE);
            } else {
                layoutDisconnected.setVisibility(View.GONE);
            }
        } else {
            layoutDisconnected.setVisibility(View.GONE);
        }
    }

    private void loadSettings() {
        // Any spinner already open is dismissed before a new one is shown, so an older spinner is
        // never left on screen.
        if (spinnerDialog != null) {
            spinnerDialog.dismiss();
        }
        spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.spinner_loading));
        model = ViewModelProviders.of(getActivity()).get(SettingsViewModel.class);
        // Existing observers owned by this fragment are removed first, so repeated resumes do not
        // stack several observers on the same LiveData.
        model.getSettings().removeObservers(this);
        model.getSettings().observe(this, new Observer<MowerSettings>() {
            @Override
            public void onChanged(MowerSettings mowerSettings) {
                if (spinnerDialog != null) {
                    spinnerDialog.dismiss();
                    spinnerDialog = null;
                }

                // A null value means no settings are available. The snackbar is shown only while
                // the mower is connected, because when it is disconnected the banner already
                // explains why.
                if (mowerSettings != null) {
                    hideShowDisconnectInformation();

                    // initialize settings list
                    adapter = new SettingsMenuAdapter(getMenuItems());
                    recyclerView.setAdapter(adapter);
                    isValidSettings = true;
                } else {
                    if (Data.getInstance().getMowerConnection().isConnected()) {
                        Snackbar.make(getView(), getString(R.string.settings_not_loaded), Snackbar.LENGTH_LONG).show();
                    }

                    isValidSettings = false;
                }

                disableEnableMenuItems();
            }
        });
    }

    protected void reloadSettings() {
        // An already open spinner is reused instead of stacking a second one. The observer from
        // loadSettings dismisses it when the mower's answer arrives.
        if (spinnerDialog == null) {
            spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.spinner_loading));
        }

        model.getSettingsFromMower();
    }

    private void disableEnableMenuItems() {
        // Example: with isValidSettings true, the mower connected, and no Bluetooth link on a
        // mower with extended settings and pairing, normal items are enabled but P2C items are
        // disabled. With isValidSettings false, every item is disabled.
        if (menuItems != null) {
            boolean enabled = Data.getInstance().getMowerConnection().isConnected();

            for (MenuItem item : menuItems) {
                if (isValidSettings) {
                    if (!item.isP2cSetting()) {
                        item.setEnabled(enabled);
                    } else {
                        boolean bluetoothEnabled = isBluetoothConnected() || isP2CWithoutBluetoothPairing();
                        item.setEnabled(bluetoothEnabled);
                    }
                } else {
                    item.setEnabled(false);
                }
            }

            // adapter is non-null here, because onResume creates it before the first call and the
            // receiver is registered only after that.
            adapter.notifyDataSetChanged();
        }
    }

    protected abstract List<MenuItem> getMenuItems();

    protected abstract boolean hasBluetoothSecuritySettings();

    protected boolean isConnected() {
        return Data.getInstance().getMowerConnection().isConnected();
    }

    protected boolean hasExtendedBluetoothSettings() {
        return Data.getInstance().getActiveMower().getCapabilities().hasExtendedBluetoothSettings();
    }

    protected boolean isBluetoothConnected() {
        return Data.getInstance().getMowerConnection().isConnectedToBluetooth();
    }

    protected boolean hasBluetoothPairing() {
        return Data.getInstance().getMowerConnection().hasBluetoothConnection();
    }

    /**
     * True when the mower has extended Bluetooth settings but the connection reports no Bluetooth
     * connection. Menus use this to keep such items tappable so they can prompt for pairing.
     */
    protected boolean isP2CWithoutBluetoothPairing() {
        return hasExtendedBluetoothSettings() && !hasBluetoothPairing();
    }
}
