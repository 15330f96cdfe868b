/*
 * Fetches usage statistics for one mower and converts them into a list of Statistic. getStatistics
 * remembers both the listener and the mower, then enqueues a GET on the mower's statistics path
 * with this object as the callback. The mower is kept because StatisticsConverter needs it
 * alongside the JSON when the reply arrives. Every outcome is posted to BaseRequest's handler
 * through notifySuccess or notifyFailed.
 */
package com.ralravo.dss.amc.data.backend.mower;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.Statistic;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.converters.StatisticsConverter;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONObject;

public class GetMowerStatisticsRequest implements Callback {
    private GetMowerStatisticsRequestListener getMowerStatisticsRequestListener;

    /**
     * Holds the mower of the latest getStatistics call and is read in onResponse. A newer call on
     * the same instance overwrites it before an older reply is parsed.
     */
    private Mower mower;

    public void getStatistics(Mower mower, GetMowerStatisticsRequestListener getMowerStatisticsRequestListener) {
        this.getMowerStatisticsRequestListener = getMowerStatisticsRequestListener;

        User user = Data.getInstance().getUser();
        this.mower = mower;

        HttpUrl httpUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mower.getId())
                .addPathSegment("statistics")
                .build();
        BaseRequest request = BaseRequest.getInstance();

        Call call;
        try {
            call = request.getHttpClient().newCall(request.getGetRequest(httpUrl, user, false));
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailed();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        notifyFailed();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                String responseBody = response.body().string();
                JSONObject jsonObject = new JSONObject(responseBody);
                // The converter receives the stored mower, so the parsed statistics depend on
                // which mower made the request.
                List<Statistic> statistics = StatisticsConverter.getStatisticsFromJson(jsonObject, mower);

                notifySuccess(statistics);
            } catch (Exception e) {
                e.printStackTrace();
                notifyFailed();
            }
        } else {
            // Non-2xx replies are closed and reported with no detail, the same way network errors
            // are.
            response.close();
            notifyFailed();
        }
    }

    /**
     * Posts the result so the listener runs on the handler's thread instead of OkHttp's callback
     * thread.
     */
    private void notifySuccess(final List<Statistic> statistics) {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                getMowerStatisticsRequestListener.onGetStatisticsFinished(statistics);
            }
        });
    }

    private void notifyFailed() {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                getMowerStatisticsRequestListener.onGetStatisticsFailed();
            }
        });
    }

    public interface GetMowerStatisticsRequestListener {
        void onGetStatisticsFinished(List<Statistic> statistics);

        void onGetStatisticsFailed();
    }
}
