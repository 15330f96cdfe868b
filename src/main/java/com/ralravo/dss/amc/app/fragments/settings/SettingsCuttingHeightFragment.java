/*
 * Builds the cutting height settings card: a nine-step slider and, only when the view model
 * reports hasCuttingDown, a target height toggle. getSettingsItems reads the stored height into
 * the slider. The slider's listener writes each new height back to the inherited settings, passes
 * it to the CuttingHeightSettingsCardAdapter and switches the toggle off. createAndSetAdapter
 * builds the rows, gives the adapter the stored height and attaches the adapter to the recycler
 * view. The view model is read while the rows are built, so onCreate must run before
 * getSettingsItems.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.adapters.CuttingHeightSettingsCardAdapter;
import com.ralravo.dss.amc.app.settings.SettingBase;
import com.ralravo.dss.amc.app.settings.SliderSetting;
import com.ralravo.dss.amc.app.settings.ToggleSetting;
import com.ralravo.dss.amc.app.viewmodels.settings.SettingCuttingHeightViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsCuttingHeightFragment
    extends SettingsCardBaseFragment
{
    /**
     * Scoped to this fragment by the ViewModelProvider in onCreate; it decides whether the target
     * height row exists.
     */
    private SettingCuttingHeightViewModel model;
    /**
     * Kept so the slider listener can switch the toggle off; null when the toggle row is not
     * shown, which makes the listener skip that step.
     */
    private ToggleSetting targetHeightToggleSetting;

    public static SettingsCuttingHeightFragment newInstance()
    {
        SettingsCuttingHeightFragment fragment = new SettingsCuttingHeightFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        model = new ViewModelProvider(this).get(SettingCuttingHeightViewModel.class);
    }

    @Override
    protected List<SettingBase> getSettingsItems()
    {
        // The old list is emptied and then replaced, so each call builds the rows afresh instead
        // of appending to an earlier build.
        menuItems.clear();
        menuItems = new ArrayList<>();

        String minValue = "1" + " (" + getString(R.string.settings_cutting_height_value_min).toUpperCase() + ")";
        String maxValue = "9" + " (" + getString(R.string.settings_cutting_height_value_max).toUpperCase() + ")";

        // Slider positions are zero-based while heights run 1 to 9, so the stored height is
        // shifted by one: a stored height of 5 starts the slider at position 4, the entry "5".
        final int value = settings.getCuttingHeight();
        // Nine labels, one per slider position; the two ends carry the upper-cased min and max
        // words after the number.
        final List<String> displayTexts = Arrays.asList(
            minValue, "2", "3", "4", "5", "6", "7", "8", maxValue
        );

        menuItems.add(
            new SliderSetting(
                getString(R.string.settings_cutting_height_title),
                getString(R.string.settings_cutting_height_description),
                displayTexts,
                value - 1,
                getString(R.string.settings_cutting_height_value_title),
                new SettingBase.SettingsChangedListener()
                {
                    @Override
                    public void onChange(SettingBase setting)
                    {
                        SliderSetting sliderSetting = (SliderSetting) setting;
                        // Converts the position back to a height: position 0 stores 1 and position
                        // 8 stores 9.
                        settings.setCuttingHeight(sliderSetting.getValue() + 1);
                        ((CuttingHeightSettingsCardAdapter) adapter).setCuttingHeight(sliderSetting.getValue() + 1);

                        // A manual height change turns target height off, both in the toggle row
                        // and in the stored settings.
                        if (targetHeightToggleSetting != null) {
                            targetHeightToggleSetting.setChecked(false);
                            settings.setTargetHeight(targetHeightToggleSetting.isChecked());
                            // Adapter position 0 is the top image, so setting i stands at position i + 1.
                            adapter.notifyItemChanged(menuItems.indexOf(targetHeightToggleSetting) + 1);
                        }

                        // Position 0 is refreshed with the adapter as payload; apart from the
                        // toggle row above, the other rows are not rebound.
                        adapter.notifyItemChanged(0, adapter);
                    }
                }
            )
        );

        // The toggle row is added after the slider, so when present it is setting 1.
        if(model.hasCuttingDown()) {
            targetHeightToggleSetting =new ToggleSetting(
                            getString(R.string.target_height_title),
                            getString(R.string.target_height_description),
                            settings.isTargetHeight(),
                            new SettingBase.SettingsChangedListener() {
                                @Override
                                public void onChange(SettingBase setting) {
                                    ToggleSetting targetHeightToggle = (ToggleSetting) setting;
                                    settings.setTargetHeight(targetHeightToggle.isChecked());
                                }
                            });
            menuItems.add(targetHeightToggleSetting);
        } else {
            // Cleared so that a toggle from an earlier build is not changed by the slider
            // listener.
            targetHeightToggleSetting = null;
        }

        return menuItems;
    }

    @Override
    protected String getTitle()
    {
        return getString(R.string.settings_menu_cutting_height);
    }

    @Override
    protected Drawable getTopDrawable()
    {
        return ContextCompat.getDrawable(getContext(), R.drawable.cutting_height_tinted_top_image);
    }

    @Override
    public void createAndSetAdapter() {
        // getSettingsItems runs here, so the rows exist before the adapter is given its starting
        // height.
        adapter = new CuttingHeightSettingsCardAdapter(getSettingsItems(), getTopDrawable(), this);
        ((CuttingHeightSettingsCardAdapter)adapter).setCuttingHeight(settings.getCuttingHeight());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean hasBluetoothRequiredSettings() {
        return false;
    }
}
