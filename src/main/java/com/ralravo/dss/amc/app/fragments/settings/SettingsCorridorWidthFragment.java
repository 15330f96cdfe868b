/*
 * Corridor width settings screen that builds one composite card holding a boundary slider plus one
 * slider per guide when the mower's capabilities report corridor-width guides. Each slider
 * listener writes straight into the MowerSettings held by the base class, which the base class
 * later saves. Saving this screen needs any connection, not Bluetooth.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.settings.CompositeSetting;
import com.ralravo.dss.amc.app.settings.SettingBase;
import com.ralravo.dss.amc.app.settings.SliderSetting;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.GuideSettings;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.List;

public class SettingsCorridorWidthFragment extends SettingsCardBaseFragment {

    /**
     * The boundary slider runs from 1 to 9, and each guide slider runs from 0 to 9.
     */
    private static final int CORRIDOR_WIDTH_MIN_BOUNDARY = 1;
    private static final int CORRIDOR_WIDTH_MAX_BOUNDARY = 9;
    private static final int CORRIDOR_WIDTH_MIN_GUIDE = 0;
    private static final int CORRIDOR_WIDTH_MAX_GUIDE = 9;

    public static SettingsCorridorWidthFragment newInstance() {

        Bundle args = new Bundle();
        SettingsCorridorWidthFragment fragment = new SettingsCorridorWidthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<SettingBase> getSettingsItems() {

        // The previous list is emptied and replaced with a new one, so every call starts with no
        // items.
        this.menuItems.clear();
        this.menuItems = new ArrayList<>();

        // The composite's own listener does nothing; all edits are handled by its child sliders.
        CompositeSetting compositeSetting = new CompositeSetting(getString(R.string.settings_corridor_width_title), getString(R.string.settings_corridor_width_description), new SettingBase.SettingsChangedListener() {
            @Override
            public void onChange(SettingBase setting) {

            }
        });

        // The boundary minimum is captured once, when the items are built. On each change the
        // minimum becomes the smaller of that value and the new maximum. For example, with an
        // original minimum of 3, moving the slider to 2 gives min 2 and max 2, and moving it back
        // to 5 gives min 3 and max 5.
        final int boundaryMin = settings.getBoundary().getCorridorWidthMin();
        final int boundaryMax = settings.getBoundary().getCorridorWidthMax();
        SliderSetting settingBoundary = new SliderSetting(getString(R.string.settings_corridor_width_boundary_max), "", CORRIDOR_WIDTH_MIN_BOUNDARY, CORRIDOR_WIDTH_MAX_BOUNDARY, boundaryMax, "", new SettingBase.SettingsChangedListener() {
            @Override
            public void onChange(SettingBase setting) {
                int max = ((SliderSetting) setting).getValue();
                settings.getBoundary().setCorridorWidthMax(max);
                int min = Math.min(boundaryMin, max);
                settings.getBoundary().setCorridorWidthMin(min);
            }
        });
        compositeSetting.addSetting(settingBoundary);

        if (Data.getInstance().getActiveMower().getCapabilities().hasCorridorWidthGuides()) {
            int numGuides = Data.getInstance().getActiveMower().getCapabilities().getNumberOfGuides();
            // The loop stops at the smaller of the capability count and the guide list size. For
            // example, 3 reported guides with 2 guide entries gives 2 sliders.
            for (int i = 0; i < numGuides && i < settings.getGuides().size(); i++) {

                final GuideSettings guideSettings = settings.getGuides().get(i);
                // Guide titles are numbered from 1.
                String title = String.format(getString(R.string.settings_corridor_width_guide), i + 1);

                int guideMax = guideSettings.getCorridorWidthMax();

                SliderSetting setting = new SliderSetting(title, "", CORRIDOR_WIDTH_MIN_GUIDE, CORRIDOR_WIDTH_MAX_GUIDE, guideMax, "", new SettingBase.SettingsChangedListener() {
                    @Override
                    public void onChange(SettingBase settingBase) {
                        SliderSetting sliderSetting = (SliderSetting) settingBase;
                        // A guide slider sets the minimum and maximum to the same value, and its
                        // starting position comes from the guide's current maximum.
                        guideSettings.setCorridorWidthMin(sliderSetting.getValue());
                        guideSettings.setCorridorWidthMax(sliderSetting.getValue());
                    }
                });
                compositeSetting.addSetting(setting);
            }
        }
        this.menuItems.add(compositeSetting);
        return this.menuItems;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_corridor_width);
    }

    @Override
    protected Drawable getTopDrawable() {
        return ContextCompat.getDrawable(getContext(), R.drawable.corridor_width);
    }

    @Override
    protected boolean hasBluetoothRequiredSettings() {
        return false;
    }
}
