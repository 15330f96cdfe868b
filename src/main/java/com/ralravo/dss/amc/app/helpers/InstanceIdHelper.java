/*
 * Fetches or deletes this device's Firebase push token for the sender id stored in string
 * resources. Each call runs on an AsyncTask because these FirebaseInstanceId calls block. The
 * outcome returns through the callback interface as either the token or the exception message.
 */
package com.ralravo.dss.amc.app.helpers;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.soldatix.automowerconnect.R;

import java.io.IOException;

public class InstanceIdHelper {

    private static String TAG = "InstanceIdHelper";

    /**
     * done is called on success and error is called with the IOException message on failure. Both
     * run on the AsyncTask's background thread, so an implementer must move any UI work to the
     * main thread itself.
     */
    public interface InstanceCallbackInterface
    {
        void done(String token);
        void error(String error);
    }

    public static void getToken(final Context context, final InstanceCallbackInterface instanceInterface)
    {
        final String senderId = context.getString(R.string.gcm_defaultSenderId);

        final AsyncTask<Void, Void, Void> async = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // "FCM" is the scope. deleteToken passes the same sender id and scope, so it
                    // targets this token.
                    String token = FirebaseInstanceId.getInstance().getToken(senderId, "FCM");
                    Log.i(TAG, "push token received");
                    instanceInterface.done(token);
                } catch (IOException e) {
                    instanceInterface.error(e.getMessage());
                    e.printStackTrace();
                }
                return null;
            }
        };

        async.execute();
    }

    public static void deleteToken(final Context context, final InstanceCallbackInterface instanceInterface)
    {
        final String senderId = context.getString(R.string.gcm_defaultSenderId);

        final AsyncTask<Void, Void, Void> async = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    FirebaseInstanceId.getInstance().deleteToken(senderId, "FCM");
                    // A successful deletion is reported through done with an empty string, since
                    // there is no token to return.
                    instanceInterface.done("");
                    Log.i(TAG, "push token deleted");
                } catch (IOException e) {
                    instanceInterface.error(e.getMessage());
                    e.printStackTrace();
                }
                return null;
            }
        };

        async.execute();
    }
}
