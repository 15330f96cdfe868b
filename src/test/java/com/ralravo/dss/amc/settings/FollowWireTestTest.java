/*
 * Runs the two wire tests on the demo mower, set up as a stopped model P and started from its
 * installation settings. The guide test starts from Find charging station and sends the mower home
 * along guide 1 until it reports being parked. The follow-out test starts from Lawn coverage and
 * runs area 1 until its done screen appears. Each test waits for the mower's data to arrive before
 * acting, so the start buttons are pressed only once they are enabled.
 */
package com.ralravo.dss.amc.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.fragments.followwire.in.FollowWireInFragment;
import com.ralravo.dss.amc.app.fragments.followwire.in.FollowWireInProgressFragment;
import com.ralravo.dss.amc.app.fragments.followwire.out.FollowOutTestDoneFragment;
import com.ralravo.dss.amc.app.fragments.followwire.out.FollowOutTestReadyFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsFindChargingStationFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsLawnCoverageFragment;
import com.ralravo.dss.amc.blelib.domain.mower.MowerActivity;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.ralravo.dss.amc.pairing.PairingSteps;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The wire tests of a wire mower (the demo mower as a model P) over Bluetooth, started from its
 * installation settings.
 */
@RunWith(StandInsTestRunner.class)
public class FollowWireTestTest {

    private final AppHost host = new AppHost();

    @Before
    public void stoppedWireMower() {
        PairingSteps.demoMowerAsShipped();
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.P);
        // Starts from a stopped mower instead of the mowing one that the reset leaves.
        MockBluetoothMower.Companion.getStatus().setState(MowerState.stopped);
    }

    @Test
    public void guideWireTestFollowsTheGuideHome() {
        SettingsSteps.openInstallation(host);
        host.clickText("Find charging station");
        host.waitForFragment(SettingsFindChargingStationFragment.class, 20000);
        // The guide entries come from the mower, so the test waits for the list before clicking.
        assertTrue(host.waitUntil(() -> host.showsText("Test guide 1"), 20000));
        host.clickText("Test guide 1");
        host.waitForFragment(FollowWireInFragment.class, 20000);
        assertTrue(host.waitUntil(() -> host.find(R.id.follow_wire_in_start_button).isEnabled(), 20000));
        host.click(R.id.follow_wire_in_start_button);
        host.waitForFragment(FollowWireInProgressFragment.class, 20000);

        // The done button shows only once the run ends, and the mower must then report that it is
        // parked in its charging station.
        assertTrue(host.waitUntil(() -> host.find(R.id.follow_in_done_button).isShown(), 30000));
        assertEquals(MowerActivity.parkedInCs, MockBluetoothMower.Companion.getStatus().getActivity());
        host.click(R.id.follow_in_done_button);
        // Done returns to the card the test started from.
        host.waitForFragment(SettingsFindChargingStationFragment.class, 20000);
    }

    @Test
    public void followOutTestOfAnAreaRunsToItsEnd() {
        SettingsSteps.openInstallation(host);
        host.clickText("Lawn coverage");
        host.waitForFragment(SettingsLawnCoverageFragment.class, 20000);
        assertTrue(host.waitUntil(() -> host.showsText("Test area 1"), 20000));
        host.clickText("Test area 1");
        host.waitForFragment(FollowOutTestReadyFragment.class, 20000);
        assertTrue(host.waitUntil(() -> host.find(R.id.button).isEnabled(), 20000));
        host.click(R.id.button);

        // The run needs no further input: the done screen must arrive on its own within 30
        // seconds.
        host.waitForFragment(FollowOutTestDoneFragment.class, 30000);
        assertTrue(host.showsText("The test is done."));
    }
}
