/*
 * The PIN screen is reached in two ways: from the account screen's PIN row, or by handing an FCM
 * data message to FcmService and sending the posted notification's content intent. Digits are then
 * typed through typePin. The tests check the digits shown on the PIN screen or the value on the
 * account row. typePin depends on focus moving to the next box after each digit.
 */
package com.ralravo.dss.amc.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.fragments.AccountFragment;
import com.ralravo.dss.amc.app.fragments.GoogleHomePinCodeFragment;
import com.ralravo.dss.amc.app.services.FcmService;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.soldatix.automowerconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The voice assistant (Google Home) PIN on MockBackend, from the account screen and from a push
 * that asks for it. The PIN has four digits, typed one a box.
 */
@RunWith(StandInsTestRunner.class)
public class GoogleHomePinTest {

    private static AppHost accountScreen() {
        AppHost host = new AppHost().startSignedInOnDashboard();
        host.clickNavItem(R.id.nav_account);
        host.waitForFragment(AccountFragment.class, 20000);
        host.settle(500);
        return host;
    }

    private static String accountPin(AppHost host) {
        // Reads the value label inside the PIN row, which shows the digits without spaces, such as
        // "1234", unlike the PIN screen's "1 2 3 4".
        return ((TextView) host.find(R.id.layout_google_home_pin_code).findViewById(R.id.textViewValue)).getText().toString();
    }

    /** Sets a PIN, or changes the one the account has, and types these digits. */
    private static void typePin(AppHost host, String digits) {
        // The set button shows when the account has no PIN yet, otherwise the change button does;
        // either one leads to the boxes.
        host.click(host.find(R.id.button_set_pin).isShown() ? R.id.button_set_pin : R.id.button_change_pin);
        ViewGroup boxes = (ViewGroup) host.find(R.id.pin_codeview);
        for (int i = 0; i < digits.length(); i++) {
            // Each digit goes into whichever box has focus, so the view must move focus on after
            // every digit; for "1234" the boxes receive 1, 2, 3 and 4 in turn.
            host.reach((EditText) boxes.findFocus()).setText(digits.substring(i, i + 1));
        }
        host.settle(500);
    }

    @Test
    public void pinSetFromTheAccountScreenIsStored() {
        AppHost host = accountScreen();
        host.click(R.id.layout_google_home_pin_code);
        host.waitForFragment(GoogleHomePinCodeFragment.class, 20000);
        typePin(host, "1234");
        // The PIN screen shows the saved PIN with a space between each pair of digits.
        assertTrue(host.waitUntil(() -> host.showsText("1 2 3 4"), 20000));

        host.pressBack();
        host.waitForFragment(AccountFragment.class, 20000);
        assertTrue(host.waitUntil(() -> accountPin(host).equals("1234"), 20000));
    }

    @Test
    public void pushInPinCodeModeOpensThePinScreen() throws Exception {
        AppHost.storeSignedInUser();
        AppHost host = new AppHost();
        host.waitUntil(() -> MockBackend.PORT != 0, 5000);
        // A data message of type google-home-pin-not-set; the test expects the service to post a
        // notification whose tap opens the PIN screen.
        Robolectric.setupService(FcmService.class).onMessageReceived(new RemoteMessage.Builder("amc@fcm.googleapis.com")
                .addData("type", "google-home-pin-not-set")
                .addData("title", "Voice assistant")
                .addData("message", "Set a PIN code for your voice assistant.")
                .build());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) needs the push to have posted at least one notification; with none it throws
        // IndexOutOfBoundsException.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);

        notification.contentIntent.send();
        host.waitForFragment(GoogleHomePinCodeFragment.class, 20000);
        typePin(host, "2580");
        assertTrue(host.waitUntil(() -> host.showsText("2 5 8 0"), 20000));
    }

    @Test
    public void pinWithTooFewDigitsIsNotSent() {
        AppHost host = accountScreen();
        host.click(R.id.layout_google_home_pin_code);
        host.waitForFragment(GoogleHomePinCodeFragment.class, 20000);
        typePin(host, "987");
        // With only three digits the boxes stay on screen, which means no PIN was sent.
        assertTrue(host.find(R.id.pin_codeview).isShown());
        assertEquals("7", ((EditText) ((ViewGroup) host.find(R.id.pin_codeview)).getChildAt(3)).getText().toString());

        host.pressBack();
        host.waitForFragment(AccountFragment.class, 20000);
        // Over 2 s the account row never shows the partial "987".
        assertFalse(host.waitUntil(() -> accountPin(host).equals("987"), 2000));
    }
}
