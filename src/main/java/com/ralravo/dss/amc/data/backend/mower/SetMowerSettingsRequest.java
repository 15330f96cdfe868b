package com.ralravo.dss.amc.data.backend.mower;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.converters.SettingsConverter;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP PUT request to edit mower settings.
 *
 */
public class SetMowerSettingsRequest implements Callback {

    /**
     * Compared with the response "status" field in SetMowerSettingsResponse; the match is exact
     * and case-sensitive.
     */
    private static final String STATUS_OK = "OK";

    /**
     * Replaced on every call, so only the most recent caller's listener is notified.
     */
    private SetMowerSettingsRequestListener setMowerSettingsRequestListener;

    /**
     * Send PUT request to change/modify mower settings
     *
     * @param mower
     * @param settings
     * @param setMowerSettingsRequestListener
     */
    public void setSettings(Mower mower, MowerSettings settings, SetMowerSettingsRequestListener setMowerSettingsRequestListener) {

        this.setMowerSettingsRequestListener = setMowerSettingsRequestListener;

        User user = Data.getInstance().getUser();

        HttpUrl url = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mower.getId())
                .addPathSegment("settings")
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();

        // The converter gets both the requested settings and the mower's current ones, so the
        // payload is built from both.
        String mowerPayload = SettingsConverter.getMowerSettingsAsJson(settings, mower.getSettings()).toString();

        try {
            // Authorized put request
            Request request = baseRequest.getPutRequest(url, mowerPayload, user);
            Call call = baseRequest.getHttpClient().newCall(request);
            // Asynchronous. If an exception occurs earlier in this block, it is printed and
            // reported to the listener as a failure.
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            // Catch any exceptions that may occur during this call
            e.printStackTrace();
            notifySetMowerSettingFailure();
        }
    }

    //Response callbacks
    @Override
    public void onFailure(Call call, IOException e) {
        notifySetMowerSettingFailure();
    }

    /**
     * Only the HTTP status is checked here. The body is never parsed into
     * SetMowerSettingsResponse, unlike in SetMowerTimerSettingsRequest.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is not used, so release the connection
        response.close();
        // Check if this call was successful
        if(response.isSuccessful()){
            notifySetMowerSettingSuccess();
        } else {
            // Report failure if we got an error back
            notifySetMowerSettingFailure();
        }
    }

    private void notifySetMowerSettingSuccess() {
        // Hands the callback to BaseRequest's handler so the listener does not run on OkHttp's
        // thread.
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                setMowerSettingsRequestListener.onSetSettingsFinished();
            }
        });
    }

    private void notifySetMowerSettingFailure() {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                setMowerSettingsRequestListener.onSetSettingsFailed();
            }
        });
    }

    public interface SetMowerSettingsRequestListener {
        void onSetSettingsFinished();

        void onSetSettingsFailed();
    }

    /**
     * Gson target for the reply body, also used by SetMowerTimerSettingsRequest. Fields are filled
     * by JSON name; errorCode and commandId are never read.
     */
    public class SetMowerSettingsResponse {
        private String status;
        private String errorCode;
        private String commandId;

        public boolean isSentSuccessfull(){
            boolean secessfull = false;
            // If the body has no "status", this throws a NullPointerException. The caller must
            // catch it.
            if(status.equals(STATUS_OK)){
                    secessfull = true;
            }

            //TODO: handle different errorCodes

            return secessfull;
        }
    }
}
