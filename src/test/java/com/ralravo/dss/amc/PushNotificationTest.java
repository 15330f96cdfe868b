/*
 * Plays a push data message into FcmService and checks that it becomes a notification with the
 * message text. Tapping that notification must open the main screen on the mower named by the
 * device id and clear the notification.
 */
package com.ralravo.dss.amc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.fragments.DashboardFragment;
import com.ralravo.dss.amc.app.services.FcmService;
import com.ralravo.dss.amc.data.development.MockBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The run plays the push service's part: it hands FcmService a data message as Firebase would,
 * then the user taps the notification.
 */
@RunWith(StandInsTestRunner.class)
public class PushNotificationTest {

    @Test
    public void tappingTheNotificationOpensTheAppOnItsMower() throws Exception {
        AppHost.storeSignedInUser();
        AppHost host = new AppHost();
        // Waits until MockBackend has a port, so the app can reach the backend once the tap opens
        // it.
        host.waitUntil(() -> MockBackend.PORT != 0, 5000);

        // setupService runs the service's creation lifecycle; the message carries only data
        // fields, as a data push would.
        Robolectric.setupService(FcmService.class).onMessageReceived(new RemoteMessage.Builder("amc@fcm.googleapis.com")
                .addData("deviceId", "MMMMMMMM3-777")
                .addData("title", "Automower 3")
                .addData("message", "The mower is stuck.")
                .build());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("The mower is stuck.", notification.extras.getString(Notification.EXTRA_TEXT));

        // Firing the content intent stands for the user's tap.
        notification.contentIntent.send();
        host.waitFor(MainActivity.class, 20000);
        host.waitForFragment(DashboardFragment.class, 20000);
        assertTrue(host.waitUntil(() -> host.showsText("Automower 3") && host.showsText("99%"), 20000));
        // Opening the app from the notification removes it.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
