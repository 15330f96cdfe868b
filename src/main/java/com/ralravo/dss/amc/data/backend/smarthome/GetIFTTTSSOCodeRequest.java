/*
 * Asks the IAM service for an IFTTT single sign-on code and hands its id to a listener. getSSOCode
 * sends an authorised POST with an empty body to token/sso and enqueues it with this object as the
 * OkHttp callback; the javax Callback it also implements declares no methods. Every outcome,
 * including a failure while building the request, is delivered by a runnable posted to
 * BaseRequest's handler.
 */
package com.ralravo.dss.amc.data.backend.smarthome;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import javax.security.auth.callback.Callback;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class GetIFTTTSSOCodeRequest implements Callback, okhttp3.Callback {

    private GetIFTTTSSOCodeRequestListener getIFTTTSSOCodeRequestListener;

    public void getSSOCode(GetIFTTTSSOCodeRequestListener getIFTTTSSOCodeRequestListener) {

        this.getIFTTTSSOCodeRequestListener = getIFTTTSSOCodeRequestListener;
        User user = Data.getInstance().getUser();

        HttpUrl url = BaseRequest.getDefaultIamUrlBuilder()
                .addEncodedPathSegments("token/sso")
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();

        String payload = "";

        try {
            // Authorized post request
            Request request = baseRequest.getPostRequest(url, payload, user);
            Call call = baseRequest.getHttpClient().newCall(request);
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            // Catch any exceptions that may occur during this call
            e.printStackTrace();
            // Posted like the asynchronous outcomes, so the listener is called from the handler
            // and not from inside the caller's getSSOCode call.
            BaseRequest.getHandler().post(() -> getIFTTTSSOCodeRequestListener.onGetIFTTTSSOCodeFailed());
        }
    }

    /**
     * Response callbacks for IFTTT SSO code request
     */
    @Override
    public void onFailure(Call call, IOException ioe) {
        BaseRequest.getHandler().post(() -> getIFTTTSSOCodeRequestListener.onGetIFTTTSSOCodeFailed());
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        // The whole response handling, including reading the body, runs inside the posted runnable
        // on the handler's thread rather than on OkHttp's callback thread.
        BaseRequest.getHandler().post(() -> {
            // Check if this call was successful
            if (response.isSuccessful()) {
                try {
                    String body = response.body().string();
                    JSONObject jsonObj = new JSONObject(body);
                    // Expects a body shaped like {"data":{"id":...}}; a missing key, text that is
                    // not JSON or a null body throws and is reported as a failure, and string()
                    // has already closed the body.
                    String ssoId = jsonObj.getJSONObject("data").getString("id");
                    getIFTTTSSOCodeRequestListener.onGetIFTTTSSOCodeSuccess(ssoId);
                } catch (Exception ex) {
                    getIFTTTSSOCodeRequestListener.onGetIFTTTSSOCodeFailed();
                }
            } else {
                // Report failure if we got an error back
                response.close();
                getIFTTTSSOCodeRequestListener.onGetIFTTTSSOCodeFailed();
            }
        });
    }

    public interface GetIFTTTSSOCodeRequestListener {
        void onGetIFTTTSSOCodeSuccess(String ssoId);

        void onGetIFTTTSSOCodeFailed();
    }
}
