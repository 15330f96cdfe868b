/*
 * Builds the geofence setting card and sends geofence changes to the mower. If the mower allows a
 * settable range, the card is a slider over radius steps of 100 m. Slider changes are only stored
 * in `settings`, and `saveSettings` sends the enabled state and radius together. Otherwise the
 * card is a plain toggle that sends its change at once. When that toggle enables the geofence, the
 * fragment then sets the central point, and if that fails it disables the geofence again. Every
 * request shows a `SpinnerDialog` held in a shared field, and on failure each path unchecks the
 * toggle and shows a Snackbar.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.settings.SettingBase;
import com.ralravo.dss.amc.app.settings.SliderSetting;
import com.ralravo.dss.amc.app.settings.ToggleSetting;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.GeofenceSettings;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.domain.model.app.UnitHandler;

import java.util.ArrayList;
import java.util.List;

public class SettingsGeofenceFragment extends SettingsCardBaseFragment {

    /**
     * Holds either the slider or the plain toggle. `SliderSetting` is assignable to
     * `ToggleSetting`, so `setToggleToUnchecked` works for both.
     */
    private ToggleSetting toggleSetting;
    /**
     * Each new request replaces this field, so every callback acts on the most recently shown
     * dialog.
     */
    private SpinnerDialog spinnerDialog;
    /**
     * Step between selectable radii in meters. The list builder and both conversion helpers have
     * to use this same step so that slider positions and radii stay in sync.
     */
    private static final int RADIUS_INCREMENT_VALUE = 100;

    public static SettingsGeofenceFragment newInstance() {
        SettingsGeofenceFragment fragment = new SettingsGeofenceFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The options menu is off by default and is switched on again only on the settable-range
        // path of `getSettingsItems`.
        setHasOptionsMenu(false);
        return view;
    }

    @Override
    protected List<SettingBase> getSettingsItems() {
        menuItems.clear();
        menuItems = new ArrayList<>();

        final MowerCapabilities mowerCapabilities = Data.getInstance().getActiveMower().getCapabilities();
        // The unit choice affects only the labels; the radius is always stored in meters.
        boolean useImperialUnits = Data.getInstance().getUnit() == UnitHandler.Unit.imperial;
        if (mowerCapabilities.hasSettableGeoFenceRange()) {
            setHasOptionsMenu(true);
            // The slider's labels come from `getGeofenceRadiusValues`, and its initial position is
            // derived from the stored radius relative to the capability minimum.
            toggleSetting = new SliderSetting(getString(R.string.settings_security_theft_protection_geofence_title),
                    getString(R.string.settings_security_theft_protection_geofence_description_variable_radius), true,
                    settings.getGeofence().isEnabled(),
                    getGeofenceRadiusValues(mowerCapabilities.getMinGeofenceRadius(), mowerCapabilities.getMaxGeofenceRadius(), useImperialUnits),
                    getSeekBarValueFromRadius(mowerCapabilities.getMinGeofenceRadius(), settings.getGeofence().getRadiusInMeters()),
                    getString(R.string.settings_security_theft_protection_geofence_radius_title),
                    new SettingBase.SettingsChangedListener() {
                        @Override
                        public void onChange(SettingBase setting) {
                            // The listener only updates `settings` with the enabled state and the
                            // radius converted back from the slider position. Nothing is sent
                            // until `saveSettings` runs.
                            GeofenceSettings geofence = settings.getGeofence();
                            SliderSetting radioSelectSetting = (SliderSetting) setting;
                            geofence.setEnabled(radioSelectSetting.isChecked());

                            settings.getGeofence().setRadiusInMeters(getRadiusFromSeekBarValue(mowerCapabilities.getMinGeofenceRadius(),
                                    radioSelectSetting.getValue()));
                        }
                    });
            menuItems.add(toggleSetting);
        } else {
            // Without a settable range, toggling calls the mower immediately through
            // `setGeofenceEnabled`.
            toggleSetting = new ToggleSetting(getString(R.string.settings_security_theft_protection_geofence_title),
                    getString(R.string.settings_security_theft_protection_geofence_description),
                    settings.getGeofence().isEnabled(),
                    new SettingBase.SettingsChangedListener() {
                        @Override
                        public void onChange(SettingBase setting) {
                            ToggleSetting toggleSetting = (ToggleSetting) setting;
                            setGeofenceEnabled(toggleSetting.isChecked());
                        }
                    });
            menuItems.add(toggleSetting);
        }
        return menuItems;
    }

    /**
     * Integer division truncates any radius between steps. With a minimum of 100 and a stored
     * radius of 350, the position is 250 / 100 = 2, which converts back to 300.
     */
    private int getSeekBarValueFromRadius(int minValue, int currentValue) {
        return (currentValue - minValue) / RADIUS_INCREMENT_VALUE;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_menu_geofence);
    }

    @Override
    protected void saveSettings(final boolean goBackAfterSave) {

        // The radius and enabled flag come from the pending settings, and both are sent in a
        // single request.
        int pin = Data.getInstance().getActiveMower().getPin();
        final int radiusInMeters = settings.getGeofence().getRadiusInMeters();
        final boolean enabled = settings.getGeofence().isEnabled();

        // A message is shown only while enabling; disabling shows the spinner with an empty
        // message.
        if (enabled) {
            spinnerDialog = SpinnerDialog.show(getContext(),
                    getString(R.string.settings_security_theft_protection_geofence_setting_enabling_spinner));
        } else {
            spinnerDialog = SpinnerDialog.show(getContext(), "");
        }

        Data.getInstance().getMowerConnection().setGeofenceEnabledWithRange(pin, radiusInMeters, enabled, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                // Saved settings are updated only after the mower confirms. The screen goes back
                // only when the caller asked it to.
                model.updateSavedSettings();
                settingsChanged();

                if (enabled) {
                    spinnerDialog.setPositiveResult(getString(R.string.settings_security_theft_protection_geofence_setting_center_done), null);
                } else {
                    spinnerDialog.setPositiveResult("", null);
                }

                if (goBackAfterSave) {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void failure() {
                // On failure the spinner closes and the toggle is unchecked before the error
                // Snackbar appears.
                spinnerDialog.dismiss();
                setToggleToUnchecked();

                Snackbar.make(getView(), getString(R.string.settings_security_theft_protection_geofence_setting_center_failed),
                        Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Used only by the plain toggle. Enabling takes two mower calls, this one and then
     * `setCentralPoint`, while disabling takes just this call.
     */
    private void setGeofenceEnabled(final boolean enabled) {
        int pin = Data.getInstance().getActiveMower().getPin();
        if (enabled) {
            spinnerDialog = SpinnerDialog.show(getContext(),
                    getString(R.string.settings_security_theft_protection_geofence_setting_enabling_spinner));
        } else {
            spinnerDialog = SpinnerDialog.show(getContext(), "");
        }

        Data.getInstance().getMowerConnection().setGeofenceEnabled(enabled, pin, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                // The local setting changes only after the mower confirms, so a failed call leaves
                // it as it was.
                settings.getGeofence().setEnabled(enabled);
                model.updateSavedSettings();

               if (enabled) {
                   // The spinner stays open until the central-point call finishes, which then
                   // shows the result.
                   setCentralPoint();
               } else {
                    spinnerDialog.setPositiveResult("", null);
                }
            }

            @Override
            public void failure() {
                spinnerDialog.dismiss();
                setToggleToUnchecked();

                Snackbar.make(getView(), getString(R.string.settings_security_theft_protection_geofence_setting_center_failed),
                        Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sets the geofence centre. If that fails, the geofence is switched off again through
     * `setGeofenceEnabled(false)`, which opens a new spinner.
     */
    private void setCentralPoint() {
        int pin = Data.getInstance().getActiveMower().getPin();

        Data.getInstance().getMowerConnection().setGeofenceCentralPoint(pin, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                spinnerDialog.setPositiveResult(getString(R.string.settings_security_theft_protection_geofence_setting_center_done),
                        null);
            }

            @Override
            public void failure() {
                spinnerDialog.dismiss();
                setToggleToUnchecked();

                Snackbar.make(getView(), getString(R.string.settings_security_theft_protection_geofence_setting_center_failed),
                        Snackbar.LENGTH_LONG).show();

                // Refreshes the list so that the unchecked toggle is shown.
                adapter.notifyDataSetChanged();

                setGeofenceEnabled(false);
            }
        });
    }

    private void setToggleToUnchecked() {
        toggleSetting.setChecked(false);
    }

    /**
     * Builds one label per step from the start value up to the end value inclusive. With 100 and
     * 350 the labels are 100, 200 and 300, because 400 exceeds the end. Imperial labels show each
     * meter value converted to rounded feet. If the start is greater than the end, the list is
     * empty.
     */
    private List<String> getGeofenceRadiusValues(int startValue, int endValue, boolean useImperialUnits) {
        List<String> values = new ArrayList<>();

        int currentValue = startValue;
        while (currentValue <= endValue) {
            if (useImperialUnits) {
                values.add(String.format(getString(R.string.unit_feet_text_format), Math.round(UnitHandler.metersToFeet(currentValue))));
            } else {
                values.add(String.format(getString(R.string.unit_m_format), currentValue));
            }
            currentValue = currentValue + RADIUS_INCREMENT_VALUE;
        }

        return values;
    }

    /**
     * This is the inverse of `getSeekBarValueFromRadius`. With a start of 100, position 2 gives
     * 100 + 2 × 100 = 300 meters.
     */
    private int getRadiusFromSeekBarValue(int startValue, int seekBarValue) {
        return startValue + (seekBarValue * RADIUS_INCREMENT_VALUE);
    }

    /**
     * Tells the base class that this geofence setting requires Bluetooth.
     */
    @Override
    protected boolean hasBluetoothRequiredSettings() {
        return true;
    }
}
