/*
 * Saves the user's marketing-messages consent. setMarketingMessagesConsent serializes the flag
 * into a JSON body and POSTs it with the current user to consents/marketingMessages, the same path
 * GetMarketingMessagesConsentRequest reads from. Only the HTTP status of the reply matters. A 2xx
 * status is success; any other status, or a network or setup error, is failure. Either result is
 * delivered to the listener on the main thread through a main-looper Handler.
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

public class SetMarketingMessagesConsentRequest implements Callback {

    /**
     * Replaced on every call and used by the callbacks, so reusing one instance for overlapping
     * requests routes all results to the latest listener.
     */
    private SetMarketingMessagesConsentRequestListener setMarketingMessagesConsentRequestListener;

    public void setMarketingMessagesConsent(final boolean consent, final SetMarketingMessagesConsentRequestListener setMarketingMessagesConsentRequestListener) {
        this.setMarketingMessagesConsentRequestListener = setMarketingMessagesConsentRequestListener;

        HttpUrl url = BaseRequest.getDefaultUrlBuilder()
                .addPathSegment("consents")
                .addPathSegment("marketingMessages").build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        User user = Data.getInstance().getUser();
        // For consent false this produces {"consentGiven":false}, the same shape the GET request
        // parses.
        String consentJson = getMessagesConsentJsonString(consent);

        try {
            // The enqueue returns at once, and the result arrives later through onFailure or
            // onResponse.
            FirebasePerfOkHttpClient.enqueue(baseRequest.getHttpClient().newCall(baseRequest.getPostRequest(url, consentJson, user)),this);
        } catch (Exception e) {
            e.printStackTrace();
            notifyGiveMessagesConsentFailed(setMarketingMessagesConsentRequestListener);
        }
    }

    /**
     * Builds the one-field request body. Any exception from put is printed and turned into a null
     * return.
     */
    private String getMessagesConsentJsonString(final boolean consent) {
        JSONObject json = new JSONObject();
        try {
            json.put("consentGiven", consent);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return json.toString();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyGiveMessagesConsentFailed(setMarketingMessagesConsentRequestListener);
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Success is decided by status alone (200–299); the body the server sends back is ignored.
        if (response.isSuccessful()) {

            notifyGiveMessagesConsentSuccessful(setMarketingMessagesConsentRequestListener);
        } else {
            notifyGiveMessagesConsentFailed(setMarketingMessagesConsentRequestListener);
        }
        // Closed on both branches, since neither one reads the body.
        response.close();
    }

    private void notifyGiveMessagesConsentFailed(final SetMarketingMessagesConsentRequestListener listener) {
        // Each notification creates its own main-looper Handler, so the listener runs on the UI
        // thread.
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.setMarketingMessagesConsentRequestFailure();
            }
        });
    }

    private void notifyGiveMessagesConsentSuccessful(final SetMarketingMessagesConsentRequestListener listener) {
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.setMarketingMessagesConsentRequestSuccessfull();
            }
        });
    }

    /**
     * Neither callback carries data; failure does not say whether the cause was the network or an
     * HTTP status.
     */
    public interface SetMarketingMessagesConsentRequestListener {
        void setMarketingMessagesConsentRequestFailure();
        void setMarketingMessagesConsentRequestSuccessfull();
    }
}
