/*
 * Holds a check box row's state for the adapter: the checked and enabled flags, which callers may
 * change, and the listener its view reports to.
 */
package com.ralravo.dss.amc.app.settings;

/**
 * A row with a check box and an info button. Changes go to its own listener, not to a
 * SettingsChangedListener.
 */
public class CheckBoxSetting extends SettingBase {

    /**
     * Returned by getViewType to choose the check box layout.
     */
    public static final int VIEW_TYPE_CHECKBOX = 884;

    public interface CheckBoxSettingListener {
        void onCheckboxChanged(boolean newValue);

        void onInfoPressed();
    }

    private boolean checked;
    /**
     * Whether the row accepts input is kept apart from whether it is checked.
     */
    private boolean enabled;
    private final CheckBoxSettingListener checkBoxListener;

    public CheckBoxSetting(String name, String description, boolean checked, boolean enabled, CheckBoxSettingListener checkBoxListener) {
        // No SettingsChangedListener is passed, so getListener returns null for this row.
        super(name, description, null);
        this.checked = checked;
        this.enabled = enabled;
        this.checkBoxListener = checkBoxListener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public CheckBoxSettingListener getCheckBoxListener() {
        return checkBoxListener;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE_CHECKBOX;
    }
}
