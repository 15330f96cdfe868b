/*
 * Fetches a mower's site map with an authenticated GET on its site-map path and passes the
 * response text to a listener unparsed. The call is enqueued asynchronously, and both outcomes are
 * posted through BaseRequest's handler. The listener is stored per call, so a new call replaces
 * the one a pending request would use.
 */
package com.ralravo.dss.amc.data.backend.epos;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class GetSiteMapRequest implements Callback {
    private static final String TAG = "GetSiteMapRequest";

    public void getSiteMap(String mowerID, GetSiteMapRequestListener getSiteMapRequestListener) {
        // The listener is saved before the null check; a null listener means no request and no
        // callback.
        this.getSiteMapRequestListener = getSiteMapRequestListener;
        if (getSiteMapRequestListener != null) {
            HttpUrl requestUrl = BaseRequest.getDefaultMowerUrlBuilder()
                    .addPathSegment(mowerID)
                    .addPathSegment("site-map")
                    .build();
            BaseRequest baseRequest = BaseRequest.getInstance();
            User user = Data.getInstance().getUser();
            try {
                Request request = baseRequest.getGetRequest(requestUrl, user, true);
                Call call = baseRequest.getHttpClient().newCall(request);
                FirebasePerfOkHttpClient.enqueue(call, GetSiteMapRequest.this);
            } catch (Exception e) {
                e.printStackTrace();
                handleFailure();
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        handleFailure();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // The body is read inside the posted runnable, so any exception from the read, or from
            // the listener's success method, turns into an error callback on the handler thread.
            BaseRequest.getHandler().post(() -> {
                try {
                    String responseString = response.body().string();
                    getSiteMapRequestListener.success(responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                    handleFailure();
                }
            });
        } else {
            // Any non-2xx status becomes an error, and the unread response is closed.
            response.close();
            handleFailure();
        }
    }

    private void handleFailure() {
        BaseRequest.getHandler().post(() -> getSiteMapRequestListener.error());
    }

    public interface GetSiteMapRequestListener {
        /**
         * responseBody is the complete body string, exactly as the server sent it.
         */
        void success(String responseBody);

        void error();
    }

    /**
     * Written by getSiteMap and read from the callbacks.
     */
    private GetSiteMapRequestListener getSiteMapRequestListener;
}
