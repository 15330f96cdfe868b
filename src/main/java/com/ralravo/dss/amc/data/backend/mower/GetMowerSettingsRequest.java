/*
 * Loads a mower's settings and, separately, its timer schedule from the backend. getSettings
 * issues a GET to the mower's settings path and uses this object as the callback, parsing the
 * reply with SettingsConverter into MowerSettings. getTimerSettings issues a GET to the timers
 * path with an anonymous callback and parses a list of CuttingTask. The two flows keep separate
 * listener fields, so both can be pending on one instance. Listeners here are called directly from
 * the OkHttp callback thread, or from the caller's thread when setting up the call fails, with no
 * handler post.
 */
package com.ralravo.dss.amc.data.backend.mower;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.converters.SettingsConverter;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONObject;

public class GetMowerSettingsRequest implements Callback {
    /**
     * Listener for getSettings. It is replaced on each call, so the result of an earlier pending
     * request goes to the latest listener.
     */
    private GetMowerSettingsRequestListener getMowerSettingsRequestListener;

    /**
     * Listener for getTimerSettings. The anonymous callback reads this field rather than the final
     * parameter, so a later call on the same instance redirects earlier pending timer results.
     */
    private GetTimerSettingsRequestListener getTimerSettingsRequestListener;

    /**
     * The mower must be non-null and carry an id, since the URL is the default mower URL plus the
     * id and then settings.
     */
    public void getSettings(Mower mower, GetMowerSettingsRequestListener getMowerSettingsRequestListener) {
        this.getMowerSettingsRequestListener = getMowerSettingsRequestListener;

        User user = Data.getInstance().getUser();
        HttpUrl httpUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mower.getId())
                .addPathSegment("settings")
                .build();
        BaseRequest request = BaseRequest.getInstance();

        Call call;
        try {
            call = request.getHttpClient().newCall(request.getGetRequest(httpUrl, user, false));
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to create or enqueue the call is reported synchronously on the calling
            // thread, before getSettings returns.
            getMowerSettingsRequestListener.onGetSettingsFailed();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        getMowerSettingsRequestListener.onGetSettingsFailed();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A 2xx body is read fully as a JSON object. Any parse or conversion error is logged,
        // counted through AnalyticsHelper, and reported as a plain failure.
        if (response.isSuccessful()) {
            try {
                String responseBody = response.body().string();
                JSONObject jsonObject = new JSONObject(responseBody);
                MowerSettings mowerSettings = SettingsConverter.getMowerSettingsFromJson(jsonObject);

                getMowerSettingsRequestListener.onGetSettingsFinished(mowerSettings);
            } catch (Exception e) {
                e.printStackTrace();
                AnalyticsHelper.parse_settings_from_be_failed();
                getMowerSettingsRequestListener.onGetSettingsFailed();
            }
        } else {
            // Non-2xx replies are closed without reading the body, and the listener gets no status
            // detail.
            response.close();
            getMowerSettingsRequestListener.onGetSettingsFailed();
        }
    }

    /**
     * Uses the same request shape as getSettings but against the timers path. The reply is
     * expected to be a JSON object that getScheduleFromJson turns into cutting tasks.
     */
    public void getTimerSettings(Mower mower, final GetTimerSettingsRequestListener timerSettingsRequestListener) {
        this.getTimerSettingsRequestListener = timerSettingsRequestListener;

        User user = Data.getInstance().getUser();
        HttpUrl httpUrl = BaseRequest.getDefaultMowerUrlBuilder()
                .addPathSegment(mower.getId())
                .addPathSegment("timers")
                .build();
        BaseRequest request = BaseRequest.getInstance();

        Call call;
        try {
            call = request.getHttpClient().newCall(request.getGetRequest(httpUrl, user, false));
            // An anonymous callback keeps the timer flow apart from this class's own onResponse,
            // which handles only settings replies.
            FirebasePerfOkHttpClient.enqueue(call, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    getTimerSettingsRequestListener.onGetTimersFailed();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        try {
                            String responseBody = response.body().string();
                            JSONObject jsonObject = new JSONObject(responseBody);
                            List<CuttingTask> timerSettings = SettingsConverter.getScheduleFromJson(jsonObject);

                            getTimerSettingsRequestListener.onGetTimersFinished(timerSettings);
                        } catch (Exception e) {
                            e.printStackTrace();
                            getTimerSettingsRequestListener.onGetTimersFailed();
                        }
                    } else {
                        // Any non-2xx status ends here. Timer parse failures send no analytics
                        // event, unlike settings.
                        response.close();
                        getTimerSettingsRequestListener.onGetTimersFailed();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getTimerSettingsRequestListener.onGetTimersFailed();
        }
    }

    public interface GetMowerSettingsRequestListener {
        void onGetSettingsFinished(MowerSettings mowerSettings);

        void onGetSettingsFailed();
    }

    public interface GetTimerSettingsRequestListener {
        void onGetTimersFinished(List<CuttingTask> timerSettings);

        void onGetTimersFailed();
    }
}
