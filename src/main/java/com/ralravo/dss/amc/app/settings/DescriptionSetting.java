/*
 * A text-only row: the description goes into the base name slot and buttonText into the base
 * description slot, with no change listener.
 */
package com.ralravo.dss.amc.app.settings;

public class DescriptionSetting extends SettingBase {

    public static final int VIEW_TYPE_DESCRIPTION = 174;

    public DescriptionSetting(String description, String buttonText) {
        super(description, buttonText, null);
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE_DESCRIPTION;
    }
}
