/*
 * Builds the top-level settings menu for the active mower and opens each entry's screen by
 * swapping the shared fragment container. Which entries appear depends on the mower's capabilities
 * and on whether the app is in backend setting mode. Entries that need Bluetooth are wrapped so
 * that, when the mower has extended Bluetooth settings but the connection has no Bluetooth link, a
 * tap offers pairing instead of opening the screen. The security and connect-settings entries
 * first launch PIN validation for a result, and onActivityResult opens the matching screen only on
 * RESULT_OK. The base class calls getMenuItems on every resume and again after settings load, so
 * the list is rebuilt each time.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.activities.PinEntryActivity;
import com.ralravo.dss.amc.app.adapters.SettingsMenuAdapter.MenuItem;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.List;

public class SettingsMainMenuFragment extends SettingsMenuBaseFragment {

    /**
     * onActivityResult compares against these codes to tell which PIN-gated entry was tapped, so
     * the two values must differ.
     */
    private static final int SECURITY_SETTING_REQUEST_CODE = 2222;
    private static final int AUTOMOWER_CONNECT_SETTING_REQUEST_CODE = 3333;

    /**
     * The bundle is empty; the menu needs no arguments because every entry is derived from the
     * shared Data singleton when the list is built.
     */
    public static SettingsMainMenuFragment newInstance() {
        SettingsMainMenuFragment fragment = new SettingsMainMenuFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected List<MenuItem> getMenuItems() {
        // This empties the list object returned by the previous build before the field is pointed
        // at a fresh list. The order of the adds below is the order shown on screen.
        menuItems.clear();
        menuItems = new ArrayList<>();


        menuItems.add(new MenuItem(getString(R.string.settings_menu_schedule), new MenuItem.MenuItemSelectedListener() {
            @Override
            public void menuItemSelected() {
                SchedulesFragment scheduleFragment = SchedulesFragment.newInstance();
                showSubMenuFragment(scheduleFragment);
            }
        }).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.timer_dark)));

        // The cutting-height entry is only offered when the mower reports a settable cutting
        // height.
        if (Data.getInstance().getActiveMower().getCapabilities().hasSettableCuttingHeight()) {
            menuItems.add(new MenuItem(getString(R.string.settings_menu_cutting_height), new MenuItem.MenuItemSelectedListener() {
                @Override
                public void menuItemSelected() {
                    SettingsCuttingHeightFragment scheduleFragment = SettingsCuttingHeightFragment.newInstance();
                    showSubMenuFragment(scheduleFragment);
                }
            }).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.cuttingheight_dark)));
        }

        menuItems.add(new MenuItem(getString(R.string.settings_menu_modes), new MenuItem.MenuItemSelectedListener() {
            @Override
            public void menuItemSelected() {
                SettingsModesFragment settingsModesFragment = SettingsModesFragment.newInstance();
                showSubMenuFragment(settingsModesFragment);
            }
        }).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.mode_dark_outlined)));

        // The condition is inverted here: the installation entry appears only for mowers without
        // the hasEposMap capability.
        if (!Data.getInstance().getActiveMower().getCapabilities().hasEposMap()) {
            menuItems.add(new MenuItem(getString(R.string.settings_menu_installation), new MenuItem.MenuItemSelectedListener() {
                @Override
                public void menuItemSelected() {
                    SettingsInstallationMenuFragment settingsInstallationMenuFragment = SettingsInstallationMenuFragment.newInstance();
                    showSubMenuFragment(settingsInstallationMenuFragment);
                }
            }).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.installation_dark)));
        }

        if (Data.getInstance().getActiveMower().getCapabilities().hasAccessories()) {
            menuItems.add(new MenuItem(getString(R.string.settings_menu_accessories), new MenuItem.MenuItemSelectedListener() {
                @Override
                public void menuItemSelected() {
                    SettingsAccessoriesFragment scheduleFragment = SettingsAccessoriesFragment.newInstance();
                    showSubMenuFragment(scheduleFragment);
                }
            }).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.accessories_dark_outlined)));
        }

        // The three entries below appear only when the mower has extended Bluetooth settings and
        // the app is not in backend setting mode. All three share one enabled flag.
        if (hasBluetoothSecuritySettings() && !Data.getInstance().getMode().isInBackendSettingMode()) {
            // Example: with Bluetooth connected the flag is true. With extended settings but no
            // Bluetooth link it is also true, so the tap can reach BluetoothItemInterface and show
            // the pairing prompt instead of staying greyed out.
            boolean enabled = isBluetoothConnected() || isP2CWithoutBluetoothPairing();

            menuItems.add(new MenuItem(getString(R.string.settings_menu_general), enabled, true, new BluetoothItemInterface(
                    new MenuItem.MenuItemSelectedListener() {
                        @Override
                        public void menuItemSelected() {
                            SettingsGeneralMenuFragment settingsGeneralMenuFragment = SettingsGeneralMenuFragment.newInstance();
                            showSubMenuFragment(settingsGeneralMenuFragment);
                        }
                    })).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.general_dark_outlined)));

            menuItems.add(new MenuItem(getString(R.string.settings_menu_security), enabled, true, new BluetoothItemInterface(
                    new MenuItem.MenuItemSelectedListener() {
                        @Override
                        public void menuItemSelected() {
                            // The screen is not opened directly. PinEntryActivity validates the
                            // PIN first, and onActivityResult opens the security menu afterwards.
                            startActivityForResult(PinEntryActivity.getIntentValidatePin(getContext()), SECURITY_SETTING_REQUEST_CODE);
                        }
                    })).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.locked_dark_outlined)));

            menuItems.add(new MenuItem(getString(R.string.settings_menu_amc), enabled, true, new BluetoothItemInterface(
                    new MenuItem.MenuItemSelectedListener() {
                        @Override
                        public void menuItemSelected() {
                            startActivityForResult(PinEntryActivity.getIntentValidatePin(getContext()), AUTOMOWER_CONNECT_SETTING_REQUEST_CODE);
                        }
                    })).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.automower_top_dark)));
        }

        return menuItems;
    }

    /**
     * Wraps an entry's real listener. The wrapped listener only runs when a Bluetooth link exists
     * or the mower lacks extended Bluetooth settings; otherwise a dialog asks the user to pair
     * first.
     */
    private class BluetoothItemInterface implements MenuItem.MenuItemSelectedListener {
        MenuItem.MenuItemSelectedListener listener;

        public BluetoothItemInterface(MenuItem.MenuItemSelectedListener listener) {
            this.listener = listener;
        }

        @Override
        public void menuItemSelected() {
            // isP2CWithoutBluetoothPairing is re-evaluated at tap time, not taken from when the
            // list was built, so pairing done since then takes effect immediately.
            if (!isP2CWithoutBluetoothPairing()) {
                listener.menuItemSelected();
            } else {
                new AlertDialog.Builder(getContext())
                        .setMessage(R.string.pairing_bluetooth_pairing_needed)
                        .setPositiveButton(R.string.pairing_pair_button, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only a MainActivity host can open the pairing screen. Under any
                                // other host, the positive button just closes the dialog.
                                if (getActivity() instanceof MainActivity) {
                                    // The active mower's serial number is passed so the pairing
                                    // screen can be filtered to this mower.
                                    long serialNumber = Data.getInstance().getActiveMower().getSerialNumber();
                                    ((MainActivity) getActivity()).openPairingActivityFiltered(serialNumber);
                                }
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        }
    }

    /**
     * The same capability check gates the Bluetooth entries above and the Bluetooth part of the
     * base class's disconnected banner.
     */
    @Override
    protected boolean hasBluetoothSecuritySettings() {
        return Data.getInstance().getActiveMower().getCapabilities().hasExtendedBluetoothSettings();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_settings);
    }

    /**
     * Relies on getActivity() being non-null, which holds while menu taps and activity results are
     * delivered to an attached fragment.
     */
    private void showSubMenuFragment(Fragment subMenuFragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The transaction is added to the back stack, so pressing back returns to this menu rather
        // than leaving the settings section.
        fragmentTransaction.replace(R.id.fragment_container, subMenuFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed PIN entry returns a result other than RESULT_OK, which leaves the
        // menu as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SECURITY_SETTING_REQUEST_CODE) {
                showSubMenuFragment(SettingsSecurityMenuFragment.newInstance());
            }
            // These are separate checks, but the request codes differ, so at most one screen is
            // opened per result.
            if (requestCode == AUTOMOWER_CONNECT_SETTING_REQUEST_CODE) {
                showSubMenuFragment(SettingsAutomowerConnectFragment.newInstance());
            }
        }
    }
}
