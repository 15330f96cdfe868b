/*
 * Confirms a mower's errors by POSTing an empty body to {mower id}/errors/confirm under the
 * default mower URL, then reports success or failure to a listener. Nothing is posted to a
 * handler. Network results reach the listener on the OkHttp callback thread. Build or enqueue
 * errors reach it on the caller's thread, before confirmError returns.
 */
package com.ralravo.dss.amc.data.backend.mower;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

@SuppressWarnings("TryWithIdenticalCatches")
public class ConfirmErrorRequest implements Callback {

    private ConfirmErrorRequestListener confirmErrorRequestListener;

    public void confirmError(Mower mower, ConfirmErrorRequestListener confirmErrorRequestListener){
        this.confirmErrorRequestListener = confirmErrorRequestListener;
        User user = Data.getInstance().getUser();

        HttpUrl confirmErrorUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mower.getId())
                .addPathSegment("errors")
                .addPathSegment("confirm")
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        try {
            okhttp3.Request request = baseRequest.getPostRequest(confirmErrorUrl, "", user);
            FirebasePerfOkHttpClient.enqueue(baseRequest.getHttpClient().newCall(request), this);
        }catch (Exception ex){
            ex.printStackTrace();
            // This call runs synchronously, inside confirmError, on the caller's thread.
            confirmErrorRequestListener.onConfirmErrorFailed();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is closed unread to release the connection. The status code is still available
        // for the check below.
        response.close();
        if (response.isSuccessful()) {
            confirmErrorRequestListener.onConfirmErrorFinished();
        } else {
            confirmErrorRequestListener.onConfirmErrorFailed();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        confirmErrorRequestListener.onConfirmErrorFailed();
    }

    public interface ConfirmErrorRequestListener {
        void onConfirmErrorFinished();
        void onConfirmErrorFailed();
    }
}
