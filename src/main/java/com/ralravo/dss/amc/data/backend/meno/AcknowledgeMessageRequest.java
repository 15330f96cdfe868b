/*
 * Sends an acknowledgement for one message to the v3 messages endpoint and reports the result to a
 * listener through a post to BaseRequest.getHandler(). acknowledgeMessageRequest stores the
 * listener, builds the URL and enqueues an empty-body POST with this object as the OkHttp
 * callback. onFailure and onResponse both read that stored field. A second call on the same
 * instance before the first completes therefore sends both results to the newer listener.
 */
package com.ralravo.dss.amc.data.backend.meno;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;
import com.ralravo.dss.amc.domain.model.app.MenoAcknowledgeType;
import com.ralravo.dss.amc.domain.model.app.MenoMessage;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

@SuppressWarnings("TryWithIdenticalCatches")
public class AcknowledgeMessageRequest implements Callback {

    AcknowledgeMessageRequestListener acknowledgeMessageRequestListener;

    public void acknowledgeMessageRequest(MenoMessage menoMessage, MenoAcknowledgeType menoAcknowledgeType, AcknowledgeMessageRequestListener acknowledgeMessageRequestListener){
        this.acknowledgeMessageRequestListener = acknowledgeMessageRequestListener;
        User user = Data.getInstance().getUser();

        // The path is messages/{message id}/response/{segment}, where MenoMessage.getResponseType
        // picks the last segment from the acknowledge type.
        HttpUrl messageUrl = BaseRequest.getDefaultV3UrlBuilder()
                .addPathSegment("messages")
                .addPathSegment(menoMessage.getId())
                .addPathSegment("response")
                .addPathSegment(MenoMessage.getResponseType(menoAcknowledgeType))
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        try {
            okhttp3.Request request = baseRequest.getPostRequest(messageUrl, "", user);
            FirebasePerfOkHttpClient.enqueue(baseRequest.getHttpClient().newCall(request), this);
        }catch (Exception ex){
            ex.printStackTrace();
            // Errors while building or enqueuing the request go through the same handler post as
            // network failures, so the listener cannot tell them apart.
            BaseRequest.getHandler().post(() -> acknowledgeMessageRequestListener.onAcknowledgeMessageFailed());
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                acknowledgeMessageRequestListener.onAcknowledgeMessageFailed();
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is closed unread to release the connection. isSuccessful still works afterwards
        // because it uses only the status code.
        response.close();
        if (response.isSuccessful()){
            BaseRequest.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    acknowledgeMessageRequestListener.onAcknowledgeMessageFinished();
                }
            });
        } else {
            BaseRequest.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    acknowledgeMessageRequestListener.onAcknowledgeMessageFailed();
                }
            });
        }
    }

    public interface AcknowledgeMessageRequestListener {
        void onAcknowledgeMessageFinished();
        void onAcknowledgeMessageFailed();
    }
}
