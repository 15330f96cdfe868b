/*
 * A row that shows any value as text, with its toggle hidden and starting checked and enabled.
 * toString hands the value to a converter that can be replaced, and the fluent methods return this
 * so they can be chained after the constructor.
 */
package com.ralravo.dss.amc.app.settings;

import android.view.View;

public class EditValueSetting extends ToggleSetting {

    public static final int VIEW_TYPE_EDIT_VALUE = 924;
    private Object value;
    /**
     * The default converter calls toString on the value, so a null value throws
     * NullPointerException unless a converter that handles null is set.
     */
    private ToStringConverter toStringConverter = object -> object.toString();

    public EditValueSetting(String name, String description, Object value, SettingsChangedListener settingsChangedListener) {
        super(name, description, true, settingsChangedListener);
        super.setShowToggle(false);
        this.value = value;
        settingEnabled = true;
    }

    public EditValueSetting toStringConverter(ToStringConverter toStringConverter) {
        this.toStringConverter = toStringConverter;
        return this;
    }

    public EditValueSetting onClickListener(View.OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
        return this;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // For example, a converter object -> object + " cm" with value 5 gives "5 cm".
        return toStringConverter.toString(getValue());
    }

    public Object getValue() {
        return value;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE_EDIT_VALUE;
    }

    public interface ToStringConverter {
        String toString(Object object);
    }
}
