/*
 * Asks the backend to apply a firmware update to one mower by sending an empty-body POST to the
 * mower's fota/apply path. installFirmwareUpdate stores the mower id and listener, which
 * prepareUrl and the callbacks read, then enqueues the call with this object as the callback.
 * Network failures and responses are both posted to BaseRequest's handler. Only the status code
 * decides success.
 */
package com.ralravo.dss.amc.data.backend.mower;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class InstallFirmwareUpdateRequest implements Callback {

    private String mowerId;
    private InstallFirmwareUpdateRequestListener requestListener;

    public void installFirmwareUpdate(final String mowerId, final InstallFirmwareUpdateRequestListener requestListener) {
        this.requestListener = requestListener;
        this.mowerId = mowerId;

        // A null listener or a null or empty id means nothing is sent and no callback fires, so
        // the caller gets no signal at all.
        if (requestListener == null || TextUtils.isEmpty(mowerId)) {
            return;
        }

        User user = Data.getInstance().getUser();
        HttpUrl httpUrl = prepareUrl();
        BaseRequest request = BaseRequest.getInstance();

        Call call;
        try {
            call = request.getHttpClient()
                    .newCall(request.getPostRequest(httpUrl, "", user));
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            e.printStackTrace();
            // Setup errors are reported synchronously on the caller's thread, unlike the posted
            // results.
            requestListener.onSendFotaUpdateRequestFailure();
        }
    }

    /**
     * Reads the mowerId field, so it must run after installFirmwareUpdate has set it. For id abc,
     * it appends abc/fota/apply to the default mower URL.
     */
    private HttpUrl prepareUrl() {
        return BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mowerId)
                .addPathSegment("fota")
                .addPathSegment("apply")
                .build();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure is posted to the handler, as responses are.
        BaseRequest.getHandler().post(() -> requestListener.onSendFotaUpdateRequestFailure());
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    requestListener.onSendFotaUpdateRequestSuccess();
                } else {
                    requestListener.onSendFotaUpdateRequestFailure();
                }
            }
        });
        // The response is closed at once. The posted Runnable reads only the status code, which is
        // still readable after close.
        response.close();
    }

    public interface InstallFirmwareUpdateRequestListener {
        void onSendFotaUpdateRequestSuccess();

        void onSendFotaUpdateRequestFailure();
    }
}
