package com.ralravo.dss.amc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.fragments.DashboardFragment;
import com.ralravo.dss.amc.app.fragments.MenoTeaserFragment;
import com.ralravo.dss.amc.app.fragments.meno.MenoMessageFragment;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.ralravo.dss.amc.data.repositories.MenoMessageRepository;
import com.soldatix.automowerconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * In-app marketing messages: MockBackend serves one, "Spring service", which the dashboard teases.
 * The app fetches messages at most once a day and keeps them in between; what the user answers
 * decides whether the backend serves the message again.
 */
@RunWith(StandInsTestRunner.class)
public class InAppMessageTest {

    /**
     * The message is new on the backend, and the app starts as a new process: the repository this
     * JVM kept from an earlier test, with that test's app and stored messages, is made anew.
     */
    @Before
    public void newMessageAndNewProcess() throws Exception {
        MockBackend.messageAnswered = false;
        Field repository = MenoMessageRepository.class.getDeclaredField("menoMessageRepository");
        repository.setAccessible(true);
        repository.set(null, null);
    }

    /** Starts the app signed in and waits for the teaser on the dashboard. */
    private static AppHost teaser() {
        AppHost.storeSignedInUser();
        AppHost host = new AppHost();
        host.start();
        host.waitForFragment(DashboardFragment.class, 20000);
        host.waitForFragment(MenoTeaserFragment.class, 20000);
        assertTrue(host.showsText("Spring service"));
        return host;
    }

    /** Opens the dashboard again from the drawer; true when it teases a message. */
    private static boolean dashboardTeases(AppHost host) {
        host.clickNavItem(R.id.nav_support);
        host.clickNavItem(R.id.nav_dashboard);
        host.waitForFragment(DashboardFragment.class, 20000);
        return host.waitUntil(() -> host.findFragment(MenoTeaserFragment.class) != null, 3000);
    }

    /** A day goes by since the app last fetched messages. */
    private static void aDayLater() {
        SharedPreferences prefs = ApplicationEx.getAppContext().getSharedPreferences("messagePrefs", Context.MODE_PRIVATE);
        prefs.edit().putLong("lastFetchTime", prefs.getLong("lastFetchTime", 0) - TimeUnit.HOURS.toMillis(25)).commit();
    }

    @Test
    public void teasedMessageIsReadActedOnAndNotShownAgain() {
        AppHost host = teaser();
        host.click(R.id.btn_read_more);
        host.waitForFragment(MenoMessageFragment.class, 20000);
        assertTrue(host.showsText("Book a check with your dealer before the season starts."));
        host.click(R.id.tv_call_action);
        Intent link = host.outsideIntent();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://content.example/service", link.getDataString());

        host.pressBack();
        host.waitForFragment(DashboardFragment.class, 20000);
        assertFalse(host.waitUntil(() -> host.findFragment(MenoTeaserFragment.class) != null, 3000));
        aDayLater();
        assertFalse(dashboardTeases(host));
    }

    @Test
    public void remindLaterTeasesTheMessageAgainTheNextDay() {
        AppHost host = teaser();
        host.click(R.id.btn_remind_later);
        assertFalse(dashboardTeases(host));
        aDayLater();
        assertTrue(dashboardTeases(host));
    }

    @Test
    public void closedTeaserIsNotShownAgain() {
        AppHost host = teaser();
        host.click(R.id.img_teaser_close);
        assertFalse(dashboardTeases(host));
        aDayLater();
        assertFalse(dashboardTeases(host));
    }
}
