/*
 * Builds a settings card with one slider for how far the mower drives past the wire. The range
 * comes from the active mower's capabilities and the start value from the stored setting in
 * centimetres. Each change is written straight back in centimetres. A display interface changes
 * only how the value is shown: whole centimetres, or inches rounded to the nearest half when the
 * app unit is imperial.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.settings.SettingBase;
import com.ralravo.dss.amc.app.settings.SliderSetting;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.domain.model.app.UnitHandler;

import java.util.ArrayList;
import java.util.List;

public class SettingsDrivePastWireFragment
    extends SettingsCardBaseFragment
{

    public static SettingsDrivePastWireFragment newInstance()
    {
        SettingsDrivePastWireFragment fragment = new SettingsDrivePastWireFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<SettingBase> getSettingsItems()
    {
        menuItems.clear();
        menuItems = new ArrayList<>();

        // The bounds come from the active mower's capabilities, so the slider range can differ
        // between mowers.
        final int min = Data.getInstance().getActiveMower().getCapabilities().getMinDrivePastWire();
        final int max = Data.getInstance().getActiveMower().getCapabilities().getMaxDrivePastWire();

        final int value = settings.getDrivePastWireInCm();

        // Read once per build and captured by the formatter below, so a unit change shows only
        // after the rows are rebuilt.
        boolean useImperial = Data.getInstance().getUnit() == UnitHandler.Unit.imperial;

        menuItems.add(
            new SliderSetting(
                getString(R.string.settings_drive_past_wire_title),
                getString(R.string.settings_drive_past_wire_description),
                min,
                max,
                value,
                getString(R.string.settings_drive_past_wire_value_title),
                new SettingBase.SettingsChangedListener()
                {
                    @Override
                    public void onChange(SettingBase setting)
                    {
                        SliderSetting sliderSetting = (SliderSetting) setting;
                        // Stores the raw slider value, which is already in centimetres; the
                        // conversion to inches happens only for display.
                        settings.setDrivePastWireInCm(sliderSetting.getValue());
                    }
                }
            )
            .addDisplayInterface(new SliderSetting.DisplayInterface() {
                @Override
                public String display(int value) {
                    if (useImperial) {
                        // Rounded to the nearest half inch
                        double inches = Math.round(2.0 * UnitHandler.centimetersToInch(value)) * 0.5;
                        return String.format(getString(R.string.unit_inch_one_decimal_format), inches);
                    }
                    else {
                        return String.format(getString(R.string.unit_cm_format), value);
                    }
                }
            })
        );


        return menuItems;
    }

    @Override
    protected String getTitle()
    {
        return getString(R.string.settings_menu_drive_past_wire);
    }

    @Override
    protected Drawable getTopDrawable()
    {
        return ContextCompat.getDrawable(getContext(), R.drawable.drive_past_wire);
    }

    @Override
    protected boolean hasBluetoothRequiredSettings() {
        return false;
    }
}
