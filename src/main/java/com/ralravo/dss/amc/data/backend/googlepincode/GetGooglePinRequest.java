/*
 * Fetches one stored user attribute, the Google Home PIN, from the backend and reports it to a
 * listener on the main thread. getGoogleHomePin stores the listener and builds a GET to
 * .../users/self/attributes/smarthome_google_action_pin with the current user. It then enqueues
 * the call with this object as the OkHttp callback. onFailure and onResponse turn the outcome into
 * either success with the body's "value" field or failure. Both results are posted through
 * main-looper handlers. The listener lives in one field, so a second call before the first
 * finishes makes both responses report to the newer listener.
 */
package com.ralravo.dss.amc.data.backend.googlepincode;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGooglePinRequest implements Callback {
    private final String GOOGLE_HOME_PIN_ATTRIBUTE = "smarthome_google_action_pin";
    /**
     * Overwritten by each getGoogleHomePin call and read only when a posted notification runs, so
     * it must be set before the call is enqueued.
     */
    private GetGoogleHomePinRequestListener listener;

    public interface GetGoogleHomePinRequestListener {
        void getGoogleHomePinSuccess(String pinCode);

        void getGoogleHomePinFailed();
    }

    public void getGoogleHomePin(GetGoogleHomePinRequestListener listener) {
        this.listener = listener;

        User user = Data.getInstance().getUser();

        HttpUrl url = BaseRequest.getDefaultUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("self")
                .addPathSegment("attributes")
                .addPathSegment(GOOGLE_HOME_PIN_ATTRIBUTE)
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        // Building and enqueuing the request sit inside the try, so an exception thrown while
        // building it reaches the listener as an ordinary failure on the main thread.
        try {
            Request request = baseRequest.getGetRequest(url, user, true);

            Call callRequest = baseRequest.getHttpClient().newCall(request);
            FirebasePerfOkHttpClient.enqueue(callRequest, this);
        } catch (Exception e) {
            e.printStackTrace();
            notifyGetGooglePinFailed();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Only transport errors arrive here, when no HTTP response was received at all; the
        // exception itself is not passed on to the listener.
        notifyGetGooglePinFailed();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String code = null;
            try {
                // A missing "value" key gives an empty string, which is still reported as success.
                // A body that cannot be read, or is not a JSON object, counts as failure.
                code = new JSONObject(response.body().string()).optString("value", "");
                notifyGetGooglePinSuccess(code);
            } catch (JSONException | IOException e) {
                notifyGetGooglePinFailed();
            }
        } else {
            // For a non-2xx status the body is closed unread, so any error text from the server is
            // dropped and the listener only sees a failure.
            response.body().close();
            notifyGetGooglePinFailed();
        }
    }

    private void notifyGetGooglePinSuccess(final String pinCode) {
        // A fresh Handler on the app's main looper is made per notification, so listener methods
        // run on the UI thread even though OkHttp delivers onResponse on a background thread.
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());

        handler.post(new Runnable() {
            public void run() {
                listener.getGoogleHomePinSuccess(pinCode);
            }
        });
    }

    private void notifyGetGooglePinFailed() {
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());

        handler.post(new Runnable() {
            public void run() {
                listener.getGoogleHomePinFailed();
            }
        });
    }

}
