/*
 * Reads the user's newsletter consent from the backend. getNewsletterConsent builds
 * consents/newsletter, attaches the current user to an authenticated GET and enqueues it
 * asynchronously with this object as the Callback. The HTTP status decides the outcome. A 2xx
 * reply is parsed for consentGiven, and anything else, including a parse problem or a network
 * error, becomes a failure. Both outcomes are posted to the main looper before the listener sees
 * them.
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

import org.json.JSONObject;

public class GetNewsletterConsentRequest implements Callback {

    /**
     * Set before the call is enqueued, because onFailure and onResponse read it later from an
     * OkHttp thread.
     */
    private GetNewsletterConsentRequestListener getNewsletterConsentRequestListener;

    public void getNewsletterConsent(final GetNewsletterConsentRequestListener getNewsletterConsentRequestListener) {
        this.getNewsletterConsentRequestListener = getNewsletterConsentRequestListener;

        HttpUrl url = BaseRequest.getDefaultUrlBuilder()
                .addPathSegment("consents")
                .addPathSegment("newsletter").build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        User user = Data.getInstance().getUser();

        try {
            // If creating the request or the call throws, no callback from OkHttp will follow, so
            // the failure is reported here instead.
            FirebasePerfOkHttpClient.enqueue(baseRequest.getHttpClient().newCall(baseRequest.getGetRequest(url, user, true)),this);
        } catch (Exception e) {
            e.printStackTrace();
            notifyGetConsentFailed(getNewsletterConsentRequestListener);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyGetConsentFailed(getNewsletterConsentRequestListener);
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {

            try {
                // string() reads the whole body into memory and closes it, so no separate close is
                // needed on this branch.
                String responseString = response.body().string();

                JSONObject obj = new JSONObject(responseString);
                // For {"consentGiven": false} the listener receives false. That is still a
                // success, since only a missing key or bad JSON leads to the failure branch.
                boolean haveConsent = obj.getBoolean("consentGiven");

                notifyGetConsentSuccessful(haveConsent, getNewsletterConsentRequestListener);
            } catch (Exception e) {
                // The catch covers every Exception, so JSON errors and read errors alike end as a
                // failure.
                notifyGetConsentFailed(getNewsletterConsentRequestListener);
            }
        } else {
            // Closing the whole response on an error status frees the connection without reading
            // the body.
            response.close();
            notifyGetConsentFailed(getNewsletterConsentRequestListener);
        }

    }

    private void notifyGetConsentFailed(final GetNewsletterConsentRequestListener listener) {
        // A new Handler bound to the main looper is created on each notification, so the callback
        // runs on the UI thread.
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.getNewsletterConsentFailure();
            }
        });
    }

    private void notifyGetConsentSuccessful(final boolean haveConsent, final GetNewsletterConsentRequestListener listener) {
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.getNewsletterConsentSuccessful(haveConsent);
            }
        });
    }

    /**
     * Success passes the consent flag, and failure carries no detail about why the request failed.
     */
    public interface GetNewsletterConsentRequestListener {
        void getNewsletterConsentFailure();

        void getNewsletterConsentSuccessful(boolean haveConsent);
    }
}
