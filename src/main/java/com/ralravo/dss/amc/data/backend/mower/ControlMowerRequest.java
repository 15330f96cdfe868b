/*
 * Sends control commands to a mower as POSTs under {mower id}/control on the default mower URL.
 * The commands are start, start with an override period or mission, pause, and three park
 * variants. Each public command method builds its path and an optional JSON body, then passes both
 * to control. control stores the listener and enqueues the call with this object as the callback.
 * A command counts as sent only when the HTTP status is successful and the JSON status field
 * equals STATUS_OK. Every outcome reaches the listener through a post to BaseRequest's handler.
 * The listener field is shared, so a second command on one instance before the first completes
 * sends both results to the second listener.
 */
package com.ralravo.dss.amc.data.backend.mower;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("TryWithIdenticalCatches")
public class ControlMowerRequest implements Callback {
    /**
     * The response status is compared with this value exactly, including case.
     */
    private static final String STATUS_OK = "OK";
    private ControlMowerRequestListener controlMowerRequestListener;

    /**
     * This is the common path for every command. requestBody is "" for commands without a payload.
     * It is null when one of the JSON helpers below failed.
     */
    protected void control(HttpUrl commandUrl, String requestBody, ControlMowerRequestListener controlMowerRequestListener){
        this.controlMowerRequestListener = controlMowerRequestListener;
        User user = Data.getInstance().getUser();

        BaseRequest baseRequest = BaseRequest.getInstance();
        try {
            okhttp3.Request request = baseRequest.getPostRequest(commandUrl, requestBody, user);
            FirebasePerfOkHttpClient.enqueue(baseRequest.getHttpClient().newCall(request), this);
        }catch (Exception ex){
            ex.printStackTrace();
            notifyControlMowerFailure();
        }
    }

    /**
     * Builds a body with one key, period, set to the duration. For example, 90 gives
     * {"period":90}. It returns null if the put throws.
     */
    private String getDurationJsonString(int duration) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("period", duration);
        } catch (JSONException e) {
            e.printStackTrace();

            return null;
        }
        return jsonObject.toString();
    }

    /**
     * Builds a body with both keys. For example, missionId 7 and duration 30 give missionId 7 and
     * period 30. It returns null if either put throws.
     */
    private String getMissionDurationJsonString(long missionId, int duration) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("missionId", missionId);
            jsonObject.put("period", duration);
        } catch (JSONException e) {
            e.printStackTrace();

            return null;
        }
        return jsonObject.toString();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyControlMowerFailure();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()){
            try {
                String s = response.body().string();
                final Gson gson = new GsonBuilder().create();
                // Gson fills the private fields by their JSON names. If the body is empty,
                // fromJson returns null. If "status" is missing, the field stays null. Either way
                // isSentSuccessful throws, the catch below handles it, and the command is reported
                // as failed.
                final ControlMowerResponse controlMowerResponse = gson.fromJson(s, ControlMowerResponse.class);
                if (controlMowerResponse.isSentSuccessful()) {
                    notifyControlMowerSuccess();
                } else {
                    notifyControlMowerFailure();
                }
            }catch (Exception ex){
                notifyControlMowerFailure();
            }
        } else {
            response.close();
            notifyControlMowerFailure();
        }
    }

    /**
     * This posts to whichever listener the most recent control call stored.
     */
    public void notifyControlMowerSuccess() {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                controlMowerRequestListener.onSendCommandFinished();
            }
        });
    }

    public void notifyControlMowerFailure() {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                controlMowerRequestListener.onSendCommandFailed();
            }
        });
    }

    /**
     * Path {mower id}/control/start with an empty body.
     */
    public void startMainArea(String mowerId, ControlMowerRequestListener controlMowerRequestListener) {
        HttpUrl startUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mowerId)
                .addPathSegment("control")
                .addPathSegment("start").build();

        control(startUrl, "", controlMowerRequestListener);
    }

    /**
     * Path control/start/override/period. The minutes value is sent as "period".
     */
    public void startMainAreaOverrideTimer(String mowerId, int minutes, ControlMowerRequestListener controlMowerRequestListener) {
        HttpUrl startUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mowerId)
                .addPathSegment("control")
                .addPathSegment("start")
                .addPathSegment("override")
                .addPathSegment("period").build();

        control(startUrl, getDurationJsonString(minutes), controlMowerRequestListener);
    }
    /**
     * Path control/start/override/mission. The body carries the mission id and the minutes as
     * "period".
     */
    public void startMainAreaMissionOverrideTimer(String mowerId, long missionId, int minutes, ControlMowerRequestListener controlMowerRequestListener) {
        HttpUrl startUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mowerId)
                .addPathSegment("control")
                .addPathSegment("start")
                .addPathSegment("override")
                .addPathSegment("mission")
                .build();

        control(startUrl, getMissionDurationJsonString(missionId, minutes), controlMowerRequestListener);
    }

    public void pause(String mowerId, ControlMowerRequestListener controlMowerRequestListener) {
        HttpUrl pauseUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mowerId)
                .addPathSegment("control")
                .addPathSegment("pause").build();

        control(pauseUrl, "", controlMowerRequestListener);
    }

    /**
     * Mower stays parked until the next scheduled start.
     */
    public void parkUntilNextStart(String mowerId, ControlMowerRequestListener controlMowerRequestListener) {
        // This differs from parkWithDuration in the last path segment, "timer", and in sending an
        // empty body.
        HttpUrl parkUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mowerId)
                .addPathSegment("control")
                .addPathSegment("park")
                .addPathSegment("duration")
                .addPathSegment("timer")
                .build();

        control(parkUrl, "", controlMowerRequestListener);
    }

    /**
     * Mower stays parked for the given period.
     */
    public void parkWithDuration(String mowerId, int minutes, ControlMowerRequestListener controlMowerRequestListener) {
        // The minutes value is sent as "period" to control/park/duration/period.
        HttpUrl parkUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mowerId)
                .addPathSegment("control")
                .addPathSegment("park")
                .addPathSegment("duration")
                .addPathSegment("period")
                .build();

        control(parkUrl, getDurationJsonString(minutes), controlMowerRequestListener);
    }

    /**
     * The bare park segment with an empty body, with no duration path below it.
     */
    public void parkUntilFurtherNotice(String mowerId, ControlMowerRequestListener controlMowerRequestListener) {
        HttpUrl parkUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mowerId)
                .addPathSegment("control")
                .addPathSegment("park")
                .build();

        control(parkUrl, "", controlMowerRequestListener);
    }

    public interface ControlMowerRequestListener{
        void onSendCommandFinished();
        void onSendCommandFailed();
    }
    /**
     * Gson creates this class from the command response. Only status is consulted for the result.
     */
    public class ControlMowerResponse {

        private String status;
        private String commandId;
        private String errorCode;

        /**
         * True only when status equals STATUS_OK exactly. A null status throws
         * NullPointerException here.
         */
        public boolean isSentSuccessful() {
            return status.equals(STATUS_OK);
        }
    }
}
