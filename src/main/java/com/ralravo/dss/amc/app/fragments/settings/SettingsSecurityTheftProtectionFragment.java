/*
 * Builds the theft protection card from the active mower's capabilities: an optional time lock
 * slider, an optional PIN-after-stop toggle, and an alarm group with duration and trigger options.
 * Every control writes straight into the shared security settings when it changes. When the mower
 * needs a PIN and ties the alarm to it, the alarm group's controls are enabled only while the PIN
 * toggle is on. That rule is applied through enableDisableAlarmSetting when the card is first
 * built and again each time the toggle changes.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.os.Bundle;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.settings.CompositeSetting;
import com.ralravo.dss.amc.app.settings.SettingBase;
import com.ralravo.dss.amc.app.settings.SliderSetting;
import com.ralravo.dss.amc.app.settings.ToggleSetting;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.SecuritySettings;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.List;

public class SettingsSecurityTheftProtectionFragment extends SettingsCardBaseFragment {

    public static SettingsSecurityTheftProtectionFragment newInstance() {

        Bundle args = new Bundle();

        SettingsSecurityTheftProtectionFragment fragment = new SettingsSecurityTheftProtectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_security_theft_protection_title);
    }

    @Override
    protected List<SettingBase> getSettingsItems() {
        menuItems.clear();
        menuItems = new ArrayList<>();

        // Capabilities are kept in a final local so the toggle's listener can check them again
        // later.
        final MowerCapabilities capabilities = Data.getInstance().getActiveMower().getCapabilities();
        // Items are added in display order: time lock first when supported, then the PIN toggle,
        // then the alarm group.
        if (capabilities.hasTimeLockSupport()) {
            addTimeLockSetting();
        }

        if (capabilities.isPinCodeRequired()) {
            // Shown only when the capabilities say a PIN code is required; it starts from the
            // stored require-PIN-after-stop flag.
            menuItems.add(new ToggleSetting(getString(R.string.settings_security_require_pin_title), getString(R.string.settings_security_require_pin_description), settings.getSecurity().isRequirePinCodeAfterStopButtonPressed(), new SettingBase.SettingsChangedListener() {
                @Override
                public void onChange(SettingBase setting) {
                    SecuritySettings securitySettings = settings.getSecurity();
                    ToggleSetting toggleSetting = (ToggleSetting) setting;

                    securitySettings.setRequirePinCodeAfterStopButtonPressed(toggleSetting.isChecked());

                    // change all controls in alarm setting.
                    if (capabilities.isPinCodeRequired() && capabilities.isPinRequiredForAlarm()) {
                        enableDisableAlarmSetting(toggleSetting.isChecked());
                    }
                }
            }));
        }

        // The group's own listener does nothing; each child added below has its own listener that
        // writes its value.
        CompositeSetting alarmSettings = new CompositeSetting(
                getString(R.string.settings_security_theft_protection_theft_alarm_title),
                getString(R.string.settings_security_theft_protection_theft_alarm_description),
                new SettingBase.SettingsChangedListener() {
                    @Override
                    public void onChange(SettingBase setting) {

                    }
                });

        // The alarm duration slider covers 1 to 10 minutes and starts at the stored duration;
        // moving it to 7 writes 7 into the security settings.
        alarmSettings.addSetting(
                new SliderSetting(getString(R.string.settings_security_theft_protection_theft_alarm_range_title),
                        null, 1, 10,
                        settings.getSecurity().getDurationAlarmInMinutes(), "",
                        new SettingBase.SettingsChangedListener() {
                            @Override
                            public void onChange(SettingBase setting) {
                                SliderSetting slider = (SliderSetting) setting;
                                settings.getSecurity().setDurationAlarmInMinutes(slider.getValue());
                            }
                        }).addDisplayInterface(new SliderSetting.DisplayInterface() {
                    @Override
                    public String display(int value) {
                        return String.format(getString(R.string.unit_min_format_long), value);
                    }
                }));

        alarmSettings.addSetting(new ToggleSetting(getString(R.string.settings_security_theft_protection_theft_alarm_stopped_title),
                "", settings.getSecurity().isAlarmTriggeredByStop(), new SettingBase.SettingsChangedListener() {
            @Override
            public void onChange(SettingBase setting) {
                boolean bValue = ((ToggleSetting) setting).isChecked();
                settings.getSecurity().setAlarmTriggeredByStop(bValue);
            }
        }));

        alarmSettings.addSetting(new ToggleSetting(getString(R.string.settings_security_theft_protection_theft_alarm_carried_away_title),
                "", settings.getSecurity().isAlarmTriggeredByCarriedAway(), new SettingBase.SettingsChangedListener() {
            @Override
            public void onChange(SettingBase setting) {
                settings.getSecurity().setAlarmTriggeredByCarriedAway(((ToggleSetting) setting).isChecked());
            }
        }));

        menuItems.add(alarmSettings);

        // This runs after the alarm group is in menuItems, because enableDisableAlarmSetting only
        // finds controls already in that list; if PIN is off at load, the alarm controls start
        // disabled.
        if (capabilities.isPinCodeRequired() && capabilities.isPinRequiredForAlarm()) {
            // correct initial state for enable/disable alarm stuff.
            enableDisableAlarmSetting(settings.getSecurity().isRequirePinCodeAfterStopButtonPressed());
        }

        return menuItems;
    }

    /**
     * Enables or disables the sliders and toggles inside the alarm settings.
     *
     * @param pinIsEnabled true enables the alarm settings, false disables them
     */
    private void enableDisableAlarmSetting(boolean pinIsEnabled) {
        // Only composite items are searched, so the top-level time lock slider and PIN toggle keep
        // their state, while every slider and toggle inside a composite is switched together.
        for (SettingBase item : menuItems) {

            if (item instanceof CompositeSetting) {
                CompositeSetting cs = (CompositeSetting) item;

                for (SettingBase subItem : cs.getSettings()) {
                    if (subItem instanceof SliderSetting) {
                        ((SliderSetting) subItem).setSettingEnabled(pinIsEnabled);
                    }

                    if (subItem instanceof ToggleSetting) {
                        ((ToggleSetting) subItem).setSettingEnabled(pinIsEnabled);
                    }
                }
            }
        }

        // The null check allows a call when no adapter is attached yet; the refresh is simply
        // skipped then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Called after every enable or disable, including the first one made while the card is
        // being built.
        settingsChanged();
    }

    private void addTimeLockSetting() {
        // This slider has an on/off state, read back with isChecked, as well as its 1 to 100 day
        // value.
        menuItems.add(new SliderSetting(getString(R.string.settings_security_timelock_title),
                getString(R.string.settings_security_timelock_description),
                true,
                settings.getSecurity().isTimeLockEnabled(),
                1, 100,
                settings.getSecurity().getDurationTimeLockInDays(),
                getString(R.string.settings_security_timelock_range_title),
                new SettingBase.SettingsChangedListener() {
                    @Override
                    public void onChange(SettingBase setting) {
                        SecuritySettings securitySettings = settings.getSecurity();
                        SliderSetting slider = (SliderSetting) setting;

                        // Both the enabled flag and the day count are written on every change, so
                        // switching the lock on or off also rewrites the current duration.
                        securitySettings.setTimeLockEnabled(slider.isChecked());
                        settings.getSecurity().setDurationTimeLockInDays(slider.getValue());
                    }
                }).addDisplayInterface(new SliderSetting.DisplayInterface() {
            @Override
            public String display(int value) {
                return String.format(getString(R.string.unit_days_format), value);
            }
        }));
    }

    @Override
    protected boolean hasBluetoothRequiredSettings() {
        return true;
    }
}
