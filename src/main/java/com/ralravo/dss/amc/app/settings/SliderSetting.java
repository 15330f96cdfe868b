package com.ralravo.dss.amc.app.settings;

import java.util.List;

/**
 * Slider row over either an integer range or a list of labels indexed by position.
 */
public class SliderSetting extends ToggleSetting {

    public static final int VIEW_TYPE_SLIDER = 103;

    private final int min;
    private final int max;
    private int value;
    private String valueTitle;
    private boolean showUnits;
    private String unitTextFormat;
    private List<String> values;
    private DisplayInterface displayInterface;

    /**
     * Constructor for slider with min and max values
     * @param name title of slider
     * @param description small text under title
     * @param min minimal value
     * @param max maximal value
     * @param initialValue initial value
     * @param valueTitle small text above the number displayed to the right
     * @param settingsChangedListener  change listener called when value is changed
     */
    public SliderSetting(String name, String description, int min, int max, int initialValue, String valueTitle, SettingsChangedListener settingsChangedListener) {
        super(name, description, true, settingsChangedListener);

        this.min = min;
        this.max = max;

        // Clamps into [min, max]. For example, min 0, max 10, initial 15 gives 10. If min > max,
        // min wins.
        value = Math.max(min, Math.min(max, initialValue));
        // This form has no checkbox. The constructors taking enabled and checked keep the toggle
        // visible.
        super.setShowToggle(false);
        this.valueTitle = valueTitle;
    }

    /**
     * Constructor for slider with min and max values
     * @param name title of slider
     * @param description small text under title
     * @param enabled slider is enabled (user can drag it)
     * @param checked checkbox is checked
     * @param min minimal value
     * @param max maximal value
     * @param initialValue initial value
     * @param valueTitle small text above the number displayed to the right
     * @param settingsChangedListener  change listener called when value is changed
     */
    public SliderSetting(String name, String description, boolean enabled, boolean checked, int min, int max, int initialValue, String valueTitle, SettingsChangedListener settingsChangedListener) {
        super(name, description, checked, settingsChangedListener);

        this.min = min;
        this.max = max;

        value = Math.max(min, Math.min(max, initialValue));
        this.valueTitle = valueTitle;

        // Applied after the base constructor, which always starts enabled.
        setSettingEnabled(enabled);
    }

    /**
     * Constructor for slider with list of values
     * @param name title of slider
     * @param description small text under title
     * @param enabled slider is enabled (user can drag it)
     * @param checked checkbox is checked
     * @param values list of strings to display
     * @param initialValue initial value
     * @param valueTitle small text above the currently displayed value to the right
     * @param settingsChangedListener  change listener called when value is changed
     */
    public SliderSetting(String name, String description, boolean enabled, boolean checked, List<String> values, int initialValue, String valueTitle, SettingsChangedListener settingsChangedListener) {
        super(name, description, checked, settingsChangedListener);

        this.min = 0;
        // max is the last valid index, so 5 labels give 0..4. An empty list gives max -1, and
        // clamping then yields 0, an index the list does not have.
        this.max = values.size() - 1;
        this.values = values;

        value = Math.max(min, Math.min(max, initialValue));
        this.valueTitle = valueTitle;

        setSettingEnabled(enabled);
    }

    /**
     * Constructor for slider with list of values
     * @param name title of slider
     * @param description small text under title
     * @param values list of strings to display
     * @param initialValue initial value
     * @param valueTitle small text above the currently displayed value to the right
     * @param settingsChangedListener  change listener called when value is changed
     */
    public SliderSetting(String name, String description, List<String> values, int initialValue, String valueTitle, SettingsChangedListener settingsChangedListener) {
        super(name, description, true, settingsChangedListener);

        this.min = 0;
        this.max = values.size() - 1;
        this.values = values;

        value = Math.max(min, Math.min(max, initialValue));
        super.setShowToggle(false);
        this.valueTitle = valueTitle;
    }

    /**
     * unitTextFormat is a String.format pattern that gets the int value. For example, "%d min"
     * with 30 gives "30 min".
     */
    public SliderSetting addUnits(String unitTextFormat) {
        showUnits = true;
        this.unitTextFormat = unitTextFormat;
        return this;
    }

    public SliderSetting addDisplayInterface(DisplayInterface displayInterface) {
        this.displayInterface = displayInterface;
        return this;
    }

    /**
     * Order of precedence is the label list, then the display interface, then the unit format,
     * then the plain number.
     */
    public String getStringValue() {
        int v = value;
        if (values != null) {
            return values.get(v);
        } else if (displayInterface != null) {
            return displayInterface.display(v);
        } else if (showUnits) {
            return String.format(unitTextFormat, v);
        }
        return v + "";
    }

    /**
     * Stored as given, without the clamping the constructors apply. For list sliders,
     * getStringValue uses it as a list index.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public String getValueTitle() {
        return valueTitle;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE_SLIDER;
    }

    public interface DisplayInterface {
        String display(int value);
    }
}
