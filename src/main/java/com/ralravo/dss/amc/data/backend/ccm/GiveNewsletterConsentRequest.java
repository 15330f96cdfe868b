/*
 * Records the user's newsletter choice on the backend. giveNewsletterConsent turns the boolean
 * into a one-field JSON body and POSTs it to consents/newsletter with the current user. The
 * server's reply is judged only by its HTTP status, and its body is never read. The outcome
 * reaches the listener on the main looper through the two notify methods.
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

public class GiveNewsletterConsentRequest implements Callback {

    /**
     * Read by onFailure and onResponse on an OkHttp thread, so it is stored before enqueuing.
     */
    private GiveNewsletterConsentRequestListener giveNewsletterConsentRequestListener;

    public void giveNewsletterConsent(final boolean consent, final GiveNewsletterConsentRequestListener giveNewsletterConsentRequestListener) {
        this.giveNewsletterConsentRequestListener = giveNewsletterConsentRequestListener;

        HttpUrl url = BaseRequest.getDefaultUrlBuilder()
                .addPathSegment("consents")
                .addPathSegment("newsletter").build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        User user = Data.getInstance().getUser();
        // The body is built before the try block. For consent true it is the text
        // {"consentGiven":true}.
        String consentJson = getConsentJsonString(consent);

        try {
            // getPostRequest receives the JSON text and the user. Any exception while building or
            // enqueuing turns into an immediate failure callback.
            FirebasePerfOkHttpClient.enqueue(baseRequest.getHttpClient().newCall(baseRequest.getPostRequest(url, consentJson, user)),this);
        } catch (Exception e) {
            e.printStackTrace();
            notifyGiveConsentFailed(giveNewsletterConsentRequestListener);
        }
    }

    /**
     * Wraps the flag as {"consentGiven": <flag>}; on JSONException it returns null instead of a
     * string.
     */
    private String getConsentJsonString(final boolean consent) {
        JSONObject json = new JSONObject();
        try {
            json.put("consentGiven", consent);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return json.toString();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyGiveConsentFailed(giveNewsletterConsentRequestListener);
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Any 2xx status means the choice was stored; no field of the reply body is checked.
        if (response.isSuccessful()) {

            notifyGiveConsentSuccessful(giveNewsletterConsentRequestListener);
        } else {
            notifyGiveConsentFailed(giveNewsletterConsentRequestListener);
        }
        // The response is closed after either branch, because the body is never consumed on this
        // path.
        response.close();

    }

    private void notifyGiveConsentFailed(final GiveNewsletterConsentRequestListener listener) {
        // Posting to the main looper lets the listener update UI right away, since onResponse runs
        // on an OkHttp worker thread.
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.giveNewsletterConsentFailure();
            }
        });
    }

    private void notifyGiveConsentSuccessful(final GiveNewsletterConsentRequestListener listener) {
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.giveNewsletterConsentSuccessful();
            }
        });
    }

    public interface GiveNewsletterConsentRequestListener {
        void giveNewsletterConsentFailure();
        void giveNewsletterConsentSuccessful();
    }
}
