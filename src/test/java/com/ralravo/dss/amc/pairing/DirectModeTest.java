/*
 * Drives the app as a user who never signs in. With Bluetooth on, the welcome screen's Bluetooth
 * remote leads into pairing, where the demo mower is picked and unlocked with PIN 1111. The main
 * screen then shows the mower mowing, a pause reaches the mower's own status, and backing out
 * returns to the welcome screen.
 */
package com.ralravo.dss.amc.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.LoginAndRegisterActivity;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.activities.PairingActivity;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.soldatix.automowerconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Bluetooth direct mode: a user without an account runs the demo mower from the welcome screen's
 * Bluetooth remote.
 */
@RunWith(StandInsTestRunner.class)
public class DirectModeTest {

    private final AppHost host = new AppHost();

    @Test
    public void userWithoutAnAccountRunsTheDemoMowerAndLeaves() {
        // Resets the shared demo mower, so that an earlier test cannot leave it paused or renamed;
        // the later check for Demo Mower and MOWING depends on this.
        PairingSteps.demoMowerAsShipped();
        AppHost.switchBluetoothOn();
        host.start();
        host.waitFor(LoginAndRegisterActivity.class, 20000);
        host.clickText("Bluetooth remote");
        host.waitFor(PairingActivity.class, 20000);
        PairingSteps.connectToDemoMower(host);
        PairingSteps.enterPin(host, "1111");
        host.waitFor(MainActivity.class, 20000);
        assertTrue(host.waitUntil(() -> host.showsText("Demo Mower") && host.showsText("MOWING"), 20000));

        host.click(R.id.buttonPause);
        assertTrue(host.waitUntil(() -> host.showsText("PAUSED"), 20000));
        // Checks the mower itself as well as the screen, so a label that changes without a command
        // reaching the mower fails here.
        assertEquals(MowerState.paused, MockBluetoothMower.Companion.getStatus().getState());

        host.pressBack();
        host.clickText("Exit");
        host.waitFor(LoginAndRegisterActivity.class, 20000);
    }
}
