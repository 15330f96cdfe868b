/*
 * UI tests of sign-up against the mock backend. startRegistration opens the registration activity
 * from the welcome screen. registerUpToTerms adds the e-mail, name and password steps. register
 * goes on through the terms and newsletter to the verify-email screen. Error cases stop early and
 * assert that the same fragment is still showing. Later steps change MockBackend.IsActivated and
 * MockBackend.Password to stand for what happens outside the app.
 */
package com.ralravo.dss.amc.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.LoginActivity;
import com.ralravo.dss.amc.app.activities.LoginAndRegisterActivity;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.activities.RegistrationActivity;
import com.ralravo.dss.amc.app.fragments.agreements.NewsLetterFragment;
import com.ralravo.dss.amc.app.fragments.agreements.TermsFragment;
import com.ralravo.dss.amc.app.fragments.registration.LoginFragment;
import com.ralravo.dss.amc.app.fragments.registration.RegisterEmailFragment;
import com.ralravo.dss.amc.app.fragments.registration.RegisterNamePasswordFragment;
import com.ralravo.dss.amc.app.fragments.registration.VerifyEmailFragment;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.soldatix.automowerconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Signing up from the welcome screen: e-mail, name and password, terms, newsletter, then the
 * verify-email screen, from which the user signs in once the account is activated.
 */
@RunWith(StandInsTestRunner.class)
public class RegistrationTest {

    /**
     * JUnit creates a new instance for each test, so the helpers all share this one host within a
     * test.
     */
    private final AppHost host = new AppHost();

    @Test
    public void newUserRegistersWithTermsAndNewsletter() {
        registerUpToTerms("bo@example.com", "secret1");
        assertEquals("https://content.example/amc-app-tc/1/1/e91b7a87-e65f-4aaa-8eef-46e1088d4a71/index.html",
                host.finishPageLoad(R.id.webViewTerms));
        // The terms and newsletter fragments use the same checkbox and continue ids; here the tick
        // accepts the terms.
        host.click(R.id.checkBoxTerms);
        host.click(R.id.continueButton);
        host.waitForFragment(NewsLetterFragment.class, 20000);
        // On the newsletter fragment the same checkbox opts in to the newsletter.
        host.click(R.id.checkBoxTerms);
        host.click(R.id.continueButton);
        host.waitForFragment(VerifyEmailFragment.class, 20000);
        assertTrue(host.showsText("Account created"));
        assertTrue(host.showsText("We sent a verification link to bo@example.com"));
        // The terms document is recorded as accepted once registration finishes.
        assertTrue(MockBackend.acceptedDocuments.contains("e91b7a87-e65f-4aaa-8eef-46e1088d4a71"));
    }

    @Test
    public void newUserVerifiesEmailAfterResendingTheLinkAndSignsIn() {
        register("cy@example.com", "secret2");
        // Signing in from the verify screen before activation is refused with a prompt to verify.
        host.click(R.id.buttonStart);
        assertTrue(host.waitUntil(() -> host.showsText("Please verify your email address"), 20000));
        host.click(android.R.id.button1);
        host.click(R.id.textViewResend);
        assertTrue(host.waitUntil(() -> host.showsText("Verification email sent"), 20000));
        // The user opens the link in the mail.
        MockBackend.IsActivated = true;
        host.click(R.id.buttonStart);
        host.waitFor(MainActivity.class, 20000);
    }

    @Test
    public void malformedEmailIsRefused() {
        startRegistration();
        // No "@" in the address, so the first step refuses it.
        host.type(R.id.email, "bo.example.com");
        host.click(R.id.continue_button);
        assertTrue(host.showsText("Enter a valid email address"));
        // The form stays on the e-mail step.
        assertTrue(host.findFragment(RegisterEmailFragment.class) != null);
    }

    @Test
    public void shortPasswordIsRefused() {
        startRegistration();
        host.type(R.id.email, "bo@example.com");
        host.click(R.id.continue_button);
        host.waitForFragment(RegisterNamePasswordFragment.class, 20000);
        host.type(R.id.firstname, "Bo");
        host.type(R.id.lastname, "Ek");
        // Five characters, one short of the six the message asks for.
        host.type(R.id.password, "abc12");
        host.click(R.id.register_button);
        assertTrue(host.showsText("The password must have at least 6 characters"));
        assertTrue(host.findFragment(RegisterNamePasswordFragment.class) != null);
    }

    @Test
    public void registeredEmailLeadsToLogIn() {
        startRegistration();
        // This address is one the backend already knows, the same address the forgot-password test
        // uses.
        host.type(R.id.email, "anna@example.com");
        host.click(R.id.continue_button);
        assertTrue(host.waitUntil(() -> host.showsText("An account with this email address already exists"), 20000));
        host.click(android.R.id.button1);
        // The log-in screen opens with the address already filled in.
        host.waitFor(LoginActivity.class, 20000);
        assertTrue(host.showsText("anna@example.com"));
    }

    @Test
    public void refusedSignInOnTheVerifyScreenShowsLogInInTheSameScreen() {
        register("dan@example.com", "secret3");
        MockBackend.IsActivated = true;
        // The password was changed elsewhere meanwhile.
        MockBackend.Password = "changed1";
        // Activation passes but the password no longer matches, so the sign-in is refused with a
        // credentials error.
        host.click(R.id.buttonStart);
        assertTrue(host.waitUntil(() -> host.showsText("Wrong email address or password."), 20000));
        host.click(android.R.id.button1);
        host.waitForFragment(LoginFragment.class, 20000);
        // The log-in fragment is shown inside RegistrationActivity rather than in a new
        // LoginActivity.
        assertTrue(host.activity() instanceof RegistrationActivity);
        assertTrue(host.showsText("dan@example.com"));
    }

    private void startRegistration() {
        host.start();
        host.waitFor(LoginAndRegisterActivity.class, 20000);
        host.click(R.id.register_button);
        host.waitFor(RegistrationActivity.class, 20000);
    }

    private void registerUpToTerms(String email, String password) {
        startRegistration();
        host.type(R.id.email, email);
        host.click(R.id.continue_button);
        host.waitForFragment(RegisterNamePasswordFragment.class, 20000);
        host.type(R.id.firstname, "Bo");
        host.type(R.id.lastname, "Ek");
        host.type(R.id.password, password);
        host.click(R.id.register_button);
        host.waitForFragment(TermsFragment.class, 20000);
    }

    private void register(String email, String password) {
        registerUpToTerms(email, password);
        // The page load is completed before the box is ticked; the returned URL is not needed
        // here.
        host.finishPageLoad(R.id.webViewTerms);
        host.click(R.id.checkBoxTerms);
        host.click(R.id.continueButton);
        host.waitForFragment(NewsLetterFragment.class, 20000);
        // Continuing without ticking the checkbox declines the newsletter.
        host.click(R.id.continueButton);
        host.waitForFragment(VerifyEmailFragment.class, 20000);
    }
}
