/*
 * Loads a mower's mission list through an authenticated GET to its missions path and hands
 * MissionsConverter's result to a listener. The request is enqueued asynchronously, and every
 * listener call is posted through BaseRequest's handler. The listener field is set per call, so
 * one instance serves one request at a time.
 */
package com.ralravo.dss.amc.data.backend.epos;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.converters.MissionsConverter;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class GetMissionsRequest implements Callback {
    private static final String TAG = GetSiteMapRequest.class.getSimpleName();
    /**
     * Set by getMissionsForMower and read later in the callbacks; calling again replaces the
     * listener of any request still pending.
     */
    private GetMissionsRequestListener getMissionsRequestListener;

    public void getMissionsForMower(String mowerID, GetMissionsRequestListener getMissionsRequestListener) {
        this.getMissionsRequestListener = getMissionsRequestListener;
        // With a null listener nothing is sent, since there would be nobody to report to.
        if (getMissionsRequestListener != null) {
            HttpUrl requestUrl = BaseRequest.getDefaultMowerUrlBuilder()
                    .addPathSegment(mowerID)
                    .addPathSegment("missions")
                    .build();

            BaseRequest baseRequest = BaseRequest.getInstance();
            User user = Data.getInstance().getUser();
            try {
                Request request = baseRequest.getGetRequest(requestUrl, user, true);
                Call call = baseRequest.getHttpClient().newCall(request);
                FirebasePerfOkHttpClient.enqueue(call, GetMissionsRequest.this);
            } catch (Exception e) {
                e.printStackTrace();
                handleFailure();
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        handleFailure();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // Reading the body, converting it and calling success all happen inside the posted
            // runnable, so an exception from any of them, including the listener's own success
            // method, leads to an error callback.
            BaseRequest.getHandler().post(() -> {
                try {
                    String responseString = response.body().string();
                    getMissionsRequestListener.success(MissionsConverter.getMissionsFromResponse(responseString));
                } catch (Exception e) {
                    e.printStackTrace();
                    handleFailure();
                }
            });
        } else {
            // A non-2xx status is reported as an error; the response is closed because its body is
            // not read.
            response.close();
            handleFailure();
        }
    }

    private void handleFailure() {
        BaseRequest.getHandler().post(() -> getMissionsRequestListener.error());
    }

    public interface GetMissionsRequestListener {
        /**
         * The missions arrive as a raw List holding whatever
         * MissionsConverter.getMissionsFromResponse returns.
         */
        void success(List missions);

        void error();
    }
}
