/*
 * Fetches the contracts the current user has approved and hands them to a listener on the main
 * thread. getApprovedContracts builds the contracts/approved URL, attaches the stored user's auth
 * headers, bypasses the cache, and enqueues the call on the shared client. onResponse reads the
 * body as a JSON array and converts each element into a Contract with Gson. Network errors,
 * non-2xx statuses and parse errors all end in the same failure callback, and each callback is
 * posted to the main looper.
 */
package com.ralravo.dss.amc.data.backend.ccm;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;
import com.ralravo.dss.amc.domain.model.ccm.Contract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;

public class GetApprovedContractsRequest implements Callback {
    private GetApprovedContractsRequestListener getApprovedContractsRequestListener;

    public void getApprovedContracts(String country, String languageCode, GetApprovedContractsRequestListener listener){
        getApprovedContractsRequestListener = listener;
        HttpUrl httpUrl = BaseRequest.getDefaultUrlBuilder()
                .addPathSegment("contracts")
                .addPathSegment("approved")
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();

        User user = Data.getInstance().getUser();

        try {
            Request fetchAcceptedRequest = baseRequest
                    .getGetRequest(httpUrl, user,true);
            Call ApiAcceptCall = baseRequest.getHttpClient().newCall(fetchAcceptedRequest);
            FirebasePerfOkHttpClient.enqueue(ApiAcceptCall, this);
        } catch (Exception e ) {
            e.printStackTrace();
            notifyGetApprovedContractsFailed(getApprovedContractsRequestListener);
        }

    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyGetApprovedContractsFailed(getApprovedContractsRequestListener);
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                // string() reads the whole body and closes it, so only the non-2xx branch needs an
                // explicit close.
                String responseString = response.body().string();
                JSONArray json = new JSONArray(responseString);
                Gson gson = new Gson();
                List<Contract> contracts = new ArrayList<>();
                // Each element is re-serialised and parsed on its own, e.g. a two-object array
                // gives a two-item list in server order; an empty array still reports success with
                // an empty list.
                for (int i=0;i<json.length();i++) {
                    Contract contract = gson.fromJson(json.get(i).toString(), Contract.class);
                    contracts.add(contract);
                }
                notifyGetApprovedContractsSuccessful(contracts, getApprovedContractsRequestListener);
            } catch (Exception e) {
                notifyGetApprovedContractsFailed(getApprovedContractsRequestListener);
            }
        } else {
            response.close();
            notifyGetApprovedContractsFailed(getApprovedContractsRequestListener);
        }
    }


    /**
     * The parameter is final so the posted Runnable can capture it.
     */
    private void notifyGetApprovedContractsFailed(final GetApprovedContractsRequestListener approvedContractsRequestListener) {
        new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                approvedContractsRequestListener.getApprovedContractsFailure();
            }
        });
    }

    private void notifyGetApprovedContractsSuccessful(final List<Contract> contracts, final GetApprovedContractsRequestListener approvedContractsRequestListener) {
        new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                approvedContractsRequestListener.getApprovedContractsSuccessful(contracts);
            }
        });
    }

    public interface GetApprovedContractsRequestListener {
        void getApprovedContractsFailure();
        void getApprovedContractsSuccessful(List<Contract> contracts);
    }
}
