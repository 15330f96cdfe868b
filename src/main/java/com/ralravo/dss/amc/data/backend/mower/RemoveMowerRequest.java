/*
 * Deletes one mower from the user's account with a DELETE request on the mower's URL and reports
 * only success or failure. removeMower stores the listener and enqueues the call with this object
 * as the callback. The listener is called directly from OkHttp's callback thread, or from the
 * caller's thread if setting up the call throws. Nothing is posted to a handler.
 */
package com.ralravo.dss.amc.data.backend.mower;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class RemoveMowerRequest implements Callback {

    private RemoveMowerRequestListener removeMowerRequestListener;

    public void removeMower(String id, RemoveMowerRequestListener removeMowerRequestListener) {
        this.removeMowerRequestListener = removeMowerRequestListener;

        User user = Data.getInstance().getUser();
        HttpUrl httpUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(id)
                .build();
        BaseRequest request = BaseRequest.getInstance();

        Call call;
        try {
            // The DELETE is built with an empty string as the body argument and the current user.
            call = request.getHttpClient().newCall(request.getDeleteRequest(httpUrl, "", user));
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            e.printStackTrace();
            // Setup errors reach the listener synchronously, before removeMower returns.
            removeMowerRequestListener.onRemoveMowerFailed();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        removeMowerRequestListener.onRemoveMowerFailed();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The status is read before close, so the response is released before the listener runs.
        // The body is never read.
        boolean successful = response.isSuccessful();
        response.close();
        if (successful) {
            removeMowerRequestListener.onRemoveMowerFinished();
        } else {
            removeMowerRequestListener.onRemoveMowerFailed();
        }
    }

    public interface RemoveMowerRequestListener {
        void onRemoveMowerFinished();

        void onRemoveMowerFailed();
    }
}
