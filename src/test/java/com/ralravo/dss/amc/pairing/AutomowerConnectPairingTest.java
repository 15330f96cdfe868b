/*
 * Runs the Automower Connect step of pairing against MockBackend and MockBluetoothMower. The first
 * test pairs through My mowers and then reads the paired-mowers repository under the cloud pairing
 * id. The others launch LauncherActivity with the intent a fleet host app sends. They then check
 * either the result set on that launcher activity or the redirect back to scanning. The @Before
 * resets the demo mower to its shipped state before each test.
 */
package com.ralravo.dss.amc.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.LauncherActivity;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.activities.PairingActivity;
import com.ralravo.dss.amc.app.fragments.pairing.PairingAutomowerConnectFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingBluetoothScanFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingRenameMowerFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingTimeDateFragment;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerEntry;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepositoryFactory;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The Automower Connect step of pairing: the demo mower joins the account on the cloud, or, for a
 * host app (fleet), only hands over its pairing code.
 */
@RunWith(StandInsTestRunner.class)
public class AutomowerConnectPairingTest {

    private final AppHost host = new AppHost();

    @Before
    public void demoMowerAsShipped() {
        PairingSteps.demoMowerAsShipped();
    }

    @Test
    public void demoMowerIsConnectedToTheCloudWhilePairing() {
        // The cloud knows the demo mower (serial 12345) under this id.
        MockBackend.newPairingId = "12345-777";
        PairingSteps.openMyMowers(host);
        PairingSteps.scanForSSeriesMower(host);
        PairingSteps.connectToDemoMower(host);
        PairingSteps.enterPin(host, "1111");
        host.waitForFragment(PairingTimeDateFragment.class, 20000);
        host.click(R.id.buttonContinue);
        host.waitForFragment(PairingAutomowerConnectFragment.class, 20000);
        host.click(R.id.buttonDone);
        assertTrue(host.waitUntil(() -> host.showsText("Mower added to your account"), 20000));
        host.waitForFragment(PairingRenameMowerFragment.class, 20000);
        host.click(R.id.buttonSubmit);
        host.waitFor(MainActivity.class, 20000);

        // The repository for the signed-in user keys entries by pairing id, so the entry is found
        // under the id the mock cloud gave out.
        MowerEntry entry = PairedMowersRepositoryFactory.create(RuntimeEnvironment.getApplication(), Data.getInstance().getUser())
                .getMowerEntry("12345-777");
        assertTrue(entry.backendConnected);
        assertTrue(entry.bluetoothConnected);
    }

    @Test
    public void hostAppGetsThePairingCodeOfTheDemoMower() {
        // No My mowers step runs here, so Bluetooth is switched on directly before launching.
        AppHost.switchBluetoothOn();
        // The launcher is kept to read the result it sets; 1 is the request code.
        Activity launcher = host.launch(pairingCodeRequest(), 1);
        host.waitFor(PairingActivity.class, 20000);
        // The fleet brand extra makes the pairing screen show the fleet bar.
        assertTrue(host.find(R.id.fleetbar).isShown());
        PairingSteps.connectToDemoMower(host);
        PairingSteps.enterPin(host, "1111");
        host.waitForFragment(PairingAutomowerConnectFragment.class, 20000);
        host.clickText("GET PAIRING CODE");
        // The wait is not asserted; if the launcher never finishes, the result checks below fail
        // instead.
        host.waitUntil(launcher::isFinishing, 10000);

        assertEquals(Activity.RESULT_OK, shadowOf(launcher).getResultCode());
        // 133337 is the expected code; 0 is only the fallback when the extra is absent.
        assertEquals(133337, shadowOf(launcher).getResultIntent().getIntExtra("PAIRING_CODE", 0));
    }

    @Test
    public void hostAppIsToldToUseBluetoothForAMowerThatGivesNoPairingCodeOverIt() {
        // Model H gives no pairing code over Bluetooth, so picking it shows a notice and, after
        // OK, the scan screen again.
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.H);
        AppHost.switchBluetoothOn();
        host.launch(pairingCodeRequest(), 1);
        host.waitFor(PairingActivity.class, 20000);
        host.clickText("Serial number 12345");

        assertTrue(host.waitUntil(() -> host.showsText("This mower does not use a pairing code."), 20000));
        host.clickText("OK");
        host.waitForFragment(PairingBluetoothScanFragment.class, 20000);
    }

    /** What a fleet host app sends to get a mower's pairing code. */
    private static Intent pairingCodeRequest() {
        // The mode extra asks for a pairing code and the brand extra selects the fleet look.
        return new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .putExtra("APPLICATION_MODE", "GET_PAIRING_CODE").putExtra("APPLICATION_BRAND", "fleet");
    }
}
