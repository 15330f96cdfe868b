package com.ralravo.dss.amc.pairing;

import androidx.fragment.app.Fragment;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.app.Constants;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.activities.PairingActivity;
import com.ralravo.dss.amc.app.fragments.MyMowersFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingAutomowerConnectFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingGeofenceFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingRenameMowerFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingTimeDateFragment;
import com.ralravo.dss.amc.blelib.domain.mower.FotaState;
import com.ralravo.dss.amc.blelib.domain.mower.MowerActivity;
import com.ralravo.dss.amc.blelib.domain.mower.MowerMode;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.data.TimeHelper;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.soldatix.automowerconnect.R;

import java.util.Calendar;
import java.util.List;

/**
 * The steps a user takes to reach pairing and to pair the demo mower, shared by the tests of
 * pairing and of the mowers over Bluetooth.
 */
public final class PairingSteps {

    private PairingSteps() {
    }

    /**
     * The demo mower as it leaves the factory, whatever an earlier test of the class did with it:
     * a set-up model Z named Demo Mower with PIN 1111 and firmware FW 1.0 (FW 1.2 waiting to be
     * installed), mowing, with the operator logged in and its clock an hour behind.
     */
    public static void demoMowerAsShipped() {
        MockBluetoothMower.Companion.getMower().setModel(MowerModel.Z);
        MockBluetoothMower.Companion.getMower().setSwVersion("FW 1.0");
        MockBluetoothMower.Companion.getFota().setState(FotaState.swReadyForInstallation);
        MockBluetoothMower.Companion.getMower().setInitialSetupRequired(false);
        MockBluetoothMower.Companion.getMower().setOperatorLoggedIn(true);
        MockBluetoothMower.Companion.getMower().setMOWER_PIN(1111);
        MockBluetoothMower.Companion.getStatus().setState(MowerState.inOperation);
        MockBluetoothMower.Companion.getStatus().setMode(MowerMode.main);
        MockBluetoothMower.Companion.getStatus().setActivity(MowerActivity.mowing);
        MockBluetoothMower.Companion.getStatus().setLastErrorCode(0);
        Constants.DEMO_MOWER_NAME = "Demo Mower";
        setDemoMowerClock(-60);
    }

    public static void setDemoMowerClock(int minutesFromNow) {
        Calendar clock = Calendar.getInstance();
        clock.add(Calendar.MINUTE, minutesFromNow);
        MockBluetoothMower.Companion.getSettings().setTime(TimeHelper.mowerTimeFromCalendar(clock));
    }

    /** A signed-in user starts the app, lets it scan for mowers and opens My mowers. */
    public static void openMyMowers(AppHost host) {
        AppHost.storeSignedInUser();
        AppHost.switchBluetoothOn();
        host.start();
        host.waitFor(MainActivity.class, 20000);
        host.clickNavItem(R.id.nav_mowers);
        host.waitForFragment(MyMowersFragment.class, 20000);
    }

    /** From My mowers: adds a mower and picks the S series without Automower Connect. */
    public static void scanForSSeriesMower(AppHost host) {
        host.click(R.id.fabAdd);
        host.waitFor(PairingActivity.class, 20000);
        host.clickText("S series");
        host.clickText("Other S series models");
    }

    /** Picks the demo mower in the scan and waits for the PIN entry. */
    public static void connectToDemoMower(AppHost host) {
        host.clickText("Serial number 12345");
        waitForPinEntry(host);
    }

    public static void waitForPinEntry(AppHost host) {
        if (!host.waitUntil(() -> host.find(R.id.editTextPin) != null && host.find(R.id.editTextPin).isShown(), 10000)) {
            throw new AssertionError("No PIN entry on " + host.describe());
        }
    }

    public static void enterPin(AppHost host, String pin) {
        waitForPinEntry(host);
        host.type(R.id.editTextPin, pin);
        host.settle(500);
    }

    /**
     * A signed-in user pairs the demo mower from My mowers with PIN 1111, confirming the mower's
     * clock, leaving it off the cloud and keeping its name, and is back on the main screen.
     */
    public static void pairDemoMower(AppHost host) {
        openMyMowers(host);
        scanForSSeriesMower(host);
        connectToDemoMower(host);
        enterPin(host, "1111");
        finishPairing(host, R.id.buttonSkip);
    }

    /**
     * Goes through the steps after the PIN that the mower asks for, until the main screen: its
     * clock, Automower Connect (done or skipped by the given button), the geofence (skipped) and
     * the name.
     */
    public static void finishPairing(AppHost host, int automowerConnectButton) {
        while (true) {
            host.waitUntil(() -> host.activity() instanceof MainActivity || step(host) != null, 10000);
            Fragment step = step(host);
            if (step == null && host.activity() instanceof MainActivity) {
                return;
            } else if (step == null) {
                throw new AssertionError("Pairing is stuck on " + host.describe());
            }
            host.click(step instanceof PairingTimeDateFragment ? R.id.buttonContinue
                    : step instanceof PairingAutomowerConnectFragment ? automowerConnectButton
                    : step instanceof PairingGeofenceFragment ? R.id.buttonSkip : R.id.buttonSubmit);
            host.waitUntil(() -> !step.isVisible(), 15000);
        }
    }

    private static Fragment step(AppHost host) {
        for (Class<? extends Fragment> step : List.of(PairingTimeDateFragment.class, PairingAutomowerConnectFragment.class,
                PairingGeofenceFragment.class, PairingRenameMowerFragment.class)) {
            if (host.findFragment(step) != null) {
                return host.findFragment(step);
            }
        }
        return null;
    }
}
