/*
 * Drives the app through AppHost to the dashboard of a paused demo mower, taps start, and counts
 * the service requests whose action is Google Play's in-app review service, as recorded by
 * Robolectric. Each test puts the stored review date some weeks back. It then checks the count
 * after one start, or after a start and a pause followed by a second start.
 */
package com.ralravo.dss.amc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralravo.dss.amc.app.fragments.DashboardFragment;
import com.ralravo.dss.amc.app.preferences.UserPreferences;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.soldatix.automowerconnect.R;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The in-app review prompt: after a command from the dashboard the app asks Google Play for its
 * review flow. Google Play is not rebuilt here, so the test sees the app's request to it.
 */
@RunWith(StandInsTestRunner.class)
public class AppReviewTest {

    /**
     * Only started intents with exactly this action are counted as review requests.
     */
    private static final String REVIEW_SERVICE = "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE";

    /**
     * Drains Robolectric's queue of started services, so each call reports only the requests since
     * the previous call; intents that don't match are dropped too. Example: a queue of review,
     * other, review returns 2 and leaves the queue empty.
     */
    private static int reviewRequests() {
        int requests = 0;
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            requests += REVIEW_SERVICE.equals(service.getAction()) ? 1 : 0;
        }
        return requests;
    }

    /**
     * MockBackend's static fields are set before start, so the app's first fetch already sees a
     * paused mower in the main area.
     */
    private static AppHost dashboardOfAPausedMower(int weeksInUse) {
        MockBackend.Mode = "MAIN_AREA";
        MockBackend.Activity = "STOPPED_IN_GARDEN";
        MockBackend.State = "PAUSED";
        AppHost.storeSignedInUser();
        // With weeksInUse 0 the stored review date is the present moment.
        new UserPreferences(RuntimeEnvironment.getApplication()).setAppReviewDate(DateTime.now().minusWeeks(weeksInUse).getMillis());
        AppHost host = new AppHost();
        host.start();
        host.waitForFragment(DashboardFragment.class, 20000);
        return host;
    }

    private static void start(AppHost host) {
        // Waits first because the start button may not be shown yet; click fails the test when the
        // view is missing.
        assertTrue(host.waitUntil(() -> host.find(R.id.buttonStart).isShown(), 20000));
        host.click(R.id.buttonStart);
        host.click(R.id.buttonStartMainArea);
        assertTrue(host.waitUntil(() -> host.showsText("MOWING"), 20000));
    }

    @Test
    public void aNewUserIsNotAskedAtOnce() {
        AppHost host = dashboardOfAPausedMower(0);
        start(host);
        assertEquals(0, reviewRequests());
    }

    // 20 weeks in use are enough for both showings of a cycle: 4 weeks + 28 days, then 12 weeks + 56 days.
    @Test
    public void startingTheMowerAsksGooglePlayForAReview() {
        AppHost host = dashboardOfAPausedMower(20);
        // Discards requests made during startup, so the assert counts only what the start command
        // caused.
        reviewRequests();
        start(host);
        assertEquals(1, reviewRequests());
    }

    @Test
    public void askedTwiceItIsNotAskedAThirdTime() {
        AppHost host = dashboardOfAPausedMower(20);
        start(host);
        host.click(R.id.buttonPause);
        assertTrue(host.waitUntil(() -> host.showsText("PAUSED"), 20000));
        // Nothing was drained before this, so the count covers every request since the app
        // started, including the start and the pause.
        assertEquals(2, reviewRequests());
        start(host);
        // The previous reviewRequests call emptied the queue, so this counts only what the second
        // start caused.
        assertEquals(0, reviewRequests());
    }
}
