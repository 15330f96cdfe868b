/*
 * Loads a mower's geofence settings with a GET on {mower id}/geofence under the default mower URL
 * and passes the parsed GeofenceSettings, or a failure, to a listener. getGeofence stores the
 * listener and enqueues the call with this object as the callback. onResponse converts the body
 * through MowerConverter on the OkHttp callback thread. Both the result and every failure are then
 * posted to BaseRequest's handler, with failures going through sendFailure.
 */
package com.ralravo.dss.amc.data.backend.mower;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.GeofenceSettings;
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

@SuppressWarnings("TryWithIdenticalCatches")
public class GetMowerGeofenceRequest implements Callback {
    private GetMowerGeofenceRequestListener getMowerGeofenceRequestListener;

    public void getGeofence(Mower mower, GetMowerGeofenceRequestListener getMowerGeofenceRequestListener){
        this.getMowerGeofenceRequestListener = getMowerGeofenceRequestListener;
        User user = Data.getInstance().getUser();

        HttpUrl geofenceUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mower.getId())
                .addPathSegment("geofence").build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        try {
            okhttp3.Request request = baseRequest.getGetRequest(geofenceUrl, user, false);
            FirebasePerfOkHttpClient.enqueue(baseRequest.getHttpClient().newCall(request), this);
        }catch (Exception ex){
            ex.printStackTrace();
            sendFailure();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        sendFailure();
    }

    @Override
    public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
        if (response.isSuccessful()){
            try {
                String responseString = response.body().string();
                JSONObject jsonObject = new JSONObject(responseString);
                // Invalid JSON or an exception from the converter lands in the catch and is
                // reported as a failure.
                final GeofenceSettings geofenceSettings = MowerConverter.geofenceSettingsFromJson(jsonObject);
                // Only the delivery is posted, so an exception thrown by the listener happens
                // later on the handler thread and is not caught by this try.
                BaseRequest.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getMowerGeofenceRequestListener.onGetMowerGeofenceRequestFinished(geofenceSettings);
                    }
                });
            }catch (Exception ex){
                sendFailure();
            }
        }else {
            // The body is closed unread on an error status to release the connection.
            response.close();
            sendFailure();
        }
    }

    /**
     * One posting path serves failures from the caller's thread, from onFailure and from
     * onResponse.
     */
    private void sendFailure() {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                getMowerGeofenceRequestListener.onGetMowerGeofenceRequestFailed();
            }
        });
    }

    public interface GetMowerGeofenceRequestListener {
        void onGetMowerGeofenceRequestFinished(GeofenceSettings geofenceSettings);
        void onGetMowerGeofenceRequestFailed();
    }
}
