/*
 * Saves the Google Home PIN as a user attribute. It sends a PUT to .../users/self/attributes/ with
 * the JSON body {"name":"smarthome_google_action_pin","value":pin}. setGoogleHomePin stores the
 * listener, builds the body with getPinCodeJsonString, builds the URL, and enqueues the call with
 * this object as the OkHttp callback. onResponse decides only by HTTP status and reads no body.
 * Every outcome is posted to the listener on the main looper.
 */
package com.ralravo.dss.amc.data.backend.googlepincode;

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

public class SetGooglePinRequest implements Callback {
    private final String GOOGLE_HOME_PIN_ATTRIBUTE = "smarthome_google_action_pin";
    private SetGoogleHomePinRequestListener listener;

    public interface SetGoogleHomePinRequestListener {
        void setGoogleHomePinSuccess();

        void setGoogleHomePinFailed();
    }

    public void setGoogleHomePin(String pinCode, SetGoogleHomePinRequestListener listener) {
        this.listener = listener;

        User user = Data.getInstance().getUser();

        // The body is built before the URL. If JSON building fails, getPinCodeJsonString returns
        // null and that null is handed to getPutRequest as the content.
        String contentJson = getPinCodeJsonString(pinCode);

        HttpUrl.Builder urlBuilder = BaseRequest.getDefaultUrlBuilder();

        // addEncodedPathSegments splits on "/", and the trailing slash leaves an empty last
        // segment, so the URL ends in ".../attributes/". Unlike the GET request, the attribute
        // name travels in the body, not the path.
        HttpUrl url = urlBuilder
                .addEncodedPathSegments("users/self/attributes/")
                .build();

        BaseRequest request = BaseRequest.getInstance();
        // Exceptions from building or enqueuing the PUT are reported as failure through the same
        // main-thread path as network errors.
        try {
            Call callRequest = request.getHttpClient().newCall(request.getPutRequest(url, contentJson, user));
            FirebasePerfOkHttpClient.enqueue(callRequest, this);
        } catch (Exception e) {
            e.printStackTrace();
            notifySetGooglePinFailed();
        }
    }


    private String getPinCodeJsonString(String pinCode) {
        JSONObject objectToSend = new JSONObject();
        try {
            objectToSend.put("name", GOOGLE_HOME_PIN_ATTRIBUTE);
            objectToSend.put("value", pinCode);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException is swallowed here and turned into a null result rather than thrown
            // to setGoogleHomePin.
            return null;
        }

        return objectToSend.toString();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifySetGooglePinFailed();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The response is closed before the check because only the status code is used, and that
        // is still readable after close.
        response.close();
        if (response.isSuccessful()) {
            notifySetGooglePinSuccess();
        } else {
            notifySetGooglePinFailed();
        }
    }


    private void notifySetGooglePinSuccess() {
        // Posting to the main looper keeps listener calls off OkHttp's callback thread.
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                listener.setGoogleHomePinSuccess();
            }
        });
    }

    private void notifySetGooglePinFailed() {
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());

        handler.post(new Runnable() {
            public void run() {
                listener.setGoogleHomePinFailed();
            }
        });
    }

}
