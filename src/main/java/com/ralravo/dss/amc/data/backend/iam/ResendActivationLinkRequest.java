/*
 * Asks the IAM backend to resend an account activation link for one username. The constructor
 * builds the JSON body object once. send serialises it with Gson, POSTs it to the
 * users/activations path and enqueues the call asynchronously through the Firebase Performance
 * OkHttp wrapper. The callback runs on an OkHttp background thread and maps the outcome to success
 * or UnknownError. Both results are posted to the main looper, so the listener runs on the UI
 * thread.
 */
package com.ralravo.dss.amc.data.backend.iam;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.data.backend.BaseRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class ResendActivationLinkRequest {

    /**
     * Built once in the constructor and reused on every send, so repeated sends post the same
     * username.
     */
    private ResendActivationLinkPostData postData;

    public ResendActivationLinkRequest(String username) {
        this.postData = new ResendActivationLinkPostData(username);
    }

    public void send(final ResendActivationLinkRequestListener listener) {
        String postData = getPostData();

        HttpUrl baseUrl = BaseRequest.getDefaultIamUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("activations")
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        Request httpRequest = baseRequest.getPostRequest(baseUrl, postData);

        Call call = baseRequest.getHttpClient().newCall(httpRequest);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {

            @Override
            public void onFailure(Call call, IOException exception) {
                notifyResendFailed(listener, ResendError.UnknownError);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing first releases the connection because the body is never read; the status
                // code stays readable after the close.
                response.close();
                // Only 202 Accepted counts as success. Any other status, including other 2xx codes
                // such as 200, reports UnknownError.
                if (response.code() == 202) {
                    notifyResendSuccessful(listener);
                } else {
                    notifyResendFailed(listener, ResendError.UnknownError);
                }
            }

        });
    }

    private String getPostData() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(postData);
    }

    private void notifyResendFailed(final ResendActivationLinkRequestListener listener,
            final ResendError error) {
        new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
            public void run() {
                listener.failed(error);
            }
        });
    }

    private void notifyResendSuccessful(final ResendActivationLinkRequestListener listener) {
        new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
            public void run() {
                listener.success();
            }
        });
    }

    class ResendActivationLinkPostData {

        Meta meta = new Meta();

        Data data;

        class Meta {

            public String brand = "soldatix";

        }

        class Data {

            public String type = "users";

            public Attributes attributes = new Attributes();

        }

        class Attributes {

            public String username;

        }

        public ResendActivationLinkPostData(String username) {
            this.data = new Data();
            this.data.attributes.username = username;
        }

    }

    public enum ResendError {
        UnknownError
    }

    public interface ResendActivationLinkRequestListener {

        void failed(ResendError error);

        void success();

    }

}
