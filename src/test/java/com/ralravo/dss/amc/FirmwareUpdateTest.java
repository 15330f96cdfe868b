/*
 * Walks the firmware install flow through AppHost: the dashboard's offer, the instruction screen
 * where parking unlocks Install, and the progress screen that ends when the mower reports the new
 * version. Each test then checks where Done leads and what MockBackend.softwareVersion holds.
 * @Before puts the backend mower back on 1.0.0 and mowing, so each test starts with an update
 * pending. Tests change that state before starting the app. installFromTheOffer needs the
 * dashboard already shown, and waitForSuccess needs Install already tapped.
 */
package com.ralravo.dss.amc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralravo.dss.amc.app.fragments.DashboardFragment;
import com.ralravo.dss.amc.app.fragments.details.MowerDetailsFragment;
import com.ralravo.dss.amc.app.fragments.fota.FirmwareUpdateInstructionFragment;
import com.ralravo.dss.amc.app.fragments.fota.FotaInProgressFragment;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.ralravo.dss.amc.pairing.PairingSteps;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Firmware over the air on MockBackend: its mowers run 1.0.0 while 1.1.0 waits for installation.
 * The dashboard offers it; the user parks the mower, installs it and sees the progress screen
 * until the mower reports the new version.
 */
@RunWith(StandInsTestRunner.class)
public class FirmwareUpdateTest {

    /**
     * A successful install raises the static version to 1.1.0, so it is reset here; without it
     * later tests would find nothing to offer.
     */
    @Before
    public void mowerMowsWithANewReleaseWaiting() {
        MockBackend.softwareVersion = "1.0.0";
        MockBackend.Mode = "MAIN_AREA";
        MockBackend.Activity = "MOWING";
        MockBackend.State = "IN_OPERATION";
        MockBackend.RestrictedReason = "NOT_APPLICABLE";
    }

    /** Starts the app signed in and puts off the in-app message teaser when it shows. */
    private static AppHost dashboard() {
        return new AppHost().startSignedInOnDashboard();
    }

    private static boolean offersUpdate(AppHost host) {
        // find can give null before the offer is laid out, so null counts as no offer rather than
        // throwing.
        return host.find(R.id.button_install_fota_message) != null && host.find(R.id.button_install_fota_message).isShown();
    }

    private static void waitForInstallEnabled(AppHost host) {
        // The test treats Install as enabled when its alpha is fully opaque; it is awaited after
        // parking or on a mower already parked.
        assertTrue(host.describe(), host.waitUntil(() -> host.find(R.id.button_installNow).getAlpha() == 1f, 20000));
    }

    /**
     * Taps Install on the dashboard's offer, parks the mower and installs.
     */
    private static void installFromTheOffer(AppHost host) {
        assertTrue(host.waitUntil(() -> offersUpdate(host), 20000));
        host.click(R.id.button_install_fota_message);
        host.waitForFragment(FirmwareUpdateInstructionFragment.class, 20000);
        // Parking comes first in this flow; Install is tapped only after waitForInstallEnabled
        // sees it opaque.
        host.click(R.id.button_park_mower);
        waitForInstallEnabled(host);
        host.click(R.id.button_installNow);
    }

    private static void waitForSuccess(AppHost host) {
        host.waitForFragment(FotaInProgressFragment.class, 20000);
        assertTrue(host.describe(), host.waitUntil(() -> host.showsText("The mower now has software version 1.1.0"), 20000));
    }

    @Test
    public void installsTheNewFirmwareOfferedOnTheDashboard() {
        AppHost host = dashboard();
        installFromTheOffer(host);
        waitForSuccess(host);
        // Besides the screen text, the backend itself now reports the new version.
        assertEquals("1.1.0", MockBackend.softwareVersion);

        host.click(R.id.button_done);
        host.waitForFragment(DashboardFragment.class, 20000);
        // waitUntil returning false means the offer never showed within 3000, so the installed
        // release is no longer offered.
        assertFalse(host.waitUntil(() -> offersUpdate(host), 3000));
    }

    @Test
    public void stoppedMowerCanNeitherBeParkedNorUpdated() {
        // A stopped mower cannot be parked, so parking shows a reset message and Install does
        // nothing.
        MockBackend.Activity = "NOT_APPLICABLE";
        MockBackend.State = "STOPPED";
        AppHost host = dashboard();
        assertTrue(host.waitUntil(() -> offersUpdate(host), 20000));
        host.click(R.id.button_install_fota_message);
        host.waitForFragment(FirmwareUpdateInstructionFragment.class, 20000);
        host.click(R.id.button_park_mower);
        assertTrue(host.showsText("The mower is stopped. Reset it on the mower to continue."));
        host.click(R.id.button_installNow);
        // Gives the tap time to act before checking that the instruction screen is still open and
        // the version is unchanged.
        host.settle(1000);
        assertTrue(host.findFragment(FirmwareUpdateInstructionFragment.class) != null);
        assertEquals("1.0.0", MockBackend.softwareVersion);
    }

    @Test
    public void discardedOfferStaysAwayForThatRelease() {
        AppHost host = dashboard();
        assertTrue(host.waitUntil(() -> offersUpdate(host), 20000));
        host.click(R.id.button_discard_fota_message);
        assertFalse(offersUpdate(host));
        host.clickNavItem(R.id.nav_statistics);
        host.clickNavItem(R.id.nav_dashboard);
        host.waitForFragment(DashboardFragment.class, 20000);
        // Leaving and reopening the dashboard rebuilds it, yet the discarded release is still not
        // offered.
        assertFalse(host.waitUntil(() -> offersUpdate(host), 3000));
    }

    @Test
    public void updateStartedFromMowerDetailsReturnsThereWhenDone() {
        // Already parked in the station, the instruction screen enables Install without the park
        // step.
        MockBackend.Mode = "HOME";
        MockBackend.Activity = "PARKED_IN_CS";
        MockBackend.State = "RESTRICTED";
        AppHost host = dashboard();
        host.clickNavItem(R.id.nav_mowers);
        host.click(R.id.button_mower_details);
        host.waitForFragment(MowerDetailsFragment.class, 20000);
        host.click(R.id.button_install_software);
        host.waitForFragment(FirmwareUpdateInstructionFragment.class, 20000);
        waitForInstallEnabled(host);
        host.click(R.id.button_installNow);
        waitForSuccess(host);

        host.click(R.id.button_done);
        // Done goes back to the screen the install was started from, here the mower details.
        host.waitForFragment(MowerDetailsFragment.class, 20000);
    }

    @Test
    public void theDemoMowerInstallsItsNewFirmwareOverBluetooth() {
        // The demo mower pairs and updates over Bluetooth to its own version, and gets a longer
        // wait of 30000.
        PairingSteps.demoMowerAsShipped();
        AppHost host = new AppHost();
        PairingSteps.pairDemoMower(host);
        host.clickNavItem(R.id.nav_dashboard);
        installFromTheOffer(host);

        host.waitForFragment(FotaInProgressFragment.class, 20000);
        assertTrue(host.describe(), host.waitUntil(() -> host.showsText("The mower now has software version FW 1.2"), 30000));
    }
}
