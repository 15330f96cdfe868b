package com.ralravo.dss.amc.data.backend.iam;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.converters.UserConverter;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs in by posting username and password to the IAM token endpoint. The instance is its own
 * OkHttp callback, so the state the callback needs is kept in fields.
 */
public class ValidateUserRequest implements Callback {
    public static final String TAG = "ValidateUserRequest";

    private ValidateUserRequestListener mLoginRequestListener;
    private String                      mUserName;
    private String                      mPassword;

    public interface ValidateUserRequestListener
    {
        void loginSuccessful(User user);
        void loginFailed(ValidationError error);
    }

    public enum ValidationError {
        UnknownError,
        AccountInactive,
        InvalidLogin
    }

    public ValidateUserRequest()
    {}

    /**
     * The fields are set before the call is enqueued because the callbacks read the listener and
     * username from them. A second call on the same instance before the first reply replaces both
     * for the earlier callback too.
     */
    public void validateUser(String userName, String password, ValidateUserRequestListener listener)
    {
        // Save the values...
        mLoginRequestListener   = listener;
        mUserName               = userName;
        mPassword               = password;

        // Construct the URL...
        HttpUrl baseUrl = BaseRequest.getDefaultIamUrlBuilder()
                .addPathSegment("token")
                .build();

        // Generate the post body...
        BaseRequest baseRequest = BaseRequest.getInstance();
        Request request;
        try {
            request = baseRequest.getPostRequest(baseUrl, getPostBody());
            Call call = baseRequest.getHttpClient().newCall(request);
            FirebasePerfOkHttpClient.enqueue(call, this);
        } catch (Exception e) {
            e.printStackTrace();
            sendFailure(ValidationError.UnknownError);
        }
    }

    /**
     * Called when the request could not be executed due to cancellation, a connectivity problem or
     * timeout. Because networks can fail during an exchange, it is possible that the remote server
     * accepted the request before the failure.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        // Failures are reported through BaseRequest's handler, like every other result of this
        // class.
        BaseRequest.getHandler().post(new Runnable() {
            public void run() {
                mLoginRequestListener.loginFailed(ValidationError.UnknownError);
            }
        });
    }

    /**
     * Called when the HTTP response was successfully returned by the remote server. The callback may
     * proceed to read the response body with {@link Response#body}. The response is still live
     * until its response body is closed with {@code response.body().close()}. The recipient of the
     * callback may even consume the response body on another thread.
     * <p>
     * <p>Note that transport-layer success (receiving a HTTP response code, headers and body) does
     * not necessarily indicate application-layer success: {@code response} may still indicate an
     * unhappy HTTP response code like 404 or 500.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Any 2xx counts as success here. The other IAM requests each require one exact code.
        if (response.isSuccessful()) {
            try {
                String content = response.body().string();
                // The body carries the access token, so it is not logged
                Log.i(TAG, "onResponse: success");
                JSONObject jsonObject = new JSONObject(content);
                // Define the user we're creating...
                final User user = new User();
                // The username comes from the request, not the response. The converter fills in
                // the rest from the token JSON.
                user.setUserName(mUserName);
                // Parse the JSON data...
                UserConverter.populateUserFromValidationJSON(user, jsonObject);
                // Notify we're done...
                BaseRequest.getHandler().post(new Runnable() {
                    public void run() {
                        mLoginRequestListener.loginSuccessful(user);
                    }
                });
            } catch (Exception parseException) {
                // A body that is not JSON, or that fails conversion, reports UnknownError and no
                // user is delivered.
                sendFailure(ValidationError.UnknownError);
            }
        } else {
            // Starts as UnknownError so that unmatched or unparsable errors still reach the
            // listener.
            ValidationError validationError = ValidationError.UnknownError;

            Gson gson = new GsonBuilder().create();

            try {
                String content = response.body().string();
                Log.i(TAG, "onResponse: " + content);
                IAMErrorResponse errorResponse = gson.fromJson(content, IAMErrorResponse.class);
                if (errorResponse != null && errorResponse.errors != null && errorResponse.errors.size() > 0) {
                    String detail = errorResponse.errors.get(0).detail;
                    String code = errorResponse.errors.get(0).code;
                    // The checks run in order and later matches overwrite earlier ones. If the
                    // detail reports an invalid grant and the code is user.is.inactivated, the
                    // result is AccountInactive. A null detail or code matches nothing.
                    if ("Expected a valid email address".equalsIgnoreCase(detail)) {
                        validationError = ValidationError.InvalidLogin;
                    }
                    if ("The provided access grant is invalid, expired, or revoked.".equalsIgnoreCase(detail)) {
                        validationError = ValidationError.InvalidLogin;
                    }
                    if ("user.is.inactivated".equalsIgnoreCase(code)) {
                        validationError = ValidationError.AccountInactive;
                    }
                }
            }
            catch (Exception parseException) {
                Log.e(TAG, "onResponse: failed to parse response.");
            }

            // This runs after the try whether parsing worked or not, so every non-2xx reply gives
            // exactly one loginFailed.
            sendFailure(validationError);
        }
    }

    /**
     * Generates the POST-body (JSON data) to be used.
     */
    private String getPostBody() {
        // The result is {"data":{"type":"token","attributes":{"username":...,"password":...}}},
        // with no meta block, unlike the other IAM bodies. JSONObject.put with a null value
        // removes the key, so a null username or password is left out.
        JSONObject data = new JSONObject();
        JSONObject post = new JSONObject();

        try {
            data.put("type", "token");

            JSONObject attributes = new JSONObject();
            attributes.put("username", mUserName);
            attributes.put("password", mPassword);

            data.put("attributes", attributes);

            post.put("data", data);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return post.toString();
    }

    private void sendFailure(final ValidationError error) {
        BaseRequest.getHandler().post(new Runnable() {
            public void run() {
                mLoginRequestListener.loginFailed(error);
            }
        });    }
}
