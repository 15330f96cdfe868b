/*
 * Runs a signed-in user through My mowers. The tests make another listed mower current and unpair
 * it, then open the paired demo mower's details to rename it, switch off automatic firmware checks
 * and read its sensor data. Each test starts from the reset demo mower with firmware checks on.
 * Some tests change the model before pairing so that the details screen shows or hides parts to
 * suit.
 */
package com.ralravo.dss.amc.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.Constants;
import com.ralravo.dss.amc.app.fragments.details.MowerDetailsFragment;
import com.ralravo.dss.amc.app.fragments.details.MowerSensorDataFragment;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepositoryFactory;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * My mowers: switching the current mower, unpairing, and the details of a mower with its live
 * sensor data.
 */
@RunWith(StandInsTestRunner.class)
public class MyMowersTest {

    private final AppHost host = new AppHost();

    @Before
    public void demoMowerAsShipped() {
        PairingSteps.demoMowerAsShipped();
        // Firmware checks start on so that the rename test can see the switch turn them off;
        // otherwise an earlier test could leave them off and the wait below would pass at once.
        MockBluetoothMower.Companion.getFota().setEnabled(true);
    }

    @Test
    public void userSwitchesToAnotherMowerAndUnpairsIt() {
        PairingSteps.openMyMowers(host);
        host.clickText("Use mower as current");
        assertTrue(host.showsText("Current mower changed"));
        // The toast alone is not enough: the active mower held by Data must also change.
        assertTrue(host.waitUntil(() -> "Automower 2".equals(Data.getInstance().getActiveMower().getName()), 20000));

        host.clickText("Unpair mower");
        host.clickText("Remove");

        assertTrue(host.waitUntil(() -> !host.texts().contains("Automower 2") && host.texts().contains("Automower 3"), 20000));
        // Unpairing must also remove the entry from the signed-in user's paired-mowers store, not
        // only the row on screen.
        assertNull(PairedMowersRepositoryFactory.create(RuntimeEnvironment.getApplication(), Data.getInstance().getUser())
                .getMowerEntry("MMMMMMMM2-1234"));
    }

    /**
     * Shared path for the detail tests: pairs the demo mower through every pairing step, then
     * opens its details from the mowers tab, so any model set beforehand is the one that gets
     * paired.
     */
    private void openDemoMowerDetails() {
        PairingSteps.pairDemoMower(host);
        host.clickNavItem(R.id.nav_mowers);
        host.clickText("Mower details");
        host.waitForFragment(MowerDetailsFragment.class, 20000);
    }

    @Test
    public void userReadsTheDemoMowersDetailsRenamesItAndStopsFirmwareChecks() {
        openDemoMowerDetails();
        assertTrue(host.showsText("12345"));
        assertTrue(host.showsText("FW 1.0"));

        host.click(R.id.switch_autoCheck_firmwareUpdate);
        assertTrue(host.waitUntil(() -> !MockBluetoothMower.Companion.getFota().getEnabled(), 20000));
        host.click(R.id.edit_name_button);
        host.type(R.id.editTextMowerName, "Lawn 2");
        host.click(R.id.buttonSubmit);

        host.waitForFragment(MowerDetailsFragment.class, 20000);
        assertTrue(host.waitUntil(() -> host.showsText("Lawn 2"), 20000));
        // The new name ends up in the static demo name, which demoMowerAsShipped resets before the
        // next test.
        assertEquals("Lawn 2", Constants.DEMO_MOWER_NAME);
    }

    @Test
    public void mowerWithoutFirmwareUpdatesShowsNoAutoCheckSwitch() {
        // Only G4 mowers take firmware updates from the app; model AA is not one.
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.AA);
        openDemoMowerDetails();
        // Waits for the serial so that the details have loaded before the switch is checked;
        // otherwise the switch could be hidden only because nothing is shown yet.
        assertTrue(host.waitUntil(() -> host.showsText("12345"), 20000));

        assertFalse(host.find(R.id.switch_autoCheck_firmwareUpdate).isShown());
    }

    @Test
    public void userReadsTheLiveSensorDataOfA435XAwd() {
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.T);
        openDemoMowerDetails();
        host.clickText("Sensor data");

        host.waitForFragment(MowerSensorDataFragment.class, 20000);
        assertFalse(host.find(R.id.textview_no_sensor_data).isShown());
        assertTrue(host.find(R.id.batteryVoltageValue).isShown());
    }
}
