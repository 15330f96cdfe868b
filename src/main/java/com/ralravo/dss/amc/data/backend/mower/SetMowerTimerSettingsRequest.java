/*
 * Sends a mower's cutting schedule to the backend and reports the outcome to one listener.
 * setTimerSettings builds the mower's timers URL from its id, serialises the task list with
 * SettingsConverter, and enqueues an authorised PUT with this object as the OkHttp callback.
 * onResponse counts a call as successful only when the HTTP status is successful and the JSON body
 * carries status OK; every other outcome becomes a failure. Both outcomes reach the listener
 * through runnables posted to BaseRequest's handler.
 */
package com.ralravo.dss.amc.data.backend.mower;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.GsonBuilder;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.converters.SettingsConverter;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP PUT request for editing a mower schedule
 *
 */
public class SetMowerTimerSettingsRequest implements Callback {
    /**
     * Overwritten on each setTimerSettings call and read only when a posted runnable runs, so one
     * instance reports to whichever listener the latest call supplied.
     */
    private SetMowerTimerSettingsRequestListener setMowerTimerSettingsRequestListener;

    /**
     * Send PUT request to edit a mower schedule
     *
     * @param mower
     * @param tasks
     * @param setMowerTimerSettingsRequestListener
     */
    public void setTimerSettings(Mower mower, List<CuttingTask> tasks, SetMowerTimerSettingsRequestListener setMowerTimerSettingsRequestListener) {

        this.setMowerTimerSettingsRequestListener = setMowerTimerSettingsRequestListener;
        User user = Data.getInstance().getUser();

        HttpUrl url = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mower.getId())
                .addPathSegment("timers")
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();

        // Runs outside the try block, so an exception thrown by the conversion reaches the caller
        // instead of the listener.
        String updatedTimerSettings = SettingsConverter.getScheduleAsJson(tasks).toString();

        try {
            // Authorized put request
            Request request = baseRequest.getPutRequest(url, updatedTimerSettings, user);
            Call call = baseRequest.getHttpClient().newCall(request);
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

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Check if this call was successful
        if (response.isSuccessful()) {
            try {
                // string() reads the whole body and closes it, so this branch needs no separate
                // close; a null body throws here and lands in the catch as a failure.
                String json = response.body().string();
                GsonBuilder gson = new GsonBuilder();
                // Reuses the settings request's response type, whose isSentSuccessfull compares
                // status with OK; a body without a status field leaves it null, the comparison
                // throws, and the catch below reports a failure.
                SetMowerSettingsRequest.SetMowerSettingsResponse feedback = gson.create().fromJson(json, SetMowerSettingsRequest.SetMowerSettingsResponse.class);
                if (feedback.isSentSuccessfull()) {
                    notifySetMowerSettingSuccess();
                } else {
                    // report failure if things were ok, but the mower returned a failed status
                    notifySetMowerSettingFailure();
                }
            } catch (Exception e) {
                // Report failure if something has gone wrong during the parsing
                notifySetMowerSettingFailure();
            }

        } else {
            // The body is not read on this path, so it is closed to release the connection.
            response.close();
            notifySetMowerSettingFailure();
        }
    }

    private void notifySetMowerSettingSuccess() {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                setMowerTimerSettingsRequestListener.onSetTimerSettingsFinished();
            }
        });
    }

    private void notifySetMowerSettingFailure() {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                setMowerTimerSettingsRequestListener.onSetTimerSettingsFailed();
            }
        });
    }

    public interface SetMowerTimerSettingsRequestListener {
        void onSetTimerSettingsFinished();

        void onSetTimerSettingsFailed();
    }
}
