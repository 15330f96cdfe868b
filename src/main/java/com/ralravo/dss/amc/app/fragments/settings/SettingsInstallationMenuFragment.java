/*
 * Builds the installation settings menu for the active mower. It picks which entries appear from
 * the mower's capability flags, and every entry gets the same enabled state, taken from whether
 * the mower status reports a backend connection. getMenuItems rebuilds the list on each call. Each
 * entry's listener swaps its settings screen into the activity's fragment container and records
 * the swap on the back stack, so Back returns to this menu. The Bluetooth security query is
 * answered with false.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.adapters.SettingsMenuAdapter;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.List;

public class SettingsInstallationMenuFragment extends SettingsMenuBaseFragment {

    public static SettingsInstallationMenuFragment newInstance() {
        return new SettingsInstallationMenuFragment();
    }

    @Override
    protected boolean hasBluetoothSecuritySettings() {
        // Answers the base class's Bluetooth security query with false for this menu.
        return false;
    }

    @Override
    protected List<SettingsMenuAdapter.MenuItem> getMenuItems() {
        // The previous list is emptied and then replaced by a new one, so entries from an earlier
        // call never carry over into this build.
        menuItems.clear();
        menuItems = new ArrayList<>();

        MowerCapabilities capabilities = Data.getInstance().getActiveMower().getCapabilities();
        // Read once and passed to every entry below as its enabled flag, so all entries share one
        // state for the whole build.
        boolean shouldEnable = Data.getInstance().getActiveMower().getStatus().isConnectedToBackend();

        // Needs both flags: a mower that can search for its charging station but has an EPOS map
        // gets no entry here.
        if (capabilities.hasSearchChargingStation() && !capabilities.hasEposMap()) {
            menuItems.add(new SettingsMenuAdapter.MenuItem(this.getString(R.string.settings_menu_find_charging_station), shouldEnable, new SettingsMenuAdapter.MenuItem.MenuItemSelectedListener() {
                @Override
                public void menuItemSelected() {
                    Fragment fragment = SettingsFindChargingStationFragment.newInstance();
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    // The replace transaction is added to the back stack with no name, so pressing
                    // Back pops it and shows this menu again; the same pattern is used by every
                    // entry.
                    manager.beginTransaction().replace(R.id.fragment_container, fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();
                }
            }));
        }

        // Lawn coverage appears only for mowers without an EPOS map. For such a mower only the
        // corridor width and exit angle entries can be added.
        if (!capabilities.hasEposMap()) {
            menuItems.add(new SettingsMenuAdapter.MenuItem(this.getString(R.string.settings_menu_lawn_coverage), shouldEnable, new SettingsMenuAdapter.MenuItem.MenuItemSelectedListener() {
                @Override
                public void menuItemSelected() {
                    Fragment fragment = SettingsLawnCoverageFragment.newInstance();
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    manager.beginTransaction().replace(R.id.fragment_container, fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();
                }
            }));
        }

        // The corridor width and exit angle entries depend only on their own capability flags, not
        // on the EPOS map check.
        if (capabilities.hasCorridorWidth()) {
            menuItems.add(new SettingsMenuAdapter.MenuItem(this.getString(R.string.settings_menu_corridor_width), shouldEnable, new SettingsMenuAdapter.MenuItem.MenuItemSelectedListener() {
                @Override
                public void menuItemSelected() {
                    Fragment fragment = SettingsCorridorWidthFragment.newInstance();
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    manager.beginTransaction().replace(R.id.fragment_container, fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();
                }
            }));
        }

        if (capabilities.hasExitAngles()) {
            menuItems.add(new SettingsMenuAdapter.MenuItem(this.getString(R.string.settings_menu_exit_angles), shouldEnable, new SettingsMenuAdapter.MenuItem.MenuItemSelectedListener() {
                @Override
                public void menuItemSelected() {
                    Fragment fragment = SettingsExitAnglesFragment.newInstance();
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    manager.beginTransaction().replace(R.id.fragment_container, fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();
                }
            }));
        }

        if (!capabilities.hasEposMap()) {
            // Only the title changes with the reversing-out capability; the entry opens the same
            // reversing distance screen either way.
            int startingPointTitle = Data.getInstance().getActiveMower().getCapabilities().isReversingOut() ? R.string.settings_menu_reversing_distance : R.string.settings_menu_starting_point;
            menuItems.add(new SettingsMenuAdapter.MenuItem(this.getString(startingPointTitle), shouldEnable, new SettingsMenuAdapter.MenuItem.MenuItemSelectedListener() {
                @Override
                public void menuItemSelected() {
                    Fragment fragment = SettingsReversingDistanceFragment.newInstance();
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    manager.beginTransaction().replace(R.id.fragment_container, fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();
                }
            }));

            // Added in the same non-EPOS block, so the drive-past-wire entry always appears
            // together with the starting point entry and always follows it.
            menuItems.add(new SettingsMenuAdapter.MenuItem(this.getString(R.string.settings_menu_drive_past_wire), shouldEnable, new SettingsMenuAdapter.MenuItem.MenuItemSelectedListener() {
                @Override
                public void menuItemSelected() {
                    Fragment fragment = SettingsDrivePastWireFragment.newInstance();
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    manager.beginTransaction().replace(R.id.fragment_container, fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();
                }
            }));
        }

        // Order of the result follows the checks above: find charging station, lawn coverage,
        // corridor width, exit angles, starting point, drive past wire.
        return menuItems;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_installation);
    }

}
