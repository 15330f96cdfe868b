/*
 * Fetches one mower from the backend by id and turns the JSON reply into a Mower. getMower stores
 * the listener, builds a GET for the mower URL with the current user, and enqueues it with this
 * object as the OkHttp callback. onFailure and onResponse then map the outcome to a success or an
 * ErrorType. Both outcomes reach the listener through sendSuccess or sendFailure, which post to
 * BaseRequest's handler, so the listener is called from the handler's thread rather than directly
 * from the callback. One instance holds one listener, so a second getMower call before the first
 * finishes sends both results to the newer listener.
 */
package com.ralravo.dss.amc.data.backend.mower;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.converters.MowerConverter;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONObject;

public class GetMowerRequest implements Callback {

    private GetMowerRequestListener getMowerRequestListener;

    /**
     * The id is appended as a single path segment to the default mower URL. If building or
     * enqueuing the call throws, the failure is still reported as unknown through the handler
     * rather than thrown to the caller.
     */
    public void getMower(String id, GetMowerRequestListener getMowerRequestListener) {
        this.getMowerRequestListener = getMowerRequestListener;

        User user = Data.getInstance().getUser();
        HttpUrl httpUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(id)
                .build();
        BaseRequest request = BaseRequest.getInstance();

        Call call;
        try {
            call = request.getHttpClient().newCall(request.getGetRequest(httpUrl, user, false));
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            e.printStackTrace();
            sendFailure(ErrorType.unknown);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        sendFailure(ErrorType.unknown);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Only a 2xx reply is parsed, and reading the body with string() consumes and closes it.
        // An empty body or bad JSON throws into the catch and becomes unknown.
        if (response.isSuccessful()) {
            try {
                String responseBody = response.body().string();
                JSONObject jsonObject = new JSONObject(responseBody);
                Mower mower = MowerConverter.mowerFromJson(jsonObject);

                sendSuccess(mower);
            } catch (Exception e) {
                sendFailure(ErrorType.unknown);
            }
        } else {
            response.close();
            // For example, 400 gives invalidMower, 401 gives invalidToken, and any other code,
            // such as 500, gives unknown.
            sendFailure(response.code() == 400 ? ErrorType.invalidMower : (response.code() == 401 ? ErrorType.invalidToken : ErrorType.unknown));
        }
    }

    private void sendSuccess(final Mower mower) {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                getMowerRequestListener.onGetMowerFinished(mower);
            }
        });
    }

    private void sendFailure(final ErrorType type) {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                getMowerRequestListener.onGetMowerFailed(type);
            }
        });
    }

    public interface GetMowerRequestListener {
        void onGetMowerFinished(Mower mower);

        void onGetMowerFailed(ErrorType type);
    }

    public enum ErrorType {
        invalidToken,
        invalidMower,
        unknown
    }

}
