/*
 * Logs the current user out by sending a DELETE to the IAM URL .../token/{accessToken}, with an
 * empty body, for the user held in Data. removeToken stores the listener and enqueues the call
 * with this object as callback. onResponse closes the response and decides only by HTTP status.
 * The listener is called directly, not posted to the main looper. For network outcomes it
 * therefore runs on OkHttp's callback thread.
 */
package com.ralravo.dss.amc.data.backend.iam;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class RemoveTokenRequest implements Callback {
    private RemoveTokenRequestListener removeTokenRequestListener;

    public interface RemoveTokenRequestListener {
        void logoutSuccessful();

        void logoutFailed();
    }

    public void removeToken(RemoveTokenRequestListener removeTokenRequestListener) {
        this.removeTokenRequestListener = removeTokenRequestListener;

        User user = Data.getInstance().getUser();

        HttpUrl.Builder urlBuilder = BaseRequest.getDefaultIamUrlBuilder();

        // The access token goes into the path, and addPathSegment percent-encodes it. This runs
        // outside the try, so a missing user throws to the caller rather than calling
        // logoutFailed.
        HttpUrl url = urlBuilder
                .addPathSegment("token")
                .addPathSegment(user.getAccessToken())
                .build();

        BaseRequest request = BaseRequest.getInstance();
        try {
            Call callRequest = request.getHttpClient().newCall(request.getDeleteRequest(url, "", user));
            FirebasePerfOkHttpClient.enqueue(callRequest, this);
        } catch (Exception e) {
            e.printStackTrace();
            removeTokenRequestListener.logoutFailed();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        removeTokenRequestListener.logoutFailed();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Closed before the check because only the status code is needed.
        response.close();
        if (response.isSuccessful()) {
            removeTokenRequestListener.logoutSuccessful();
        } else {
            removeTokenRequestListener.logoutFailed();
        }
    }
}
