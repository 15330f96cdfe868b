/*
 * Builds a read-only settings card that shows a single description of passage mowing under a title
 * and header picture, with no editable values. getSettingsItems hands that one description item to
 * the card base, and the other overrides set the title, the top image and the Bluetooth flag.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.core.content.ContextCompat;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.settings.DescriptionSetting;
import com.ralravo.dss.amc.app.settings.SettingBase;

import java.util.ArrayList;
import java.util.List;

public class SettingsPassageMowingFragment extends SettingsCardBaseFragment {

    public static SettingsPassageMowingFragment newInstance() {

        Bundle args = new Bundle();

        SettingsPassageMowingFragment fragment = new SettingsPassageMowingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<SettingBase> getSettingsItems() {
        // The list is emptied and then replaced, so each call returns exactly one item however
        // often the base asks for it.
        menuItems.clear();
        menuItems = new ArrayList<>();
        menuItems.add(new DescriptionSetting(
                getString(R.string.settings_lawn_coverage_passage_cutting_dialog_title),
                getString(R.string.settings_lawn_coverage_passage_cutting_dialog_text)));
        return menuItems;
    }

    @Override
    protected boolean hasBluetoothRequiredSettings() {
        return false;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_lawn_coverage_passage_cutting_screen_title);
    }

    @Override
    protected Drawable getTopDrawable() {
        return ContextCompat.getDrawable(getContext(), R.drawable.systematic_passage_mowing);
    }

    /**
     * The empty body adds no options menu entries and does not call the superclass version.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
