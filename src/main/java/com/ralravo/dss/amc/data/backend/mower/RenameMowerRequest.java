/*
 * Renames a mower by sending a POST with a small JSON body to the mower's URL. renameMower builds
 * the body with getRenameJsonString, then enqueues the call with this object as the callback.
 * Network failures and responses are both posted to BaseRequest's handler before the listener is
 * told the result. The stored listener is replaced on each call, so overlapping renames on one
 * instance report to the latest listener.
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

import org.json.JSONException;
import org.json.JSONObject;

public class RenameMowerRequest implements Callback {

    private RenameMowerRequestListener renameMowerRequestListener;

    public void renameMower(String id, String name, RenameMowerRequestListener renameMowerRequestListener) {
        this.renameMowerRequestListener = renameMowerRequestListener;

        User user = Data.getInstance().getUser();
        HttpUrl httpUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(id)
                .build();
        BaseRequest request = BaseRequest.getInstance();
        // For the name Garden the body is {"mowerName":"Garden"}.
        String json = getRenameJsonString(name);

        Call call;
        try {
            call = request.getHttpClient()
                    .newCall(request.getPostRequest(httpUrl, json, user));
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            e.printStackTrace();
            // Setup errors reach the listener synchronously on the caller's thread, unlike the
            // posted results.
            renameMowerRequestListener.onRenameMowerFailed();
        }
    }

    /**
     * Returns null if JSONObject.put throws JSONException, and that null is then passed to
     * getPostRequest as the body.
     */
    private String getRenameJsonString(String name) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mowerName", name);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject.toString();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure is posted to the handler, as responses are.
        BaseRequest.getHandler().post(() -> renameMowerRequestListener.onRenameMowerFailed());
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Closing first frees the connection. isSuccessful only checks the status code, so
                // it still works after close.
                response.close();
                if (response.isSuccessful()) {
                    renameMowerRequestListener.onRenameMowerFinished();
                } else {
                    renameMowerRequestListener.onRenameMowerFailed();
                }
            }
        });


    }

    public interface RenameMowerRequestListener {
        void onRenameMowerFinished();

        void onRenameMowerFailed();
    }
}
