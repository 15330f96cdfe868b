/*
 * Exercises the pairing flow that a signed-in user starts from My mowers, with the demo mower
 * acting as a Bluetooth mower with serial 12345 and PIN 1111. Each test begins from the reset demo
 * mower, whose clock runs an hour behind. Some tests first change its model, setup flag or clock
 * to add or drop steps: a new PIN and its confirmation, the clock, the charging station and the
 * geofence. Other tests cover pairing by code, the lockout after a wrong PIN, one model's
 * instruction pages and a scan filtered by serial.
 */
package com.ralravo.dss.amc.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.Constants;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.activities.PairingActivity;
import com.ralravo.dss.amc.app.fragments.pairing.PairingAutomowerConnectFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingBluetoothScanFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingChargingStationFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingGeofenceFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingRenameMowerFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingTimeDateFragment;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerEntry;
import com.ralravo.dss.amc.data.TimeHelper;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepositoryFactory;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * Pairing a mower from My mowers: over Bluetooth (the demo mower, PIN 1111), with its first setup,
 * or by pairing code; and the rules the pairing steps follow.
 */
@RunWith(StandInsTestRunner.class)
public class PairingTest {

    private final AppHost host = new AppHost();

    @Before
    public void demoMowerAsShipped() {
        // Undoes what an earlier test did to the shared demo mower, such as a changed model, a
        // setup flag or a new name.
        PairingSteps.demoMowerAsShipped();
    }

    @Test
    public void userPairsTheDemoMowerOverBluetoothSetsItsClockAndNamesIt() {
        PairingSteps.openMyMowers(host);
        PairingSteps.scanForSSeriesMower(host);
        // The scan must list the demo mower by name before it is picked by its serial.
        assertTrue(host.waitUntil(() -> host.showsText("Demo Mower"), 20000));
        PairingSteps.connectToDemoMower(host);
        PairingSteps.enterPin(host, "1111");
        // The clock step appears because the reset left the mower's clock 60 minutes behind.
        host.waitForFragment(PairingTimeDateFragment.class, 20000);
        host.click(R.id.buttonContinue);
        host.waitForFragment(PairingAutomowerConnectFragment.class, 20000);
        host.click(R.id.buttonSkip);
        host.waitForFragment(PairingRenameMowerFragment.class, 20000);
        host.type(R.id.editTextMowerName, "Front lawn");
        host.click(R.id.buttonSubmit);
        host.waitFor(MainActivity.class, 20000);

        assertTrue(host.waitUntil(() -> host.showsText("Front lawn"), 20000));
        // The paired entry is keyed by the mower's serial and holds the Bluetooth address it was
        // reached at.
        MowerEntry entry = pairedMower("12345");
        assertEquals("DEMO:AA:BB:CC", entry.bluetoothAddress);
        assertEquals("Front lawn", Constants.DEMO_MOWER_NAME);
        // Continue on the clock step writes the phone's time to the mower, so the two must now
        // differ by less than 60 in TimeHelper's mower-time units, where before they were an hour
        // apart.
        long clockOff = MockBluetoothMower.Companion.getSettings().getTime() - TimeHelper.mowerTimeFromCalendar(Calendar.getInstance());
        assertTrue(Math.abs(clockOff) < 60);
    }

    @Test
    public void newMowerIsSetUpWithANewPinItsClockChargingStationAndGeofence() {
        // A model P that still needs its first setup adds the new-PIN, charging-station and
        // geofence steps to the flow.
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.P);
        MockBluetoothMower.Companion.getMower().setInitialSetupRequired(true);
        PairingSteps.openMyMowers(host);
        host.click(R.id.fabAdd);
        host.waitFor(PairingActivity.class, 20000);
        host.clickText("Pro series");
        host.clickText("Other Pro models");
        PairingSteps.connectToDemoMower(host);
        PairingSteps.enterPin(host, "1111");
        // The factory PIN 1111 unlocks the mower, and the app then asks for a new PIN and for it
        // again as confirmation.
        assertTrue(host.waitUntil(() -> host.showsText("Enter a new PIN code"), 20000));
        PairingSteps.enterPin(host, "2580");
        assertTrue(host.waitUntil(() -> host.showsText("Confirm the new PIN code"), 20000));
        PairingSteps.enterPin(host, "2580");
        host.waitForFragment(PairingTimeDateFragment.class, 20000);
        host.click(R.id.buttonContinue);
        host.waitForFragment(PairingAutomowerConnectFragment.class, 20000);
        host.click(R.id.buttonSkip);
        host.waitForFragment(PairingChargingStationFragment.class, 20000);
        host.click(R.id.buttonDone);
        host.waitForFragment(PairingGeofenceFragment.class, 20000);
        // Set rather than skip on the geofence step, so the mower must end with its geofence
        // enabled.
        host.click(R.id.buttonSet);
        host.waitForFragment(PairingRenameMowerFragment.class, 20000);
        host.click(R.id.buttonSubmit);
        host.waitFor(MainActivity.class, 20000);

        // Finishing the steps clears the mower's first-setup flag.
        assertFalse(MockBluetoothMower.Companion.getMower().getInitialSetupRequired());
        assertTrue(MockBluetoothMower.Companion.getSettings().getGeofenceSettings().getEnabled());
    }

    @Test
    public void userAddsAMowerByItsPairingCode() {
        PairingSteps.openMyMowers(host);
        host.click(R.id.fabAdd);
        host.waitFor(PairingActivity.class, 20000);
        host.clickText("X series");
        host.clickText("Other X series models");
        // There is no Bluetooth scan or PIN here: the code alone leads to the naming step.
        host.type(R.id.editTextPairingCode, "424242");
        host.click(R.id.buttonSubmit);
        host.waitForFragment(PairingRenameMowerFragment.class, 20000);
        host.type(R.id.editTextMowerName, "Back lawn");
        host.click(R.id.buttonSubmit);
        host.waitFor(MainActivity.class, 20000);

        assertTrue(host.waitUntil(() -> host.showsText("Back lawn"), 20000));
        // The entry is stored under the pairing id that the backend hands out and is marked as
        // connected to the backend.
        assertTrue(pairedMower(MockBackend.newPairingId).backendConnected);
    }

    @Test
    public void wrongPinBlocksThePinEntryUntilTheCountdownHasRunOut() {
        PairingSteps.openMyMowers(host);
        PairingSteps.scanForSSeriesMower(host);
        PairingSteps.connectToDemoMower(host);
        // 1234 is not the demo mower's PIN 1111, so the mower locks the PIN entry.
        PairingSteps.enterPin(host, "1234");

        assertTrue(host.waitUntil(() -> host.showsText("Try again in 5 minutes"), 20000));
        assertFalse(host.find(R.id.editTextPin).isShown());
        // The countdown text must leave its minutes form before the entry comes back; the
        // 40-second wait below covers the rest of the lockout.
        assertTrue(host.waitUntil(() -> host.showsText("Too many wrong PIN codes") && !host.showsText("in 5 minutes"), 20000));
        assertTrue(host.waitUntil(() -> host.find(R.id.editTextPin).isShown(), 40000));
        // After the lockout, the right PIN still pairs and reaches the clock step as usual.
        PairingSteps.enterPin(host, "1111");
        host.waitForFragment(PairingTimeDateFragment.class, 20000);
    }

    @Test
    public void mowerClockLessThanFifteenMinutesOffIsNotSet() {
        // Set 14 minutes behind, against the hour left by the reset, so the clock step is left out
        // and the flow goes straight from the PIN to the cloud step.
        PairingSteps.setDemoMowerClock(-14);
        PairingSteps.openMyMowers(host);
        PairingSteps.scanForSSeriesMower(host);
        PairingSteps.connectToDemoMower(host);
        PairingSteps.enterPin(host, "1111");

        host.waitForFragment(PairingAutomowerConnectFragment.class, 20000);
    }

    @Test
    public void newPinThatIsNotConfirmedIsAskedForAgain() {
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.P);
        MockBluetoothMower.Companion.getMower().setInitialSetupRequired(true);
        PairingSteps.openMyMowers(host);
        PairingSteps.scanForSSeriesMower(host);
        PairingSteps.connectToDemoMower(host);
        PairingSteps.enterPin(host, "1111");
        assertTrue(host.waitUntil(() -> host.showsText("Enter a new PIN code"), 20000));
        PairingSteps.enterPin(host, "2580");
        assertTrue(host.waitUntil(() -> host.showsText("Confirm the new PIN code"), 20000));
        // 2581 differs from the 2580 entered first, so the app reports the mismatch and asks for a
        // new PIN again.
        PairingSteps.enterPin(host, "2581");

        assertTrue(host.waitUntil(() -> host.showsText("The PIN codes do not match."), 20000));
        assertTrue(host.showsText("Enter a new PIN code"));
    }

    @Test
    public void the435XAwdIsFoundAfterItsFourInstructionPages() {
        PairingSteps.openMyMowers(host);
        host.click(R.id.fabAdd);
        host.waitFor(PairingActivity.class, 20000);
        host.clickText("X series");
        host.clickText("Model 435X AWD");
        for (int page = 0; page < 4; page++) {
            // Each of the four pages must be passed before scanning starts; a scan screen that
            // appears early fails here.
            assertNull(host.findFragment(PairingBluetoothScanFragment.class));
            host.click(R.id.buttonP25XInstructionsNext);
        }

        host.waitForFragment(PairingBluetoothScanFragment.class, 20000);
        assertTrue(host.showsText("Open the hatch and select pairing on the mower display."));
    }

    @Test
    public void scanForOneSerialListsOnlyTheMowerWithThatSerial() {
        AppHost.storeSignedInUser();
        AppHost.switchBluetoothOn();
        // Two mowers advertise before the screen opens, with serials 777 and 888.
        MowerAdvertisements.advertise("00:11:22:33:44:55", 777);
        MowerAdvertisements.advertise("00:11:22:33:44:66", 888);
        // Opens pairing directly with the scan filtered to serial 777, instead of going through My
        // mowers.
        host.launch(PairingActivity.getIntentRegularModeFilterBySerial(RuntimeEnvironment.getApplication(), 777), -1);
        host.waitForFragment(PairingBluetoothScanFragment.class, 20000);

        assertTrue(host.showsText("Serial number 777"));
        assertFalse(host.showsText("Serial number 888"));
    }

    /**
     * Looks up a paired mower by device id in the paired-mowers store of the user held by Data.
     */
    private static MowerEntry pairedMower(String deviceId) {
        return PairedMowersRepositoryFactory.create(RuntimeEnvironment.getApplication(), Data.getInstance().getUser()).getMowerEntry(deviceId);
    }
}
