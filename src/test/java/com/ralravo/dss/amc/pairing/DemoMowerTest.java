/*
 * Checks the main screens against the live MockBluetoothMower. Each test may change the mock
 * status first, pairs and opens the dashboard, acts through AppHost, and asserts on both shown
 * text and the mock's state. Changes made to the mock after pairing, such as an error or a wait
 * for the safety PIN, reach the screen without any user action. The @Before resets the demo mower
 * before each test, and most waits poll for up to 20 seconds.
 */
package com.ralravo.dss.amc.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.activities.PinEntryActivity;
import com.ralravo.dss.amc.app.fragments.DashboardFragment;
import com.ralravo.dss.amc.app.fragments.MessagesFragment;
import com.ralravo.dss.amc.app.fragments.TroubleshootFragment;
import com.ralravo.dss.amc.app.fragments.statistics.StatisticsFragment;
import com.ralravo.dss.amc.blelib.domain.mower.MowerMode;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.TimeHelper;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.ralravo.dss.amc.data.development.MockBluetoothMower;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.DateFormat;
import java.util.Collections;

/**
 * The main screen on the demo mower over Bluetooth, after a signed-in user has paired it: its
 * status, start, pause, park, troubleshooting, message log, statistics and the operator PIN.
 */
@RunWith(StandInsTestRunner.class)
public class DemoMowerTest {

    private final AppHost host = new AppHost();

    @Before
    public void demoMowerAsShipped() {
        PairingSteps.demoMowerAsShipped();
    }

    /**
     * Pairs first, then opens the dashboard and waits for its fragment; every test except the PIN
     * one starts here.
     */
    private void pairAndOpenDashboard() {
        PairingSteps.pairDemoMower(host);
        host.clickNavItem(R.id.nav_dashboard);
        host.waitForFragment(DashboardFragment.class, 20000);
    }

    @Test
    public void dashboardShowsTheDemoMowersStatusOverBluetooth() {
        pairAndOpenDashboard();

        // The shipped demo mower shows its name, MOWING and 95%, all three polled together.
        assertTrue(host.waitUntil(() -> host.showsText("Demo Mower") && host.showsText("MOWING") && host.showsText("95%"), 20000));
        assertTrue(Data.getInstance().getMowerConnection().isConnectedToBluetooth());
    }

    @Test
    public void userStartsThePausedDemoMowerOnItsSchedule() {
        // Set before pairing, so the dashboard opens on PAUSED and offers start.
        MockBluetoothMower.Companion.getStatus().setState(MowerState.paused);
        pairAndOpenDashboard();
        assertTrue(host.waitUntil(() -> host.showsText("PAUSED"), 20000));
        host.click(R.id.buttonStart);
        // Resuming the schedule puts the mower back in operation; both the label and the mock
        // state are checked.
        host.click(R.id.btn_resume_schedule);

        assertTrue(host.waitUntil(() -> host.showsText("MOWING"), 20000));
        assertEquals(MowerState.inOperation, MockBluetoothMower.Companion.getStatus().getState());
    }

    @Test
    public void userStartsThePausedDemoMowerInAnAreaHeChooses() {
        MockBluetoothMower.Companion.getStatus().setState(MowerState.paused);
        pairAndOpenDashboard();
        assertTrue(host.waitUntil(() -> host.showsText("PAUSED"), 20000));
        host.click(R.id.buttonStart);
        host.click(R.id.btn_choose_area_to_mow);
        // The list is polled, with a shorter 5-second limit, until the view found is a
        // RecyclerView with six rows; the instanceof check keeps the cast from failing while the
        // id still resolves to another view.
        assertTrue(host.waitUntil(() -> host.find(R.id.recyclerView) instanceof RecyclerView
                && ((RecyclerView) host.find(R.id.recyclerView)).getChildCount() == 6, 5000));
        RecyclerView areas = (RecyclerView) host.find(R.id.recyclerView);
        // Row 1 is sidecourt1, the area tapped next.
        assertEquals("sidecourt1", ((TextView) areas.getChildAt(1).findViewById(R.id.areaName)).getText().toString());
        // The second area unfolds its durations; the first of them starts the mower there.
        host.tap(areas.getChildAt(1).findViewById(R.id.itemLayout));
        assertTrue(host.waitUntil(() -> host.showsText("30 minutes"), 20000));
        host.clickText("30 minutes");

        assertTrue(host.waitUntil(() -> host.showsText("MOWING"), 20000));
        assertEquals(MowerState.inOperation, MockBluetoothMower.Companion.getStatus().getState());
    }

    @Test
    public void userPausesTheDemoMower() {
        pairAndOpenDashboard();
        host.click(R.id.buttonPause);

        assertTrue(host.waitUntil(() -> host.showsText("PAUSED"), 20000));
        assertEquals(MowerState.paused, MockBluetoothMower.Companion.getStatus().getState());
    }

    @Test
    public void userParksTheDemoMowerUntilFurtherNotice() {
        pairAndOpenDashboard();
        host.click(R.id.buttonPark);
        host.click(R.id.btn_until_further_notice);
        // Parking until further notice gives no text to wait for, so the test settles half a
        // second and then checks the mode the mock holds.
        host.settle(500);

        assertEquals(MowerMode.home, MockBluetoothMower.Companion.getStatus().getMode());
    }

    @Test
    public void userParksTheDemoMowerForADay() {
        pairAndOpenDashboard();
        host.click(R.id.buttonPark);
        // The "1 day" choice parks directly, without a second button.
        host.clickText("1 day");

        assertTrue(host.waitUntil(() -> host.showsText("PARKED"), 20000));
    }

    @Test
    public void userResetsTheDemoMowersErrorFromTroubleshooting() {
        pairAndOpenDashboard();
        // Set after the dashboard is up: error code 9 is shown as "Mower trapped", and the
        // troubleshoot screen is the path to reset it.
        MockBluetoothMower.Companion.getStatus().setState(MowerState.error);
        MockBluetoothMower.Companion.getStatus().setLastErrorCode(9);
        assertTrue(host.waitUntil(() -> host.showsText("Mower trapped"), 20000));
        host.click(R.id.buttonTroubleshoot);
        host.waitForFragment(TroubleshootFragment.class, 20000);
        host.click(R.id.btn_reset);

        assertTrue(host.waitUntil(() -> host.findFragment(DashboardFragment.class) != null && host.showsText("PAUSED"), 20000));
        // The reset returns to the dashboard with the mower paused and the error code cleared to
        // 0.
        assertEquals(0, MockBluetoothMower.Companion.getStatus().getLastErrorCode());
    }

    @Test
    public void userReadsTheDemoMowersMessageLog() {
        pairAndOpenDashboard();
        host.clickNavItem(R.id.nav_messages);
        host.waitForFragment(MessagesFragment.class, 20000);

        assertTrue(host.waitUntil(() -> host.showsText("Mower trapped") && host.showsText("Upside down"), 20000));
        // The newest message is an hour older than the mower's clock.
        long clock = MockBluetoothMower.Companion.getSettings().getTime();
        // The expected text is the mower clock less 3600 seconds, converted by TimeHelper and
        // formatted in the default date-time format; host.describe() is the message on failure.
        assertTrue(host.describe(), host.showsText(DateFormat.getDateTimeInstance().format(TimeHelper.dateFromMowerTime(clock - 3600))));
    }

    @Test
    public void userReadsTheDemoMowersStatisticsAndResetsTheBladeTime() {
        // Set before pairing, so the statistics page reads 300 h for the blade.
        MockBluetoothMower.Companion.getMower().setBladeChangeReminderTime(300);
        pairAndOpenDashboard();
        host.clickNavItem(R.id.nav_statistics);
        host.waitForFragment(StatisticsFragment.class, 20000);
        assertTrue(host.waitUntil(() -> host.showsText("2400 h"), 20000));
        RecyclerView statistics = (RecyclerView) host.find(R.id.recyclerView);
        // The blade time row is the last item, so the list is scrolled to its end before 300 h is
        // awaited.
        statistics.scrollToPosition(statistics.getAdapter().getItemCount() - 1);
        assertTrue(host.waitUntil(() -> host.showsText("300 h"), 20000));
        // The reset button opens a prompt whose "Reset" choice does the reset.
        host.click(R.id.reset_text_button);
        host.clickText("Reset");

        assertTrue(host.waitUntil(() -> host.showsText("Blade time reset"), 20000));
        assertTrue(host.texts().contains("0 h"));
        // The page is bound again with the new time, and still shows one reset button.
        assertEquals(1, Collections.frequency(host.texts(), "Reset"));
        // The mock mower's blade time is 0 after the reset.
        assertEquals(0, MockBluetoothMower.Companion.getMower().getBladeChangeReminderTime());
    }

    @Test
    public void mowerWaitingForItsSafetyPinGetsItAndAPinResetCanBeAsked() {
        // The cloud knows the demo mower (serial 12345) under this id; pairing connects it there.
        MockBackend.newPairingId = "12345-777";
        PairingSteps.openMyMowers(host);
        PairingSteps.scanForSSeriesMower(host);
        PairingSteps.connectToDemoMower(host);
        PairingSteps.enterPin(host, "1111");
        // finishPairing ends on the Automower Connect done button, so the mower is also connected
        // to the cloud.
        PairingSteps.finishPairing(host, R.id.buttonDone);
        host.clickNavItem(R.id.nav_dashboard);
        // The mower was lifted and waits for its PIN.
        MockBluetoothMower.Companion.getStatus().setState(MowerState.waitForSafetyPin);
        host.waitFor(PinEntryActivity.class, 20000);
        host.clickText("Forgot PIN code?");
        // OK confirms the reset request.
        host.clickText("OK");
        assertTrue(host.waitUntil(() -> host.showsText("Reset request sent."), 20000));
        PairingSteps.enterPin(host, "1111");

        host.waitFor(MainActivity.class, 20000);
        // Entering the PIN again brings the app back to the main screen and leaves the mower
        // paused.
        assertEquals(MowerState.paused, MockBluetoothMower.Companion.getStatus().getState());
    }
}
