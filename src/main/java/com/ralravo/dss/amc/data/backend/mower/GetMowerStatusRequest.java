/*
 * Fetches a mower's current status and gives the listener either the parsed MowerStatus or the
 * reason it failed. getStatus enqueues a GET on the mower's status path with this object as the
 * callback. A 2xx body goes through MowerConverter, while any other reply is read as a
 * BackendErrorResponse with Gson to detect a missing pairing. All results go through
 * notifyGetStatusSuccessful or notifyGetStatusFailed, which post to BaseRequest's handler.
 */
package com.ralravo.dss.amc.data.backend.mower;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.GsonBuilder;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerStatus;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BackendErrorResponse;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.converters.MowerConverter;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONObject;

public class GetMowerStatusRequest implements Callback {
    private GetMowerStatusRequestListener getMowerStatusRequestListener;

    /**
     * PairingNotFound comes only from an error body that reports it. Every other failure,
     * including network errors and unreadable bodies, is UnknownError.
     */
    public enum GetMowerStatusError { UnknownError, PairingNotFound }

    public void getStatus(Mower mower, GetMowerStatusRequestListener getMowerStatusRequestListener) {
        this.getMowerStatusRequestListener = getMowerStatusRequestListener;

        User user = Data.getInstance().getUser();
        HttpUrl httpUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mower.getId())
                .addPathSegment("status")
                .build();
        BaseRequest request = BaseRequest.getInstance();

        Call call;
        try {
            call = request.getHttpClient().newCall(request.getGetRequest(httpUrl, user, false));
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            e.printStackTrace();
            notifyGetStatusFailed(GetMowerStatusError.UnknownError);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyGetStatusFailed(GetMowerStatusError.UnknownError);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                String responseBody = response.body().string();
                JSONObject jsonObject = new JSONObject(responseBody);
                MowerStatus mowerStatus = MowerConverter.mowerStatusFromJson(jsonObject);

                notifyGetStatusSuccessful(mowerStatus);
            } catch (Exception e) {
                // Any parse error, including a missing or malformed body, becomes UnknownError.
                notifyGetStatusFailed(GetMowerStatusError.UnknownError);
            }
        } else {

            // Non-2xx replies are not closed here, because parseFailureResponse reads the body and
            // that consumes it.
            parseFailureResponse(response);
        }
    }

    /**
     * Reads the error body and maps it to an error kind. Anything that throws here, such as an
     * empty or non-JSON body, ends as UnknownError, and so does a readable body that does not
     * report a missing pairing.
     */
    private void parseFailureResponse(Response response) {
        try {
            String responseBody = response.body().string();
            BackendErrorResponse errorResponse = new GsonBuilder()
                    .create()
                    .fromJson(responseBody, BackendErrorResponse.class);

            if (errorResponse.isPairingNotFound()) {
                notifyGetStatusFailed(GetMowerStatusError.PairingNotFound);
            } else {
                notifyGetStatusFailed(GetMowerStatusError.UnknownError);
            }
        } catch (Exception e) {
            notifyGetStatusFailed(GetMowerStatusError.UnknownError);
        }
    }

    private void notifyGetStatusSuccessful(final MowerStatus mowerStatus) {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                getMowerStatusRequestListener.onGetStatusFinished(mowerStatus);
            }
        });
    }

    private void notifyGetStatusFailed(final GetMowerStatusError error) {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                getMowerStatusRequestListener.onGetStatusFailed(error);
            }
        });
    }

    public interface GetMowerStatusRequestListener {
        void onGetStatusFinished(MowerStatus mowerStatus);

        void onGetStatusFailed(GetMowerStatusError error);
    }

}
