/*
 * UI tests for a signed-in user's account screen, driven through AppHost against the mock backend.
 * openMainScreen stores a signed-in user and then starts the app, and openAccount goes on from
 * there to the account fragment through the drawer. Each test then taps and types its way through
 * one flow. It checks the outcome on screen, in MockBackend's static fields, or in the user that
 * UserRepository loads from storage. MockBackend.Password is static, so each password test sets it
 * first rather than trusting what an earlier test left there.
 */
package com.ralravo.dss.amc.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.LoginAndRegisterActivity;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.fragments.AccountFragment;
import com.ralravo.dss.amc.app.fragments.PrivacyFragment;
import com.ralravo.dss.amc.app.fragments.TermsandConditionsFragment;
import com.ralravo.dss.amc.app.fragments.UnitsFragment;
import com.ralravo.dss.amc.app.fragments.registration.ChangePasswordFragment;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.ralravo.dss.amc.data.repositories.UserRepository;
import com.ralravo.dss.amc.domain.model.app.UnitHandler;
import com.soldatix.automowerconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The account screen of a signed-in user, reached from the main screen's drawer.
 */
@RunWith(StandInsTestRunner.class)
public class AccountTest {

    /**
     * JUnit creates a new instance of the class for each test, so every test gets a fresh host.
     */
    private final AppHost host = new AppHost();

    @Test
    public void userLogsOut() {
        openMainScreen();
        // Logging out asks for confirmation first, and android.R.id.button1 is the dialog's
        // positive button.
        host.clickNavItem(R.id.nav_log_out);
        assertTrue(host.showsText("Do you want to log out?"));
        host.click(android.R.id.button1);
        host.waitFor(LoginAndRegisterActivity.class, 20000);
        // Both places the user lives are checked: the in-memory Data singleton and the copy
        // UserRepository persists.
        assertNull(Data.getInstance().getUser());
        assertFalse(new UserRepository(RuntimeEnvironment.getApplication()).loadUser().isLoggedIn());
    }

    @Test
    public void userChangesPassword() {
        // Set explicitly because the static value survives between tests; after
        // userChangesPassword it would be "secret2".
        MockBackend.Password = "secret1";
        openAccount();
        host.click(R.id.layout_password);
        host.waitForFragment(ChangePasswordFragment.class, 20000);
        host.type(R.id.editTextOldPassword, "secret1");
        host.type(R.id.editTextNewPassword, "secret2");
        host.click(R.id.buttonChangePassword);
        // The change is answered asynchronously, so the test polls for the confirmation for up to
        // 20 s and asserts that it appeared.
        assertTrue(host.waitUntil(() -> host.showsText("Your password has been changed."), 20000));
        host.click(android.R.id.button1);
        host.waitForFragment(AccountFragment.class, 20000);
        // Proves the new password reached the backend, not only that a message was shown.
        assertEquals("secret2", MockBackend.Password);
    }

    @Test
    public void wrongCurrentPasswordIsRefused() {
        MockBackend.Password = "secret1";
        openAccount();
        host.click(R.id.layout_password);
        host.waitForFragment(ChangePasswordFragment.class, 20000);
        host.type(R.id.editTextOldPassword, "secret9");
        host.type(R.id.editTextNewPassword, "secret2");
        host.click(R.id.buttonChangePassword);
        assertTrue(host.waitUntil(() -> host.showsText("The current password is wrong."), 20000));
        // After the refusal the backend still holds the old password.
        assertEquals("secret1", MockBackend.Password);
    }

    @Test
    public void userChoosesImperialUnits() {
        openAccount();
        // A freshly stored user starts in metric.
        assertTrue(host.showsText("Metric"));
        host.click(R.id.layout_units);
        host.waitForFragment(UnitsFragment.class, 20000);
        host.click(R.id.layoutImperial);
        // The check mark moves as soon as the row is tapped, before the user leaves the screen.
        assertEquals(View.VISIBLE, host.find(R.id.imageViewImperialCheck).getVisibility());
        host.pressBack();
        host.waitForFragment(AccountFragment.class, 20000);
        assertTrue(host.showsText("Imperial"));
        // The choice is persisted with the user, not only shown.
        assertEquals(UnitHandler.Unit.imperial, new UserRepository(RuntimeEnvironment.getApplication()).loadUser().getUnit());
    }

    @Test
    public void userSwitchesNewsletterAndInAppMessageConsents() {
        openAccount();
        Switch newsletter = consentSwitch(R.id.layout_news_letters);
        Switch messages = consentSwitch(R.id.layout_app_messages);
        // Both consents start off, so a checked switch at the end can only come from the taps.
        assertTrue(!newsletter.isChecked() && !messages.isChecked());
        host.tap(newsletter);
        host.tap(messages);
        // Gives the two toggle requests time to reach the backend before the screen is left.
        host.settle(1000);
        // Shown afresh, the account screen reads both consents back from the cloud.
        host.clickNavItem(R.id.nav_dashboard);
        host.clickNavItem(R.id.nav_account);
        host.waitForFragment(AccountFragment.class, 20000);
        host.settle(1000);
        assertTrue(consentSwitch(R.id.layout_news_letters).isChecked());
        assertTrue(consentSwitch(R.id.layout_app_messages).isChecked());
    }

    @Test
    public void userReadsTermsAndPrivacyNotice() {
        openAccount();
        host.click(R.id.layout_privacy);
        host.waitForFragment(PrivacyFragment.class, 20000);
        host.click(R.id.layoutTermsandConditions);
        host.waitForFragment(TermsandConditionsFragment.class, 20000);
        // finishPageLoad completes the web view's load and returns the URL it opened.
        assertEquals("https://content.example/amc-app-tc/1/1/e91b7a87-e65f-4aaa-8eef-46e1088d4a71/index.html",
                host.finishPageLoad(R.id.webViewTerms));
        host.pressBack();
        host.waitForFragment(PrivacyFragment.class, 20000);
        host.click(R.id.layoutPrivacyPolicy);
        // The privacy policy leaves the app through an intent instead of opening a fragment;
        // outsideIntent returns that intent.
        assertEquals("https://privacyportal.example/int/privacy-notice/", host.outsideIntent().getDataString());
    }

    private Switch consentSwitch(int cardId) {
        // Each consent card contains a switch with the same id, so the lookup is scoped to the
        // given card.
        return host.find(cardId).findViewById(R.id.switchSettingEnabled);
    }

    private void openMainScreen() {
        // Must come before start so the app launches already signed in.
        AppHost.storeSignedInUser();
        host.start();
        host.waitFor(MainActivity.class, 20000);
    }

    private void openAccount() {
        openMainScreen();
        host.clickNavItem(R.id.nav_account);
        host.waitForFragment(AccountFragment.class, 20000);
    }
}
