package com.ralravo.dss.amc.data.backend.smarthome;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.GsonBuilder;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.helpers.LocaleHelper;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;
import com.ralravo.dss.amc.domain.model.ifttt.IFTTTList;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP GET request to fetch the IFTTT connection list
 *
 */
public class GetIFTTTConnectionListRequest implements Callback {
    /**
     * Overwritten on each call; the latest listener receives every callback.
     */
    private GetIFTTTConnectionListRequestListener listener;

    /**
     * Send GET request to fetch the IFTTT connection list
     *
     * @param listener
     */
    public void getIFTTTConnectionList(GetIFTTTConnectionListRequestListener listener) {

        this.listener = listener;

        // Sent as ?Language=<app language>, so the list reflects the language in use when the
        // request was made.
        String appLanguage = LocaleHelper.getAppLanguage();
        HttpUrl url = BaseRequest.getDefaultUrlBuilder()
                .addPathSegment("ifttt")
                .addPathSegment("connectionInfo")
                .addQueryParameter("Language", appLanguage)
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        User user = Data.getInstance().getUser();
        try {
            // Authorized get request
            Request request = baseRequest.getGetRequest(url, user, true);
            Call call = baseRequest.getHttpClient().newCall(request);
            // Asynchronous. If request creation throws, the error is printed and the listener
            // receives a failure callback.
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            e.printStackTrace();
            notifyGetIFTTTListFailed();
        }
    }

    //Response callbacks
    @Override
    public void onFailure(Call call, IOException e) {
        // Like the other paths, this posts to the main looper.
        notifyGetIFTTTListFailed();
    }

    /**
     * On a 2xx response the body is parsed; a read or parse exception becomes a failure callback.
     * Non-2xx responses are not parsed.
     */
    @Override
    public void onResponse(okhttp3.Call call, Response response) throws IOException {
        // Check if this call was successful
        if (response.isSuccessful()) {
            try {
                String json = response.body().string();
                // Parsing goes through IFTTTList.MyDeserializer. Gson returns null for an empty
                // body, so the success callback may receive null.
                notifyGetIFTTTListSuccess(new GsonBuilder().registerTypeAdapter(IFTTTList.class, new IFTTTList.MyDeserializer()).create().fromJson(json, IFTTTList.class));
            } catch (Exception e) {
                // Report failure if something has gone wrong during the parsing
                notifyGetIFTTTListFailed();
            }

        } else {
            // Report failure if we got an error back
            response.close();
            notifyGetIFTTTListFailed();
        }
    }

    private void notifyGetIFTTTListSuccess(final IFTTTList IFTTTList) {
        // A new Handler on the main looper is created for each notification, so the listener runs
        // on the main thread.
        Handler mainHandler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIFTTTConnectionListRequestSuccess(IFTTTList);
            }
        });
    }

    private void notifyGetIFTTTListFailed() {
        Handler mainHandler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIFTTTConnectionListRequestFailure();
            }
        });
    }

    public interface GetIFTTTConnectionListRequestListener {
        void onIFTTTConnectionListRequestSuccess(IFTTTList IFTTTList);

        void onIFTTTConnectionListRequestFailure();
    }
}
