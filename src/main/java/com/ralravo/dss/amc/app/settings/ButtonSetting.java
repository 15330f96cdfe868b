/*
 * A settings row that holds only a button: the base name and description are empty and no change
 * listener is given. Its behaviour comes from the click listener, the enabled flag and
 * showDisabledText, and getViewType reports 620.
 */
package com.ralravo.dss.amc.app.settings;

import android.view.View;

public class ButtonSetting extends SettingBase {

    public static final int VIEW_TYPE_BUTTON = 620;

    private boolean buttonEnabled;
    private String buttonText;
    private boolean showDisabledText;

    private View.OnClickListener buttonOnClickListener;

    public ButtonSetting(boolean buttonEnabled, String buttonText,
                         boolean showDisabledText, View.OnClickListener buttonOnClickListener) {
        // With a null change listener, clicks reach only buttonOnClickListener.
        super("", "", null);

        this.buttonEnabled = buttonEnabled;
        this.buttonText = buttonText;
        this.showDisabledText = showDisabledText;
        this.buttonOnClickListener = buttonOnClickListener;
    }

    public boolean isButtonEnabled() {
        return buttonEnabled;
    }

    /**
     * This is the only setter; the text, listener and showDisabledText are fixed at construction.
     */
    public void setButtonEnabled(boolean buttonEnabled) {
        this.buttonEnabled = buttonEnabled;
    }

    public String getButtonText() {
        return buttonText;
    }

    public View.OnClickListener getButtonOnClickListener() {
        return buttonOnClickListener;
    }

    public boolean isShowDisabledText() {
        return showDisabledText;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE_BUTTON;
    }
}
