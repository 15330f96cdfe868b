/*
 * Fetches the contracts the user has not yet approved for a given country and language, optionally
 * limited to terms and conditions. getUnapprovedContracts builds a GET URL with those values as
 * query parameters and sends it with the given user. The call runs asynchronously through the
 * OkHttp Callback methods. A 2xx reply must be a JSON array; each element is mapped to a Contract
 * with Gson in order. Results and failures are posted to the main looper for the listener.
 */
package com.ralravo.dss.amc.data.backend.ccm;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;
import com.ralravo.dss.amc.domain.model.ccm.Contract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONArray;

public class GetUnapprovedContractsRequest implements Callback {

    private GetUnapprovedContractsRequestListener getUnapprovedContractsRequestListener;

    /**
     * Unlike the other requests here, the user is passed in by the caller rather than read from
     * Data.
     */
    public void getUnapprovedContracts(User user, String country, String language, ContractType type, final GetUnapprovedContractsRequestListener getUnapprovedContractsRequestListener) {

        this.getUnapprovedContractsRequestListener = getUnapprovedContractsRequestListener;

        HttpUrl.Builder builder = urlBuilder(country, language);
        // Only TERMS_AND_CONDITIONS adds a Type parameter, with the type's toString() as its
        // value. For any other type, Country=SE and Language=sv give just
        // contracts/unapproved?Country=SE&Language=sv.
        HttpUrl url = type == ContractType.TERMS_AND_CONDITIONS
                ? builder.addQueryParameter("Type", type.toString()).build()
                : builder.build();


        BaseRequest baseRequest = BaseRequest.getInstance();

        try {
            FirebasePerfOkHttpClient.enqueue(baseRequest.getHttpClient().newCall(baseRequest.getGetRequest(url, user, true)),this);
        } catch (Exception e) {
            e.printStackTrace();
            notifyGetUnapprovedContractsFailed(getUnapprovedContractsRequestListener);
        }
    }

    /**
     * Returns the builder rather than a built URL, so the caller can still append the optional
     * Type parameter.
     */
    private HttpUrl.Builder urlBuilder(String country, String language) {
        return BaseRequest.getDefaultUrlBuilder()
                    .addPathSegment("contracts")
                    .addPathSegment("unapproved")
                    .addQueryParameter("Country", country)
                    .addQueryParameter("Language", language);

    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyGetUnapprovedContractsFailed(getUnapprovedContractsRequestListener);
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {

            try {
                String responseString = response.body().string();
                // The top level must be a JSON array; an object or invalid text throws and ends in
                // a failure.
                JSONArray arr = new JSONArray(responseString);

                // Each element is turned back into text and read by Gson into a Contract. A reply
                // of [] gives an empty list, which is still reported as success.
                Gson gson = new Gson();
                List<Contract> contracts = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    // List order follows array order. If any single element cannot be mapped, the
                    // whole result is dropped and a failure is sent instead.
                    contracts.add(gson.fromJson(arr.get(i).toString(), Contract.class));
                }

                notifyGetUnapprovedContractsSuccessful(contracts, getUnapprovedContractsRequestListener);
            } catch (Exception e) {
                notifyGetUnapprovedContractsFailed(getUnapprovedContractsRequestListener);
            }

        } else {
            // A non-2xx status is closed unread and reported as failure, with no status code
            // passed along.
            response.close();
            notifyGetUnapprovedContractsFailed(getUnapprovedContractsRequestListener);
        }

    }

    private void notifyGetUnapprovedContractsFailed(final GetUnapprovedContractsRequestListener listener) {
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.getUnapprovedContractsFailure();
            }
        });
    }

    private void notifyGetUnapprovedContractsSuccessful(final List<Contract> contracts, final GetUnapprovedContractsRequestListener listener) {
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.getUnapprovedContractsSuccessful(contracts);
            }
        });
    }

    /**
     * The success callback receives the full list, which may be empty, on the main thread.
     */
    public interface GetUnapprovedContractsRequestListener {
        void getUnapprovedContractsFailure();
        void getUnapprovedContractsSuccessful(List<Contract> contracts);
    }
}
