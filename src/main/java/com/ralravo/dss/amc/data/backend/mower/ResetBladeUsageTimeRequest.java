package com.ralravo.dss.amc.data.backend.mower;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP POST request for reseting blade usage time
 *
 */
public class ResetBladeUsageTimeRequest implements Callback {

    /**
     * Overwritten on every call; callbacks always report to the listener of the most recent
     * request.
     */
    private ResetBladeUsageTimeRequestListener listener;

    /**
     * Send POST request to reset blade usage time
     *
     * @param mower
     * @param listener
     */
    public void resetBladeUsageTime(Mower mower, ResetBladeUsageTimeRequestListener listener) {
        this.listener = listener;

        User user = Data.getInstance().getUser();

        // Produces the default mower URL followed by
        // /{mowerId}/statistics/resetCuttingBladeUsageTime.
        HttpUrl url = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mower.getId())
                .addPathSegment("statistics")
                .addPathSegment("resetCuttingBladeUsageTime")
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();

        try {
            // Authorized post request
            Request request = baseRequest.getPostRequest(url, "", user);
            Call call = baseRequest.getHttpClient().newCall(request);
            // Asynchronous: the result arrives later via onFailure or onResponse. If building the
            // request throws, the stack trace is printed and the listener is told of the failure.
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            // Catch any exceptions that may occur during this call
            e.printStackTrace();
            notifyResetUsageTimeFailure();
        }
    }

    //Response callbacks
    @Override
    public void onFailure(Call call, IOException e) {
        // Covers network errors, timeouts and cancellation; none of these produce a response.
        notifyResetUsageTimeFailure();
    }

    /**
     * Only the HTTP status decides the outcome; the body is never read.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        response.close();
        // Check if this call was successful
        if (response.isSuccessful()) {
            notifyResetUsageTimeSuccess();
        } else {
            // Report failure if we got an error back
            notifyResetUsageTimeFailure();
        }
    }

    private void notifyResetUsageTimeSuccess() {
        // Posting moves the listener call off OkHttp's callback thread onto the thread of
        // BaseRequest's handler.
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onResetUsageTimeFinished();
            }
        });
    }

    private void notifyResetUsageTimeFailure() {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onResetUsageTimeFailed();
            }
        });
    }

    public interface ResetBladeUsageTimeRequestListener {
        void onResetUsageTimeFinished();

        void onResetUsageTimeFailed();
    }
}
