/*
 * Fetches the message list for the current user from the v3 messages endpoint and delivers the
 * parsed list, or a failure, to a listener. getMessages gathers the query values first: locale,
 * platform, OS release, app version and a comma-joined list of paired mower models. It then
 * enqueues a GET with this object as the callback. onResponse parses the body inside a Runnable
 * posted to BaseRequest's handler. Every failure path goes through handleOnGetMessagesFailed,
 * which also posts there. The listener field is shared by all callbacks, so reusing one instance
 * before its request completes redirects both results.
 */
package com.ralravo.dss.amc.data.backend.meno;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.helpers.LocaleHelper;
import com.ralravo.dss.amc.app.helpers.MowerModelHelper;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerEntry;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepositoryFactory;
import com.ralravo.dss.amc.domain.model.account.User;
import com.ralravo.dss.amc.domain.model.app.MenoMessage;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("TryWithIdenticalCatches")
public class GetMessagesRequest implements Callback {

    private static final String TAG = "GetMessageRequest";

    private GetMessagesRequestListener messagesRequestListener;

    public void getMessages(GetMessagesRequestListener messagesRequestListener){
        this.messagesRequestListener = messagesRequestListener;
        User user = Data.getInstance().getUser();
        Context context = ApplicationEx.getAppContext();

        String locale = LocaleHelper.getCurrentLocale(context).toString();
        String platform = "android";
        String platformVersion = Build.VERSION.RELEASE;
        // This loads the paired mowers from the repository on the calling thread, before any
        // network work starts.
        String mowerModels = getMowerModels(user);
        // If the package lookup fails, the request still goes out, with an empty AppVersion query
        // value.
        String appVersion = "";
        try {
            appVersion =context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // app version stays empty
        }

        HttpUrl messageUrl = BaseRequest.getDefaultV3UrlBuilder()
                .addPathSegment("messages")
                .addQueryParameter("Locale", locale)
                .addQueryParameter("Platform", platform)
                .addQueryParameter("PlatformVersion", platformVersion)
                .addQueryParameter("AppVersion", appVersion)
                .addQueryParameter("MowerModels", mowerModels)
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        try {
            okhttp3.Request request = baseRequest.getGetRequest(messageUrl, user, false);
            FirebasePerfOkHttpClient.enqueue(baseRequest.getHttpClient().newCall(request), this);
        }catch (Exception e){
            e.printStackTrace();
            handleOnGetMessagesFailed();
        }
    }
    @Override
    public void onFailure(Call call, IOException e) {
        handleOnGetMessagesFailed();
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        if (response.isSuccessful()){
            // The response is captured as final so the body can be read inside the Runnable, on
            // the handler's thread. A body that is not JSON or has no "data" array throws there
            // and is reported as a failure.
            BaseRequest.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String responseString = response.body().string();
                        Gson gson = new Gson();

                        JSONObject jsonObject = new JSONObject(responseString);
                        // The "data" array passes through MenoMessage.modifyJson before Gson maps
                        // it, so Gson sees the adjusted array rather than the raw one.
                        JSONArray dataJsonArray = MenoMessage.modifyJson(jsonObject.getJSONArray("data"));
                        // A TypeToken keeps the generic element type that erasure would lose, so
                        // Gson builds MenoMessage objects. For a Collection type Gson creates an
                        // ArrayList, which is why the result can be assigned to List.
                        Type listType = new TypeToken<Collection<MenoMessage>>(){}.getType();

                        List<MenoMessage> menoMessages = gson.fromJson(dataJsonArray.toString(), listType);
                        // The listener call sits inside the try. If the listener throws,
                        // onGetMessagesFailed is posted after onGetMessagesFinished has already
                        // run.
                        messagesRequestListener.onGetMessagesFinished(menoMessages);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handleOnGetMessagesFailed();
                    }
                }
            });
        } else {
            Log.e("GetMessageRequest", "onResponse: unSuccessful");
            Log.e("GetMessageRequest", "code: "+ response.code());
            handleOnGetMessagesFailed();
            // This consumes the body, which can only be read once. It is used only for logging,
            // after the failure is reported.
            Log.e("GetMessageRequest", "body: "+ response.body().string());
        }
    }

    /**
     * Posting gives one delivery path for failures, whether they come from the caller's thread,
     * the OkHttp callback thread or the handler Runnable.
     */
    private void handleOnGetMessagesFailed() {
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                messagesRequestListener.onGetMessagesFailed();
            }
        });
    }


    /**
     * The separator starts empty and becomes "," after the first entry. With two mowers giving
     * models A and B, the loop appends "" then A, then "," then B, which yields "A,B". With no
     * paired mowers it returns an empty string.
     */
    private String getMowerModels(User user) {
        StringBuilder mowerModels = new StringBuilder();
        String mowerModelString = "";
        final List<MowerEntry> mowerEntries = getPairedMowers(user);
        for (MowerEntry mowerEntry : mowerEntries) {
            mowerModels.append(mowerModelString);
            mowerModels.append(MowerModelHelper.getMowerModel(mowerEntry.mowerModel, mowerEntry.mowerVariant));
            mowerModelString = ",";
        }
        return mowerModels.toString();
    }

    /**
     * A new repository is created from the application context and the user on each call.
     */
    private List<MowerEntry> getPairedMowers(User user) {
        Context context = ApplicationEx.getAppContext();
        return PairedMowersRepositoryFactory.create(context, user).loadPairedMowers();
    }

    public interface GetMessagesRequestListener {
        void onGetMessagesFinished(List<MenoMessage> menoMessageList);
        void onGetMessagesFailed();
    }
}
