/*
 * Drives the app's dashboard through an AppHost against MockBackend's static mower fields. It
 * checks the status texts, which command buttons are shown or enabled, and what each command
 * leaves on the backend. A @Before step resets those fields to a stopped mower in the main area
 * with no error and a live connection. Single tests overwrite the fields before the app starts, so
 * the first status the dashboard loads already reflects them. Helpers wait for a button to be
 * shown and enabled before tapping, and for a pair of texts to appear together, so assertions run
 * only once the screen has caught up.
 */
package com.ralravo.dss.amc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravo.dss.amc.app.fragments.DashboardFragment;
import com.ralravo.dss.amc.app.fragments.TroubleshootFragment;
import com.ralravo.dss.amc.app.fragments.statistics.StatisticsFragment;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.soldatix.automowerconnect.R;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The dashboard of a signed-in user's first mower on MockBackend: its status, the commands that
 * run it, troubleshooting and statistics. Each test sets the mower's state on the cloud side first.
 */
@RunWith(StandInsTestRunner.class)
public class DashboardTest {

    /**
     * The backend fields are static and outlive a test, so each test resets them here; without it
     * an error code or a lost connection set by one test would leak into the next.
     */
    @Before
    public void mowerStopsInTheGarden() {
        mowerIs("MAIN_AREA", "NOT_APPLICABLE", "STOPPED", "NOT_APPLICABLE");
        MockBackend.LastErrorCode = 0;
        MockBackend.IsConnected = true;
    }

    /**
     * Writes mode, activity, state and restricted reason together; a test calls it before
     * dashboard() so the mower is already in that state when the app first asks.
     */
    private static void mowerIs(String mode, String activity, String state, String restrictedReason) {
        MockBackend.Mode = mode;
        MockBackend.Activity = activity;
        MockBackend.State = state;
        MockBackend.RestrictedReason = restrictedReason;
    }

    /** Starts the app signed in and puts off the in-app message teaser when it shows. */
    private AppHost dashboard() {
        return new AppHost().startSignedInOnDashboard();
    }

    /** Taps a button the dashboard shows. */
    private static void tap(AppHost host, int id) {
        // Command buttons appear or enable only after the status loads, so both conditions are
        // awaited; clicking earlier would hit a hidden or disabled view, and assertTrue fails the
        // test if 20000 runs out first.
        assertTrue(host.waitUntil(() -> host.find(id).isShown() && host.find(id).isEnabled(), 20000));
        host.click(id);
    }

    private static void waitForState(AppHost host, String primary, String secondary) {
        if (!host.waitUntil(() -> host.showsText(primary) && host.showsText(secondary), 15000)) {
            // host.describe() is put into the failure so a timeout shows what the screen held
            // instead of the expected pair.
            throw new AssertionError("Expected " + primary + " / " + secondary + " on " + host.describe());
        }
    }

    @Test
    public void showsTheMowersStatus() {
        AppHost host = dashboard();
        // In the default stopped state the secondary line asks for action on the mower, the
        // troubleshoot button is offered and Start is hidden.
        waitForState(host, "STOPPED", "Action needed on the mower");
        assertTrue(host.showsText("Automower 1"));
        assertTrue(host.showsText("99%"));
        assertTrue(host.find(R.id.buttonTroubleshoot).isShown());
        assertFalse(host.find(R.id.buttonStart).isShown());
    }

    @Test
    public void startsMowingFromTheStartDialog() {
        // Parked in the charging station under a restriction is the state from which Start is
        // offered and enabled.
        mowerIs("HOME", "PARKED_IN_CS", "RESTRICTED", "NOT_APPLICABLE");
        AppHost host = dashboard();
        tap(host, R.id.buttonStart);
        // Start opens a dialog; the main-area choice is what sends the command.
        host.click(R.id.buttonStartMainArea);
        waitForState(host, "MOWING", "Pause");
    }

    @Test
    public void startsMowingForAChosenDuration() {
        mowerIs("HOME", "PARKED_IN_CS", "RESTRICTED", "NOT_APPLICABLE");
        AppHost host = dashboard();
        tap(host, R.id.buttonStart);
        host.clickText("3 hours");
        waitForState(host, "MOWING", "Schedule overridden");
        // 3 hours are sent as 180 minutes; the minute may turn while the command runs.
        DateTime now = DateTime.now();
        // The expected end is taken after the command, so it may be one minute late: if the app
        // took 14:05:59 as its start, it shows 17:05, while the test's now of 14:06:00 gives 17:06
        // at +180 and 17:05 at +179.
        assertTrue(host.describe(), host.showsText(DateTimeFormat.shortTime().print(now.plusMinutes(180)))
                || host.showsText(DateTimeFormat.shortTime().print(now.plusMinutes(179))));
    }

    @Test
    public void pausesTheMower() {
        // Mowing in operation is the state that offers Pause and Park.
        mowerIs("MAIN_AREA", "MOWING", "IN_OPERATION", "NOT_APPLICABLE");
        AppHost host = dashboard();
        tap(host, R.id.buttonPause);
        // Once paused, the secondary text becomes Start and the Pause button hides.
        waitForState(host, "PAUSED", "Start");
        assertFalse(host.find(R.id.buttonPause).isShown());
    }

    @Test
    public void parksUntilFurtherNotice() {
        mowerIs("MAIN_AREA", "MOWING", "IN_OPERATION", "NOT_APPLICABLE");
        AppHost host = dashboard();
        tap(host, R.id.buttonPark);
        // Park opens a choice; this one parks with no end time.
        host.click(R.id.btn_until_further_notice);
        waitForState(host, "PARKED", "Until further notice");
    }

    @Test
    public void parksUntilTheNextScheduledStart() {
        mowerIs("MAIN_AREA", "MOWING", "IN_OPERATION", "NOT_APPLICABLE");
        AppHost host = dashboard();
        tap(host, R.id.buttonPark);
        host.click(R.id.btn_next_timer);
        waitForState(host, "PARKED", "Start");
        // Parking until the next timer is stored on the backend as a week-schedule restriction,
        // not as a fixed time.
        assertEquals("WEEK_SCHEDULE", MockBackend.RestrictedReason);
        assertFalse(host.showsText("Until further notice"));
        // The default timers start on Monday at 12:00 and 13:00, Tuesday at 2:00 and 12:00 and
        // Wednesday at 6:00 and 8:00.
        DateTime next = null;
        // Each pair is a Joda day of week (1 is Monday) and an hour; withDayOfWeek stays in the
        // current Monday-based week, so a start already past moves a week on, and the earliest
        // remaining start wins. On a Tuesday at 10:00, Tuesday 12:00 stays this week and beats
        // next Monday's starts.
        for (int[] start : new int[][]{{1, 12}, {1, 13}, {2, 2}, {2, 12}, {3, 6}, {3, 8}}) {
            DateTime at = DateTime.now().withDayOfWeek(start[0]).withTimeAtStartOfDay().plusHours(start[1]);
            at = at.isAfterNow() ? at : at.plusWeeks(1);
            next = next == null || at.isBefore(next) ? at : next;
        }
        // Only the time of day is compared, in the default locale's short time format.
        assertTrue(host.describe(), host.showsText("Next start") && host.showsText(DateTimeFormat.shortTime().print(next)));
    }

    @Test
    public void parksForTheChosenHoursAndShowsWhenItStartsAgain() {
        mowerIs("MAIN_AREA", "MOWING", "IN_OPERATION", "NOT_APPLICABLE");
        AppHost host = dashboard();
        tap(host, R.id.buttonPark);
        // A fixed number of hours parks the mower with a next start instead of until further
        // notice.
        host.clickText("6 hours");
        waitForState(host, "PARKED", "Next start");
        // 6 hours are sent as 360 minutes; the minute may turn while the command runs.
        DateTime now = DateTime.now();
        // Same one-minute allowance as the three-hour start: +359 covers the minute turning while
        // the command runs.
        assertTrue(host.describe(), host.showsText(DateTimeFormat.shortTime().print(now.plusMinutes(360)))
                || host.showsText(DateTimeFormat.shortTime().print(now.plusMinutes(359))));
    }

    @Test
    public void chargingMowerShowsItsBatteryAndCanBeParkedButNotStarted() {
        mowerIs("MAIN_AREA", "CHARGING", "IN_OPERATION", "NOT_APPLICABLE");
        AppHost host = dashboard();
        waitForState(host, "CHARGING", "99%");
        assertTrue(host.find(R.id.buttonPark).isEnabled());
        assertTrue(host.find(R.id.buttonStart).isShown());
        // isShown alone would also pass for a disabled button, so enabled is checked on its own:
        // while charging, Start is visible but cannot be used.
        assertFalse(host.find(R.id.buttonStart).isEnabled());
    }

    @Test
    public void mowerOutOfReachShowsWhenItWasLastConnectedAndNoCommands() {
        mowerIs("MAIN_AREA", "MOWING", "IN_OPERATION", "NOT_APPLICABLE");
        // Cleared after @Before set it; the last known activity still shows, with an out-of-reach
        // note and no commands.
        MockBackend.IsConnected = false;
        AppHost host = dashboard();
        waitForState(host, "MOWING", "Mower out of reach");
        assertTrue(host.showsText("Last connected"));
        assertFalse(host.find(R.id.buttonPause).isShown());
        assertFalse(host.find(R.id.buttonPark).isShown());
    }

    @Test
    public void troubleshootsAnErrorAndResetsIt() {
        mowerIs("MAIN_AREA", "STOPPED_IN_GARDEN", "ERROR", "NOT_APPLICABLE");
        // The test expects this code to be shown as the upside-down error on the dashboard and as
        // the turned-over text in troubleshooting.
        MockBackend.LastErrorCode = 10;
        AppHost host = dashboard();
        waitForState(host, "ERROR", "Upside down");
        tap(host, R.id.buttonTroubleshoot);
        host.waitForFragment(TroubleshootFragment.class, 20000);
        assertTrue(host.showsText("The mower has turned over. Put it back on its wheels."));
        // Reset clears the error on the backend (LastErrorCode back to 0) and returns to the
        // dashboard, where the mower shows as paused.
        host.click(R.id.btn_reset);
        host.waitForFragment(DashboardFragment.class, 20000);
        waitForState(host, "PAUSED", "Start");
        assertEquals(0, MockBackend.LastErrorCode);
    }

    @Test
    public void stoppedMowerWithoutAnErrorHasNothingToReset() {
        AppHost host = dashboard();
        // tap works here because the default stopped state shows the troubleshoot button, as the
        // status test checks.
        tap(host, R.id.buttonTroubleshoot);
        host.waitForFragment(TroubleshootFragment.class, 20000);
        assertTrue(host.showsText("Mower stopped"));
        // @Before left LastErrorCode at 0, so there is no error and no reset button.
        assertFalse(host.find(R.id.btn_reset).isShown());
    }

    @Test
    public void showsTheMowersStatistics() {
        AppHost host = dashboard();
        host.clickNavItem(R.id.nav_statistics);
        host.waitForFragment(StatisticsFragment.class, 20000);
        // Waits for the first page's figures, since statistics arrive after the fragment opens.
        assertTrue(host.waitUntil(() -> host.showsText("Mowing time") && host.showsText("80.0%"), 20000));
        // Swipes to the last page. This mower's platform keeps no blade time, so charging is last.
        RecyclerView pages = (RecyclerView) host.find(R.id.recyclerView);
        // Jumps by index to the last page, item count minus one, without swiping; settle then lets
        // the page bind before its texts are read.
        pages.scrollToPosition(pages.getAdapter().getItemCount() - 1);
        host.settle(200);
        assertTrue(host.describe(), host.showsText("Charging time") && host.showsText("180 h"));
        assertFalse(host.showsText("Blade time"));
    }
}
