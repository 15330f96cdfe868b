/*
 * Builds a settings card with one slider for the mower's reversing distance, stored in
 * millimetres. The limits come from the active mower's capabilities, and the slider writes each
 * change straight back into the shared settings object. Its label is shown in inches or
 * centimetres, following the app's unit setting. When the mower does not reverse out, the slider
 * and the screen title are relabelled as a starting point setting.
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

public class SettingsReversingDistanceFragment extends SettingsCardBaseFragment {

    public static SettingsReversingDistanceFragment newInstance() {

        Bundle args = new Bundle();

        SettingsReversingDistanceFragment fragment = new SettingsReversingDistanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<SettingBase> getSettingsItems() {

        menuItems.clear();
        menuItems = new ArrayList<>();

        // The slider range is taken from the active mower rather than fixed, so it matches what
        // that model accepts.
        final int min = Data.getInstance().getActiveMower().getCapabilities().getMinReversingDistance();
        final int max = Data.getInstance().getActiveMower().getCapabilities().getMaxReversingDistance();

        int settingsReversingDistanceInMm = settings.getReversingDistanceInMm(); // millimeters

        final boolean useImperial = Data.getInstance().getUnit() == UnitHandler.Unit.imperial;

        String reversingDistanceTitle = getString(R.string.settings_reversing_distance_title);

        String reversingDistanceTitleText = getString(R.string.settings_reversing_distance_description);
        // The table subtitle defaults to the main title and only gets its own text in the
        // starting-point case.
        String reversingTableSubTitle = reversingDistanceTitle;
        if (!Data.getInstance().getActiveMower().getCapabilities().isReversingOut()) {
            reversingDistanceTitle = getString(R.string.settings_starting_point_title);
            reversingDistanceTitleText = getString(R.string.settings_starting_point_description);
            reversingTableSubTitle = getString(R.string.settings_starting_point_subtitle);
        }

        menuItems.add(new SliderSetting(reversingDistanceTitle, reversingDistanceTitleText, min, max, settingsReversingDistanceInMm, reversingTableSubTitle, new SettingBase.SettingsChangedListener() {
            @Override
            public void onChange(SettingBase setting) {
                SliderSetting ss = (SliderSetting) setting;
                // Each slider move is written at once into settings; the slider value is already
                // in millimetres, so nothing is converted on the way back.
                settings.setReversingDistanceInMm(ss.getValue());
            }
        }).addDisplayInterface(new SliderSetting.DisplayInterface() {
            @Override
            public String display(int value) {
                String out = "";
                if (useImperial) {
                    out = String.format(getString(R.string.unit_inch_format), Math.round(UnitHandler.millimetersToInch(value)));
                } else {
                    // Integer division truncates: 255 mm shows as 25 cm, not 25.5 or 26.
                    out = String.format(getString(R.string.unit_cm_format), (value / 10));
                }
                return out;
            }
        }));

        return menuItems;
    }

    @Override
    protected String getTitle() {
        // Uses the same capability check as getSettingsItems, so the screen title and the slider
        // labels stay consistent.
        if (Data.getInstance().getActiveMower().getCapabilities().isReversingOut()) {
            return getString(R.string.settings_menu_reversing_distance);
        } else {
            return getString(R.string.settings_menu_starting_point);
        }
    }

    @Override
    protected boolean hasBluetoothRequiredSettings() {
        return false;
    }

    @Override
    protected Drawable getTopDrawable() {
        return ContextCompat.getDrawable(getContext(), R.drawable.reversing_distance);
    }
}
