/*
 * Shows the general settings menu with two entries, time and date and factory reset. Each entry
 * opens its own fragment in `fragment_container` and pushes the change onto the back stack. Both
 * items get the Bluetooth connection state as it stands when the list is built. The time-date
 * listener callback has an empty body.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.adapters.SettingsMenuAdapter;
import com.ralravo.dss.amc.app.adapters.SettingsMenuAdapter.MenuItem;
import com.ralravo.dss.amc.app.fragments.pairing.PairingTimeDateFragment;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.List;

public class SettingsGeneralMenuFragment extends SettingsMenuBaseFragment implements PairingTimeDateFragment.PairingTimeDateFragmentListener {

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static SettingsGeneralMenuFragment newInstance() {
        SettingsGeneralMenuFragment fragment = new SettingsGeneralMenuFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected List<SettingsMenuAdapter.MenuItem> getMenuItems() {
        // Starts from a fresh list on each call, so repeated calls do not stack up duplicate
        // entries.
        menuItems.clear();
        menuItems = new ArrayList<>();

        // Connection state is read once per build and shared by both menu items.
        boolean isBluetoothConnected = Data.getInstance().getMowerConnection().isConnectedToBluetooth();

        MenuItem timeDate = new MenuItem(getString(R.string.settings_menu_time_date), isBluetoothConnected, true,
                new MenuItem.MenuItemSelectedListener() {
            @Override
            public void menuItemSelected() {
                Fragment settingsTimeDateFragment = SettingsTimeDateFragment.newInstance();
                // The null back-stack name still records the transaction, so Back returns to this
                // menu.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, settingsTimeDateFragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null)
                        .commit();
            }
        });
        menuItems.add(timeDate);

        MenuItem factoryReset = new MenuItem(getString(R.string.settings_menu_factory_reset), isBluetoothConnected, true,
                new MenuItem.MenuItemSelectedListener() {
                    @Override
                    public void menuItemSelected() {
                        Fragment factoryResetFragment = SettingsFactoryResetFragment.newInstance();
                        // Opens the factory reset screen the same way as time and date, replacing
                        // the container and adding to the back stack.
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, factoryResetFragment)
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null)
                                .commit();
                    }
                });
        menuItems.add(factoryReset);

        return menuItems;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_general);
    }

    /**
     * Tells the base class that this menu has Bluetooth security settings.
     */
    @Override
    protected boolean hasBluetoothSecuritySettings() {
        return true;
    }

    /**
     * Implements the pairing time-date callback required by the interface, with an empty body.
     */
    @Override
    public void timeDateSet() {
    }
}
