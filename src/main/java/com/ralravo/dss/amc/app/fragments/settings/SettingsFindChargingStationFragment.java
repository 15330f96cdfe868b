/*
 * Builds the settings cards for how the mower finds its charging station, and reads and writes the
 * fragment's `settings` object through listener lambdas. The list opens with a description card.
 * Next comes a charging-station range radio group, whose option index 0, 1 or 2 is mapped to and
 * from the mower's capability values by two helper methods. Then there is one card per guide wire,
 * and finally an optional boundary card. Each wire card holds a follow-home toggle, a delay slider
 * and, where the mower supports it, a test button. The test button opens `FollowWireInFragment`
 * with a wire number: guides are numbered from 1 and the boundary is 0.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.followwire.in.FollowWireInFragment;
import com.ralravo.dss.amc.app.settings.ButtonSetting;
import com.ralravo.dss.amc.app.settings.CompositeSetting;
import com.ralravo.dss.amc.app.settings.DescriptionSetting;
import com.ralravo.dss.amc.app.settings.RadioSelectSetting;
import com.ralravo.dss.amc.app.settings.SettingBase;
import com.ralravo.dss.amc.app.settings.SliderSetting;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.GuideSettings;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsFindChargingStationFragment extends SettingsCardBaseFragment {

    /**
     * Creates the fragment with an empty argument bundle, so it needs no parameters.
     */
    public static SettingsFindChargingStationFragment newInstance() {
        SettingsFindChargingStationFragment fragment = new SettingsFindChargingStationFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected List<SettingBase> getSettingsItems() {
        // The list is rebuilt from scratch on every call, so calling again does not add duplicate
        // cards.
        menuItems.clear();
        menuItems = new ArrayList<>();

        String description = getString(R.string.settings_menu_find_charging_station);
        String detailText = getString(R.string.settings_find_charging_station_description);

        DescriptionSetting settingItem = new DescriptionSetting(description, detailText);
        menuItems.add(settingItem);

        // The option order has to match the index mapping used by both range helpers: 0 is min, 1
        // is average and 2 is max.
        List<String> selectableOptions = Arrays.asList(getString(R.string.settings_find_charging_station_range_min),
                getString(R.string.settings_find_charging_station_range_average),
                getString(R.string.settings_find_charging_station_range_max));
        // The container's own listener does nothing, because range changes are handled by the
        // radio child added below.
        CompositeSetting range = new CompositeSetting(getString(R.string.settings_find_charging_station_range_title),
                "",
                base -> {
                }
        );
        range.addSetting(new RadioSelectSetting(getString(R.string.settings_find_charging_station_range_value_title),
                "",
                getString(R.string.settings_find_charging_station_range_value_title),
                selectableOptions,
                getChargingStationRangeIndex(settings.getChargingStationRange()),
                index -> {
                    // Stores the capability value for the chosen index, not the index itself, and
                    // then refreshes the whole list.
                    settings.setChargingStationRange(getChargingStationRangeFromIndex(index));
                    adapter.notifyDataSetChanged();
                }));
        menuItems.add(range);

        // Capabilities are read once here, and the min and max delay are shared by every guide
        // slider and the boundary slider.
        int numberOfGuides = Data.getInstance().getActiveMower().getCapabilities().getNumberOfGuides();
        int minDelayTime = Data.getInstance().getActiveMower().getCapabilities().getMinDelayTime();
        int maxDelayTime = Data.getInstance().getActiveMower().getCapabilities().getMaxDelayTime();
        for (int i = 0; i < numberOfGuides; i++) {
            // The loop stops at whichever is smaller, the capability count or the stored guide
            // list. For example, a capability of 3 guides with only 2 guide settings yields two
            // cards.
            if (i >= settings.getGuides().size()) {
                break;
            }
            // These final locals are captured by the lambdas, so each card's listeners write only
            // into their own guide's settings.
            final GuideSettings guideSettings = settings.getGuides().get(i);
            // The 1-based number is used both in the card title and as the wire number passed to
            // the test screen.
            final int guideNumber = i + 1;
            CompositeSetting guide =
                    new CompositeSetting(String.format(getString(R.string.settings_find_charging_station_follow_guide_home), guideNumber),
                    getString(R.string.settings_find_charging_station_follow_guide_description),
                    guideSettings.isFollowGuideHome(),
                    base -> {
                        CompositeSetting composite = (CompositeSetting)base;
                        guideSettings.setFollowGuideHome(composite.isChecked());
                    });
            // The slider's initial state follows the follow-home flag as it is when the list is
            // built. Its listener copies the slider value into this guide's delay in minutes.
            guide.addSetting(new SliderSetting(getString(R.string.settings_find_charging_station_delay_time),
                    "",
                    true,
                    guideSettings.isFollowGuideHome(),
                    minDelayTime,
                    maxDelayTime,
                    guideSettings.getDelayTimeInMinutes(),
                    getString(R.string.settings_find_charging_station_delay_time),
                    base -> {
                        SliderSetting slider = (SliderSetting)base;
                        guideSettings.setDelayTimeInMinutes(slider.getValue());
                    }).addUnits(getString(R.string.unit_min_format_short)));

            // The test button is added only when the mower reports follow in/out testing.
            // Bluetooth connection state is read at build time for two of its arguments.
            if (Data.getInstance().getActiveMower().getCapabilities().hasTestFollowInOut()) {
                ButtonSetting testButton = new ButtonSetting((isBluetoothConnected()),
                        getString(R.string.settings_find_charging_station_test_guide_button_text, (i + 1)),
                        !isBluetoothConnected(),
                        v -> {
                            Fragment wireInFragment = FollowWireInFragment.newInstance(guideNumber);
                            // Replaces the current screen in `fragment_container` and adds it to
                            // the back stack under a tag, so Back returns to this settings list.
                            getActivity().getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.fragment_container, wireInFragment)
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                    .addToBackStack("follow_wire_in_pop_tag")
                                    .commit();
                        }
                );
                guide.addSetting(testButton);
            }
            menuItems.add(guide);
        }

        // The boundary card appears only when the mower supports boundary search. Unlike the guide
        // cards, its listeners fetch `settings.getBoundary()` afresh on each call instead of
        // capturing it.
        if (Data.getInstance().getActiveMower().getCapabilities().hasSearchBoundary()) {
            CompositeSetting boundary =
                    new CompositeSetting(getString(R.string.settings_find_charging_station_follow_boundary_home),
                            getString(R.string.settings_find_charging_station_follow_boundary_description),
                            settings.getBoundary().isFollowGuideHome(),
                            base -> {
                                CompositeSetting composite = (CompositeSetting)base;

                                settings.getBoundary().setFollowGuideHome(composite.isChecked());
                            });
            // Uses the same capability delay range as the guide sliders.
            boundary.addSetting(new SliderSetting(getString(R.string.settings_find_charging_station_delay_time),
                    "",
                    true,
                    settings.getBoundary().isFollowGuideHome(),
                    minDelayTime,
                    maxDelayTime,
                    settings.getBoundary().getDelayTimeInMinutes(),
                    getString(R.string.settings_find_charging_station_delay_time),
                    base -> {
                        SliderSetting slider = (SliderSetting)base;
                        settings.getBoundary().setDelayTimeInMinutes(slider.getValue());
                    }).addUnits(getString(R.string.unit_min_format_short)));

            if (Data.getInstance().getActiveMower().getCapabilities().hasTestFollowInOut()) {
                ButtonSetting testBoundaryButton = new ButtonSetting((isBluetoothConnected()),
                        getString(R.string.settings_find_charging_station_test_boundary_button_text),
                        !isBluetoothConnected(),
                        v -> {
                            // wire 0 is the boundary wire
                            Fragment wireInFragment = FollowWireInFragment.newInstance(0);
                            getActivity().getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.fragment_container, wireInFragment)
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                    .addToBackStack("follow_wire_in_pop_tag")
                                    .commit();
                        }
                );
                boundary.addSetting(testBoundaryButton);
            }
            menuItems.add(boundary);
        }

        return menuItems;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_find_charging_station);
    }

    /**
     * Maps a stored range value to a radio index by exact equality: max gives 2, average gives 1,
     * and any other value gives 0. With capability values 5, 10 and 15, a stored 12 matches
     * neither, so the card shows min. If max equals average, max is checked first, so the result
     * is 2.
     */
    private int getChargingStationRangeIndex(int value) {
        if (value == Data.getInstance().getActiveMower().getCapabilities().getChargingStationRangeMax()) {
            return 2;
        }
        if (value == Data.getInstance().getActiveMower().getCapabilities().getChargingStationRangeAverage()) {
            return 1;
        }
        return 0;
    }

    /**
     * This is the inverse of the mapping above. Index 2 gives max, 1 gives average, and any other
     * index, including out-of-range ones, falls through to min.
     */
    private int getChargingStationRangeFromIndex(int index) {
        if (index == 2) {
            return Data.getInstance().getActiveMower().getCapabilities().getChargingStationRangeMax();
        }
        if (index == 1) {
            return Data.getInstance().getActiveMower().getCapabilities().getChargingStationRangeAverage();
        }
        return Data.getInstance().getActiveMower().getCapabilities().getChargingStationRangeMin();
    }

    /**
     * Supplies the header image for this card screen.
     */
    @Override
    protected Drawable getTopDrawable() {
        return ContextCompat.getDrawable(getContext(), R.drawable.find_charging_station);
    }

    /**
     * Reports to the base class that none of these settings require Bluetooth.
     */
    @Override
    protected boolean hasBluetoothRequiredSettings() {
        return false;
    }
}
