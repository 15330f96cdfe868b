/*
 * Shows a list of setting cards for a mower and saves them; concrete screens supply the items and
 * say whether saving needs Bluetooth. On resume it shows a loading spinner and observes the
 * settings LiveData of the activity-scoped SettingsViewModel. Each time settings arrive it
 * rebuilds the adapter from getSettingsItems. Connection and mower-status broadcasts refresh the
 * disconnected banner and the toggle locks, and a connection change also re-reads the settings
 * from the mower. settingsChanged enables Save only when the model reports edits and the required
 * link exists. Saves go through the mower connection, and their callbacks are posted to the main
 * thread.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.adapters.SettingsCardAdapter;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.settings.SettingBase;
import com.ralravo.dss.amc.app.settings.ToggleSetting;
import com.ralravo.dss.amc.app.viewmodels.SettingsViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

import java.util.ArrayList;
import java.util.List;

public abstract class SettingsCardBaseFragment extends BaseFragment implements SettingsCardAdapter.SettingChangeListener {

    /**
     * Static, so one spinner is shared by every instance of every subclass. loadSettings and
     * reloadSettings open a new one only while this is null, and onPause and the settings observer
     * dismiss it and reset it to null.
     */
    private static SpinnerDialog spinnerDialog;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.layoutDisconnected)
    LinearLayout layoutDisconnected;
    @BindView(R.id.textViewDisconnected)
    protected TextView textViewDisconnected;
    @BindView(R.id.textViewDisconnectedSubTitle)
    protected TextView textViewDisconnectedSubTitle;
    protected SettingsCardAdapter adapter;
    protected SettingsViewModel model;
    protected MowerSettings settings;
    /**
     * Filled by getSettingsItems and walked by disableEnableSettings. It starts empty, so the lock
     * pass in onResume does nothing until items exist.
     */
    List<SettingBase> menuItems = new ArrayList<>();
    private Menu menu;
    /**
     * Registered in onResume for two actions and unregistered in onPause, so it is active only
     * while the fragment is resumed.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A connection change also re-reads the settings, since the values on the mower may
            // now differ; a status update only refreshes the banner and the locks.
            if (intent.getAction() != null && intent.getAction().equals("CONNECTION_STATUS_CHANGED")) {
                if (menuItems != null) {
                    hideShowDisconnectInformation();
                    disableEnableSettings();
                    reloadSettings();
                }
            }
            if (intent.getAction() != null && intent.getAction().equals("MOWER_STATUS_UPDATED")) {
                if (menuItems != null) {
                    hideShowDisconnectInformation();
                    disableEnableSettings();
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_card, container, false);
        ButterKnife.bind(this, rootView);
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner and locks are set from the current connection before loading, so the screen
        // reflects the link even while the spinner is showing.
        hideShowDisconnectInformation();
        disableEnableSettings();

        loadSettings();

        // The same receiver is registered under two filters, and the single unregisterReceiver
        // call in onPause removes both registrations.
        IntentFilter intentFilter = new IntentFilter("CONNECTION_STATUS_CHANGED");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        IntentFilter observableMowerStatusFilter = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, observableMowerStatusFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume shows a loading spinner again.
        if (spinnerDialog != null) {
            spinnerDialog.dismiss();
            spinnerDialog = null;
        }
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // that exception is ignored here so the pause can complete.
        try {
            getActivity().unregisterReceiver(this.broadcastReceiver);
        } catch (IllegalArgumentException e) {

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        inflater.inflate(R.menu.settings, menu);
        // Save starts disabled until settingsChanged finds edits, and the stored menu lets
        // setSaveButtonEnabled reach the item later.
        setSaveButtonEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_save:
                // With no edits, pressing Save does nothing, but the event is still reported as
                // handled.
                if (model.haveSettingsBeenModified()) {
                    saveSettings(false);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected void saveSettings(final boolean goBackAfterSave) {
        // This spinner is local to one save and separate from the static loading spinner.
        final SpinnerDialog spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.settings_saving_spinner));

        final MowerInterface mower = Data.getInstance().getMowerConnection();

        // Settings are sent together with the active mower's capabilities. Both callbacks post to
        // the main looper so that UI work runs on the main thread whatever thread calls the
        // listener.
        mower.setSettings(settings, Data.getInstance().getActiveMower().getCapabilities(), new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        AnalyticsHelper.settings_saved(SettingsCardBaseFragment.this.getClass().getSimpleName(), Data.getInstance().getMowerConnection().isConnectedToBluetooth(), Data.getInstance().getMowerConnection().hasBackendConnection());
                        // The model records the saved state even when the fragment is detached.
                        // Only the spinner is dismissed in that case, because getString and
                        // getActivity need an attached fragment.
                        model.updateSavedSettings();
                        if (!isAdded()) {
                            spinnerDialog.dismiss();
                            return;
                        }
                        spinnerDialog.setPositiveResult(getString(R.string.settings_saved), null);
                        // Re-evaluates the Save button against the model after the saved state has
                        // been updated.
                        settingsChanged();
                        // goBackAfterSave is true only when the save came from the back-press
                        // dialog, so that screen is left only after a successful save; on failure
                        // the user stays.
                        if (isAdded() && goBackAfterSave) {
                            getActivity().onBackPressed();
                        }
                    }
                });
            }

            @Override
            public void failure() {
                new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        AnalyticsHelper.settings_saved_failed(SettingsCardBaseFragment.this.getClass().getSimpleName(), Data.getInstance().getMowerConnection().isConnectedToBluetooth(), Data.getInstance().getMowerConnection().hasBackendConnection());
                        spinnerDialog.dismiss();
                        // A Snackbar needs a view, so the failure message is skipped when the
                        // fragment is detached.
                        if (isAdded() && getView() != null) {
                            Snackbar.make(getView(), getString(R.string.settings_saved_failed), Snackbar.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns true to allow navigation, and false when edits exist and a dialog is shown instead.
     * Discard drops the edits and navigates back, while Save calls saveSettings(true), which
     * leaves the screen only once the save succeeds.
     */
    public boolean onBackPressed() {
        if (model.haveSettingsBeenModified()) {
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.settings_save_discard_changes_text)
                    .setPositiveButton(R.string.settings_save_discard_changes_discard, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            model.discardChangedSettings();
                            getActivity().onBackPressed();
                        }
                    })
                    .setNegativeButton(R.string.settings_save_discard_changes_save, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            saveSettings(true);
                        }
                    })
                    .show();
            return false;
        }
        return true;
    }

    protected void loadSettings() {
        if (spinnerDialog == null) {
            spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.spinner_loading));
        }

        // The model is scoped to the activity, so fragments in the same activity share one
        // settings object. Removing earlier observers first stops each onResume from adding
        // another observer that would rebuild the adapter again.
        model = ViewModelProviders.of(getActivity()).get(SettingsViewModel.class);
        model.getSettings().removeObservers(this);
        model.getSettings().observe(this, (MowerSettings settings) -> {

            if (spinnerDialog != null) {
                spinnerDialog.dismiss();
                spinnerDialog = null;
            }
            // A null result gets a Snackbar only while connected, because the disconnected banner
            // already explains the other case. An empty MowerSettings is then used so that
            // getSettingsItems has an object to read.
            if (settings == null) {
                if (Data.getInstance().getMowerConnection().isConnected()) {
                    Snackbar.make(getView(), getString(R.string.settings_not_loaded), Snackbar.LENGTH_LONG).show();
                }

                this.settings = new MowerSettings();
                createAndSetAdapter();
            } else {
                this.settings = settings;
                createAndSetAdapter();
            }
            // Locks are applied to the freshly built menuItems, and only then is the Save state
            // recomputed.
            disableEnableSettings();
            settingsChanged();
        });
    }

    /**
     * Creates a new adapter to the recycler view, call this method to refresh the list
     */
    public void createAndSetAdapter() {
        // getSettingsItems reads this.settings, so settings must be assigned before this call.
        adapter = new SettingsCardAdapter(getSettingsItems(), getTopDrawable(), this);
        recyclerView.setAdapter(adapter);
    }

    protected void reloadSettings() {
        if (spinnerDialog == null) {
            spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.spinner_loading));
        }
        // Needs model, which is set by loadSettings during onResume. The result arrives through
        // that observer, which also dismisses this spinner.
        model.getSettingsFromMower();
    }

    private void hideShowDisconnectInformation() {
        // There are three states: no connection gives the generic text without a subtitle; a
        // non-Bluetooth link on a screen that needs Bluetooth gives the Bluetooth text with a
        // subtitle; otherwise the banner is hidden.
        if (!isConnected()) {
            textViewDisconnected.setText(R.string.settings_menu_mower_disconnected);
            textViewDisconnectedSubTitle.setVisibility(View.GONE);
            layoutDisconnected.setVisibility(View.VISIBLE);
        } else if (!isBluetoothConnected() && hasBluetoothRequiredSettings()) {
            textViewDisconnected.setText(R.string.settings_bluetooth_disconnected);
            textViewDisconnectedSubTitle.setVisibility(View.VISIBLE);
            layoutDisconnected.setVisibility(View.VISIBLE);
        } else {
            layoutDisconnected.setVisibility(View.GONE);
        }
    }

    /**
     * check if we're connected and have the needed connectivity level for this setting
     *
     * @return true if requirements met
     */
    private boolean possibleToSaveSettings() {
        // A screen that does not require Bluetooth can save over any link that isConnected
        // reports, while one that requires it needs the Bluetooth link itself.
        if (hasBluetoothRequiredSettings()) {
            return isBluetoothConnected();
        } else {
            return isConnected();
        }
    }

    private void disableEnableSettings() {
        for (SettingBase item : menuItems) {
            // Only ToggleSetting entries directly in menuItems are locked; the children of other
            // items, such as composites, are not visited.
            if (item instanceof ToggleSetting) {
                ((ToggleSetting) item).setLocked(!possibleToSaveSettings());
            }
        }
        SettingsCardAdapter adapter = this.adapter;
        if (adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        settingsChanged();
    }

    protected boolean isConnected() {
        return Data.getInstance().getMowerConnection().isConnected();
    }

    protected boolean isBluetoothConnected() {
        return Data.getInstance().getMowerConnection().isConnectedToBluetooth();
    }

    @Override
    public void settingsChanged() {
        // Save is enabled only when a model exists, it reports edits and the connection is
        // sufficient.
        if (model != null && model.haveSettingsBeenModified() && possibleToSaveSettings()) {
            setSaveButtonEnabled(true);
        } else {
            setSaveButtonEnabled(false);
        }
    }

    private void setSaveButtonEnabled(boolean isEnabled) {
        // The menu may not be created yet or the fragment may be detached; in either case the call
        // does nothing.
        if (isAdded() && menu != null && menu.findItem(R.id.action_save) != null) {
            menu.findItem(R.id.action_save).setEnabled(isEnabled);
        }
    }

    /**
     * Must build its items from this.settings, store them in menuItems and return the list for the
     * adapter.
     */
    protected abstract List<SettingBase> getSettingsItems();

    protected Drawable getTopDrawable() {
        return null;
    }

    /**
     * Return true when saving this screen needs a Bluetooth link rather than any connection.
     */
    protected abstract boolean hasBluetoothRequiredSettings();
}
