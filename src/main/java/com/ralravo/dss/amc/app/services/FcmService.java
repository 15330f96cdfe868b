/*
 * Receives Firebase Cloud Messaging callbacks and turns data messages into notifications that open
 * SplashScreenActivity when tapped. Every callback logs through sendNotification. Only
 * onMessageReceived passes a data map, so the deleted, sent and send-error callbacks only log and
 * show nothing. The notification takes its title and text from the "title" and "message" keys and
 * forwards "deviceId" to the activity. An id taken from the current time serves as both the
 * notification id and the PendingIntent request code.
 */
package com.ralravo.dss.amc.app.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.SplashScreenActivity;

import java.util.Calendar;
import java.util.Map;

public class FcmService extends FirebaseMessagingService {

	private static final String TAG = "FcmService";

	private static final String TITLE_KEY = "title";
	private static final String MESSAGE_KEY = "message";
	private static final String MOWER_ID_KEY = "deviceId";

	private static final String CHANNEL_ID = "amc_channel_01";
	/**
	 * In Android's vibration pattern the entries alternate between off and on durations in
	 * milliseconds, starting with a delay: wait 2000, vibrate 1000, wait 500, vibrate 500.
	 */
	private static final long[] vibrationPattern = { 2000, 1000, 500, 500 };

	/**
	 * Called when message is received.
	 *
	 * @param remoteMessage Object representing the message  from Firebase Cloud Messaging.
	 */
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		Map<String, String> data = remoteMessage.getData();
		// Everything shown comes from the data map; the logged text is never displayed.
		sendNotification("Received FCM Message: " + data.toString(), data);
	}

	@Override
	public void onDeletedMessages() {
		sendNotification("Deleted messages on server", null);
	}

	@Override
	public void onMessageSent(String msgId) {
		sendNotification("Upstream message sent. Id=" + msgId, null);
	}

	@Override
	public void onSendError(String msgId, Exception exception) {
		sendNotification("Upstream message send error. Id=" + msgId + ", error" + exception, null);
	}

	private void sendNotification(String message, Map<String, String> data) {
		Log.i(TAG, message);

		// A null map means the call is only logged.
		if (data == null) return;

		Intent intent = new Intent(this, SplashScreenActivity.class);
		intent.putExtra("SET_MOWER_KEY", data.get(MOWER_ID_KEY));
		// containsValue checks every value, not one key, so the marker string under any key adds
		// the PIN code mode extra.
		if (data.containsValue("google-home-pin-not-set")) {
			intent.putExtra("GOOGLE_PIN_CODE_MODE", "GOOGLE_PIN_CODE_MODE");
		}

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		// addParentStack adds the parent activities declared for SplashScreenActivity, so Back
		// from the opened screen follows that declared hierarchy.
		stackBuilder.addParentStack(SplashScreenActivity.class);
		stackBuilder.addNextIntent(intent);
		// The notification id doubles as the request code, so each notification keeps its own
		// PendingIntent and extras.
		int notifyId = getUniqueNotifyId();
		PendingIntent pendingIntent = stackBuilder.getPendingIntent(notifyId, PendingIntent.FLAG_UPDATE_CURRENT);

		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

		Notification notification =
				new NotificationCompat.Builder(this, CHANNEL_ID)
						.setSmallIcon(R.drawable.noti)
						.setVibrate(vibrationPattern)
						.setSound(defaultSoundUri)
						.setContentIntent(pendingIntent)
						.setContentTitle(data.get(TITLE_KEY))
						.setContentText(data.get(MESSAGE_KEY))
						.setStyle(bigTextStyle.bigText(data.get(MESSAGE_KEY)))
						.build();

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// Since android Oreo notification channel is needed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String channelName = getString(R.string.app_title);
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
					channelName,
					NotificationManager.IMPORTANCE_HIGH);
			// This runs for every notification. Creating a channel that already exists only
			// updates its name, so the importance set the first time stays.
			notificationManager.createNotificationChannel(channel);
		}

		notificationManager.notify(notifyId, notification);
	}

	static int getUniqueNotifyId () {
		// The cast keeps only the low 32 bits of the millisecond time, so the id can be negative
		// and repeats about every 49.7 days (2^32 ms). Two notifications in the same millisecond
		// share an id, and the second replaces the first.
		return (int)Calendar.getInstance().getTimeInMillis();  //If there is more than one notification, it will  be shown instead of replaced
	}
}
