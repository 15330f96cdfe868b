/*
 * Fetches the latest contracts for a country and language, optionally filtered by type, and
 * delivers them to a listener on the main thread. getContracts builds
 * contracts/latest?Country=..&Language=.. through urlBuilder, adds Type for terms and conditions,
 * and enqueues an unauthenticated GET that bypasses the cache. onResponse converts the JSON array
 * body into Contract objects one element at a time with Gson. Network errors, non-2xx statuses and
 * parse errors all call the same failure callback on the main looper.
 */
package com.ralravo.dss.amc.data.backend.ccm;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.data.backend.BaseRequest;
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

public class GetContractsRequest implements Callback {

    private GetContractsRequestListener getContractsRequestListener;

    public void getContracts(String country, String languageCode, ContractType contractType, GetContractsRequestListener listener){
        getContractsRequestListener = listener;

        // Only TERMS_AND_CONDITIONS adds the filter, giving e.g. ...&Type=TERMS_AND_CONDITIONS; a
        // null contractType fails the == test without throwing and leaves the filter off.
        HttpUrl httpUrl = contractType == ContractType.TERMS_AND_CONDITIONS ? urlBuilder(country, languageCode)
                .addQueryParameter("Type", contractType.toString())
                .build() : urlBuilder(country, languageCode).build();

        BaseRequest baseRequest = BaseRequest.getInstance();

        try {
            Request getContractsRequest = baseRequest
                    .getGetRequest(httpUrl, true);
            Call apiLatestCall = baseRequest.getHttpClient().newCall(getContractsRequest);
            FirebasePerfOkHttpClient.enqueue(apiLatestCall, this);
        } catch (Exception e ) {
            e.printStackTrace();
            notifyGetContractsFailed(getContractsRequestListener);
        }
    }

    /**
     * Returns a new builder on each call, so the two branches above never share query parameters;
     * OkHttp percent-encodes the values.
     */
    private HttpUrl.Builder urlBuilder(String country, String languageCode) {
        return BaseRequest.getDefaultUrlBuilder()
                .addPathSegment("contracts")
                .addPathSegment("latest")
                .addQueryParameter("Country", country)
                .addQueryParameter("Language", languageCode);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyGetContractsFailed(getContractsRequestListener);
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                // string() reads and closes the body, so only the non-2xx branch closes it
                // explicitly.
                String responseString = response.body().string();
                JSONArray json = new JSONArray(responseString);
                Gson gson = new Gson();
                List<Contract> contracts = new ArrayList<>();
                // Each element is parsed separately, so a two-object array gives two Contracts in
                // server order, and an empty array reports success with an empty list.
                for (int i=0;i<json.length();i++) {
                        Contract contract = gson.fromJson(json.get(i).toString(), Contract.class);
                        contracts.add(contract);
                    }
                    notifyGetContractsSuccessful(contracts, getContractsRequestListener);
            } catch (Exception e) {
                // Any parse error, including a non-array body, reports failure without passing on
                // a partial list.
                notifyGetContractsFailed(getContractsRequestListener);
            }
        } else {
            response.close();
            notifyGetContractsFailed(getContractsRequestListener);
        }
    }


    /**
     * The parameter is final so the posted Runnable can capture it; the callback runs on the UI
     * thread.
     */
    private void notifyGetContractsFailed(final GetContractsRequestListener contractsRequestListener) {
        new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                contractsRequestListener.getContractsFailure();
            }
        });
    }

    private void notifyGetContractsSuccessful(final List<Contract> contracts, final GetContractsRequestListener contractsRequestListener) {
        new Handler(ApplicationEx.getAppContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                contractsRequestListener.getContractsSuccessful(contracts);
            }
        });
    }

    public interface GetContractsRequestListener {
        void getContractsFailure();
        void getContractsSuccessful(List<Contract> contracts);
    }
}
