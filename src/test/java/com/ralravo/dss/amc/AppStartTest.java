package com.ralravo.dss.amc;

import static org.junit.Assert.assertTrue;

import com.ralravo.dss.amc.app.activities.LoginAndRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The start: Android launches the app from its launcher icon with the stand-ins switched on, and
 * each screen reached is printed. A user who has never signed in lands on the welcome screen.
 */
@RunWith(StandInsTestRunner.class)
public class AppStartTest {

    @Test
    public void newUserLandsOnWelcomeScreen() {
        AppHost host = new AppHost();
        host.start();
        host.waitFor(LoginAndRegisterActivity.class, 5000);
        assertTrue(host.showsText("Create account"));
        assertTrue(host.showsText("Bluetooth remote"));
    }
}
