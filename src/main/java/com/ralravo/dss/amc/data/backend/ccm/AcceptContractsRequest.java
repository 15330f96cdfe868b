/*
 * Posts the user's acceptance of a list of contract document IDs and reports the outcome to a
 * listener on the main thread. acceptContracts stores the listener, builds the contracts/accept
 * URL, serialises the IDs as {"documentIds":[...]}, and enqueues an authenticated POST on the
 * shared client, with Firebase Performance wrapping the call. OkHttp then calls onFailure or
 * onResponse on a background thread, and each outcome is posted to the listener through a
 * main-looper Handler. The listener lives in a field, so a second call on the same instance
 * replaces the listener that a pending callback will use.
 */
package com.ralravo.dss.amc.data.backend.ccm;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AcceptContractsRequest implements Callback {
    private AcceptContractsRequestListener acceptContractsRequestListener;

    /**
     * A null documentIds list throws from getAcceptJsonString, which runs before the try block, so
     * that exception reaches the caller.
     */
    public void acceptContracts(List<String> documentIds, AcceptContractsRequestListener listener){
        acceptContractsRequestListener = listener;
        HttpUrl httpUrl = BaseRequest.getDefaultUrlBuilder()
                .addPathSegment("contracts")
                .addPathSegment("accept")
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();

        User user = Data.getInstance().getUser();
        String acceptJsonString = getAcceptJsonString(documentIds);

        // Exceptions while building or enqueuing the request are reported through the failure
        // callback instead of propagating.
        try {
            Request acceptRequest = baseRequest
                    .getPostRequest(httpUrl, acceptJsonString, user);
            Call ApiAcceptCall = baseRequest.getHttpClient().newCall(acceptRequest);
            FirebasePerfOkHttpClient.enqueue(ApiAcceptCall, this);
        } catch (Exception e ) {
            e.printStackTrace();
            notifyAcceptContractsFailed(acceptContractsRequestListener);
        }

    }

    /**
     * Turns ["a","b"] into {"documentIds":["a","b"]}; an empty list gives {"documentIds":[]}, and
     * a JSONException gives null.
     */
    private String getAcceptJsonString(List<String> documentIds) {
        JSONObject documentIdsPayload = new JSONObject();
        JSONArray jArrayDocIds = new JSONArray();
        try {

            for(String id : documentIds)
                jArrayDocIds.put(id);

            documentIdsPayload.put("documentIds", jArrayDocIds);
        } catch(JSONException e) {
            e.printStackTrace();
            return null;
        }
        return documentIdsPayload.toString();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyAcceptContractsFailed(acceptContractsRequestListener);
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Only the status code is used, so the body is closed first to release the connection;
        // isSuccessful still reads the status afterwards.
        response.close();
        if (response.isSuccessful()) {
            notifyAcceptContractsSuccessful(acceptContractsRequestListener);
        } else {
            notifyAcceptContractsFailed(acceptContractsRequestListener);
        }
    }


    /**
     * Posting to the main looper makes the listener run on the UI thread; the listener must be
     * non-null by then.
     */
    private void notifyAcceptContractsFailed(final AcceptContractsRequestListener acceptContractsRequestListener) {
        new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                acceptContractsRequestListener.acceptContractsFailure();
            }
        });
    }

    private void notifyAcceptContractsSuccessful(final AcceptContractsRequestListener acceptContractsRequestListener) {
        new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                acceptContractsRequestListener.acceptContractsSuccessful();
            }
        });
    }

    public interface AcceptContractsRequestListener {
        void acceptContractsFailure();
        void acceptContractsSuccessful();
    }
}
