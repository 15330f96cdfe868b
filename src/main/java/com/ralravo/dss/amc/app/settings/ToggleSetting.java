/*
 * Base row with an on/off toggle, an optional button given as text plus click listener, and
 * enabled and locked flags; subclasses reuse it, often with the toggle hidden. Locking hides the
 * enabled state without losing it: isSettingEnabled reports false while locked, and unlocking
 * brings back the stored settingEnabled value.
 */
package com.ralravo.dss.amc.app.settings;

import android.view.View;

public class ToggleSetting extends SettingBase {

    public static final int VIEW_TYPE_TOGGLE = 778;

    /**
     * Protected so subclasses can write it directly; readers go through isSettingEnabled, which
     * applies the lock.
     */
    protected boolean settingEnabled;
    private boolean checked;
    private boolean locked = false;
    private boolean showToggle;
    private String buttonText;
    private View.OnClickListener onClickListener;

    public ToggleSetting(String name, String description, boolean checked, SettingsChangedListener settingsChangedListener) {
        super(name, description, settingsChangedListener);
        this.checked = checked;
        showToggle = true;
        settingEnabled = true;
    }

    /**
     * Button-only form: no toggle is shown, checked is forced to true, and there is no change
     * listener.
     */
    public ToggleSetting(String name, String description, String buttonText, View.OnClickListener onClickListener) {
        super(name, description, null);
        checked = true;
        showToggle = false;
        settingEnabled = true;
        this.buttonText = buttonText;
        this.onClickListener = onClickListener;
    }

    /**
     * Shows both a toggle and a button.
     */
    public ToggleSetting(String name, String description, boolean checked, SettingsChangedListener settingsChangedListener, String buttonText, View.OnClickListener onClickListener) {
        super(name, description, settingsChangedListener);
        this.checked = checked;
        showToggle = true;
        settingEnabled = true;
        this.buttonText = buttonText;
        this.onClickListener = onClickListener;
    }

    public void setShowToggle(boolean showToggle) {
        this.showToggle = showToggle;
    }

    public boolean isShowToggle() {
        return showToggle;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSettingEnabled() {

        // The lock wins over enabled. For example, enabled true and locked true gives false; after
        // setLocked(false) it gives true again, because setLocked never touches settingEnabled.
        if (locked) {
            return false;
        }

        return settingEnabled;
    }

    public void setSettingEnabled(boolean settingEnabled) {
        this.settingEnabled = settingEnabled;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * Ignores the enabled and locked flags; a disabled or locked row can still report checked.
     */
    public boolean isChecked() {
        return checked;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * CompositeSetting overrides this to pass the lock on to its toggle children.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE_TOGGLE;
    }
}
