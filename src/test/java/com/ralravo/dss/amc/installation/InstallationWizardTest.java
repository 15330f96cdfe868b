/*
 * Walks the demo mower through the installation wizard as a user would, through the shared
 * AppHost, and checks each step both on screen and in the state MockBluetoothMower holds. The
 * @Before method sets that shared mock state before any test pairs, so openInstallation always
 * starts from a model X that still needs setup. openInstallation pairs the mower and opens the
 * wizard menu from the dashboard. A step counts as done when the marker view inside its row is
 * shown, as read by stepDone. Each waitUntil here is wrapped in assertTrue and gives up after 20
 * seconds, so a timeout fails the test.
 */
package com.ralravo.dss.amc.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.Constants;
import com.ralravo.dss.amc.app.fragments.DashboardFragment;
import com.ralravo.dss.amc.app.fragments.installation.InstallationChargingStationDockingFragment;
import com.ralravo.dss.amc.app.fragments.installation.InstallationChargingStationFragment;
import com.ralravo.dss.amc.app.fragments.installation.InstallationChargingStationScanningFragment;
import com.ralravo.dss.amc.app.fragments.installation.InstallationMenuFragment;
import com.ralravo.dss.amc.app.fragments.installation.InstallationReferenceStationScanningFragment;
import com.ralravo.dss.amc.app.fragments.installation.InstallationRenameFragment;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.ralravo.dss.amc.pairing.PairingSteps;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The installation wizard of a new wire-free mower (the demo mower as a model X), opened from the
 * dashboard.
 */
@RunWith(StandInsTestRunner.class)
public class InstallationWizardTest {

    /**
     * JUnit builds a new test instance for each test method, so each test drives its own AppHost.
     */
    private final AppHost host = new AppHost();

    @Before
    public void newWireFreeDemoMower() {
        // Starts from the shipped demo mower and then overrides it: initial setup required and a
        // paused state. The reference station id and charging station serial are both cleared to
        // 0, so the later checks for 456 and 12345 show that the wizard wrote them.
        PairingSteps.demoMowerAsShipped();
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.X);
        MockBluetoothMower.Companion.getMower().setInitialSetupRequired(true);
        MockBluetoothMower.Companion.getStatus().setState(MowerState.paused);
        MockBluetoothMower.Companion.getP3Options().setReferenceStationId(0);
        MockBluetoothMower.Companion.getP3Options().getChargingStation().setSerialNumber(0);
    }

    /**
     * Finds the step row by id and reports whether its child R.id.view is shown; a row without
     * that child makes findViewById return null and the call throw.
     */
    private boolean stepDone(int step) {
        return host.find(step).findViewById(R.id.view).isShown();
    }

    /**
     * The test pairs first, then waits for buttonStartInstallation to be shown on the dashboard
     * before clicking it, and finally waits for the wizard menu fragment.
     */
    private void openInstallation() {
        PairingSteps.pairDemoMower(host);
        host.clickNavItem(R.id.nav_dashboard);
        host.waitForFragment(DashboardFragment.class, 20000);
        assertTrue(host.waitUntil(() -> host.find(R.id.buttonStartInstallation).isShown(), 20000));
        host.click(R.id.buttonStartInstallation);
        host.waitForFragment(InstallationMenuFragment.class, 20000);
    }

    @Test
    public void userInstallsTheStationsAndNamesTheMower() {
        openInstallation();
        // Waiting for "Loading…" to disappear before reading step_1 keeps the first assertFalse
        // from reading a row whose state has not arrived yet.
        assertTrue(host.waitUntil(() -> !host.showsText("Loading…"), 20000));
        assertFalse(stepDone(R.id.step_1));

        host.clickText("Reference station");
        host.waitForFragment(InstallationReferenceStationScanningFragment.class, 20000);
        // The scan lists the reference station by its id 456; the coordinate text 57° 47' shown
        // with it is checked next, with host.describe() as the message on failure.
        assertTrue(host.waitUntil(() -> host.showsText("456"), 20000));
        assertTrue(host.describe(), host.showsText("57° 47'"));
        host.clickText("456");
        assertTrue(host.waitUntil(() -> host.showsText("Reference station paired"), 20000));
        host.waitForFragment(InstallationMenuFragment.class, 20000);
        // Picking 456 stores that id on the mock mower, and only after that is step_1 awaited as
        // done.
        assertEquals(456L, MockBluetoothMower.Companion.getP3Options().getReferenceStationId());
        assertTrue(host.waitUntil(() -> stepDone(R.id.step_1), 20000));

        host.clickText("Charging station");
        host.waitForFragment(InstallationChargingStationFragment.class, 20000);
        host.click(R.id.buttonPairChargingStation);
        host.waitForFragment(InstallationChargingStationScanningFragment.class, 20000);
        // For model X the pair button leads to a scanning screen that lists the demo charging
        // station; pairing it moves on to the docking screen.
        assertTrue(host.waitUntil(() -> host.showsText("Demo Charging Station"), 20000));
        host.clickText("Demo Charging Station");
        assertTrue(host.waitUntil(() -> host.showsText("Charging station paired"), 20000));
        host.waitForFragment(InstallationChargingStationDockingFragment.class, 20000);
        // Reversing to the docking point ends this step with "Setup complete", after which serial
        // 12345 is on the mock mower.
        host.click(R.id.btn_reverse_to_docking_point);
        assertTrue(host.waitUntil(() -> host.showsText("Setup complete"), 20000));
        host.waitForFragment(InstallationMenuFragment.class, 20000);
        assertEquals(12345L, MockBluetoothMower.Companion.getP3Options().getChargingStation().getSerialNumber());

        host.clickText("Mower name");
        host.waitForFragment(InstallationRenameFragment.class, 20000);
        // A name of one space is rejected with "Enter a name" and the screen stays, so the second
        // submit with "Lawn Bot" is the one that returns to the dashboard.
        host.type(R.id.editTextMowerName, " ");
        host.click(R.id.buttonSubmit);
        assertTrue(host.showsText("Enter a name"));
        host.type(R.id.editTextMowerName, "Lawn Bot");
        host.click(R.id.buttonSubmit);

        host.waitForFragment(DashboardFragment.class, 20000);
        assertTrue(host.waitUntil(() -> host.showsText("Lawn Bot"), 20000));
        // The new name is also checked in Constants.DEMO_MOWER_NAME, not only on the dashboard.
        assertEquals("Lawn Bot", Constants.DEMO_MOWER_NAME);
    }

    @Test
    public void geofenceStepAndContinueEndTheSetupOnTheMower() {
        openInstallation();
        assertTrue(host.waitUntil(() -> !host.showsText("Loading…"), 20000));
        // step_4 is the geofence row; it starts undone for this fresh mower.
        assertFalse(stepDone(R.id.step_4));

        host.clickText("Geofence");
        // Clicking the geofence row alone completes it: the mock mower then has its geofence
        // enabled at OFFICE_LAT and no longer needs initial setup.
        assertTrue(host.waitUntil(() -> stepDone(R.id.step_4), 20000));
        assertTrue(MockBluetoothMower.Companion.getSettings().getGeofenceSettings().getEnabled());
        assertEquals(MockBluetoothMower.Companion.getOFFICE_LAT(), MockBluetoothMower.Companion.getSettings().getGeofenceSettings().getLatitude());
        assertFalse(MockBluetoothMower.Companion.getMower().getInitialSetupRequired());

        host.click(R.id.continue_button);
        host.waitForFragment(DashboardFragment.class, 20000);
        // After continue, the dashboard swaps buttonStartInstallation for buttonStart; both
        // conditions are polled together, so the check passes only once the swap is complete.
        assertTrue(host.waitUntil(() -> !host.find(R.id.buttonStartInstallation).isShown() && host.find(R.id.buttonStart).isShown(), 20000));
    }

    @Test
    public void chargingStationOfAMowerWithoutStationScanIsDockedOnceTheMowerCanPause() {
        // Model Z is set before pairing; for it the pair button goes straight to the docking
        // screen, with no scanning fragment in between.
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.Z);
        openInstallation();
        host.clickText("Charging station");
        host.waitForFragment(InstallationChargingStationFragment.class, 20000);
        host.click(R.id.buttonPairChargingStation);
        host.waitForFragment(InstallationChargingStationDockingFragment.class, 20000);
        assertTrue(host.find(R.id.btn_reverse_to_docking_point).isShown());

        // The mower stops: it can't pause, so it can't be sent to the docking point.
        MockBluetoothMower.Companion.getStatus().setState(MowerState.stopped);
        assertTrue(host.waitUntil(() -> !host.find(R.id.btn_reverse_to_docking_point).isShown(), 20000));
        // Back in paused, the button shows again, so the screen follows the mower's state both
        // ways before the click.
        MockBluetoothMower.Companion.getStatus().setState(MowerState.paused);
        assertTrue(host.waitUntil(() -> host.find(R.id.btn_reverse_to_docking_point).isShown(), 20000));
        host.click(R.id.btn_reverse_to_docking_point);

        assertTrue(host.waitUntil(() -> host.showsText("Setup complete"), 20000));
        host.waitForFragment(InstallationMenuFragment.class, 20000);
    }
}
