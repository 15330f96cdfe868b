package com.ralravo.dss.amc.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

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
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The installation settings of a wire mower (the demo mower as a model P) over Bluetooth: each
 * card reads the mower's values, and saving writes the changes to the mower.
 */
@RunWith(StandInsTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InstallationSettingsTest {

    private final AppHost host = new AppHost();

    @Before
    public void wireMower() {
        PairingSteps.demoMowerAsShipped();
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.P);
        MockBluetoothMower.Companion.getSettings().setBoundaryCorridorMin(1);
        MockBluetoothMower.Companion.getSettings().setBoundaryCorridorMax(6);
        MockBluetoothMower.Companion.getSettings().setReversingDistance(600);
        MockBluetoothMower.Companion.getSettings().setDrivePastWire(300);
        MockBluetoothMower.Companion.getSettings().getPassageCuttingEnabled()[0] = false;
        MockBluetoothMower.Companion.getSettings().getSearchDelay().clear();
        Integer[] exitAngles = MockBluetoothMower.Companion.getSettings().getExitAngles();
        exitAngles[0] = 90;
        exitAngles[1] = 135;
        MockBluetoothMower.Companion.getSettings().setSector1Proportion(75);
    }

    private void openInstallation() {
        PairingSteps.pairDemoMower(host);
        host.clickNavItem(R.id.nav_settings);
        host.waitForFragment(SettingsMainMenuFragment.class, 5000);
        assertTrue(host.waitUntil(() -> host.find(R.id.recyclerView).isEnabled() && host.showsText("Installation"), 10000));
        host.clickText("Installation");
        host.waitForFragment(SettingsInstallationMenuFragment.class, 5000);
    }

    private void openCard(String item, Class<? extends androidx.fragment.app.Fragment> card, String shown) {
        host.clickText(item);
        host.waitForFragment(card, 5000);
        if (!host.waitUntil(() -> host.showsText(shown), 5000)) {
            throw new AssertionError("No " + shown + " on " + host.describe());
        }
    }

    private List<SeekBar> seekBars() {
        List<SeekBar> found = new ArrayList<>();
        collectSeekBars(host.find(R.id.recyclerView), found);
        return found;
    }

    private static void collectSeekBars(View view, List<SeekBar> found) {
        if (view.getId() == R.id.seekBar && view.isShown()) {
            found.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSeekBars(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The user drags a slider to this position and lets go. */
    private void drag(SeekBar seekBar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(progress);
        listener.onStopTrackingTouch(seekBar);
        host.settle(100);
    }

    private void save() {
        host.click(R.id.action_save);
        assertTrue(host.waitUntil(() -> host.showsText("Saved"), 5000));
    }

    /**
     * Opens a card that shows the mower's value, drags its first slider, saves, and opens the
     * card again to find the slider where it was left.
     */
    private void changeAndReadBack(String item, Class<? extends androidx.fragment.app.Fragment> card, String value, int progress) {
        openCard(item, card, value);
        drag(seekBars().get(0), progress);
        save();
        host.pressBack();
        host.waitForFragment(SettingsInstallationMenuFragment.class, 5000);
        openCard(item, card, "");
        assertEquals(progress, seekBars().get(0).getProgress());
    }

    @Test
    public void userChangesTheWireInstallationAndSeesItAgain() {
        openInstallation();
        changeAndReadBack("Corridor width", SettingsCorridorWidthFragment.class, "6", 8 - 1);
        assertEquals(8, MockBluetoothMower.Companion.getSettings().getBoundaryCorridorMax());
        host.pressBack();
        changeAndReadBack("Reversing distance", SettingsReversingDistanceFragment.class, "60 CM", 1000 - 150);
        assertEquals(1000, MockBluetoothMower.Companion.getSettings().getReversingDistance());
        host.pressBack();
        changeAndReadBack("Drive past wire", SettingsDrivePastWireFragment.class, "30 CM", 40 - 20);
        assertEquals(400, MockBluetoothMower.Companion.getSettings().getDrivePastWire());
        host.pressBack();
        // Guide 1 follows home after a delay of 5 minutes.
        changeAndReadBack("Find charging station", SettingsFindChargingStationFragment.class, "Test guide 1", 5);
        assertEquals(300L, (long) MockBluetoothMower.Companion.getSettings().getSearchDelay().get(1));
    }

    @Test
    public void userSwitchesOnPassageMowingOfAnAreaAndReadsWhatItDoes() {
        // Model W mows the passages to its areas systematically.
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.W);
        openInstallation();
        openCard("Lawn coverage", SettingsLawnCoverageFragment.class, "Area 1");
        CheckBox passage = (CheckBox) host.find(com.ifttt.connect.R.id.checkbox);
        assertFalse(passage.isChecked());
        passage.performClick();
        save();
        assertTrue(MockBluetoothMower.Companion.getSettings().getPassageCuttingEnabled()[0]);
        host.pressBack();
        host.waitForFragment(SettingsInstallationMenuFragment.class, 5000);
        openCard("Lawn coverage", SettingsLawnCoverageFragment.class, "Area 1");
        assertTrue(((CheckBox) host.find(com.ifttt.connect.R.id.checkbox)).isChecked());

        host.click(R.id.infoButton);
        host.waitForFragment(SettingsPassageMowingFragment.class, 5000);
    }

    @Test
    public void exitAngleSectorsKeepTheirOrderAndShareAHundredPercent() {
        openInstallation();
        openCard("Exit angles", SettingsExitAnglesFragment.class, "Sector 1");
        // Sector 1 runs 90-135 degrees; a start past its end is pulled back to the end.
        drag(seekBars().get(0), 200 - 45);
        drag(seekBars().get(2), 30);
        assertTrue(host.showsText("70%"));
        save();

        assertEquals(135, (int) MockBluetoothMower.Companion.getSettings().getExitAngles()[0]);
        assertEquals(135, (int) MockBluetoothMower.Companion.getSettings().getExitAngles()[1]);
        assertEquals(30, MockBluetoothMower.Companion.getSettings().getSector1Proportion());
    }

    @Test
    public void theBoundaryCorridorStaysWithinItsLimits() {
        MockBluetoothMower.Companion.getSettings().setBoundaryCorridorMin(4);
        openInstallation();
        openCard("Corridor width", SettingsCorridorWidthFragment.class, "BOUNDARY WIRE");
        // Past the widest corridor, then narrower than the mower's narrowest one.
        drag(seekBars().get(0), 20);
        assertEquals(9 - 1, seekBars().get(0).getProgress());
        drag(seekBars().get(0), 2 - 1);
        save();

        assertEquals(2, MockBluetoothMower.Companion.getSettings().getBoundaryCorridorMax());
        assertEquals(2, MockBluetoothMower.Companion.getSettings().getBoundaryCorridorMin());
    }

    @Test
    public void theInstallationMenuFollowsTheMowersCapabilities() {
        // Model T has no exit angles and leaves its station forwards.
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.T);
        openInstallation();
        assertTrue(host.waitUntil(() -> host.showsText("Starting point"), 5000));

        assertTrue(host.showsText("Find charging station") && host.showsText("Drive past wire"));
        assertFalse(host.showsText("Exit angles") || host.showsText("Reversing distance"));
    }

    @Test
    public void aWireFreeMowerHasNoInstallationSettings() {
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.Z);
        PairingSteps.pairDemoMower(host);
        host.clickNavItem(R.id.nav_settings);
        host.waitForFragment(SettingsMainMenuFragment.class, 5000);
        assertTrue(host.waitUntil(() -> host.showsText("Modes"), 10000));

        assertFalse(host.showsText("Installation"));
    }
}
