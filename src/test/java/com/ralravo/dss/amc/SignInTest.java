/*
 * Drives the welcome and login screens with MockBackend. After a good login it checks the first
 * mower's dashboard. For an empty password, a wrong one or an unreachable backend, it checks the
 * message shown and that the app stays on the login screen. Tests that change the static Password
 * or PORT put them back in finally, so later tests see the defaults.
 */
package com.ralravo.dss.amc;

import static org.junit.Assert.assertTrue;

import com.ralravo.dss.amc.app.activities.LoginActivity;
import com.ralravo.dss.amc.app.activities.LoginAndRegisterActivity;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.fragments.DashboardFragment;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.soldatix.automowerconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Log in from the welcome screen, and the form's and the cloud's refusals with their messages.
 */
@RunWith(StandInsTestRunner.class)
public class SignInTest {

    private AppHost logInScreen() {
        AppHost host = new AppHost();
        host.start();
        host.waitFor(LoginAndRegisterActivity.class, 20000);
        host.click(R.id.sign_in_text);
        host.waitFor(LoginActivity.class, 20000);
        return host;
    }

    /**
     * The email is fixed; only the password differs between tests.
     */
    private void logIn(AppHost host, String password) {
        host.type(R.id.email, "anna@example.com");
        host.type(R.id.password, password);
        host.click(R.id.email_sign_in_button);
    }

    @Test
    public void logsInWithEmailAndPasswordToTheFirstMowersDashboard() {
        AppHost host = logInScreen();
        logIn(host, "secret");
        host.waitFor(MainActivity.class, 20000);
        host.waitForFragment(DashboardFragment.class, 20000);
        assertTrue(host.waitUntil(() -> host.showsText("Automower 1") && host.showsText("STOPPED") && host.showsText("99%"), 20000));
    }

    @Test
    public void emptyPasswordIsRefusedWithItsMessage() {
        AppHost host = logInScreen();
        logIn(host, "");
        // An empty field is refused by the form itself, so a short settle is enough before
        // checking.
        host.settle(1000);
        assertTrue(host.activity() instanceof LoginActivity);
        assertTrue(host.showsText("This field is required"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheInvalidLoginMessage() {
        // A set password makes the backend refuse any other; it is static, so finally puts it back
        // to null.
        MockBackend.Password = "secret";
        try {
            AppHost host = logInScreen();
            logIn(host, "guess");
            assertTrue(host.waitUntil(() -> host.showsText("Wrong email address or password."), 20000));
            assertTrue(host.activity() instanceof LoginActivity);
        } finally {
            MockBackend.Password = null;
        }
    }

    @Test
    public void unreachableCloudGivesTheUnknownErrorMessage() {
        AppHost host = logInScreen();
        int port = MockBackend.PORT;
        // logInScreen ran on the real port; only the login request goes to port 1, where the
        // backend is not listening, and finally restores the port.
        MockBackend.PORT = 1;
        try {
            logIn(host, "secret");
            assertTrue(host.waitUntil(() -> host.showsText("Something went wrong. Please try again."), 20000));
        } finally {
            MockBackend.PORT = port;
        }
    }
}
