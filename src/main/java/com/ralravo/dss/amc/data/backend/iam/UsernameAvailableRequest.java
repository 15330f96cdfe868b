/*
 * Checks with the IAM backend whether a username is free, with three listener outcomes: available,
 * not available, or a validation failure carrying an Error. send puts the username in a query
 * parameter on users/username-available, issues a GET and enqueues it asynchronously. On 200,
 * handleSuccess reads the available flag from the JSON body. On 400 or 404, handleError maps known
 * error details to InvalidEmail. Other statuses and transport failures give UnknownError. All
 * listener calls are posted to the main looper, so they run on the UI thread.
 */
package com.ralravo.dss.amc.data.backend.iam;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralravo.dss.amc.data.backend.BaseRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class UsernameAvailableRequest {

    private String username;

    public UsernameAvailableRequest(String username) {
        this.username = username;
    }

    public void send(final UsernameAvailableRequestListener listener) {
        HttpUrl baseUrl = BaseRequest.getDefaultIamUrlBuilder()
                .addPathSegment("users")
                .addPathSegment("username-available")
                .addQueryParameter("username", username)
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        Request httpRequest = baseRequest.getGetRequest(baseUrl, true);

        Call call = baseRequest.getHttpClient().newCall(httpRequest);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {

            @Override
            public void onFailure(Call call, IOException exception) {
                notifyValidationFailed(listener, Error.UnknownError);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The 200 and 400/404 branches leave the response open because their handlers read
                // it with body().string(), which consumes and closes the body. Only the fallback
                // branch closes it directly.
                if (response.code() == 200) {
                    handleSuccess(response, listener);
                } else if (response.code() == 400 || response.code() == 404) {
                    handleError(response, listener);
                } else {
                    response.close();
                    notifyValidationFailed(listener, Error.UnknownError);
                }
            }

        });

    }

    private void handleSuccess(Response response, UsernameAvailableRequestListener listener)
    {
        try
        {
            String content = response.body().string();
            Gson gson = new GsonBuilder().create();
            UsernameAvailableResponse availableResponse = gson.fromJson(content, UsernameAvailableResponse.class);
            // A missing part of the chain throws, such as a null data or attributes object, or a
            // null available value being unboxed. The catch below turns this into UnknownError
            // rather than a not-available answer.
            if(availableResponse.data.attributes.available)
            {
                notifyUsernameAvailable(listener);
            }
            else
            {
                notifyUsernameNotAvailable(listener);
            }
        }
        catch (Exception parseException) {
            notifyValidationFailed(listener, Error.UnknownError);
        }
    }

    private void handleError(Response response, final UsernameAvailableRequestListener listener)
    {
        try
        {
            String content = response.body().string();
            Error error = Error.UnknownError;

            Gson gson = new GsonBuilder().create();
            IAMErrorResponse errorResponse = gson.fromJson(content, IAMErrorResponse.class);

            if (errorResponse != null && errorResponse.errors != null && errorResponse.errors.size() > 0) {
                String detail = errorResponse.errors.get(0).detail;

                // A null detail throws here and ends as UnknownError through the catch. The first
                // two checks must match the whole text, ignoring case. The prefix check accepts
                // any max-length message, so "username can max have length 100" gives
                // InvalidEmail.
                if (detail.equalsIgnoreCase("username should least have length 3")
                        || detail.equalsIgnoreCase("Expected username to be a valid email address")
                            || detail.startsWith("username can max have length")) {
                    error = Error.InvalidEmail;
                }
            }

            notifyValidationFailed(listener, error);
        }
        catch (Exception parseException) {
            notifyValidationFailed(listener, Error.UnknownError);
        }
    }

    private void notifyValidationFailed(final UsernameAvailableRequestListener listener, final Error error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.validationFailed(error);
            }
        });
    }

    private void notifyUsernameAvailable(final UsernameAvailableRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.usernameAvailable();
            }
        });
    }

    private void notifyUsernameNotAvailable(final UsernameAvailableRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.usernameNotAvailable();
            }
        });
    }

    private class UsernameAvailableResponse
    {
        Data data;

        class Data
        {
            public UsernameAvailableRequest.UsernameAvailableResponse.Attributes attributes;
        }

        class Attributes
        {
            /**
             * Boxed, so a response without the field parses to null instead of false.
             */
            public Boolean available;
        }
    }

    public enum Error {
        UnknownError,
        InvalidEmail
    }

    public interface UsernameAvailableRequestListener {
        void validationFailed(Error error);
        void usernameAvailable();
        void usernameNotAvailable();
    }
}
