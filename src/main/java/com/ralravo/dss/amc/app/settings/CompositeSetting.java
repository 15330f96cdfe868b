/*
 * A toggle row that groups child settings in insertion order and passes its enabled and locked
 * states on to every child that is a ToggleSetting. CompositeSetting is itself a ToggleSetting, so
 * nested groups pass the state further down through these same overrides.
 */
package com.ralravo.dss.amc.app.settings;

import java.util.ArrayList;
import java.util.List;

public class CompositeSetting extends ToggleSetting {

    public static final int VIEW_TYPE_COMPOSITE = 336;
    private List<SettingBase> settings = new ArrayList<>();

    /**
     * This form is always checked and hides its own toggle, so it acts as a plain container. The
     * four-argument form shows a toggle with the given state.
     */
    public CompositeSetting(String name, String description, SettingsChangedListener settingsChangedListener) {
        super(name, description, true, settingsChangedListener);
        super.setShowToggle(false);
    }

    public CompositeSetting(String name, String description, boolean checked, SettingsChangedListener settingsChangedListener) {
        super(name, description, checked, settingsChangedListener);
    }

    public void addSetting(SettingBase setting) {
        settings.add(setting);
    }

    /**
     * id is a position in insertion order, not an identifier; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public SettingBase getSetting(int id) {
        return settings.get(id);
    }

    public List<SettingBase> getSettings() {
        // Returns the live list, so changes a caller makes to it change the group.
        return settings;
    }

    @Override
    public void setSettingEnabled(boolean settingEnabled) {
        super.setSettingEnabled(settingEnabled);
        // Children that are not toggles, such as ButtonSetting or RadioSelectSetting rows, keep
        // their own state.
        for (SettingBase s : settings) {
            if (s instanceof ToggleSetting) {
                ((ToggleSetting)s).setSettingEnabled(settingEnabled);
            }
        }
    }

    @Override
    public void setLocked(boolean locked) {
        super.setLocked(locked);
        for (SettingBase s : settings) {
            if (s instanceof ToggleSetting) {
                ((ToggleSetting)s).setLocked(locked);
            }
        }
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE_COMPOSITE;
    }
}
