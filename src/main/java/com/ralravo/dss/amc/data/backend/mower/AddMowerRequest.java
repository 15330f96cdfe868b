/*
 * Pairs a mower with the current user by POSTing a JSON body with the mower name and pairing code
 * to the default mower URL. The returned JSON is converted into a Mower for a listener. pairMower
 * stores the listener and enqueues the call. The OkHttp callbacks send every outcome through
 * notifyRequestSuccessful or notifyRequestFailed, and both of these post to BaseRequest's handler.
 * Each pairMower call overwrites the stored listener.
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

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("TryWithIdenticalCatches")
public class AddMowerRequest implements Callback {

    AddMowerRequestListener addMowerRequestListener;

    public void pairMower(String mowerName, String pairingCode, final AddMowerRequestListener addMowerRequestListener){
        this.addMowerRequestListener = addMowerRequestListener;
        User user = Data.getInstance().getUser();
        HttpUrl mowersUrl = BaseRequest.getDefaultMowerUrlBuilder().build();
        BaseRequest baseRequest = BaseRequest.getInstance();
        // The body is built before the try. If building the JSON fails, the null result is passed
        // on to getPostRequest.
        String requestBody = getPairingJsonString(mowerName, pairingCode);
        try {
            okhttp3.Request request = baseRequest.getPostRequest(mowersUrl, requestBody, user);
            FirebasePerfOkHttpClient.enqueue(baseRequest.getHttpClient().newCall(request), this);
        }catch (Exception ex){
            ex.printStackTrace();
            notifyRequestFailed();
        }
    }

    /**
     * Builds an object with the keys mowerName and pairingCode. In org.json, putting a null value
     * removes the key, so a null argument leaves that key out instead of sending null.
     */
    private String getPairingJsonString(String mowerName, String pairingCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mowerName", mowerName);
            jsonObject.put("pairingCode", pairingCode);
        } catch (JSONException e) {
            e.printStackTrace();

            return null;
        }
        return jsonObject.toString();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyRequestFailed();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()){
            // Unreadable JSON and exceptions from MowerConverter both end in the catch and are
            // reported only as a failure.
            try {
                String responseString = response.body().string();
                JSONObject jsonObject = new JSONObject(responseString);
                final Mower mower = MowerConverter.mowerFromJson(jsonObject);
                // The Mower is built on the OkHttp callback thread. Only the delivery to the
                // listener is posted to the handler.
                notifyRequestSuccessful(mower);
            }catch (Exception ex){
                notifyRequestFailed();
            }
        } else {
            // The body is never read on this path, so it is closed here to release the connection.
            response.close();
            notifyRequestFailed();
        }
    }

    private void notifyRequestSuccessful(final Mower mower) {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                addMowerRequestListener.addMowerSuccess(mower);
            }
        });
    }

    private void notifyRequestFailed() {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                addMowerRequestListener.addMowerFailure();
            }
        });
    }

    public interface AddMowerRequestListener {
        void addMowerSuccess(final Mower mower);
        void addMowerFailure();
    }
}
