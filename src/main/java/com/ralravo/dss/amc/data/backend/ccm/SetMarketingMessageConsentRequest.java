/*
 * Sends the user's marketing-message consent to the backend as a POST of {"consentGiven": <bool>}
 * to the default base URL plus /consents/marketingMessages, using the shared BaseRequest client
 * and the current user. The class is its own OkHttp callback, so the asynchronous result arrives
 * in onFailure or onResponse. Both of those, and the synchronous error path, report through the
 * stored listener. That listener call is posted to the main looper.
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

public class SetMarketingMessageConsentRequest implements Callback {

    public interface SetMarketingMessagesConsentRequestListener {

        void setMarketingMessagesConsentRequestFailure();
        void setMarketingMessagesConsentRequestSuccessfull();
    }

    private SetMarketingMessagesConsentRequestListener setMarketingMessagesConsentRequestListener;

    /**
     * The listener is stored in a field before enqueueing because the callbacks read it later. A
     * second call on the same instance replaces it, so earlier in-flight requests would report to
     * the newer listener.
     */
    public void setMarketingMessagesConsent(boolean consent, SetMarketingMessagesConsentRequestListener setMarketingMessagesConsentRequestListener)  {

        this.setMarketingMessagesConsentRequestListener = setMarketingMessagesConsentRequestListener;

        final HttpUrl url = BaseRequest.getDefaultUrlBuilder()
                .addPathSegment("consents")
                .addPathSegment("marketingMessages")
                .build();
        final BaseRequest request = BaseRequest.getInstance();
        final User user = Data.getInstance().getUser();
        // Null if building the JSON failed. That null is passed on to getPostRequest as is.
        final String postBody = getMessagesConsentJsonString(consent);

        try {
            Call call = request.getHttpClient().newCall(request.getPostRequest(url, postBody, user));
            // Asynchronous; the Firebase Performance wrapper records network metrics and then
            // enqueues with this object as the callback.
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or enqueueing the call is reported as a failure through
            // the same main-thread path as a network failure.
            notifyGiveMessagesConsentFailed(setMarketingMessagesConsentRequestListener);
        }
    }

    private String getMessagesConsentJsonString(boolean consent) {
        JSONObject object = new JSONObject();
        try {
            object.put("consentGiven", consent);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return object.toString();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyGiveMessagesConsentFailed(setMarketingMessagesConsentRequestListener);
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Closing first is harmless here because only the status code is read afterwards.
        // isSuccessful is true for codes 200 to 299, so a 204 counts as success and a 400 or 500
        // as failure.
        response.close();
        if (response.isSuccessful()) {
            notifyGiveMessagesConsentSuccessful(setMarketingMessagesConsentRequestListener);
        } else {
            notifyGiveMessagesConsentFailed(setMarketingMessagesConsentRequestListener);
        }
    }

    private void notifyGiveMessagesConsentFailed(final SetMarketingMessagesConsentRequestListener listener) {
        // Posting to the main looper makes the listener run on the UI thread rather than OkHttp's
        // callback thread. The listener must be non-null when the runnable executes.
        new Handler(ApplicationEx.getAppContext().getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        listener.setMarketingMessagesConsentRequestFailure();
                    }
                });
    }

    private void notifyGiveMessagesConsentSuccessful(final SetMarketingMessagesConsentRequestListener listener) {
        new Handler(ApplicationEx.getAppContext().getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        listener.setMarketingMessagesConsentRequestSuccessfull();
                    }
                });
    }
}
