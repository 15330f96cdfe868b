package com.ralravo.dss.amc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralravo.dss.amc.app.activities.LoginActivity;
import com.ralravo.dss.amc.app.activities.LoginAndRegisterActivity;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepositoryFactory;
import com.ralravo.dss.amc.domain.model.account.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Android launches the app from its launcher icon with the stand-ins switched on, and
 * each screen reached is printed. The splash routes by what the app stored at the last sign-in.
 */
@RunWith(StandInsTestRunner.class)
public class AppStartTest {

    @Test
    public void newUserLandsOnWelcomeScreen() {
        AppHost host = new AppHost();
        host.start();
        host.waitFor(LoginAndRegisterActivity.class, 20000);
        assertTrue(host.showsText("Create account"));
        assertTrue(host.showsText("Bluetooth remote"));
    }

    @Test
    public void signedInUserGetsAnActiveMowerAndTheMainScreen() {
        User user = AppHost.storeSignedInUser();
        AppHost host = new AppHost();
        host.start();
        host.waitFor(MainActivity.class, 20000);
        assertEquals("MMMMMMMMM-TTTTTTTTT", PairedMowersRepositoryFactory.create(RuntimeEnvironment.getApplication(), user)
                .getActiveMowerEntry().deviceId);
    }

    @Test
    public void signedInUserGoesToLogInWhenTheMowersCannotBeFetched() {
        AppHost.storeSignedInUser();
        AppHost host = new AppHost();
        host.waitUntil(() -> MockBackend.PORT != 0, 5000);
        // The cloud can't be reached.
        MockBackend.PORT = 1;
        host.start();
        host.waitFor(LoginActivity.class, 20000);
    }

}
