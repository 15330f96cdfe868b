/*
 * Fetches the signed-in user's record and passes the group list to a single listener. getUser
 * stores the listener in a field and then enqueues the GET. onFailure and onResponse run on an
 * OkHttp thread and post every outcome through BaseRequest's handler. The listener is held in one
 * field, so if getUser is called twice on the same instance before the first call finishes, both
 * results go to the newer listener.
 */
package com.ralravo.dss.amc.data.backend.iam;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the current user with a GET to users/<user id> and reports the group codes in
 * data.attributes.groups, the list RegisterUserRequest sends. The listener runs on the main thread.
 */
public class GetUserRequest implements Callback {
    private GetUserRequestListener getUserRequestListener;

    public interface GetUserRequestListener {
        void getUserSuccessful(List<String> groups);

        void getUserFailure();
    }

    public void getUser(GetUserRequestListener getUserRequestListener) {
        this.getUserRequestListener = getUserRequestListener;

        // The user and its id must be non-null: both are used before the try block, so a failure
        // here throws to the caller instead of reaching getUserFailure.
        User user = Data.getInstance().getUser();

        HttpUrl url = BaseRequest.getDefaultIamUrlBuilder()
                .addPathSegment("users")
                .addPathSegment(user.getUserID())
                .build();

        BaseRequest request = BaseRequest.getInstance();
        try {
            // Any exception while building or enqueueing the call becomes getUserFailure, posted
            // like every other result.
            Call callRequest = request.getHttpClient().newCall(request.getGetRequest(url, user, true));
            FirebasePerfOkHttpClient.enqueue(callRequest, this);
        } catch (Exception e) {
            e.printStackTrace();
            sendFailure();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        sendFailure();
    }

    /**
     * Any status other than 2xx, and a body without the groups list, report getUserFailure.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            // Closing an unsuccessful response before returning releases its connection; the error
            // body is never read.
            response.close();
            sendFailure();
            return;
        }
        try {
            // Expects the shape {"data":{"attributes":{"groups":[...]}}}; for example, groups
            // ["a","b"] produces the list [a, b]. A missing key or a wrong type throws
            // JSONException, which goes to sendFailure.
            JSONArray groupsJson = new JSONObject(response.body().string()).getJSONObject("data")
                    .getJSONObject("attributes").getJSONArray("groups");
            List<String> groups = new ArrayList<>();
            // An empty groups array still counts as success and delivers an empty list.
            for (int i = 0; i < groupsJson.length(); i++) {
                groups.add(groupsJson.getString(i));
            }
            // The post moves delivery from the OkHttp thread to the handler's thread; groups is
            // effectively final, so the lambda can capture it.
            BaseRequest.getHandler().post(() -> getUserRequestListener.getUserSuccessful(groups));
        } catch (JSONException | IOException e) {
            sendFailure();
        }
    }

    private void sendFailure() {
        // The failure goes to whichever listener the most recent getUser call stored.
        BaseRequest.getHandler().post(() -> getUserRequestListener.getUserFailure());
    }
}
