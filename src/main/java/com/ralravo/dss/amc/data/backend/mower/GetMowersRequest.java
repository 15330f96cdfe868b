/*
 * Lists every mower of the current user by sending a GET to the bare mower URL and turning the
 * JSON array reply into Mower objects. getMowers enqueues the call with this object as the
 * callback. On a 2xx reply the whole parse runs inside a Runnable posted to BaseRequest's handler,
 * so the body is read there and the listener is called directly from it. Failures go through
 * sendFailure, which also posts to the handler.
 */
package com.ralravo.dss.amc.data.backend.mower;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.converters.MowerConverter;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONArray;

public class GetMowersRequest implements Callback {

    private GetMowersRequestListener getMowersRequestListener;

    public void getMowers(GetMowersRequestListener getMowersRequestListener) {
        this.getMowersRequestListener = getMowersRequestListener;

        User user = Data.getInstance().getUser();
        // No path segments are added, because the collection URL itself returns the list.
        HttpUrl httpUrl = BaseRequest.getDefaultMowerUrlBuilder().build();
        BaseRequest request = BaseRequest.getInstance();

        Call call;
        try {
            call = request.getHttpClient().newCall(request.getGetRequest(httpUrl, user, false));
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            e.printStackTrace();
            sendFailure(GetMowersError.UnknownError);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        sendFailure(GetMowersError.UnknownError);
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        if (response.isSuccessful()) {
            // The Runnable captures the response, so reading and closing its body happen on the
            // handler's thread after onResponse has returned.
            BaseRequest.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String responseBody = response.body().string();
                        JSONArray jsonArray = new JSONArray(responseBody);
                        List<Mower> mowers = new ArrayList<>();
                        // An empty array skips the loop and yields an empty list, which is
                        // reported as success, not failure.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Mower mower = MowerConverter.mowerFromJson(jsonArray.getJSONObject(i));
                                mowers.add(mower);
                            }
                        }

                        getMowersRequestListener.onGetMowersFinished(mowers);
                    } catch (Exception e) {
                        // The code is already on the handler's thread here, yet sendFailure posts
                        // again, so the failure is delivered in a later message.
                        sendFailure(GetMowersError.UnknownError);
                    }
                }
            });

        } else {
            response.close();
            // Every non-2xx status is reported as InvalidLogin, for example 500 as well as 401.
            sendFailure(GetMowersError.InvalidLogin);
        }
    }

    private void sendFailure(final GetMowersError error) {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                getMowersRequestListener.onGetMowersFailed(error);
            }
        });
    }

    public interface GetMowersRequestListener {
        void onGetMowersFinished(List<Mower> mowers);

        void onGetMowersFailed(GetMowersError error);
    }

    public enum GetMowersError {
        UnknownError, InvalidLogin
    }
}
