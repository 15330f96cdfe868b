/*
 * Fetches the reference station installed on a mower with an authenticated GET to the mower's
 * referenceStation path and reports the parsed result to a listener. The call is enqueued
 * asynchronously, and OkHttp then calls onFailure or onResponse. Both outcomes are posted through
 * BaseRequest's handler, so the listener runs on that handler's thread. The listener lives in a
 * field, so one instance serves one request at a time.
 */
package com.ralravo.dss.amc.data.backend.epos;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.converters.ReferenceStationConverter;
import com.ralravo.dss.amc.domain.model.account.User;
import com.ralravo.dss.amc.domain.model.p3.ReferenceStation;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class GetInstalledReferenceStationRequest implements Callback {

    public void getInstalledReferenceStation(String mowerID, GetInstalledReferenceStationListener requestListener) {

        // The listener is stored before the null check; with a null listener no request is sent
        // and no callback follows.
        this.requestListener = requestListener;
        if (requestListener != null) {
            final HttpUrl requestUrl = BaseRequest.getDefaultMowerUrlBuilder()
                    .addPathSegment(mowerID)
                    .addPathSegment("referenceStation")
                    .build();
            final BaseRequest baseRequest = BaseRequest.getInstance();
            final User user = Data.getInstance().getUser();

            try {
                Request request = baseRequest.getGetRequest(requestUrl, user, true);
                Call call = baseRequest.getHttpClient().newCall(request);
                FirebasePerfOkHttpClient.enqueue(call, GetInstalledReferenceStationRequest.this);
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
            try {
                // Only the body read is covered by this catch; parsing happens later inside the
                // runnable posted by handleSuccess.
                String responseString = response.body().string();
                handleSuccess(responseString);
            } catch (Exception e) {
                e.printStackTrace();
                handleFailure();
            }
        } else {
            // A non-2xx status is treated like a network failure; the response is closed here
            // because its body is never read.
            response.close();
            handleFailure();
        }
    }

    private void handleSuccess(final String responseString) {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // ReferenceStationConverter runs on the handler's thread, and its result goes
                // straight to success without any further check.
                requestListener.success(
                        ReferenceStationConverter.getRSFromJson(responseString)
                );
            }
        });
    }

    private void handleFailure() {
        BaseRequest.getHandler().post(() -> requestListener.error());
    }

    public interface GetInstalledReferenceStationListener {

        void success(ReferenceStation installedReferenceStation);

        void error();
    }

    /**
     * Written by each getInstalledReferenceStation call and read by callbacks on other threads, so
     * a second call replaces the listener a pending request would report to.
     */
    private GetInstalledReferenceStationListener requestListener;

}
