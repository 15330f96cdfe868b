/*
 * Changes a user's password by POSTing to the IAM URL .../users/{userId}/password. The body holds
 * the old password, the new password and a confirmation copy of the new one. The constructor fixes
 * the user and both passwords, and send builds and enqueues the call with an anonymous callback.
 * Status 204 is success. For 400 or 404, handleFailure parses the body as an IAMErrorResponse to
 * spot a wrong old password. Any other status, or a network error, becomes UnknownError. Every
 * result is posted to the listener on the main looper.
 */
package com.ralravo.dss.amc.data.backend.iam;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class ChangePasswordRequest {

    /**
     * Failure kinds handed to ChangePasswordRequestListener.failure; handleFailure picks
     * InvalidOldPassword or falls back to UnknownError.
     */
    public enum Error {
        UnknownError,
        InvalidOldPassword,
        InvalidNewPassword
    }

    public interface ChangePasswordRequestListener {
        void success();

        void failure(Error error);
    }

    private User user;
    private String oldPassword;
    private String newPassword;

    public ChangePasswordRequest(User user, String oldPassword, String newPassword) {
        this.user = user;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public void send(final ChangePasswordRequestListener listener) {

        final HttpUrl.Builder urlBuilder = BaseRequest.getDefaultIamUrlBuilder();

        HttpUrl url = urlBuilder
                .addPathSegment("users")
                .addPathSegment(user.getUserID())
                .addPathSegment("password")
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        // Request building here is not inside a try, so an exception from getPostRequest or from
        // user.getUserID() propagates out of send instead of reaching the listener.
        Request request = baseRequest.getPostRequest(url, getPostData(), user);

        Call callRequest = baseRequest.getHttpClient().newCall(request);
        FirebasePerfOkHttpClient.enqueue(callRequest, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyChangeFailed(listener, Error.UnknownError);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Only exactly 204 counts as success; another 2xx such as 200 falls through to the
                // last branch and reports UnknownError.
                if (response.code() == 204) {
                    response.close();
                    notifyChangeDone(listener);
                } else if (response.code() == 400 || response.code() == 404) {
                    handleFailure(response, listener);
                } else {
                    // Unexpected statuses close the body unread before reporting UnknownError.
                    response.body().close();
                    notifyChangeFailed(listener, Error.UnknownError);
                }
            }
        });


    }

    private void handleFailure(Response response, final ChangePasswordRequestListener listener) {
        try {
            // string() reads the whole body and closes it, so this path needs no separate close.
            String body = response.body().string();

            Error error = Error.UnknownError;

            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();

            IAMErrorResponse iamErrorResponse = gson.fromJson(body, IAMErrorResponse.class);

            // Only the first error is inspected. A null parse result, a missing list or an empty
            // list all leave the default UnknownError.
            if (iamErrorResponse != null && iamErrorResponse.errors != null &&
                    iamErrorResponse.errors.size() > 0) {

                String detail = iamErrorResponse.errors.get(0).detail;
                // The match is on the exact detail text, ignoring case. A null detail throws here,
                // and the catch below turns that into UnknownError.
                if (detail.equalsIgnoreCase("Wrong old password")) {
                    error = Error.InvalidOldPassword;
                }
            }
            notifyChangeFailed(listener, error);
        } catch (Exception e) {
            notifyChangeFailed(listener, Error.UnknownError);
        }
    }

    private void notifyChangeFailed(final ChangePasswordRequestListener listener, final Error errorType) {
        // Each failure is posted through a new main-looper Handler so the listener runs on the UI
        // thread.
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());

        handler.post(new Runnable() {
            public void run() {
                listener.failure(errorType);
            }
        });
    }


    private void notifyChangeDone(final ChangePasswordRequestListener listener) {
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());

        handler.post(new Runnable() {
            public void run() {
                listener.success();
            }
        });
    }

    private String getPostData() {
        ChangePasswordPostData data = new ChangePasswordPostData();
        // Attributes is an inner class of ChangePasswordPostData, so it needs that instance to be
        // created. Gson writes the result as
        // {"data":{"type":"users","attributes":{"old_password":...,"new_password":...,"confirmed_new_password":...}}}.
        data.data.attributes = data.new Attributes(oldPassword, newPassword);

        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();

        String postData = gson.toJson(data);

        return postData;
    }

    class ChangePasswordPostData {
        ChangePasswordPostData.Data data = new ChangePasswordPostData.Data();

        class Data {
            public String type = "users";
            public ChangePasswordPostData.Attributes attributes;
        }

        class Attributes {
            public String old_password;
            public String new_password;
            public String confirmed_new_password;

            public Attributes(String oldPassword, String newPassword) {
                this.old_password = oldPassword;
                this.new_password = newPassword;
                // The confirmation is always a copy of the new password, so the server's match
                // check always passes from this client.
                this.confirmed_new_password = newPassword;

            }
        }
    }
}
