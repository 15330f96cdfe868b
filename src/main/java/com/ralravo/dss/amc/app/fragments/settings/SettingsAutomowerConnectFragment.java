/*
 * Shows and edits the mower's AMC setting: an on/off switch, the link's connection state and
 * signal level, and buttons to create a pairing or remove all pairings. onResume checks the
 * Bluetooth link, observes settings from the activity's SettingsViewModel and registers for
 * connection and status broadcasts, and onPause undoes this. A user toggle sends the value to the
 * mower and stores it in settings only once the mower confirms it. A new pairing either shows a
 * six-digit code in Bluetooth direct mode or registers the mower with the user's account.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.viewmodels.AppViewModel;
import com.ralravo.dss.amc.app.viewmodels.SettingsViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.AmcConnectionStatus;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerEntry;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.MowerSecurityInterface;
import com.ralravo.dss.amc.data.backend.mower.AddMowerRequest;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepositoryFactory;

import java.util.Locale;

public class SettingsAutomowerConnectFragment extends BaseFragment {

    private static final String TAG = "SettingsAMCFragment";

    /**
     * Static, so one loading spinner is shared across instances; it is shown only when none is
     * open and is cleared in onChanged and onPause.
     */
    private static SpinnerDialog spinnerDialog;

    /**
     * Holds the last loaded settings, or a fresh MowerSettings when the model delivers null. It
     * stays null until the first onChanged, which updateConnectionStatus allows for.
     */
    protected MowerSettings settings;
    /**
     * The activity-scoped view model, which is fetched in loadSettings. reloadSettings calls it,
     * so loadSettings must have run first.
     */
    protected SettingsViewModel model;

    @BindView(R.id.layoutDisconnected)
    LinearLayout layoutDisconnected;
    /**
     * Enabled only while Bluetooth is connected; see hideShowDisconnectInformation.
     */
    @BindView(R.id.switchSettingEnabled)
    Switch switchAmcEnabled;

    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.textViewDescription)
    TextView textViewDescription;
    @BindView(R.id.imageViewConnectionStatus)
    ImageView imageViewConnectionStatus;
    @BindView(R.id.imageViewSignalStrength)
    ImageView imageViewimageViewSignalStrength;
    @BindView(R.id.textViewConnectionStatus)
    TextView textViewConnectionStatus;
    @BindView(R.id.textViewSignalStrength)
    TextView textViewSignalStrength;
    @BindView(R.id.buttonNewPairing)
    Button buttonNewPairing;
    @BindView(R.id.buttonRemoveAllPairings)
    Button buttonRemoveAllPairings;
    @BindView(R.id.layoutConnectionStatus)
    View layoutConnectionStatus;

    /** Attached only while the switch shows a stored value, so that only a user's toggle writes it. */
    private final CompoundButton.OnCheckedChangeListener amcSwitchListener = (buttonView, isChecked) -> setAmcEnabled(isChecked);

    /**
     * A connection change refreshes the status row and the disconnected banner, then reads
     * settings from the mower again. A mower status update only refreshes the status row and the
     * signal level.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("CONNECTION_STATUS_CHANGED")) {
                updateConnectionStatus();
                hideShowDisconnectInformation();
                reloadSettings();
            }
            if (intent.getAction() != null && intent.getAction().equals("MOWER_STATUS_UPDATED")) {
                updateConnectionStatus();
            }
        }

    };


    public static SettingsAutomowerConnectFragment newInstance() {
        SettingsAutomowerConnectFragment fragment = new SettingsAutomowerConnectFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_amc, container, false);
        // Binding must come first, because the setText calls below and every later view access use
        // the bound fields.
        ButterKnife.bind(this, view);

        // Set translations
        textViewName.setText(R.string.settings_automower_connect_title);
        textViewDescription.setText(R.string.settings_automower_connect_description);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner and the switch's enabled state are set before loading, so the switch cannot
        // be used while there is no Bluetooth link.
        hideShowDisconnectInformation();
        loadSettings();

        final IntentFilter connectionIntentFilter = new IntentFilter("CONNECTION_STATUS_CHANGED");
        // Both actions go to the same receiver, which tells them apart by the intent's action.
        getActivity().registerReceiver(broadcastReceiver, connectionIntentFilter);

        final IntentFilter mowerStatusIntentFilter = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, mowerStatusIntentFilter);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clearing the static spinner keeps it from outliving the screen, and lets the next
        // loadSettings show a fresh one.
        SpinnerDialog.dismissAll();
        spinnerDialog = null;
        // Android throws IllegalArgumentException when a receiver that is not registered is
        // unregistered. Catching it keeps a pause without a matching registration from crashing.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // Silently ignore
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_amc);
    }

    protected void loadSettings() {
        if (spinnerDialog == null) {
            spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.spinner_loading));
        }
        // Load current settings
        model = ViewModelProviders.of(getActivity()).get(SettingsViewModel.class);
        LiveData<MowerSettings> liveData = model.getSettings();
        // Removing the observers this fragment added earlier stops each onResume from stacking
        // another observer, which would run onChanged more than once per update.
        liveData.removeObservers(this);
        liveData.observe(this, new Observer<MowerSettings>() {
            @Override
            public void onChanged(MowerSettings newSettings) {
                // Dismiss global dialog.
                if (spinnerDialog != null) {
                    spinnerDialog.dismiss();
                    spinnerDialog = null;
                }

                // A null value means no settings were read. The message is shown only while the
                // mower connection is up, and the empty defaults give later code a non-null
                // object, although the switch and the status row are left unchanged.
                if (newSettings == null) {

                    if (Data.getInstance().getMowerConnection().isConnected()) {
                        Snackbar.make(getView(), getString(R.string.settings_not_loaded), Snackbar.LENGTH_LONG).show();
                    }

                    // Create new empty settings
                    settings = new MowerSettings();
                } else {
                    settings = newSettings;

                    // The switch is set while no listener is attached, so the loaded value does
                    // not trigger a write to the mower.
                    switchAmcEnabled.setOnCheckedChangeListener(null);
                    switchAmcEnabled.setChecked(settings.isAmcEnabled());
                    switchAmcEnabled.setOnCheckedChangeListener(amcSwitchListener);

                    // This comes after settings is assigned, because the pairing buttons and the
                    // status section depend on settings.isAmcEnabled().
                    updateConnectionStatus();
                    showHideConnectionStatus();
                }
            }
        });
    }

    /**
     * Asks the model to read settings from the mower again. The result arrives through the
     * observer set up in loadSettings, and that observer closes the spinner.
     */
    protected void reloadSettings() {
        if (spinnerDialog == null) {
            spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.spinner_loading));
        }
        // Load current settings
        model.getSettingsFromMower();
    }

    /**
     * Nothing is removed unless the user confirms; the cancel button only closes the dialog.
     */
    @OnClick(R.id.buttonRemoveAllPairings)
    protected void showRemoveAllPairingsConfirmationDialog() {

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setTitle(R.string.settings_automower_connect_remove_pairings_title)
                .setMessage(R.string.settings_automower_connect_remove_pairings_confirm_text)
                .setPositiveButton(R.string.settings_automower_connect_remove_pairings_remove_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeAllPairings();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Uses its own local spinner rather than the static one and reports the outcome through it. On
     * success, the mower connection is also marked as having no backend link.
     */
    private void removeAllPairings() {
        final SpinnerDialog spinnerDialog = SpinnerDialog.show(getContext(), "");

        Data.getInstance().getMowerConnection().removeAllAmcPairings(new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                Data.getInstance().getMowerConnection().setHasBackendConnection(false);
                spinnerDialog.setPositiveResult("", null);
            }

            @Override
            public void failure() {
                spinnerDialog.setNegativeResult("", null);
            }
        });
    }

    @OnClick(R.id.buttonNewPairing)
    protected void newPairing() {
        // In Bluetooth direct mode the code is shown for the user to enter elsewhere; otherwise
        // this app sends the code to the backend itself.
        if (Data.getInstance().getMode().isInBluetoothDirectMode()) {
            showPairingCode();
        } else {
            pairMowerWithAccount();
        }
    }

    private void showHideConnectionStatus() {
        // The status section is visible only while the loaded settings have AMC enabled.
        if (settings.isAmcEnabled()) {
            layoutConnectionStatus.setVisibility(View.VISIBLE);
        } else {
            layoutConnectionStatus.setVisibility(View.GONE);
        }
    }

    private void showPairingCode() {
        final com.ralravo.dss.amc.app.dialogs.SpinnerDialog spinnerDialog = com.ralravo.dss.amc.app.dialogs.SpinnerDialog.show(getContext(), getString(R.string.settings_automower_connect_pairing_spinner));

        // Each callback records analytics before its isAdded check, so the outcome is logged even
        // after the fragment has left its activity. The views and dialogs are only touched while
        // it is still added.
        Data.getInstance().getMowerConnection().newAmcPairing(new MowerSecurityInterface.AmcPairingListener() {
            @Override
            public void success(int pairingCode) {
                AnalyticsHelper.bluetooth_new_amc_pairing(false);
                if (!isAdded()) {
                    return;
                }
                spinnerDialog.dismiss();

                showPairingCodeDialog(pairingCode);
            }

            @Override
            public void failure() {
                FirebaseCrashlytics.getInstance().log("E/SettingsAMCFragment: Failed to get pairing code.");
                AnalyticsHelper.bluetooth_new_amc_pairing_failed(false);
                if (!isAdded()) {
                    return;
                }
                spinnerDialog.dismiss();

                showPairingFailedDialog();
            }
        });
    }

    /**
     * Sends the active mower's PIN with the request. On failure, settings still holds the old
     * value, and the switch is reset to it with the listener detached, which undoes the toggle
     * without sending another request.
     */
    private void setAmcEnabled(final boolean enabled) {
        int pin = Data.getInstance().getActiveMower().getPin();
        Data.getInstance().getMowerConnection().setAmcEnabled(enabled, pin, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                // settings changes only after the mower confirms, so it never holds a value the
                // mower rejected.
                settings.setAmcEnabled(enabled);

                model.updateSavedSettings();
                AnalyticsHelper.settings_saved(SettingsAutomowerConnectFragment.class.getSimpleName(), Data.getInstance().getMowerConnection().isConnectedToBluetooth(), Data.getInstance().getMowerConnection().hasBackendConnection());
                // The settings and analytics updates above run even after the fragment is
                // detached; only the view updates below need it to be added.
                if (!isAdded()) {
                    return;
                }

                showHideConnectionStatus();
                updateConnectionStatus();
            }

            @Override
            public void failure() {
                if (!isAdded()) {
                    return;
                }
                switchAmcEnabled.setOnCheckedChangeListener(null);
                switchAmcEnabled.setChecked(settings.isAmcEnabled());
                switchAmcEnabled.setOnCheckedChangeListener(amcSwitchListener);
                AnalyticsHelper.settings_saved_failed(SettingsAutomowerConnectFragment.class.getSimpleName(), Data.getInstance().getMowerConnection().isConnectedToBluetooth(), Data.getInstance().getMowerConnection().hasBackendConnection());

                showHideConnectionStatus();
                updateConnectionStatus();
            }
        });
    }

    /**
     * Pairs in two steps: it gets a code from the mower, then sends that code with the mower's
     * name to the backend. On success, the returned mower is stored in the paired mowers
     * repository and set as the app's mower entry through AppViewModel.
     */
    private void pairMowerWithAccount() {
        final com.ralravo.dss.amc.app.dialogs.SpinnerDialog spinnerDialog = com.ralravo.dss.amc.app.dialogs.SpinnerDialog.show(getContext(), getString(R.string.settings_automower_connect_pairing_spinner));

        Data.getInstance().getMowerConnection().newAmcPairing(new MowerSecurityInterface.AmcPairingListener() {
            @Override
            public void success(int pairingCode) {
                AnalyticsHelper.bluetooth_new_amc_pairing(true);
                if (!isAdded()) {
                    return;
                }
                AddMowerRequest query = new AddMowerRequest();
                query.pairMower(Data.getInstance().getActiveMower().getName(), String.valueOf(pairingCode), new AddMowerRequest.AddMowerRequestListener() {
                    @Override
                    public void addMowerSuccess(Mower mower) {
                        if (!isAdded()) {
                            return;
                        }
                        MowerEntry mowerEntry = PairedMowersRepositoryFactory.create(getContext(), Data.getInstance().getUser()).addBackendMower(mower);
                        // Set mower entity for the app to use.
                        AppViewModel appViewModel = ViewModelProviders.of(getActivity()).get(AppViewModel.class);
                        appViewModel.setMowerEntry(mowerEntry);
                        // The spinner stays open until the backend answers, and then shows the
                        // done message as its positive result.
                        spinnerDialog.setPositiveResult(getString(R.string.settings_automower_connect_pairing_done), null);
                    }

                    @Override
                    public void addMowerFailure() {
                        Log.e(TAG, "Failed to pair with backend.");
                        if (!isAdded()) {
                            return;
                        }
                        // A backend failure and a failure to get the code end the same way: the
                        // spinner closes and the pairing-failed message appears.
                        spinnerDialog.dismiss();
                        showPairingFailedDialog();
                    }
                });
            }

            @Override
            public void failure() {
                FirebaseCrashlytics.getInstance().log("E/SettingsAMCFragment: Failed to get pairing code.");
                AnalyticsHelper.bluetooth_new_amc_pairing_failed(true);
                if (!isAdded()) {
                    return;
                }
                spinnerDialog.dismiss();

                showPairingFailedDialog();
            }
        });
    }

    private void showPairingFailedDialog() {
        // Uses getView(), so it must only run while the fragment still has its view; the callers
        // check isAdded first.
        Snackbar.make(getView(), getString(R.string.settings_automower_connect_new_pairing_failed_text), Snackbar.LENGTH_LONG).show();
    }

    private void showPairingCodeDialog(int pairingCode) {
        // %06d pads with leading zeros to six digits, so 4217 is shown as 004217. Locale.ENGLISH
        // keeps the digits ASCII whatever the device's locale is.
        String codeWithLeadingZeros = String.format(Locale.ENGLISH, "%06d", pairingCode);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setTitle(R.string.settings_automower_connect_pairing_code)
                .setMessage(codeWithLeadingZeros)
                .setNeutralButton(R.string.ok, null)
                .show();
    }

    private void updateConnectionStatus() {

        Mower mower = Data.getInstance().getActiveMower();
        AmcConnectionStatus status = mower.getStatus().getAmcConnectionStatus();
        // Starts from not connected with a close icon. Only AmcConnectionStatus.connected switches
        // to the connected text and the green icon, so every other status shows as not connected.
        String connectionStatusText = getString(R.string.settings_automower_connect_not_connected);
        imageViewConnectionStatus.setImageResource(R.drawable.close_dark);

        if (status == AmcConnectionStatus.connected) {
            connectionStatusText = getString(R.string.settings_automower_connect_connected);
            imageViewConnectionStatus.setImageResource(R.drawable.success_green);
        }

        updateSignalStrength(mower.getStatus().getAmcSignalStrength());

        textViewConnectionStatus.setText(connectionStatusText);
        // Both buttons need settings to be loaded, AMC to be enabled and the link to be connected.
        // Before the first load, settings is null, so they stay disabled.
        boolean enableButtons = settings != null && settings.isAmcEnabled() && (status == AmcConnectionStatus.connected);
        buttonNewPairing.setEnabled(enableButtons);
        buttonRemoveAllPairings.setEnabled(enableButtons);
    }

    /**
     * Maps the raw value to five levels with upper bounds of 1, 9, 14 and 19. For example, 12 is
     * above 9 but at most 14, so it shows fair; 0 or less shows no signal, and 20 or more shows
     * strong.
     */
    private void updateSignalStrength(int rssi) {
        if (rssi <= 1) {
            imageViewimageViewSignalStrength.setImageResource(R.drawable.connection_dark_0);
            textViewSignalStrength.setText(getString(R.string.settings_automower_connect_no_signal));
        } else if (rssi <= 9) {
            imageViewimageViewSignalStrength.setImageResource(R.drawable.connection_dark_1);
            textViewSignalStrength.setText(getString(R.string.settings_automower_connect_weak_signal));
        } else if (rssi <= 14) {
            imageViewimageViewSignalStrength.setImageResource(R.drawable.connection_dark_2);
            textViewSignalStrength.setText(getString(R.string.settings_automower_connect_fair_signal));
        } else if (rssi <= 19) {
            imageViewimageViewSignalStrength.setImageResource(R.drawable.connection_dark_3);
            textViewSignalStrength.setText(getString(R.string.settings_automower_connect_good_signal));
        } else {
            imageViewimageViewSignalStrength.setImageResource(R.drawable.connection_dark_4);
            textViewSignalStrength.setText(getString(R.string.settings_automower_connect_strong_signal));
        }
    }

    private void hideShowDisconnectInformation() {
        // Checks the Bluetooth link specifically, not just any connection to the mower.
        boolean isConnected = Data.getInstance().getMowerConnection().isConnectedToBluetooth();

        if (!isConnected) {
            layoutDisconnected.setVisibility(View.VISIBLE);
        } else {
            layoutDisconnected.setVisibility(View.GONE);
        }

        switchAmcEnabled.setEnabled(isConnected);
    }
}
