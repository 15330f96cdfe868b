/*
 * Asks the IAM backend to start password recovery for one username and reports either success or a
 * ResetError. send serialises the prebuilt body with Gson, POSTs it to password/recover and
 * enqueues it asynchronously. The OkHttp callback then sorts the response by status: 204 is
 * success, and 400 or 404 go to handleError, which reads the JSON error body to pick UserNotFound
 * or InvalidEmail. Any other status, or a transport failure, gives UnknownError. Every outcome is
 * posted to the main looper, so the listener methods run on the UI thread.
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

public class ResetPasswordRequest {

    private ResetPasswordPostData postData;

    public ResetPasswordRequest(String username) {
        this.postData = new ResetPasswordPostData(username);
    }

    public void send(final ResetPasswordRequestListener listener) {
        String postData = getPostData();

        HttpUrl baseUrl = BaseRequest.getDefaultIamUrlBuilder()
                .addPathSegment("password")
                .addPathSegment("recover")
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        Request httpRequest = baseRequest.getPostRequest(baseUrl, postData);

        Call call = baseRequest.getHttpClient().newCall(httpRequest);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {

            @Override
            public void onFailure(Call call, IOException exception) {
                notifyResetPasswordFailed(listener, ResetError.UnknownError);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Responses are closed directly only on branches that never read the body. The
                // 400/404 branch leaves it open because handleError consumes it with
                // body().string(), which also closes it.
                if (response.code() == 204) {
                    response.close();
                    notifyResetPasswordSuccessful(listener);
                } else if (response.code() == 400 || response.code() == 404) {
                    handleError(response, listener);
                } else {
                    response.close();
                    notifyResetPasswordFailed(listener, ResetError.UnknownError);
                }
            }

        });

    }

    /**
     * Only the first entry of the errors array is inspected. An empty or unparseable body, a
     * missing or empty errors list, or an exception while reading all end in UnknownError, so the
     * listener is notified on every path.
     */
    private void handleError(Response response, final ResetPasswordRequestListener listener)
    {
        try
        {
            ResetError resetError = ResetError.UnknownError;
            String content = response.body().string();
            Gson gson = new GsonBuilder().create();
            IAMErrorResponse error = gson.fromJson(content, IAMErrorResponse.class);

            if (error != null && error.errors != null && error.errors.size() > 0) {
                String code = error.errors.get(0).code;
                String detail = error.errors.get(0).detail;

                // The error code is checked first, so a not-found code yields UserNotFound
                // whatever the detail says. Detail matches ignore case but must match the whole
                // text. A null code or detail matches nothing.
                if ("username.not.found.in.system".equalsIgnoreCase(code)) {
                    resetError = ResetError.UserNotFound;
                } else {
                    // For example, the detail "USERNAME SHOULD LEAST HAVE LENGTH 3" matches and
                    // gives InvalidEmail. A detail with any extra words falls through and stays
                    // UnknownError.
                    if ("username should least have length 3".equalsIgnoreCase(detail) || "Expected username to be a valid email address".equalsIgnoreCase(detail)) {
                        resetError = ResetError.InvalidEmail;
                    }
                }
            }

            notifyResetPasswordFailed(listener, resetError);
        }
        catch (Exception parseException) {
            notifyResetPasswordFailed(listener, ResetError.UnknownError);
        }
    }

    private String getPostData()
    {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(postData);
    }

    private void notifyResetPasswordFailed(final ResetPasswordRequestListener listener,
            final ResetError error) {
        new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
            public void run() {
                listener.resetPasswordFailed(error);
            }
        });
    }

    private void notifyResetPasswordSuccessful(final ResetPasswordRequestListener listener) {
        new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
            public void run() {
                listener.resetPasswordSuccessful();
            }
        });
    }

    class ResetPasswordPostData {

        Meta meta = new Meta();

        Data data;

        class Meta {

            public String brand = "soldatix";

        }

        class Data {

            /**
             * Left null so Gson, which omits null fields unless serializeNulls is set, leaves id
             * out of the posted JSON.
             */
            public String id = null;

            public String type = "password";

            public Attributes attributes = new Attributes();

        }

        class Attributes {

            public String username;

        }

        public ResetPasswordPostData(String username) {
            this.data = new Data();
            this.data.attributes.username = username;
        }

    }

    public interface ResetPasswordRequestListener {

        void resetPasswordFailed(ResetError error);

        void resetPasswordSuccessful();

    }

    public enum ResetError {
        UnknownError,
        UserNotFound,
        InvalidEmail
    }

}
