/*
 * Fetches whether the current user has agreed to marketing messages. It sends an authenticated GET
 * to consents/marketingMessages and reads the boolean consentGiven from the JSON reply.
 * getMarketingMessagesConsent stores the listener and enqueues the call. OkHttp later calls
 * onFailure or onResponse on a background thread. Every branch of those methods ends in one of two
 * notify methods, which post the result to the main looper, so the listener is answered on the
 * main thread rather than on the network thread.
 */
package com.ralravo.dss.amc.data.backend.ccm;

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
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMarketingMessagesConsentRequest implements Callback {

    /**
     * Kept so the asynchronous callbacks can reach the caller. Each call to
     * getMarketingMessagesConsent replaces it, so one instance serves one pending request at a
     * time.
     */
    private GetMarketingMessagesConsentRequestListener getMarketingMessagesConsentRequestListener;

    public void getMarketingMessagesConsent(final GetMarketingMessagesConsentRequestListener getMarketingMessagesConsentRequestListener) {
        this.getMarketingMessagesConsentRequestListener = getMarketingMessagesConsentRequestListener;

        HttpUrl url = BaseRequest.getDefaultUrlBuilder()
                .addPathSegment("consents")
                .addPathSegment("marketingMessages").build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        User user = Data.getInstance().getUser();

        try {
            // FirebasePerfOkHttpClient.enqueue records network timing and then queues the call
            // with this object as the Callback, so this method returns before any reply arrives.
            FirebasePerfOkHttpClient.enqueue(baseRequest.getHttpClient().newCall(baseRequest.getGetRequest(url, user, true)),this);
        } catch (Exception e) {
            e.printStackTrace();
            // Building or enqueuing the request failed before any traffic, so the listener gets
            // the same failure callback as for a network error.
            notifyGetMessagesConsentFailed(getMarketingMessagesConsentRequestListener);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Only network-level problems such as no connection or a timeout arrive here; HTTP error
        // statuses come through onResponse.
        notifyGetMessagesConsentFailed(getMarketingMessagesConsentRequestListener);
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                // string() consumes the body, so it can be read only once. A JSONException or an
                // IOException while reading becomes a failure here.
                String responseString = response.body().string();

                // A body of {"consentGiven": true} yields true. A missing key throws JSONException
                // and is reported as a failure.
                boolean haveMessageConsent = new JSONObject(responseString).getBoolean("consentGiven");

                notifyGetMessagesConsentSuccessful(haveMessageConsent, getMarketingMessagesConsentRequestListener);
            } catch (JSONException | IOException e) {
                notifyGetMessagesConsentFailed(getMarketingMessagesConsentRequestListener);
            }

        } else {
            // Any status outside 200–299, such as 401 or 500, counts as a failure. The body is
            // closed unread so the connection is released.
            response.body().close();
            notifyGetMessagesConsentFailed(getMarketingMessagesConsentRequestListener);
        }

    }

    private void notifyGetMessagesConsentSuccessful(final boolean haveMessageConsent, final GetMarketingMessagesConsentRequestListener listener) {
        // The main-looper Handler moves the callback off the OkHttp thread, so listeners can
        // update UI state directly.
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.getMarketingMessagesConsentSuccess(haveMessageConsent);
            }
        });
    }

    private void notifyGetMessagesConsentFailed(final GetMarketingMessagesConsentRequestListener listener) {
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.getMarketingMessagesConsentFailure();
            }
        });
    }

    /**
     * Callers receive one of these two methods on the main thread; the success method carries the
     * server's consentGiven value.
     */
    public interface GetMarketingMessagesConsentRequestListener {
        void getMarketingMessagesConsentFailure();

        void getMarketingMessagesConsentSuccess(boolean haveMessageConsent);
    }
}
