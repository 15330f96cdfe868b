package com.ralravo.dss.amc.app.settings;

/**
 * One row of a settings card: a name, a description and the listener told when the user changes
 * it. Each subclass has its own view type, which picks the row's layout in SettingsCardAdapter.
 */
public abstract class SettingBase {

    public interface SettingsChangedListener {
        void onChange(SettingBase setting);
    }

    private String name;
    private String description;
    private SettingsChangedListener listener;

    public SettingBase(String name, String description, SettingsChangedListener listener) {
        this.name = name;
        this.description = description;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public SettingsChangedListener getListener() {
        return listener;
    }

    public abstract int getViewType();
}
