package com.ralravo.dss.amc.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.IFTTTActivity;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.fragments.smarthome.IFTTTFragment;
import com.ralravo.dss.amc.app.fragments.smarthome.OAuthFragment;
import com.ralravo.dss.amc.app.fragments.smarthome.SmartHomeFragment;
import com.soldatix.automowerconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * IFTTT from the main screen's drawer on MockBackend, for an account with no IFTTT user token
 * yet: the account's sign-on for IFTTT (the authorize page loads nothing here; the run plays the
 * redirect it sends) and the connect button; the list shows each connection on offer.
 */
@RunWith(StandInsTestRunner.class)
public class IftttTest {

    static final String AUTHORIZE = "https://ifttt.com/channels/automower/authorize";

    /** Signed in, the drawer's smart home list. */
    private static AppHost openSmartHome() {
        AppHost host = new AppHost().startSignedInOnDashboard();
        host.clickNavItem(R.id.nav_smart_home);
        host.waitForFragment(SmartHomeFragment.class, 20000);
        return host;
    }

    /** Signed in, from the drawer's smart home list to the first connection. */
    static AppHost openConnection() {
        AppHost host = openSmartHome();
        assertTrue(host.waitUntil(() -> host.showsText("Park when it rains"), 20000));
        host.tap(((RecyclerView) host.find(R.id.recyclerView)).getChildAt(0));
        host.waitFor(IFTTTActivity.class, 20000);
        return host;
    }

    /** The authorize page, opened with the account's sign-on code, sends the app a one-time code. */
    static void signOn(AppHost host) {
        host.waitForFragment(OAuthFragment.class, 20000);
        assertTrue(host.finishPageLoad(R.id.webView).contains("sso="));
        host.redirectPage(R.id.webView, AUTHORIZE + "?code=one-time-code");
        host.waitForFragment(IFTTTFragment.class, 20000);
    }

    @Test
    public void connectButtonOpensTheConnectionWithTheOneTimeCode() {
        AppHost host = openConnection();
        signOn(host);
        assertTrue(host.showsText("Parks the mower when rain is forecast."));
        host.click(R.id.connect_button);
        Uri page = host.outsideIntent().getData();
        assertEquals("/access/api/park-when-raining", page.getPath());
        assertEquals("one-time-code", page.getQueryParameter("code"));
        assertEquals("anna@example.com", page.getQueryParameter("email"));
    }

    @Test
    public void bothConnectionsStandOneUnderTheOtherAndTheSecondOpens() {
        AppHost host = openSmartHome();
        assertTrue(host.waitUntil(() -> host.showsText("Park when it rains") && host.showsText("Mow after sunrise"), 20000));
        RecyclerView list = (RecyclerView) host.find(R.id.recyclerView);
        assertTrue(list.getChildAt(1).getTop() >= list.getChildAt(0).getBottom() && list.getChildAt(1).getBottom() <= list.getHeight());
        assertTrue(host.showsText("Connected"));
        host.clickText("Mow after sunrise");
        host.waitFor(IFTTTActivity.class, 20000);
        signOn(host);
        assertTrue(host.showsText("Starts the mower when the sun is up."));
    }

    @Test
    public void refusedSignOnLeavesTheConnection() {
        AppHost host = openConnection();
        host.waitForFragment(OAuthFragment.class, 20000);
        host.finishPageLoad(R.id.webView);
        host.redirectPage(R.id.webView, AUTHORIZE + "?error=access_denied");
        host.waitFor(MainActivity.class, 20000);
        host.waitForFragment(SmartHomeFragment.class, 20000);
    }
}
