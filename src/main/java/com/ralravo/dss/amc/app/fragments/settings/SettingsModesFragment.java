/*
 * Builds the mode setting cards from the inherited settings object and the active mower's
 * capabilities: eco mode always, then spiral cutting, weather timer and frost sensor when
 * supported. Each listener writes the user's change straight back into that settings object.
 * Spiral cutting and weather timer are composites: a parent toggle holds the enabled flag, and a
 * child radio list picks an enum value by position. The same list index maps to and from the enum
 * ordinal.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.os.Bundle;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.settings.CompositeSetting;
import com.ralravo.dss.amc.app.settings.RadioSelectSetting;
import com.ralravo.dss.amc.app.settings.SettingBase;
import com.ralravo.dss.amc.app.settings.ToggleSetting;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.SpiralCuttingSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.WeatherTimerSettings;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsModesFragment extends SettingsCardBaseFragment {
    private static final String TAG = "SettingsModesFragment";

    public static SettingsModesFragment newInstance() {
        SettingsModesFragment fragment = new SettingsModesFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected List<SettingBase> getSettingsItems() {
        // The list object returned by the previous build is emptied before a new list is assigned.
        // The add order below is the display order.
        menuItems.clear();
        menuItems = new ArrayList<>();

        // The eco description text depends on the hasEposMap capability. It is kept in the
        // ecoModeDescription field declared at the bottom of the class.
        if (Data.getInstance().getActiveMower().getCapabilities().hasEposMap()) {
            ecoModeDescription = getString(R.string.settings_eco_mode_EPOS);
        } else {
            ecoModeDescription = getString(R.string.settings_modes_eco_mode_description);
        }

        menuItems.add(new ToggleSetting(getString(R.string.settings_modes_eco_mode_title),
                ecoModeDescription, settings.isEcoMode(), new SettingBase
                        .SettingsChangedListener() {
            @Override
            public void onChange(SettingBase setting) {
                ToggleSetting toggleSetting = (ToggleSetting) setting;
                settings.setEcoMode(toggleSetting.isChecked());
            }
        }));

        // The list is indexed by SpiralCuttingSettings.Intensity ordinal in both directions, so
        // its order and its five entries must line up with that enum's constants. For example,
        // picking the third entry gives index 2 and stores values()[2].
        final List<String> spiralCuttingList = Arrays.asList(
                getString(R.string.settings_modes_spiral_cutting_sensitivity_very_low),
                getString(R.string.settings_modes_spiral_cutting_sensitivity_low),
                getString(R.string.settings_modes_spiral_cutting_sensitivity_medium),
                getString(R.string.settings_modes_spiral_cutting_sensitivity_high),
                getString(R.string.settings_modes_spiral_cutting_sensitivity_very_high));

        if (Data.getInstance().getActiveMower().getCapabilities().hasSpiralCutting()) {
            CompositeSetting parent = new CompositeSetting(
                    getString(R.string.settings_modes_spiral_cutting_title),
                    getString(R.string.settings_modes_spiral_cutting_description),
                    settings.getSpiralCutting().isEnabled(),
                    setting -> {
                        ToggleSetting toggleSetting = (ToggleSetting) setting;
                        settings.getSpiralCutting().setEnabled(toggleSetting.isChecked());
                    });

            RadioSelectSetting child = new RadioSelectSetting(
                    getString(R.string.settings_modes_spiral_cutting_sensitivity),
                    "",
                    getString(R.string.settings_modes_spiral_cutting_sensitivity),
                    spiralCuttingList,
                    settings.getSpiralCutting().getIntensity().ordinal(),
                    selectedIndex -> {
                        // The parent's checked state is written again together with the intensity,
                        // so the enabled flag matches the toggle even when only the sensitivity
                        // was changed. The adapter is then refreshed to redraw the cards.
                        settings.getSpiralCutting().setEnabled(parent.isChecked());
                        settings.getSpiralCutting().setIntensity(
                                SpiralCuttingSettings.Intensity.values()[selectedIndex]);

                        adapter.notifyDataSetChanged();
                    });

            parent.addSetting(child);
            menuItems.add(parent);
        }

        if (Data.getInstance().getActiveMower().getCapabilities().isWeatherTimer()) {
            // These three labels must follow the order of the WeatherTimerSettings.CuttingTime
            // constants, because the selected index and the stored value's ordinal are used
            // directly against them.
            final List<String> cuttingTimeList = Arrays.asList(
                    getString(R.string.settings_modes_weather_timer_sensitivity_low),
                    getString(R.string.settings_modes_weather_timer_sensitivity_medium),
                    getString(R.string.settings_modes_weather_timer_sensitivity_high));

            CompositeSetting parent = new CompositeSetting(
                    getString(R.string.settings_modes_weather_timer_title),
                    getString(R.string.settings_modes_weather_timer_description),
                    settings.getWeatherTimer().isEnabled(), setting -> {
                ToggleSetting toggleSetting = (ToggleSetting) setting;
                settings.getWeatherTimer().setEnabled(toggleSetting.isChecked());
            });

            RadioSelectSetting child = new RadioSelectSetting(
                    getString(R.string.settings_modes_weather_timer_cutting_time),
                    "",
                    getString(R.string.settings_modes_weather_timer_cutting_time),
                    cuttingTimeList,
                    settings.getWeatherTimer().getIncreasedCuttingTime().ordinal(),
                    selectedIndex -> {
                        // As with spiral cutting, the parent toggle's state is stored with the
                        // chosen cutting time before the cards are refreshed.
                        settings.getWeatherTimer().setEnabled(parent.isChecked());
                        settings.getWeatherTimer().setIncreasedCuttingTime(
                                WeatherTimerSettings.CuttingTime.values()[selectedIndex]);
                        adapter.notifyDataSetChanged();
                    });

            parent.addSetting(child);
            menuItems.add(parent);
        }

        // Frost guard is a plain toggle, shown only when the mower reports a frost sensor.
        if (Data.getInstance().getActiveMower().getCapabilities().hasFrostSensor()) {
            menuItems.add(new ToggleSetting(
                    getString(R.string.settings_modes_frost_sensor_title),
                    getString(R.string.settings_modes_frost_sensor_description),
                    settings.isFrostGuardEnabled(),
                    setting -> {
                        ToggleSetting toggleSetting = (ToggleSetting) setting;
                        settings.setFrostGuardEnabled(toggleSetting.isChecked());
                    }));
        }

        return menuItems;
    }

    /**
     * Tells the card base class that none of this screen's settings need Bluetooth.
     */
    @Override
    protected boolean hasBluetoothRequiredSettings() {
        return false;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_modes);
    }

    /**
     * Assigned at the start of getSettingsItems, before the eco toggle reads it, so it is never
     * read while null.
     */
    private String ecoModeDescription;
}
