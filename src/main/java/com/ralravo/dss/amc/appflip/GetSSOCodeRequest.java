/*
 * Fetches a single sign-on code by posting an empty body for the current user to the "token/sso"
 * path of the IAM base URL. The call is enqueued on OkHttp through the Firebase Performance
 * wrapper, and this class is its Callback. Both callbacks re-post to BaseRequest's handler, so the
 * listener runs on that handler's thread. The listener is kept in a field, so a second call made
 * before the first finishes redirects both outcomes to the newer listener.
 */
package com.ralravo.dss.amc.appflip;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONObject;

public class GetSSOCodeRequest implements Callback {

    private GetSSOCodeRequestListener getSSOCodeRequestListener;

    public void getSSOCode(GetSSOCodeRequestListener getSSOCodeRequestListener) {

        this.getSSOCodeRequestListener = getSSOCodeRequestListener;

        User user = Data.getInstance().getUser();

        HttpUrl.Builder accountServiceUrlBuilder = BaseRequest.getDefaultIamUrlBuilder();
        HttpUrl url = accountServiceUrlBuilder.addEncodedPathSegments("token/sso").build();

        BaseRequest baseRequest = BaseRequest.getInstance();

        try {

            // Exceptions thrown while building or enqueuing the request are turned into a failure
            // on the handler, as with network errors.
            FirebasePerfOkHttpClient.enqueue(baseRequest.getHttpClient().newCall(baseRequest.getPostRequest(url, "", user)), this);

        } catch (Exception exception) {
            exception.printStackTrace();
            BaseRequest.getHandler().post(() -> getSSOCodeRequestListener.onGetSSOCodeFailed());
        }

    }

    @Override
    public void onFailure(Call call, IOException e) {

        BaseRequest.getHandler().post(() -> getSSOCodeRequestListener.onGetSSOCodeFailed());

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // The body is read inside the posted runnable, so the parsing and the listener call both
        // happen on the handler's thread.
        BaseRequest.getHandler().post(() -> {

            if (response.isSuccessful()) {

                try {

                    String jsonString = response.body().string();

                    JSONObject jsonRootObject = new JSONObject(jsonString);
                    // Expects {"data":{"id":...}}; a missing key or malformed JSON throws, and the
                    // catch reports failure.
                    JSONObject jsonObject = jsonRootObject.getJSONObject("data");
                    String ssoCode = jsonObject.getString("id");

                    getSSOCodeRequestListener.onGetSSOCodeSuccess(ssoCode);

                } catch (Exception exception) {
                    getSSOCodeRequestListener.onGetSSOCodeFailed();
                }

            } else {
                // Only this branch closes the response explicitly; on success, reading
                // body().string() consumes the body.
                response.close();
                getSSOCodeRequestListener.onGetSSOCodeFailed();
            }

        });

    }


    public interface GetSSOCodeRequestListener {
        void onGetSSOCodeSuccess(String ssoCode);
        void onGetSSOCodeFailed();
    }

}
