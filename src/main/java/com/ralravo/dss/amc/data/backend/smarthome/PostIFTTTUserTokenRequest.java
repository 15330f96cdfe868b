package com.ralravo.dss.amc.data.backend.smarthome;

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
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP PUT request to save a IFTTT user token on the backend.
 *
 */
public class PostIFTTTUserTokenRequest implements Callback {
    /**
     * Overwritten on every call; callbacks go to the listener of the latest request.
     */
    private setIFTTTUserTokenRequestListener listener;

    /**
     * Send PUT request to save a IFTTT user token on the backend
     *
     * @param listener
     * @param userToken
     */
    public void setIFTTTUserToken(setIFTTTUserTokenRequestListener listener, String userToken) {

        this.listener = listener;

        // Builds the default base URL plus /ifttt. The request is sent with PUT, despite the class
        // name.
        HttpUrl url = BaseRequest.getDefaultUrlBuilder()
                .addPathSegment("ifttt")
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        User user = Data.getInstance().getUser();

        // Gives {"userToken":"t1"} for the token "t1".
        String iftttTokenString = getIFTTTUserTokenJsonString(userToken);

        try {
            // Authorized put request
            Request request = baseRequest.getPutRequest(url, iftttTokenString, user);
            Call call = baseRequest.getHttpClient().newCall(request);
            // Asynchronous. If request creation throws, the error is printed and the listener is
            // told of the failure.
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            // Catch any exceptions that may occur during this call
            e.printStackTrace();
            notifySetIFTTTUserTokenFailed();
        }
    }

    //Response callbacks
    @Override
    public void onFailure(Call call, IOException e) {
        notifySetIFTTTUserTokenFailed();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Check if this call was successful
        if (response.isSuccessful()) {
            try {
                // The body is read fully and discarded. Success needs only a 2xx status and a
                // readable body.
                response.body().string();
                notifySetIFTTTUserTokenSuccess();
            } catch (Exception e) {
                // Report failure if something has gone wrong while reading the body
                notifySetIFTTTUserTokenFailed();
            }

        } else {
            // Report failure if we got an error back
            response.close();
            notifySetIFTTTUserTokenFailed();
        }
    }

    private void notifySetIFTTTUserTokenSuccess() {
        // A new main-looper Handler makes sure the listener runs on the main thread.
        Handler mainHandler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIFTTTUserTokenRequestSuccess();
            }
        });
    }

    private void notifySetIFTTTUserTokenFailed() {
        Handler mainHandler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIFTTTUserTokenRequestFailure();
            }
        });
    }

    /**
     * With a null token, JSONObject.put removes the key, so the result is "{}". Null is returned
     * only if put throws JSONException.
     */
    private String getIFTTTUserTokenJsonString(String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("userToken", token);

            return json.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public interface setIFTTTUserTokenRequestListener {
        void onIFTTTUserTokenRequestSuccess();

        void onIFTTTUserTokenRequestFailure();
    }
}
