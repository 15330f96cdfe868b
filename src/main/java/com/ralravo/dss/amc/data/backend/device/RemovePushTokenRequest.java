/*
 * Sends a DELETE that unregisters a push token and returns nothing to the caller. removePushToken
 * builds the URL and JSON body, has BaseRequest build the DELETE for the current user, and
 * enqueues it through the Firebase performance wrapper. The class is its own OkHttp callback, so
 * results arrive on an OkHttp worker thread.
 */
package com.ralravo.dss.amc.data.backend.device;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unregisters a push token of the current user with a DELETE to devices/pushId, carrying the same
 * body AddPushTokenRequest posts. The outcome is only logged, and callers get no result.
 */
public class RemovePushTokenRequest implements Callback {

    static final String TAG = "RemovePushTokenRequest";

    public void removePushToken(String pushToken) {
        // The path is the fixed devices/pushId; the token goes only in the body, never in the URL.
        HttpUrl requestUrl = BaseRequest.getDefaultUrlBuilder().addPathSegment("devices").addPathSegment("pushId").build();
        BaseRequest baseRequest = BaseRequest.getInstance();

        JSONObject deviceJson = new JSONObject();
        try {
            deviceJson.put("deviceId", pushToken);
            deviceJson.put("platform", "android");
            // The request is built from the URL, the body text and the user returned by Data.
            Request request = baseRequest.getDeleteRequest(requestUrl, deviceJson.toString(), Data.getInstance().getUser());
            Call call = baseRequest.getHttpClient().newCall(request);
            // enqueue returns at once; the call runs in the background and reports to onFailure or
            // onResponse below.
            FirebasePerfOkHttpClient.enqueue(call, RemovePushTokenRequest.this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e(TAG, "onFailure: "+e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Log.d(TAG, "onResponse: "+response.code()+": "+response.message());
        // Closing the response releases its connection; the body is never read.
        response.close();
    }
}
