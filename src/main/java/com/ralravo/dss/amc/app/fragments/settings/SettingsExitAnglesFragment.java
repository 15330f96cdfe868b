/*
 * Builds the exit angle settings: a description row, then two composite rows, one per sector. Each
 * sector holds a minimum angle slider, a maximum angle slider and a proportion slider. Every
 * slider listener first adjusts its partner slider and then writes its own value to the stored
 * exit angles. This keeps the minimum no greater than the maximum within a sector and makes the
 * two proportions sum to 100. The listeners refer to sliders created after them; that works
 * because they run on user changes, after getSettingsItems has assigned every field.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.settings.CompositeSetting;
import com.ralravo.dss.amc.app.settings.DescriptionSetting;
import com.ralravo.dss.amc.app.settings.SettingBase;
import com.ralravo.dss.amc.app.settings.SliderSetting;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.List;

public class SettingsExitAnglesFragment
    extends SettingsCardBaseFragment
{

    /**
     * Fields rather than locals, so each listener can read and adjust the other sliders of its
     * sector or the other sector's proportion.
     */
    SliderSetting minSector1;
    SliderSetting maxSector1;
    SliderSetting proportionSettingSector1;
    SliderSetting minSector2;
    SliderSetting maxSector2;
    SliderSetting proportionSettingSector2;

    public static SettingsExitAnglesFragment newInstance()
    {
        SettingsExitAnglesFragment fragment = new SettingsExitAnglesFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<SettingBase> getSettingsItems()
    {
        menuItems.clear();
        menuItems = new ArrayList<>();

        menuItems.add(
                new DescriptionSetting(
                        getString(R.string.settings_menu_exit_angles),
                        getString(R.string.settings_exit_angles_description)));

        // All four angle sliders share these capability bounds; the stored angles only set their
        // starting positions.
        final int minAngle = Data.getInstance().getActiveMower().getCapabilities().getMinExitAngle();
        final int maxAngle = Data.getInstance().getActiveMower().getCapabilities().getMaxExitAngle();

        final int minAngle1 = settings.getExitAngles().getExitAngle1Min();
        final int maxAngle1 = settings.getExitAngles().getExitAngle1Max();
        // Only sector 1's proportion is read; sector 2's is derived from it below as 100 minus
        // this value.
        final int proportion1 = settings.getExitAngles().getProportionSector1();

        final int minAngle2 = settings.getExitAngles().getExitAngle2Min();
        final int maxAngle2 = settings.getExitAngles().getExitAngle2Max();

        // The composite's own listener does nothing; changes are handled by the listeners of its
        // child sliders.
        CompositeSetting setting1 = new CompositeSetting(
                        String.format(getString(R.string.settings_exit_angles_sector_title), 1),
                        "",
                        new SettingBase.SettingsChangedListener() {
                            @Override
                            public void onChange(SettingBase setting) {
                            }
                         });

        minSector1 = new SliderSetting(
                getString(R.string.settings_exit_angles_min),
                "",
                minAngle,
                maxAngle,
                minAngle1,
                "",
                new SettingBase.SettingsChangedListener() {
                    @Override
                    public void onChange(SettingBase setting) {
                        // Clamps rather than rejects: with the maximum at 90, dragging the minimum
                        // to 120 sets it back to 90, and 90 is stored. The full refresh redraws
                        // the slider at its clamped position.
                        if (minSector1.getValue() > maxSector1.getValue()) {
                            minSector1.setValue(maxSector1.getValue());
                            adapter.notifyDataSetChanged();
                        }

                        settings.getExitAngles().setExitAngle1Min(minSector1.getValue());
                    }
                }).addUnits(getString(R.string.unit_angle_format));
        setting1.addSetting(minSector1);

        maxSector1 = new SliderSetting(
                getString(R.string.settings_exit_angles_max),
                "",
                minAngle,
                maxAngle,
                maxAngle1,
                "",
                new SettingBase.SettingsChangedListener() {
                    @Override
                    public void onChange(SettingBase setting) {
                        // Mirrors the minimum check: with the minimum at 30, dragging the maximum
                        // to 10 raises it to 30 before it is stored.
                        if (maxSector1.getValue() < minSector1.getValue()) {
                            maxSector1.setValue(minSector1.getValue());
                            adapter.notifyDataSetChanged();
                        }

                        settings.getExitAngles().setExitAngle1Max(maxSector1.getValue());
                    }
                }).addUnits(getString(R.string.unit_angle_format));

        setting1.addSetting(maxSector1);

        proportionSettingSector1 =new SliderSetting(
                getString(R.string.settings_exit_angles_proportion),
                "",
                0,
                100,
                proportion1,
                "",
                new SettingBase.SettingsChangedListener() {
                    @Override
                    public void onChange(SettingBase setting) {
                        SliderSetting sliderSetting = (SliderSetting) setting;
                        // Keeps the two proportions summing to 100: setting sector 1 to 70 moves
                        // sector 2 to 30, and the refresh of all rows redraws that slider.
                        proportionSettingSector2.setValue(100 - sliderSetting.getValue());
                        adapter.notifyDataSetChanged();

                        // Only sector 1's share is stored; sector 2's share is implied as its
                        // complement.
                        settings.getExitAngles().setProportionSector1(sliderSetting.getValue());
                    }
                }).addUnits(getString(R.string.unit_percent_format));

        setting1.addSetting(proportionSettingSector1);
        menuItems.add(setting1);

        CompositeSetting setting2 = new CompositeSetting(
                        String.format(getString(R.string.settings_exit_angles_sector_title), 2),
                        "",
                        new SettingBase.SettingsChangedListener() {
                            @Override
                            public void onChange(SettingBase setting) {
                            }
                         });

        minSector2 = new SliderSetting(
                getString(R.string.settings_exit_angles_min),
                "",
                minAngle,
                maxAngle,
                minAngle2,
                "",
                new SettingBase.SettingsChangedListener() {
                    @Override
                    public void onChange(SettingBase setting) {
                        // The same clamp as in sector 1, checked against sector 2's own maximum.
                        if (minSector2.getValue() > maxSector2.getValue()) {
                            minSector2.setValue(maxSector2.getValue());
                            adapter.notifyDataSetChanged();
                        }

                        settings.getExitAngles().setExitAngle2Min(minSector2.getValue());
                    }
                }).addUnits(getString(R.string.unit_angle_format));
        setting2.addSetting(minSector2);

        maxSector2 = new SliderSetting(
                getString(R.string.settings_exit_angles_max),
                "",
                minAngle,
                maxAngle,
                maxAngle2,
                "",
                new SettingBase.SettingsChangedListener() {
                    @Override
                    public void onChange(SettingBase setting) {
                        if (maxSector2.getValue() < minSector2.getValue()) {
                            // The same clamp as in sector 1, checked against sector 2's own
                            // minimum.
                            maxSector2.setValue(minSector2.getValue());
                            adapter.notifyDataSetChanged();
                        }

                        settings.getExitAngles().setExitAngle2Max(maxSector2.getValue());
                    }
                }).addUnits(getString(R.string.unit_angle_format));

        setting2.addSetting(maxSector2);

        // Starts at the complement of sector 1's stored proportion; a stored 70 starts this slider
        // at 30.
        proportionSettingSector2 =new SliderSetting(
                getString(R.string.settings_exit_angles_proportion),
                "",
                0,
                100,
                100 - proportion1,
                "",
                new SettingBase.SettingsChangedListener() {
                    @Override
                    public void onChange(SettingBase setting) {
                        SliderSetting sliderSetting = (SliderSetting) setting;
                        // Setting sector 2 to 40 moves sector 1 to 60.
                        proportionSettingSector1.setValue(100 - sliderSetting.getValue());
                        adapter.notifyDataSetChanged();

                        // Goes through sector 1's setter as the complement, so 40 here stores 60;
                        // no separate sector 2 proportion is kept.
                        settings.getExitAngles().setProportionSector1(100 - sliderSetting.getValue());
                    }
                }).addUnits(getString(R.string.unit_percent_format));

        setting2.addSetting(proportionSettingSector2);
        menuItems.add(setting2);

        return menuItems;
    }

    @Override
    protected String getTitle()
    {
        return getString(R.string.settings_menu_exit_angles);
    }

    @Override
    protected Drawable getTopDrawable()
    {
        return ContextCompat.getDrawable(getContext(), R.drawable.exit_angles);
    }

    @Override
    protected boolean hasBluetoothRequiredSettings() {
        return false;
    }
}
