/*
 * Adds the current user to an IAM group by POSTing an empty body to
 * .../users/{userId}/groups/{groupCode}. addGroup stores the listener and enqueues the call with
 * this object as callback, and onResponse decides only by HTTP status. The listener is called
 * directly, with no handler post. For network outcomes that means OkHttp's callback thread, and
 * the calling thread when building the request throws.
 */
package com.ralravo.dss.amc.data.backend.iam;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class AddGroupRequest implements Callback {
    private AddGroupRequestListener addGroupRequestListener;
    /**
     * The same code is the only entry in a new user's groups array in RegisterUserRequest.
     */
    public static final String GROUP_AMC = "amc";

    public interface AddGroupRequestListener {
        void addGroupSuccessful();

        void addGroupFailure();
    }

    public void addGroup(String groupCode, AddGroupRequestListener addGroupRequestListener) {
        this.addGroupRequestListener = addGroupRequestListener;

        User user = Data.getInstance().getUser();

        HttpUrl.Builder urlBuilder = BaseRequest.getDefaultIamUrlBuilder();

        // The URL is built outside the try block, so an exception here, such as from
        // user.getUserID(), reaches the caller instead of addGroupFailure.
        HttpUrl url = urlBuilder
                .addPathSegment("users")
                .addPathSegment(user.getUserID())
                .addPathSegment("groups")
                .addPathSegment(groupCode)
                .build();

        BaseRequest request = BaseRequest.getInstance();
        try {
            Call callRequest = request.getHttpClient().newCall(request.getPostRequest(url, "", user));
            FirebasePerfOkHttpClient.enqueue(callRequest, this);
        } catch (Exception e) {
            e.printStackTrace();
            addGroupRequestListener.addGroupFailure();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        addGroupRequestListener.addGroupFailure();
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.isSuccessful()) {
                addGroupRequestListener.addGroupSuccessful();
            } else {
                addGroupRequestListener.addGroupFailure();
            }
        } finally {
            response.close();
        }
    }
}
