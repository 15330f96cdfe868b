/*
 * Trades a user's refresh token for fresh credentials by POSTing
 * {"data":{"type":"token","attributes":{"refresh_token":...}}} to the IAM token URL. refreshToken
 * sends asynchronously with this object as callback. On a 2xx the body is handed to
 * UserConverter.populateUserFromValidationJSON for the stored user, and the listener is notified
 * through BaseRequest's handler. refreshTokenSynchronous sends the same request on the calling
 * thread and returns the raw Response instead. Both store the user in a shared field that
 * getPostBody reads, so it must be set before the body is built.
 */
package com.ralravo.dss.amc.data.backend.iam;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.converters.UserConverter;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshTokenRequest implements Callback {
    public interface RefreshTokenRequestListener {
        void refreshTokenSuccessful(User user);

        void refreshTokenFailed();
    }

    private RefreshTokenRequestListener mLoginRequestListener;

    /**
     * Set by both entry points; read by getPostBody for the refresh token and by notifySuccess,
     * which reports this object to the listener, not the one held in Data.
     */
    User user;


    public void refreshToken(User user, RefreshTokenRequestListener loginRequestListener) {
        mLoginRequestListener = loginRequestListener;
        this.user = user;

        HttpUrl url = getUrl();

        BaseRequest request = BaseRequest.getInstance();
        // Building and enqueuing sit inside the try, so an exception such as a missing user or
        // token reaches the listener as refreshTokenFailed.
        try {
            Call callRequest = request.getHttpClient().newCall(request.getPostRequest(url, getPostBody()));
            FirebasePerfOkHttpClient.enqueue(callRequest, this);
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailure();
        }
    }

    /**
     * Blocks the calling thread. The returned Response is neither read nor closed, so the caller
     * owns it. Null is returned on IOException, so callers must check for null.
     */
    public Response refreshTokenSynchronous(User user) {

        this.user = user;

        HttpUrl url = getUrl();

        BaseRequest request = BaseRequest.getInstance();
        try {
            Call callRequest = request.getHttpClient().newCall(request.getPostRequest(url, getPostBody()));
            return FirebasePerfOkHttpClient.execute(callRequest);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyFailure();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                String responseString = response.body().string();
                JSONObject responseJSON = new JSONObject(responseString);

                // Any exception from parsing or from populating the user lands in the catch below
                // as failure.
                UserConverter.populateUserFromValidationJSON(user, responseJSON);

                User newUser = Data.getInstance().getUser();

                // Success is decided only by whether Data holds any user afterwards, not by
                // comparing it with the user that was just populated.
                if (newUser != null) {
                    notifySuccess();
                } else {
                    notifyFailure();
                }
            } catch (Exception e) {
                notifyFailure();
            }
        } else {
            // Non-2xx responses are closed unread before reporting failure.
            response.close();
            notifyFailure();
        }
    }

    private HttpUrl getUrl() {
        return BaseRequest.getDefaultIamUrlBuilder()
                .addPathSegment("token")
                .build();
    }

    private String getPostBody() {
        JSONObject objectToSend = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("type", "token");

            JSONObject attributes = new JSONObject();
            attributes.put("refresh_token", user.getRefreshToken());

            data.put("attributes", attributes);
            objectToSend.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSONException the body becomes null, which is then passed to getPostRequest.
            return null;
        }

        return objectToSend.toString();
    }

    private void notifyFailure() {
        // Listener calls are posted through BaseRequest's shared handler rather than run on the
        // callback thread.
        BaseRequest.getHandler().post(new Runnable() {
            public void run() {
                mLoginRequestListener.refreshTokenFailed();
            }
        });
    }

    private void notifySuccess() {
        BaseRequest.getHandler().post(new Runnable() {
            public void run() {
                mLoginRequestListener.refreshTokenSuccessful(user);
            }
        });
    }
}
