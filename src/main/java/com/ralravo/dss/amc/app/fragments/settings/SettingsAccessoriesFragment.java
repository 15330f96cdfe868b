/*
 * Builds the accessories settings list for the card-based settings screen, adding entries only for
 * hardware the active mower reports having. Each entry starts from the current value in the
 * inherited settings object, and its callback writes the user's choice straight back to that
 * object. Headlight support adds two entries: a toggle for flashing on faults, and a group that
 * holds a four-way schedule picker.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.os.Bundle;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.settings.CompositeSetting;
import com.ralravo.dss.amc.app.settings.RadioSelectSetting;
import com.ralravo.dss.amc.app.settings.SettingBase;
import com.ralravo.dss.amc.app.settings.ToggleSetting;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.HeadlightSettings;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsAccessoriesFragment extends SettingsCardBaseFragment {

    @SuppressWarnings("unused")
    private static final String TAG = SettingsAccessoriesFragment.class.getSimpleName();

    public static SettingsAccessoriesFragment newInstance() {
        SettingsAccessoriesFragment fragment = new SettingsAccessoriesFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected boolean hasBluetoothRequiredSettings() {
        return false;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_accessories);
    }

    @Override
    protected List<SettingBase> getSettingsItems() {
        // The list is rebuilt on each call, so it reflects the mower's current capabilities and
        // setting values.
        menuItems.clear();
        menuItems = new ArrayList<>();

        // Capabilities are checked every time the list is built. A mower without a mower house,
        // ultrasonic sensors or headlights gets no entry for that feature.
        if (Data.getInstance().getActiveMower().getCapabilities().hasMowerHouse()) {
            menuItems.add(new ToggleSetting(getString(R.string.settings_accessories_mower_house_title),
                    getString(R.string.settings_accessories_mower_house_description),
                    settings.isAvoidCollisionWithHouse(),
                    base -> settings.setAvoidCollisionWithHouse(((ToggleSetting) base).isChecked())));
        }

        if (Data.getInstance().getActiveMower().getCapabilities().isUltrasonic()) {
            menuItems.add(new ToggleSetting(getString(R.string.settings_accessories_ultrasonic_title),
                    getString(R.string.settings_accessories_ultrasonic_description),
                    settings.isUltraSonicSensorsEnabled(),
                    base -> settings.setUltraSonicSensorsEnabled(((ToggleSetting) base).isChecked())));
        }

        if (Data.getInstance().getActiveMower().getCapabilities().hasHeadlights()) {
            menuItems.add(new ToggleSetting(getString(R.string.settings_accessories_headlights_title),
                    getString(R.string.settings_accessories_headlights_flash_when_fault),
                    settings.getHeadlight().flashOnError(),
                    base -> {
                        ToggleSetting setting = (ToggleSetting) base;
                        settings.getHeadlight().setFlashOnError(setting.isChecked());
                    }));

            // The order of these four labels must match the order of the HeadlightMode constants.
            // The picker starts from getMode().ordinal() and converts its choice back with
            // values()[index], so index 2 selects the third constant, the one labeled evening
            // only.
            List<String> listItems = Arrays.asList(getString(R.string.settings_accessories_headlights_schedule_always_on),
                    getString(R.string.settings_accessories_headlights_schedule_always_off),
                    getString(R.string.settings_accessories_headlights_schedule_evening_only),
                    getString(R.string.settings_accessories_headlights_schedule_evening_and_night));

            // The composite has an empty description and a no-op callback. It only groups the
            // radio picker under the headlights title, and the mode is written by the picker's own
            // callback.
            CompositeSetting compositeSetting = new CompositeSetting(getString(R.string.settings_accessories_headlights_title), "", base -> {});
            compositeSetting.addSetting(new RadioSelectSetting(getString(R.string.settings_accessories_headlights_schedule), "", getString(R.string.settings_accessories_headlights_schedule),
                    listItems, settings.getHeadlight().getMode().ordinal(), index -> {
                settings.getHeadlight().setMode(HeadlightSettings.HeadlightMode.values()[index]);
                // Asks the inherited adapter to redraw its rows so that the new mode is shown.
                adapter.notifyDataSetChanged();
            }));
            menuItems.add(compositeSetting);
        }

        return menuItems;
    }
}
