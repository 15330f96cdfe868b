/*
 * Checks the installation settings cards of the demo mower set up as a model P wire mower. The
 * setup writes known values to the mower so that each card has something to show. These are a
 * corridor from 1 to 6, a reversing distance of 600, drive past wire of 300, passage mowing off
 * for area 1, no search delays, exit sector 1 from 90 to 135 degrees and sector 1 at 75 percent.
 * Tests open a card through SettingsSteps, drag its sliders, save and then read the mower's
 * settings. Some tests change the model so that the menu shows or hides cards.
 */
package com.ralravo.dss.amc.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.fragments.settings.SettingsCorridorWidthFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsDrivePastWireFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsExitAnglesFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsFindChargingStationFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsInstallationMenuFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsLawnCoverageFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsMainMenuFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsPassageMowingFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsReversingDistanceFragment;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.ralravo.dss.amc.pairing.PairingSteps;
import com.ralravo.dss.hcp.automowercommands.ProtocolTypes;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The installation settings of a wire mower (the demo mower as a model P) over Bluetooth: each
 * card reads the mower's values, and saving writes the changes to the mower.
 */
@RunWith(StandInsTestRunner.class)
public class InstallationSettingsTest {

    private final AppHost host = new AppHost();

    @Before
    public void wireMower() {
        PairingSteps.demoMowerAsShipped();
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.P);
        MockBluetoothMower.Companion.getSettings().setBoundaryCorridorMin(1);
        MockBluetoothMower.Companion.getSettings().setBoundaryCorridorMax(6);
        // Shown on the card as 60 CM, so the mower keeps this distance in millimetres.
        MockBluetoothMower.Companion.getSettings().setReversingDistance(600);
        MockBluetoothMower.Companion.getSettings().setDrivePastWire(300);
        MockBluetoothMower.Companion.getSettings().getPassageCuttingEnabled()[0] = false;
        // Cleared so that any delay found after saving was written by the test.
        MockBluetoothMower.Companion.getSettings().getSearchDelay().clear();
        Integer[] exitAngles = MockBluetoothMower.Companion.getSettings().getExitAngles();
        exitAngles[0] = 90;
        exitAngles[1] = 135;
        MockBluetoothMower.Companion.getSettings().setSector1Proportion(75);
    }

    /**
     * Opens a card that shows the mower's value, drags its first slider, saves, and opens the
     * card again to find the slider where it was left.
     */
    private void changeAndReadBack(String item, Class<? extends androidx.fragment.app.Fragment> card, String value, int progress) {
        // The card must first show the given value, proving that it read the mower before the
        // slider moves.
        SettingsSteps.openCard(host, item, card, value);
        SettingsSteps.drag(host, SettingsSteps.seekBars(host).get(0), progress);
        SettingsSteps.save(host);
        host.pressBack();
        host.waitForFragment(SettingsInstallationMenuFragment.class, 20000);
        // Reopened without a value to wait for, since only the slider position is read back.
        SettingsSteps.openCard(host, item, card, "");
        assertEquals(progress, SettingsSteps.seekBars(host).get(0).getProgress());
    }

    @Test
    public void userChangesTheWireInstallationAndSeesItAgain() {
        SettingsSteps.openInstallation(host);
        // Progress is the width minus 1, so a progress of 7 saves a widest corridor of 8.
        changeAndReadBack("Corridor width", SettingsCorridorWidthFragment.class, "6", 8 - 1);
        assertEquals(8, MockBluetoothMower.Companion.getSettings().getBoundaryCorridorMax());
        host.pressBack();
        // Progress counts from 150, so 850 saves a distance of 1000.
        changeAndReadBack("Reversing distance", SettingsReversingDistanceFragment.class, "60 CM", 1000 - 150);
        assertEquals(1000, MockBluetoothMower.Companion.getSettings().getReversingDistance());
        host.pressBack();
        // This slider counts centimetres from 20, so a progress of 20 is 40 cm and is saved as
        // 400.
        changeAndReadBack("Drive past wire", SettingsDrivePastWireFragment.class, "30 CM", 40 - 20);
        assertEquals(400, MockBluetoothMower.Companion.getSettings().getDrivePastWire());
        host.pressBack();
        // Guide 1 follows home after a delay of 5 minutes.
        changeAndReadBack("Find charging station", SettingsFindChargingStationFragment.class, "Test guide 1", 5);
        // Guide 1 is key 1 in the search delays, which are kept in seconds, so 5 minutes is 300.
        assertEquals(300L, (long) MockBluetoothMower.Companion.getSettings().getSearchDelay().get(1));
    }

    @Test
    public void userSwitchesOnPassageMowingOfAnAreaAndReadsWhatItDoes() {
        // Model W mows the passages to its areas systematically; area 1 starts along guide 1, as
        // passage mowing is not offered along the boundary wire.
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.W);
        MockBluetoothMower.Companion.getSettings().getAreas()[0].setWire(ProtocolTypes.IFollowWireWire.IFOLLOWWIRE_WIRE_GUIDE_1.getRawValue());
        SettingsSteps.openInstallation(host);
        SettingsSteps.openCard(host, "Lawn coverage", SettingsLawnCoverageFragment.class, "Area 1");
        CheckBox passage = (CheckBox) host.find(com.ifttt.connect.R.id.checkbox);
        assertFalse(passage.isChecked());
        // Saving writes the ticked box to area 1's passage flag on the mower.
        host.tap(passage);
        SettingsSteps.save(host);
        assertTrue(MockBluetoothMower.Companion.getSettings().getPassageCuttingEnabled()[0]);
        host.pressBack();
        host.waitForFragment(SettingsInstallationMenuFragment.class, 20000);
        SettingsSteps.openCard(host, "Lawn coverage", SettingsLawnCoverageFragment.class, "Area 1");
        // When reopened, the card reads the flag back from the mower, so the box stays ticked.
        assertTrue(((CheckBox) host.find(com.ifttt.connect.R.id.checkbox)).isChecked());

        // The info button leads to the page that explains passage mowing.
        host.click(R.id.infoButton);
        host.waitForFragment(SettingsPassageMowingFragment.class, 20000);
    }

    @Test
    public void exitAngleSectorsKeepTheirOrderAndShareAHundredPercent() {
        SettingsSteps.openInstallation(host);
        SettingsSteps.openCard(host, "Exit angles", SettingsExitAnglesFragment.class, "Sector 1");
        // Sector 1 runs 90-135 degrees; a start past its end is pulled back to the end.
        SettingsSteps.drag(host, SettingsSteps.seekBars(host).get(0), 200 - 45);
        SettingsSteps.drag(host, SettingsSteps.seekBars(host).get(2), 30);
        // Sector 1 at 30 percent leaves 70 for the other sector, so the two always add up to 100.
        assertTrue(host.showsText("70%"));
        SettingsSteps.save(host);

        assertEquals(135, (int) MockBluetoothMower.Companion.getSettings().getExitAngles()[0]);
        assertEquals(135, (int) MockBluetoothMower.Companion.getSettings().getExitAngles()[1]);
        assertEquals(30, MockBluetoothMower.Companion.getSettings().getSector1Proportion());
    }

    @Test
    public void theBoundaryCorridorStaysWithinItsLimits() {
        // The narrowest corridor is raised to 4 so that the test can see it pulled down below.
        MockBluetoothMower.Companion.getSettings().setBoundaryCorridorMin(4);
        SettingsSteps.openInstallation(host);
        SettingsSteps.openCard(host, "Corridor width", SettingsCorridorWidthFragment.class, "BOUNDARY WIRE");
        // Past the widest corridor, then narrower than the mower's narrowest one.
        SettingsSteps.drag(host, SettingsSteps.seekBars(host).get(0), 20);
        // Progress is clamped to 8, which is a width of 9, the widest the slider allows.
        assertEquals(9 - 1, SettingsSteps.seekBars(host).get(0).getProgress());
        SettingsSteps.drag(host, SettingsSteps.seekBars(host).get(0), 2 - 1);
        SettingsSteps.save(host);

        assertEquals(2, MockBluetoothMower.Companion.getSettings().getBoundaryCorridorMax());
        // Saving a width of 2, below the minimum of 4, lowers the minimum to 2 as well, so the
        // minimum never exceeds the maximum.
        assertEquals(2, MockBluetoothMower.Companion.getSettings().getBoundaryCorridorMin());
    }

    @Test
    public void theInstallationMenuFollowsTheMowersCapabilities() {
        // Model T has no exit angles and leaves its station forwards.
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.T);
        SettingsSteps.openInstallation(host);
        // Waits for the Starting point card so that the menu has loaded before the absent cards
        // are checked.
        assertTrue(host.waitUntil(() -> host.showsText("Starting point"), 20000));

        assertTrue(host.showsText("Find charging station") && host.showsText("Drive past wire"));
        assertFalse(host.showsText("Exit angles") || host.showsText("Reversing distance"));
    }

    @Test
    public void aWireFreeMowerHasNoInstallationSettings() {
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.Z);
        // A model Z pairs through the full pairing flow, and the settings menu then shows Modes
        // but no Installation entry.
        PairingSteps.pairDemoMower(host);
        host.clickNavItem(R.id.nav_settings);
        host.waitForFragment(SettingsMainMenuFragment.class, 20000);
        assertTrue(host.waitUntil(() -> host.showsText("Modes"), 20000));

        assertFalse(host.showsText("Installation"));
    }
}
