/*
 * Fetches the consents a user can give and delivers them, parsed into Consent objects, to a
 * listener on the main thread. getAvailableConsents builds the consents/available URL and enqueues
 * a GET with no user headers and the cache bypassed. onResponse maps the whole JSON array to a
 * List<Consent> in one Gson call using a TypeToken. Failures at any stage go to the listener's
 * failure callback, and every callback reads the listener field set by the latest call.
 */
package com.ralravo.dss.amc.data.backend.ccm;

import android.os.Handler;

import com.google.common.reflect.TypeToken;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.data.backend.BaseRequest;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class GetAvailableConsentsRequest implements Callback {
    /**
     * Package-private and replaced on every getAvailableConsents call.
     */
    GetConsentRequestListener listener;

    public void getAvailableConsents(GetConsentRequestListener listener) {
        this.listener = listener;
        HttpUrl httpUrl = BaseRequest.getDefaultUrlBuilder()
                .addPathSegment("consents")
                .addPathSegment("available")
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();

        try {
            Request getConsents = baseRequest
                    .getGetRequest(httpUrl, true);
            Call apiGetCall = baseRequest.getHttpClient().newCall(getConsents);
            FirebasePerfOkHttpClient.enqueue(apiGetCall, this);
        } catch (Exception e ) {
            e.printStackTrace();
            notifyGetConsentFailed();
        }
    }


    @Override
    public void onFailure(Call call, IOException e) {
        // Unlike the other request classes, the exception is dropped without being printed.
        notifyGetConsentFailed();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                String responseData = response.body().string();

                // The anonymous subclass keeps the generic List<Consent> type at run time, so Gson
                // builds Consent objects instead of generic maps.
                Type listType = new TypeToken<List<Consent>>() {}.getType();
                List<Consent> consent = new Gson().fromJson(responseData, listType);

                notifyGetConsentSuccess(consent);
            } catch (Exception e) {
                notifyGetConsentFailed();
            }
        } else {
            response.close();
            notifyGetConsentFailed();
        }
    }

    private void notifyGetConsentSuccess(final List<Consent> consent) {
        new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.getConsentSuccessful(consent);
            }
        });
    }

    private void notifyGetConsentFailed() {
        new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.getConsentFailure();
            }
        });
    }

    public interface GetConsentRequestListener {
        void getConsentFailure();
        void getConsentSuccessful(List<Consent> consent);

    }

    /**
     * Gson fills these fields by matching JSON keys to field names; type and name have no getters
     * here.
     */
    public static class Consent {
        String id;
        boolean active;
        Purpose purpose;

        enum Purpose {
            @SerializedName("MARKETING_MESSAGES")
            meno,

            @SerializedName("EMAIL_MARKETING")
            newsletter
        }

        String type;
        String name;

        public String getId() {
            return id;
        }

        public boolean isActive() {
            return active;
        }

        /**
         * Returns false when purpose is null or holds the other constant; the marketing-message
         * check below works the same way.
         */
        public boolean isNewsletterConsent() {
            return (purpose == Purpose.newsletter);
        }

        public boolean isMenoConsent() {
            return (purpose == Purpose.meno);
        }
    }
};
