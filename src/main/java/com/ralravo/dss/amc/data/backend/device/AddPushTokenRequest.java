/*
 * Registers a device push token with the backend by POSTing a small JSON body to the
 * devices/pushId path. It goes through the shared BaseRequest client and is enqueued with Firebase
 * performance tracing. The object is its own OkHttp callback, and outcomes are only logged: the
 * caller is never told whether the token was stored.
 */
package com.ralravo.dss.amc.data.backend.device;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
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

public class AddPushTokenRequest implements Callback {

    static final String TAG = "AddPushTokenRequest";

    public void addPushToken(User user, String pushToken) {
        HttpUrl requestUrl = BaseRequest.getDefaultUrlBuilder().addPathSegment("devices").addPathSegment("pushId").build();
        BaseRequest baseRequest = BaseRequest.getInstance();

        // The body is built before the request; if building it fails the value is null and is
        // passed on as such.
        String bodyContent = getPushTokenJsonString(pushToken);
        try {
            Request request = baseRequest.getPostRequest(requestUrl, bodyContent, user);
            Call call = baseRequest.getHttpClient().newCall(request);
            FirebasePerfOkHttpClient.enqueue(call, AddPushTokenRequest.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getPushTokenJsonString(String pushToken) {
        JSONObject deviceJson = new JSONObject();
        try {
            // The push token is sent under the key deviceId, alongside a fixed platform value.
            deviceJson.put("deviceId", pushToken);
            deviceJson.put("platform", "android");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return deviceJson.toString();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e(TAG, "onFailure: "+e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            Log.d(TAG, "onResponse: "+response.code()+": "+response.message());
        } finally {
            response.close();
        }
    }
}
