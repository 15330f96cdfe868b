/*
 * Loads the service records of the mower currently marked active. getServiceRecords takes that
 * mower's id and sends an authenticated GET to serviceRecords/{id}. On a 2xx reply, it hands the
 * parsed JSON object to MowerSupportViewModel.getServiceRecordsFromJson, which turns it into a
 * list. Success and failure are posted through the handler returned by BaseRequest.getHandler. The
 * listener held in the field is read when the posted task runs, not when it is posted.
 */
package com.ralravo.dss.amc.data.backend.ccm;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.app.viewmodels.details.MowerSupportViewModel;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONObject;

public class GetServiceRecordsRequest implements Callback{
    /**
     * The notify methods read this field at run time, so it must stay set until the posted task
     * executes.
     */
    private GetServiceRecordsRequestListener getServiceRecordsRequestListener;

    public void getServiceRecords(final GetServiceRecordsRequestListener getServiceRecordsRequestListener) {
        this.getServiceRecordsRequestListener = getServiceRecordsRequestListener;

        // This lookup runs before the try block, so an exception from it reaches the caller of
        // getServiceRecords and not the listener.
        String id = Data.getInstance().getActiveMower().getId();

        // addPathSegment percent-encodes the id, so an id of "a b" becomes the segment a%20b.
        HttpUrl url = BaseRequest.getDefaultUrlBuilder()
                .addPathSegment("serviceRecords")
                .addPathSegment(id).build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        User user = Data.getInstance().getUser();

        try {
            FirebasePerfOkHttpClient.enqueue(baseRequest.getHttpClient().newCall(baseRequest.getGetRequest(url, user, true)),this);
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailed();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyFailed();
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {

            try {
                String responseStr = response.body().string();
                JSONObject maintenance = new JSONObject(responseStr);
                // The reply must be a JSON object rather than an array. Turning it into records is
                // left entirely to the view model's static parser.
                List<MowerSupportViewModel.ServiceRecords> serviceRecords = MowerSupportViewModel.getServiceRecordsFromJson(maintenance);
                notifySuccess(serviceRecords);

            } catch (Exception e) {
                // A malformed body or any exception from the parser becomes a single failure
                // callback.
                e.printStackTrace();
                notifyFailed();
            }

        } else {
            // Any status outside 200–299 is treated as a failure, and the response is closed
            // without reading the body.
            response.close();
            notifyFailed();
        }

    }

    private void notifySuccess(final List<MowerSupportViewModel.ServiceRecords> serviceRecords) {
        // Unlike the other requests here, the Runnable is posted to BaseRequest's shared handler
        // and not to a new main-looper Handler.
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                getServiceRecordsRequestListener.getGetServiceRecordsSuccessful(serviceRecords);
            }
        });
    }

    private void notifyFailed() {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                getServiceRecordsRequestListener.getGetServiceRecordsRequestFailure();
            }
        });
    }

    public interface GetServiceRecordsRequestListener {
        void getGetServiceRecordsRequestFailure();

        void getGetServiceRecordsSuccessful(List<MowerSupportViewModel.ServiceRecords> contracts);
    }
}
