/*
 * Shows the security submenu with four entries: new loop signal pairing, PIN change, theft
 * protection and geofence. Each entry except PIN change opens its own screen by replacing the
 * fragment container and pushing the change onto the back stack. PIN change instead starts an
 * activity for a result, which onActivityResult turns into a confirmation message. The fragment
 * also listens for charging station pairing to complete, and then reopens a fresh copy of this
 * menu.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.PinEntryActivity;
import com.ralravo.dss.amc.app.adapters.SettingsMenuAdapter;
import com.ralravo.dss.amc.app.fragments.pairing.PairingChargingStationFragment;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.List;

public class SettingsSecurityMenuFragment extends SettingsMenuBaseFragment implements PairingChargingStationFragment.PairingChargingStationFragmentListener {

    /**
     * Request code matched in onActivityResult to recognise the return from the PIN change screen.
     */
    private static final int ChangePinRequestCode = 1234;

    public static SettingsSecurityMenuFragment newInstance() {

        Bundle args = new Bundle();

        SettingsSecurityMenuFragment fragment = new SettingsSecurityMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<SettingsMenuAdapter.MenuItem> getMenuItems() {
        menuItems.clear();
        menuItems = new ArrayList<>();

        // Connection state is read once while the list is built, so all four entries share this
        // enabled flag until the list is built again.
        final boolean enabled = Data.getInstance().getMowerConnection().isConnectedToBluetooth();

        menuItems.add(new SettingsMenuAdapter.MenuItem(getString(R.string.settings_menu_new_loop_signal), enabled, true, new SettingsMenuAdapter.MenuItem.MenuItemSelectedListener() {
            @Override
            public void menuItemSelected() {
                PairingChargingStationFragment fragment = PairingChargingStationFragment.newInstance(false);
                // Replacing the container and adding the change to the back stack lets the back
                // button return to this menu.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(null)
                        .commit();
            }
        }));

        menuItems.add(new SettingsMenuAdapter.MenuItem(getString(R.string.settings_menu_change_pin), enabled, true, new SettingsMenuAdapter.MenuItem.MenuItemSelectedListener() {
            @Override
            public void menuItemSelected() {
                // Started through the fragment rather than the activity, so the result is
                // delivered to this fragment's onActivityResult.
                startActivityForResult(PinEntryActivity.getIntentPinChangeMode(getContext()), ChangePinRequestCode);
            }
        }));

        // This entry opens the card that holds the time lock, PIN requirement and alarm settings.
        menuItems.add(new SettingsMenuAdapter.MenuItem(getString(R.string.settings_menu_theft_protection), enabled, true, new SettingsMenuAdapter.MenuItem.MenuItemSelectedListener() {
            @Override
            public void menuItemSelected() {
                SettingsSecurityTheftProtectionFragment fragment = SettingsSecurityTheftProtectionFragment.newInstance();
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(null)
                        .commit();
            }
        }));

        menuItems.add(new SettingsMenuAdapter.MenuItem(getString(R.string.settings_menu_geofence), enabled, true, new SettingsMenuAdapter.MenuItem.MenuItemSelectedListener() {
            @Override
            public void menuItemSelected() {
                SettingsGeofenceFragment fragment = SettingsGeofenceFragment.newInstance();
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(null)
                        .commit();
            }
        }));

        return menuItems;
    }

    @Override
    protected boolean hasBluetoothSecuritySettings() {
        return true;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_security);
    }

    @Override
    public void chargingStationPairingCompleted() {
        // A new instance of this menu is pushed rather than popping the pairing screen, so the
        // pairing screen stays underneath it on the back stack.
        SettingsSecurityMenuFragment fragment = SettingsSecurityMenuFragment.newInstance();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the PIN change request shows the message; cancelled or
        // other results are ignored silently.
        if (requestCode == ChangePinRequestCode && resultCode == Activity.RESULT_OK) {
            Snackbar.make(getView(), getString(R.string.pin_changed), Snackbar.LENGTH_LONG).show();
        }
    }
}
