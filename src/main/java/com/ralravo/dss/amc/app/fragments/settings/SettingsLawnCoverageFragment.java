/*
 * Builds the lawn coverage settings card. Each area, up to both the mower's area count and the
 * stored area list size, gets one composite entry holding a follow-wire choice, an optional
 * passage mowing checkbox, a follow distance slider and an optional test button. A shared
 * proportions composite, added last, collects every area's percentage slider. Every listener
 * writes straight into the matching entry of the settings' area coverage list and then refreshes
 * the adapter. The optional GPS toggle disables the areas and removes the proportions group while
 * it is on. Proportion changes are clamped so enabled areas don't add up past the slider maximum.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.fragments.followwire.out.FollowOutTestBaseFragment;
import com.ralravo.dss.amc.app.fragments.followwire.out.FollowOutTestNotReadyFragment;
import com.ralravo.dss.amc.app.fragments.followwire.out.FollowOutTestReadyFragment;
import com.ralravo.dss.amc.app.settings.ButtonSetting;
import com.ralravo.dss.amc.app.settings.CheckBoxSetting;
import com.ralravo.dss.amc.app.settings.CompositeSetting;
import com.ralravo.dss.amc.app.settings.RadioSelectSetting;
import com.ralravo.dss.amc.app.settings.SettingBase;
import com.ralravo.dss.amc.app.settings.SliderSetting;
import com.ralravo.dss.amc.app.settings.ToggleSetting;
import com.ralravo.dss.amc.blelib.domain.mower.LoopWire;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.AreaSettings;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.domain.model.app.UnitHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SettingsLawnCoverageFragment extends SettingsCardBaseFragment {

    private static final String TAG = "SettingsLawnCoverageFragment";
    /**
     * Every area's proportion slider in area order; disableAreas walks it to disable them all at
     * once.
     */
    protected List<SliderSetting> proportionSettings = new ArrayList<>();
    /**
     * Per-area composites, kept so the GPS toggle and the end of getSettingsItems can enable or
     * disable them together.
     */
    protected List<CompositeSetting> areaSettings = new ArrayList<>();
    /**
     * Recreated on each build. disableAreas and enableAreas remove it from and add it to the menu
     * list to hide or show it.
     */
    protected CompositeSetting proportionsComposite;

    @Override
    protected boolean hasBluetoothRequiredSettings() {
        return false;
    }

    public static SettingsLawnCoverageFragment newInstance() {
        return new SettingsLawnCoverageFragment();
    }

    @Override
    protected List<SettingBase> getSettingsItems() {
        menuItems.clear();
        menuItems = new ArrayList<>();

        // GPS state is captured before building, so the disable step after the area loop sees the
        // value the card opened with.
        final boolean gpsAssistedNavigation = settings.isGpsAssistedNavigation();
        final String proportionsTitle = getString(R.string.settings_lawn_coverage_proportions_title);
        final String proportionsDescription = getString(R.string.settings_lawn_coverage_proportions_description);
        // Changes to the proportions group itself need no handling; each slider inside it carries
        // its own listener.
        SettingBase.SettingsChangedListener onChange = new SettingBase.SettingsChangedListener() {
            @Override
            public void onChange(SettingBase setting) {

            }
        };
        proportionsComposite = new CompositeSetting(
                proportionsTitle,
                proportionsDescription,
                onChange);

        // The GPS toggle appears only when the mower reports GPS assistance.
        if (Data.getInstance().getActiveMower().getCapabilities().hasGpsAssistance()) {
            menuItems.add(new ToggleSetting(getString(R.string.settings_gps_title), getString(R.string.settings_gps_description), gpsAssistedNavigation, new SettingBase.SettingsChangedListener() {
                @Override
                public void onChange(SettingBase setting) {
                    ToggleSetting gpsToggleSettings = (ToggleSetting) setting;
                    settings.setGpsAssistedNavigation(gpsToggleSettings.isChecked());
                    // Turning GPS on clears the enabled flag on every stored area before disabling
                    // the UI. Turning it off re-enables the composites but leaves those flags
                    // cleared.
                    if (gpsToggleSettings.isChecked()) {
                        setAreasSettingsAsDisabled();
                        disableAreas();
                    } else {
                        enableAreas();
                    }
                }
            }));
        }

        // Builds the wire choices shared by all areas. Boundary wires go first when boundary
        // search is supported, then guide 1 up to the guide count. The LinkedHashMap keeps
        // insertion order, so a position in spinnerValues indexes the same wire in loopWireList.
        // For example, with boundary search and two guides the list is left boundary, right
        // boundary, guide 1, guide 2, and position 2 selects guide1.
        List<String> areaTitles = new ArrayList<>();
        int numberOfGuides = Data.getInstance().getActiveMower().getCapabilities().getNumberOfGuides();
        Map<LoopWire, String> wireNameMapping = new LinkedHashMap<>();
        if (Data.getInstance().getActiveMower().getCapabilities().hasSearchBoundary()) {
            wireNameMapping.put(LoopWire.leftBoundaryWire, getString(R.string.settings_lawn_coverage_boundary_left));
            wireNameMapping.put(LoopWire.rightBoundaryWire, getString(R.string.settings_lawn_coverage_boundary_right));
        }
        LoopWire[] loopWires = new LoopWire[] {
                LoopWire.guide1, LoopWire.guide2, LoopWire.guide3
        };
        // The guide count must stay within the three wires in loopWires.
        for (int n = 0; n < numberOfGuides; n++) {
            wireNameMapping.put(
                    loopWires[n], String.format(getString(R.string.settings_lawn_coverage_guide), n + 1));
        }
        final List<LoopWire> loopWireList = new ArrayList<LoopWire>(wireNameMapping.keySet());
        areaTitles.addAll(wireNameMapping.values());
        final List<String> spinnerValues = new ArrayList<>(areaTitles);

        int numberOfAreas = Data.getInstance().getActiveMower().getCapabilities().getNumberOfAreas();
        // Bounded by both the capability count and the stored list, so a shorter stored list
        // limits how many areas are shown.
        for (int i = 0; i < numberOfAreas && i < settings.getAreaCoverage().size(); i++) {
            boolean isEnabled = settings.getAreaCoverage().get(i).isEnabled();
            final int finalI = i;

            final String sliderTitle = getString(R.string.settings_lawn_coverage_area_title, (i + 1));
            final String sliderTitlePassageMowing = getString(R.string.settings_lawn_coverage_area_title_passage_cutting, (i + 1));

            String settingTitle;
            // The passage mowing title is used only when the area is enabled and its passage
            // mowing flag is on.
            if (isEnabled && settings.getAreaCoverage().get(i).isSystematicPassageMowingEnabled()) {
                settingTitle = sliderTitlePassageMowing;
            } else {
                settingTitle = sliderTitle;
            }

            // The slider runs from 0 to 100 and starts at the stored proportion. Its enabled flags
            // follow whether the area is enabled.
            final SliderSetting proportionSetting = new SliderSetting(
                    settingTitle, "", isEnabled, isEnabled, 0, 100, settings.getAreaCoverage().get(i).getProportion(), "", new SettingBase.SettingsChangedListener() {
                @Override
                public void onChange(SettingBase setting) {
                    SliderSetting slider = (SliderSetting) setting;
                    // The stored value for this area is still the old one, so the total minus that
                    // value is what the other enabled areas use. For example, with max 100,
                    // enabled areas at 30 and 50, and this slider moved from 30 to 80: 100 - (80 -
                    // 30) = 50. The total of 80 is within 100, so the slider is pulled back to 50
                    // and the snackbar shows.
                    int maxAllowed = slider.getMax() - (getTotalEnabledAreaPercentage() - settings.getAreaCoverage().get(finalI).getProportion());
                    // If stored proportions already exceed the maximum, the excess is also taken
                    // off. For example, stored 60 and 70 give a total of 130; for the area at 60,
                    // 100 - 70 = 30, minus the excess of 30 leaves 0.
                    if (getTotalEnabledAreaPercentage() > slider.getMax()) {
                        maxAllowed -= getTotalEnabledAreaPercentage() - slider.getMax();
                    }
                    // A negative limit resets the slider to 0 without the snackbar. Only the clamp
                    // to a non-negative limit warns the user.
                    if (maxAllowed < 0) {
                        slider.setValue(0);
                    } else if (slider.getValue() > maxAllowed) {
                        slider.setValue(maxAllowed);
                        Snackbar.make(getView(), getString(R.string.settings_lawn_coverage_cannot_exceed_100), Snackbar.LENGTH_LONG).show();
                    }
                    // The clamped value, not the raw drag, is what gets stored.
                    settings.getAreaCoverage().get(finalI).setProportion(slider.getValue());
                    adapter.notifyDataSetChanged();
                }
            }).addUnits(getString(R.string.unit_percent_format));
            proportionSettings.add(proportionSetting);

            // Passage mowing can be toggled only while the area follows a guide. With a boundary
            // wire the checkbox is built disabled.
            boolean enablePassageCutting = true;
            boolean systematicPassageMowingEnabled = settings.getAreaCoverage().get(i).isSystematicPassageMowingEnabled();
            boolean systematicPassageMowingEnabledCheckbox = settings.getAreaCoverage().get(i).isEnabled() && systematicPassageMowingEnabled;

            LoopWire currentLoopWire = settings.getAreaCoverage().get(i).getLoopWire();
            boolean isBoundaryWireSelected = (currentLoopWire == LoopWire.leftBoundaryWire || currentLoopWire == LoopWire.rightBoundaryWire);

            if (isBoundaryWireSelected) {
                enablePassageCutting = false;
            }
    
            final CheckBoxSetting systematicPassageMowingSetting;
            // Without passage cutting support the checkbox is null, and every later use checks for
            // null first.
            if(Data.getInstance().getActiveMower().getCapabilities().hasPassageCutting()) {
                String screenTitleText = getString(R.string.settings_lawn_coverage_passage_cutting_screen_title);

                systematicPassageMowingSetting = new CheckBoxSetting(screenTitleText, "", systematicPassageMowingEnabledCheckbox, enablePassageCutting, new CheckBoxSetting.CheckBoxSettingListener() {
                    @Override
                    public void onCheckboxChanged(boolean newValue) {
                        settings.getAreaCoverage().get(finalI).setSystematicPassageMowingEnabled(newValue);
                        // The proportion slider's title tracks the checkbox so the proportions
                        // group shows which areas use passage mowing.
                        proportionSetting.setName(newValue ? sliderTitlePassageMowing : sliderTitle);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onInfoPressed() {
                        showSystematicPassageMowing();
                    }
                });
            }
            else {
                systematicPassageMowingSetting = null;
            }

            String settingText = getString(R.string.settings_lawn_coverage_follow_description);
            String guideTitle = String.format(getString(R.string.settings_lawn_coverage_area_title), i + 1);

            // The composite's checked state is the area's enabled flag. Toggling it drives the
            // handler below.
            CompositeSetting guide1Setting = new CompositeSetting(guideTitle, settingText, settings.getAreaCoverage().get(i).isEnabled(), new SettingBase.SettingsChangedListener() {
                @Override
                public void onChange(SettingBase setting) {
                    CompositeSetting composite = (CompositeSetting) setting;
                    AreaSettings areaSettings = settings.getAreaCoverage().get(finalI);

                    areaSettings.setEnabled(composite.isChecked());
                    // Any enable or disable resets the area's share to 0 in both the stored
                    // settings and its slider, so an area always starts with no share.
                    areaSettings.setProportion(0);
                    ((SliderSetting)proportionsComposite.getSetting(finalI)).setValue(0);
                    ((ToggleSetting)proportionsComposite.getSetting(finalI)).setSettingEnabled(composite.isChecked());

                    // Unchecking also clears passage mowing and restores the plain title.
                    // Re-checking restores the title and checkbox from the stored flag.
                    if (!composite.isChecked()) {
                        areaSettings.setSystematicPassageMowingEnabled(false);
                        proportionSetting.setName(sliderTitle);
                        
                        if (systematicPassageMowingSetting != null) {
                            systematicPassageMowingSetting.setChecked(false);
                        }
                    } else {
                        boolean systematicPassageMowingEnabled = settings.getAreaCoverage().get(finalI).isSystematicPassageMowingEnabled();
                        proportionSetting.setName(systematicPassageMowingEnabled ? sliderTitlePassageMowing : sliderTitle);
                        
                        if (systematicPassageMowingSetting != null) {
                            systematicPassageMowingSetting.setChecked(systematicPassageMowingEnabled);
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
            });

            String spinnerTitle = getString(R.string.settings_lawn_coverage_direction);
            String guideDirectionTitle = getString(R.string.settings_lawn_coverage_direction_title);
            // lastIndexOf gives -1 when the stored wire is not among the offered choices.
            final int guideSelectedItem = loopWireList.lastIndexOf(currentLoopWire);
            guide1Setting.addSetting(new RadioSelectSetting(spinnerTitle, "", guideDirectionTitle, spinnerValues, guideSelectedItem, position -> {
                LoopWire selectedLoopWire = loopWireList.get(position);

                settings.getAreaCoverage().get(finalI).setLoopWire(selectedLoopWire);

                if (systematicPassageMowingSetting != null) {
                    // Choosing a boundary wire forces passage mowing off and locks the checkbox.
                    // Choosing a guide only unlocks it and keeps the stored flag.
                    if (selectedLoopWire == LoopWire.leftBoundaryWire || selectedLoopWire == LoopWire.rightBoundaryWire) {
                        systematicPassageMowingSetting.setChecked(false);
                        systematicPassageMowingSetting.setEnabled(false);
    
                        settings.getAreaCoverage().get(finalI).setSystematicPassageMowingEnabled(false);
                        proportionSetting.setName(sliderTitle);
    
                    } else {
                        systematicPassageMowingSetting.setEnabled(true);
                    }
                }

                adapter.notifyDataSetChanged();
            }));

            if (systematicPassageMowingSetting != null) {
                guide1Setting.addSetting(systematicPassageMowingSetting);
            }

            // The range comes from the mower capabilities. Values are stored in whole meters
            // whatever unit is shown.
            final int minDistance = Data.getInstance().getActiveMower().getCapabilities().getMinFollowWireDistance();
            final int maxDistance = Data.getInstance().getActiveMower().getCapabilities().getMaxFollowWireDistance();
            int distanceInMeters = settings.getAreaCoverage().get(i).getRunningDistanceInMeters();
            final boolean useImperial = Data.getInstance().getUnit() == UnitHandler.Unit.imperial;
            String followWireTitle = this.getString(R.string.settings_lawn_coverage_follow_wire_distance);
            String distanceDescription = this.getString(R.string.settings_lawn_coverage_distance_description);
            guide1Setting.addSetting(new SliderSetting(followWireTitle, distanceDescription, minDistance, maxDistance, distanceInMeters, "", new SettingBase.SettingsChangedListener() {
                @Override
                public void onChange(SettingBase setting) {
                    SliderSetting slider = (SliderSetting) setting;
                    settings.getAreaCoverage().get(finalI).setRunningDistanceInMeters(slider.getValue());
                }
            })
                    .addDisplayInterface(new SliderSetting.DisplayInterface() {
                        @Override
                        public String display(int value) {
                            // In imperial mode the stored meters are converted to feet and rounded
                            // to a whole number for display only; the stored value stays in
                            // meters.
                            if (useImperial) {
                                return String.format(SettingsLawnCoverageFragment.this.getString(R.string.unit_feet_text_format), Math.round(UnitHandler.metersToFeet(value)));
                            }
                            return String.format(SettingsLawnCoverageFragment.this.getString(R.string.unit_m_format), value);
                        }
                    }));

            // The test button appears only with follow in/out test support. It is enabled only
            // while Bluetooth is not connected, and the connected flag also decides whether its
            // information text is hidden.
            if (Data.getInstance().getActiveMower().getCapabilities().hasTestFollowInOut()) {
                boolean hideInformationText = this.isBluetoothConnected();
                String guideButtonText = getString(R.string.settings_lawn_coverage_test_area_button_text, finalI + 1);
                boolean guideButtonEnabled = !this.isBluetoothConnected();
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against clicks arriving after the fragment has left its activity.
                        if (isAdded() && getActivity() != null) {
                            // Unsaved changes block the test, and the snackbar names the 1-based
                            // area number.
                            if (model.haveSettingsBeenModified()) {
                                Snackbar.make(getView(), getString(R.string.settings_lawn_coverage_test_area_not_saved_message, (finalI + 1)), Snackbar.LENGTH_LONG).show();
                                return;
                            }

                            Fragment fragment;
                            // The readiness check picks which test screen opens. Both screens get
                            // the 1-based area number.
                            if (FollowOutTestBaseFragment.isReadyToStartTest(Data.getInstance().getActiveMower()))
                                fragment = FollowOutTestReadyFragment.newInstance(finalI + 1);
                            else {
                                fragment = FollowOutTestNotReadyFragment.newInstance(finalI + 1);
                            }
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.fragment_container, fragment)
                                    .addToBackStack(null)
                                    .commit();
                        }
                    }
                };
                ButtonSetting guideButtonSetting = new ButtonSetting(hideInformationText, guideButtonText, guideButtonEnabled, onClickListener);
                guide1Setting.addSetting(guideButtonSetting);
            }

            // The area composite is registered for bulk enabling and added to the menu, and its
            // slider joins the proportions group. The group itself is added once after the loop,
            // so it comes last.
            areaSettings.add(guide1Setting);
            menuItems.add(guide1Setting);
            proportionsComposite.addSetting(proportionSetting);
        }
        menuItems.add(proportionsComposite);

        // When GPS is already on, this removes the proportions group added just above and disables
        // the area controls.
        if (gpsAssistedNavigation) {
            disableAreas();
        }

        // Reads the live GPS flag, so every area composite ends enabled exactly when GPS
        // navigation is off.
        for (CompositeSetting compositeSetting : areaSettings) {
            compositeSetting.setSettingEnabled(!settings.isGpsAssistedNavigation());
        }

        return menuItems;
    }

    /**
     * The activity must implement AppNavigation for this cast to work.
     */
    private void showSystematicPassageMowing() {
        Fragment systematicPassageMowingFragment = SettingsPassageMowingFragment.newInstance();
        ((AppNavigation) getActivity()).pushFragment(systematicPassageMowingFragment);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_lawn_coverage);
    }

    @Override
    protected void saveSettings(boolean hasUserMadeChanges) {
        // Only delegates to the base class; there is no extra handling for lawn coverage.
        super.saveSettings(hasUserMadeChanges);
    }

    /**
     * Clears the flag on every stored area, including any beyond the mower's area count.
     */
    private void setAreasSettingsAsDisabled() {
        for (AreaSettings areaSetting : settings.getAreaCoverage()) {
            areaSetting.setEnabled(false);
        }
    }

    /**
     * Disables and unchecks each area, hides the proportions group and disables its sliders. The
     * adapter is null-checked because this also runs while the items are first built.
     */
    private void disableAreas() {
        for (CompositeSetting areas : areaSettings) {
            areas.setSettingEnabled(false);
            areas.setChecked(false);
        }
        menuItems.remove(proportionsComposite);
        for (SliderSetting slider : proportionSettings) {
            slider.setSettingEnabled(false);
        }
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-appends the proportions group at the end of the list and re-enables the composites, but
     * does not re-check them. This needs an adapter, so it only runs from the GPS toggle.
     */
    private void enableAreas() {
        for (CompositeSetting areas : areaSettings) {
            areas.setSettingEnabled(true);
        }
        menuItems.add(proportionsComposite);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only enabled areas count, within both the area count and the stored list size. Disabled
     * areas never limit the others' sliders.
     */
    private int getTotalEnabledAreaPercentage() {
        int sum = 0;
        int numberOfAreas = Data.getInstance().getActiveMower().getCapabilities().getNumberOfAreas();
        for (int i = 0; i < numberOfAreas && i < settings.getAreaCoverage().size(); i++) {
            if (settings.getAreaCoverage().get(i).isEnabled()) {
                sum += settings.getAreaCoverage().get(i).getProportion();
            }
        }
        return sum;
    }

    @Override
    protected Drawable getTopDrawable() {
        return ContextCompat.getDrawable(this.getContext(), R.drawable.lawn_coverage);
    }
}
