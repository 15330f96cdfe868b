/*
 * Starts SettingsActivity the way an outside app does and checks it against a MockBackend mower.
 * startSettingsMode waits for MockBackend to have a port and passes a ContextWrapper to
 * startAsSettingsMode whose startActivity only records the Intent. It then launches that Intent
 * through host. One test changes the corridor width and reads it back after reopening; the other
 * passes an unknown mower id and expects a message, then the activity to close.
 */
package com.ralravo.dss.amc.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.Intent;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.SettingsActivity;
import com.ralravo.dss.amc.app.fragments.settings.SettingsCorridorWidthFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsInstallationMenuFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsMainMenuFragment;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.development.MockBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings of a MockBackend mower in the settings mode that a host app starts with its own
 * token and the mower's id.
 */
@RunWith(StandInsTestRunner.class)
public class SettingsModeTest {

    private final AppHost host = new AppHost();

    /** Starts SettingsActivity the way a host app does, through startAsSettingsMode. */
    private void startSettingsMode(String mowerId) {
        // A port of 0 means the backend is not listening yet; the result of the wait is not
        // checked.
        host.waitUntil(() -> MockBackend.PORT != 0, 5000);
        // A one-element array lets the anonymous class hand the Intent back out.
        Intent[] started = new Intent[1];
        SettingsActivity.startAsSettingsMode(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        }, "access-token", mowerId, Data.BrandingSystem.fleet);
        host.launch(started[0], -1);
        host.waitFor(SettingsActivity.class, 20000);
    }

    private void openCorridorWidth() {
        host.clickText("Corridor width");
        host.waitForFragment(SettingsCorridorWidthFragment.class, 20000);
        assertTrue(host.waitUntil(() -> host.showsText("BOUNDARY WIRE"), 20000));
    }

    @Test
    public void hostAppShowsAndSavesTheSettingsOfACloudMower() {
        startSettingsMode("MMMMMMMM2-1234");
        host.waitForFragment(SettingsMainMenuFragment.class, 20000);
        // Waiting for "Loading…" to disappear means the mower's settings have arrived before the
        // menu is checked.
        assertTrue(host.waitUntil(() -> host.showsText("Installation") && !host.showsText("Loading…"), 20000));
        assertFalse(host.showsText("Mower not connected. Some settings are not available."));
        // Settings over Bluetooth have no place here.
        assertFalse(host.showsText("Security"));
        host.clickText("Installation");
        host.waitForFragment(SettingsInstallationMenuFragment.class, 20000);
        openCorridorWidth();
        // The slider's progress is the width minus one: a width of 7 shows as 6, and dragging to 4
        // sets a width of 5.
        assertEquals(7 - 1, SettingsSteps.seekBars(host).get(0).getProgress());
        SettingsSteps.drag(host, SettingsSteps.seekBars(host).get(0), 5 - 1);
        SettingsSteps.save(host);

        host.pressBack();
        host.waitForFragment(SettingsInstallationMenuFragment.class, 20000);
        openCorridorWidth();
        // Reopening the card loads the width again and finds the saved 5.
        assertEquals(5 - 1, SettingsSteps.seekBars(host).get(0).getProgress());
    }

    @Test
    public void aMowerTheCloudDoesNotKnowEndsTheSettingsMode() {
        startSettingsMode("unknown-mower");
        assertTrue(host.waitUntil(() -> host.showsText("The mower was not found in your fleet."), 20000));
        host.clickText("OK");

        // No activity left means the settings mode closed after OK.
        assertTrue(host.waitUntil(() -> host.activity() == null, 20000));
    }
}
