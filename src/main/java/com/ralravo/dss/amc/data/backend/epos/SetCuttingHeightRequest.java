/*
 * Changes the cutting height of one mission by sending an authenticated PUT with a JSON body to
 * the mower's missions/{missionId} path. Only success or error reaches the listener. The request
 * is enqueued asynchronously, and both outcomes are posted through BaseRequest's handler. The
 * response body is never read.
 */
package com.ralravo.dss.amc.data.backend.epos;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SetCuttingHeightRequest implements Callback {
    private static final String TAG = "SetCuttingHeightRequest";

    public void setCuttingHeightForMission(
            String mowerID,
            long missionId,
            int cuttingHeight,
            SetCuttingHeightRequestListener setCuttingHeightRequestListener
    ) {
        // The listener is stored before the null check; with null, no PUT is sent.
        this.setCuttingHeightRequestListener = setCuttingHeightRequestListener;
        if (setCuttingHeightRequestListener != null) {
            User user = Data.getInstance().getUser();
            // For example, a cuttingHeight of 45 gives the body {"cuttingHeight":45}; the value is
            // sent as given, with no range check here.
            String bodyContent = getPostBodyJsonString(cuttingHeight);
            // The missionId is turned into a decimal path segment, so mission 12 targets
            // .../missions/12.
            final HttpUrl requestUrl = BaseRequest.getDefaultMowerUrlBuilder()
                    .addPathSegment(mowerID)
                    .addPathSegment("missions")
                    .addPathSegment(String.valueOf(missionId))
                    .build();
            final BaseRequest baseRequest = BaseRequest.getInstance();

            try {
                Request request = baseRequest.getPutRequest(requestUrl, bodyContent, user);
                Call call = baseRequest.getHttpClient().newCall(request);
                FirebasePerfOkHttpClient.enqueue(call, SetCuttingHeightRequest.this);
            } catch (Exception e) {
                // Errors while building or enqueuing the request are reported as an error
                // callback, so the listener still gets an answer.
                e.printStackTrace();
                handleFailure();
            }
        }
    }

    private String getPostBodyJsonString(int cuttingHeight) {
        JSONObject jsonObjectParameter = new JSONObject();
        try {
            jsonObjectParameter.put("cuttingHeight", cuttingHeight);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObjectParameter.toString();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        handleFailure();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Only the status code is used, so the response is closed before checking it; any 2xx code
        // counts as success.
        response.close();
        if (response.isSuccessful()) {
            handleSuccess();
        } else {
            handleFailure();
        }
    }

    private void handleSuccess() {
        // The success callback carries no data, because the body is never read.
        BaseRequest.getHandler().post(() -> setCuttingHeightRequestListener.success());
    }

    private void handleFailure() {
        BaseRequest.getHandler().post(() -> setCuttingHeightRequestListener.error());
    }

    public interface SetCuttingHeightRequestListener {
        void success();

        void error();
    }

    /**
     * Written by setCuttingHeightForMission and read by the posted callbacks; a second call
     * replaces the listener a pending request would use.
     */
    private SetCuttingHeightRequestListener setCuttingHeightRequestListener;
}
