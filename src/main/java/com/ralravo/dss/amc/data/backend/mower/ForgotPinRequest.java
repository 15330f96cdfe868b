/*
 * Asks the backend to start PIN recovery for a mower by POSTing an empty body to {mower
 * id}/pin/request under the default mower URL. The listener is stored in a field and called
 * directly, with nothing posted to a handler. For network results that happens on the OkHttp
 * callback thread. For build or enqueue errors it happens on the caller's thread, before
 * forgotPinRequest returns.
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

@SuppressWarnings("TryWithIdenticalCatches")
public class ForgotPinRequest implements Callback {

    private ForgotPinRequestListener forgotPinRequestListener;

    public void forgotPinRequest(String mowerId, ForgotPinRequestListener forgotPinRequestListener){
        this.forgotPinRequestListener = forgotPinRequestListener;

        HttpUrl forgotPinUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mowerId)
                .addPathSegment("pin")
                .addPathSegment("request")
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        try {
            // The user is read inside the try, so an exception while reading it is printed and
            // reported as a failure, like one during enqueue.
            User user = Data.getInstance().getUser();
            okhttp3.Request request = baseRequest.getPostRequest(forgotPinUrl, "", user);
            FirebasePerfOkHttpClient.enqueue(baseRequest.getHttpClient().newCall(request), this);
        }catch (Exception ex){
            ex.printStackTrace();
            forgotPinRequestListener.onForgotPinFailure();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        forgotPinRequestListener.onForgotPinFailure();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The try/finally closes the response even if the listener throws. The body is never read,
        // only the status code.
        try {
            if (response.isSuccessful()){
                forgotPinRequestListener.onForgotPinSuccess();
            } else {
                forgotPinRequestListener.onForgotPinFailure();
            }
        } finally {
            response.close();
        }
    }

    public interface ForgotPinRequestListener {
        void onForgotPinSuccess();
        void onForgotPinFailure();
    }
}
