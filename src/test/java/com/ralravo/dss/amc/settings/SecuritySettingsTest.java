/*
 * Drives the security screens of the demo mower over Bluetooth and checks each change against the
 * settings MockBluetoothMower holds. Before each test, wireMower resets the demo mower, makes it a
 * model P and turns the stop alarm and the geofence off. A test may change the model again, but
 * only before openSecurity, because that call pairs the mower through SettingsSteps. openSecurity
 * then taps Security and enters PIN 1111 on PinEntryActivity. switchOf finds the switch of a row
 * by its title through the recursive findRows.
 */
package com.ralravo.dss.amc.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.PinEntryActivity;
import com.ralravo.dss.amc.app.fragments.settings.SettingsGeofenceFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsMainMenuFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsSecurityMenuFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsSecurityTheftProtectionFragment;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.ralravo.dss.amc.pairing.PairingSteps;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/**
 * The security settings of the demo mower as a model P over Bluetooth, behind its PIN: the PIN
 * itself, theft protection, the geofence alarm and a new loop signal.
 */
@RunWith(StandInsTestRunner.class)
public class SecuritySettingsTest {

    private final AppHost host = new AppHost();

    /**
     * Both alarms start off, so the tests that switch them on can tell a saved change from the
     * initial state.
     */
    @Before
    public void wireMower() {
        PairingSteps.demoMowerAsShipped();
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.P);
        MockBluetoothMower.Companion.getSettings().getTheftProtection().setStopAlarm(false);
        MockBluetoothMower.Companion.getSettings().getGeofenceSettings().setEnabled(false);
    }

    /**
     * SettingsSteps.openSettingsMenu pairs the demo mower, so any change to the mock mower has to
     * come before this call.
     */
    private void openSecurity() {
        SettingsSteps.openSettingsMenu(host, "Security");
        host.clickText("Security");
        host.waitFor(PinEntryActivity.class, 20000);
        PairingSteps.enterPin(host, "1111");
        host.waitForFragment(SettingsSecurityMenuFragment.class, 20000);
    }

    /** The switch in the row that shows this title. */
    private Switch switchOf(String title) {
        // findRows adds at most one row, and switchOf uses only that row.
        List<View> rows = new ArrayList<>();
        findRows(host.find(R.id.recyclerView), title, rows);
        if (rows.isEmpty()) {
            throw new AssertionError("No switch for " + title + " on " + host.describe());
        }
        return rows.get(0).findViewById(R.id.switchSettingEnabled);
    }

    /**
     * Searches depth first and visits the children before the group itself, so the innermost group
     * holding a shown switch and a matching title is found first.
     */
    private static void findRows(View view, String title, List<View> rows) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            View name = group.findViewById(R.id.textViewName);
            View toggle = group.findViewById(R.id.switchSettingEnabled);
            for (int i = 0; i < group.getChildCount(); i++) {
                findRows(group.getChildAt(i), title, rows);
            }
            // The isEmpty check keeps outer groups out. findViewById returns the first matching
            // view in a group, so an outer group holding several rows would compare only its first
            // row's title.
            if (rows.isEmpty() && name instanceof android.widget.TextView && toggle != null && toggle.isShown()
                    && title.equals(((android.widget.TextView) name).getText().toString())) {
                rows.add(group);
            }
        }
    }

    @Test
    public void theftAlarmAndGeofenceAlarmAreSwitchedOnAndReadBack() {
        openSecurity();
        SettingsSteps.openCard(host, "Theft protection", SettingsSecurityTheftProtectionFragment.class, "Alarm when stopped");
        // Off, as wireMower set it.
        assertFalse(switchOf("Alarm when stopped").isChecked());
        host.tap(switchOf("Alarm when stopped"));
        host.click(R.id.action_save);
        // Waits until the mower itself holds the alarm, not only the switch on screen.
        assertTrue(host.waitUntil(() -> MockBluetoothMower.Companion.getSettings().getTheftProtection().getStopAlarm(), 20000));
        host.pressBack();
        host.waitForFragment(SettingsSecurityMenuFragment.class, 20000);
        // Opening the card again shows the value read back from the mower.
        SettingsSteps.openCard(host, "Theft protection", SettingsSecurityTheftProtectionFragment.class, "Alarm when stopped");
        assertTrue(switchOf("Alarm when stopped").isChecked());
        host.pressBack();

        SettingsSteps.openCard(host, "Geofence", SettingsGeofenceFragment.class, "Geofence");
        // This test has no save step: it relies on the tap alone to set the flag on the mower.
        host.tap(switchOf("Geofence"));
        assertTrue(host.waitUntil(() -> MockBluetoothMower.Companion.getSettings().getGeofenceSettings().getEnabled(), 20000));
        // The stored latitude is compared with the mock mower's OFFICE_LAT constant.
        assertEquals(MockBluetoothMower.Companion.getOFFICE_LAT(), MockBluetoothMower.Companion.getSettings().getGeofenceSettings().getLatitude());
        host.settle(2000);
        host.pressBack();
        host.waitForFragment(SettingsSecurityMenuFragment.class, 20000);
        SettingsSteps.openCard(host, "Geofence", SettingsGeofenceFragment.class, "Geofence");
        assertTrue(switchOf("Geofence").isChecked());
    }

    @Test
    public void aG4MowersTheftProtectionShowsWhatTheMowerHolds() {
        // Model T replaces the model P that wireMower set, before openSecurity pairs.
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.T);
        openSecurity();
        SettingsSteps.openCard(host, "Theft protection", SettingsSecurityTheftProtectionFragment.class, "Alarm when carried away");

        assertTrue(switchOf("Require PIN code").isChecked());
        assertTrue(switchOf("Alarm when carried away").isChecked());
        // The stop alarm stays off as wireMower left it, while the other switches show the mower's
        // own values.
        assertFalse(switchOf("Alarm when stopped").isChecked());
        assertTrue(host.showsText("5 MINUTES"));
    }

    @Test
    public void userChangesTheMowersPin() {
        openSecurity();
        host.clickText("Change PIN code");
        host.waitFor(PinEntryActivity.class, 20000);
        // The current PIN comes first, then the new one is entered twice.
        PairingSteps.enterPin(host, "1111");
        assertTrue(host.waitUntil(() -> host.showsText("Enter a new PIN code"), 20000));
        PairingSteps.enterPin(host, "2468");
        assertTrue(host.waitUntil(() -> host.showsText("Confirm the new PIN code"), 20000));
        // Turning the phone keeps the step and the new PIN entered before it.
        host.recreate();
        assertTrue(host.showsText("Confirm the new PIN code"));
        PairingSteps.enterPin(host, "2468");

        host.waitForFragment(SettingsSecurityMenuFragment.class, 20000);
        // Waits until the mock mower stores the new PIN.
        assertTrue(host.waitUntil(() -> MockBluetoothMower.Companion.getMower().getMOWER_PIN() == 2468, 20000));

        // The new PIN opens the security settings.
        host.pressBack();
        host.waitForFragment(SettingsMainMenuFragment.class, 20000);
        host.clickText("Security");
        host.waitFor(PinEntryActivity.class, 20000);
        // The security menu opens only if the mower accepted 2468.
        PairingSteps.enterPin(host, "2468");
        host.waitForFragment(SettingsSecurityMenuFragment.class, 20000);
    }

    @Test
    public void userGivesTheChargingStationANewLoopSignal() {
        openSecurity();
        host.clickText("New loop signal");
        // Waits for the Done button to exist and be shown before clicking it.
        assertTrue(host.waitUntil(() -> host.find(R.id.buttonDone) != null && host.find(R.id.buttonDone).isShown(), 20000));
        host.click(R.id.buttonDone);

        assertTrue(host.waitUntil(() -> host.showsText("New loop signal created"), 20000));
    }
}
