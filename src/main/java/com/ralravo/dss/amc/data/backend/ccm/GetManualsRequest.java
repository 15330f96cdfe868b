/*
 * Fetches the document set for one mower and model in a given country and language and delivers it
 * as a Manual to a listener on the main thread. getManuals builds documents/{mowerId}/{model} with
 * Country and Language query parameters, attaches the stored user's auth headers, bypasses the
 * cache, and enqueues the call on the shared client. onResponse parses the body as a single JSON
 * object and converts it with ManualConverter. Network errors, non-2xx statuses and parse errors
 * all lead to the failure callback.
 */
package com.ralravo.dss.amc.data.backend.ccm;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.converters.ManualConverter;
import com.ralravo.dss.amc.domain.model.account.User;
import com.ralravo.dss.amc.domain.model.ccm.Manual;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class GetManualsRequest implements Callback {
    private GetManualsRequestListener getManualsRequestListener;

    public void getManuals(Long mowerId, String model, String country, String language, GetManualsRequestListener listener) {
        getManualsRequestListener = listener;

            // HttpUrl.Builder keeps the query apart from the path, so adding parameters first
            // still gives e.g. .../app/v1/documents/42/M1?Country=SE&Language=sv.
            // mowerId.toString() runs outside the try, so a null mowerId throws to the caller.
            HttpUrl httpUrl = BaseRequest.getDefaultUrlBuilder()
                    .addQueryParameter("Country", country)
                    .addQueryParameter("Language", language)
                    .addPathSegment("documents")
                    .addPathSegment(mowerId.toString())
                    .addPathSegment(model)
                    .build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        User user = Data.getInstance().getUser();

        try {
            Request getDocumentsRequest = baseRequest
                    .getGetRequest(httpUrl, user,true);
            Call apiGetDocumentsCall = baseRequest.getHttpClient().newCall(getDocumentsRequest);
            FirebasePerfOkHttpClient.enqueue(apiGetDocumentsCall, this);
        } catch (Exception e ) {
            e.printStackTrace();
            notifyGetManualsRequestFailure();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyGetManualsRequestFailure();
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                // string() reads and closes the body, so only the non-2xx branch closes it
                // explicitly.
                String responseData = response.body().string();
                // The body must be a single JSON object; an array or malformed text throws and is
                // reported as failure.
                JSONObject jsonObject = new JSONObject(responseData);
                Manual documents = ManualConverter.messageFromJson(jsonObject);
                notifyGetManualsRequestSuccessful(documents);
            } catch (Exception e) {
                notifyGetManualsRequestFailure();
                e.printStackTrace();
            }
        } else {
            response.close();
            notifyGetManualsRequestFailure();
        }
    }

    /**
     * Posts to the main looper so the listener runs on the UI thread; it reads the listener field,
     * which the latest getManuals call set.
     */
    private void notifyGetManualsRequestSuccessful(final Manual manualData) {
        new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getManualsRequestListener.getManualsRequestSuccess(manualData);
            }
        });
    }

    private void notifyGetManualsRequestFailure() {
        new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getManualsRequestListener.getManualRequestFailure();
            }
        });
    }

    public interface GetManualsRequestListener {
        void getManualRequestFailure();
        void getManualsRequestSuccess(final Manual manualData);
    }
}
