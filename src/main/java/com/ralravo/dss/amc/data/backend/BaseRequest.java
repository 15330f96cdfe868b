/*
 * Holds one shared OkHttp client for the backend and builds the requests and base URLs that the
 * request classes use. getInstance creates the single instance lazily. Its constructor sets up a
 * 10 MiB disk response cache, 30-second connect and read timeouts, body logging outside the live
 * app, and an authenticator. On a 401 the authenticator synchronously renews the stored user's
 * tokens, saves them and replays the request with the new bearer token; after three 401s in a
 * chain, or when renewal cannot happen, it broadcasts a failure intent. Callers take a URL from a
 * static builder, wrap it with a get/post/put/delete helper, then enqueue it on getHttpClient.
 */
package com.ralravo.dss.amc.data.backend;

import android.content.Intent;
import android.os.Handler;

import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.Constants;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.converters.UserConverter;
import com.ralravo.dss.amc.data.backend.iam.RefreshTokenRequest;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.ralravo.dss.amc.data.repositories.UserRepository;
import com.ralravo.dss.amc.domain.model.account.User;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public class BaseRequest {
    /**
     * Set on the first getInstance call and reused afterwards, so every request shares one client,
     * cache and authenticator.
     */
    private static BaseRequest baseRequest;

    public static final String IAM_BASE_URL = "iam.backend.example";
    public static final String API_BASE_URL = "api.backend.example";
    /**
     * Not final, so the scheme of the non-mock URL builders can be changed at run time; the mock
     * builders always use plain http.
     */
    public static String API_SCHEME = "https";

    private OkHttpClient okHttpClient;
    /**
     * Media type of every request body built here, sent as its Content-Type.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static BaseRequest getInstance() {
        if (baseRequest == null) {
            baseRequest = new BaseRequest();
        }

        return baseRequest;
    }

    private BaseRequest() {
        // 10 * 1024 * 1024 = 10,485,760 bytes, the size limit OkHttp keeps this cache directory
        // under.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        // Reads the application context, so it must already be available when getInstance is first
        // called.
        File cacheDirectory = new File(ApplicationEx.getAppContext().getCacheDir(), "httpResponses");
        Cache cache = new Cache(cacheDirectory, cacheSize);

        // The authenticator field is already set here because Java runs instance field
        // initializers before the constructor body, even though the field is declared further
        // down.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .authenticator(authenticator)
                .cache(cache)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        // Enable HTTP logging for non-release builds
        if (!ApplicationEx.isLiveApp()) {
            // Level BODY logs request and response lines, headers and full bodies.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClientBuilder.addInterceptor(loggingInterceptor);
        }

        okHttpClient = okHttpClientBuilder.build();
    }

    /**
     * OkHttp calls this when a response challenges authentication; a returned Request is sent as a
     * retry, while null hands the challenge response back to the caller.
     */
    private Authenticator authenticator = new Authenticator() {
        @Override
        public Request authenticate(Route route, Response response) throws IOException {
            // Only a 401 starts renewal; any other code skips to the final null.
            if (response != null && response.code() == 401) {

                // Counts this response plus every earlier one in its retry chain, e.g. original
                // 401, first retry 401, second retry 401 gives 3, so the third failure in a row
                // stops the retries.
                if (responseCount(response) >= 3) {
                    notifyAuthenticationFailed();
                    return null; // If we've failed 3 times, give up.
                }

                // The refresh runs synchronously and blocks the OkHttp thread that received the
                // 401 until the refresh call returns.
                User user = Data.getInstance().getUser();
                if (user != null && user.hasRefreshToken()) {
                    Response refreshResponse = new RefreshTokenRequest().refreshTokenSynchronous(user);
                    // A null or unsuccessful refresh response counts as failed renewal; a non-null
                    // one is closed to release its connection.
                    if (refreshResponse == null || !refreshResponse.isSuccessful()) {
                        if (refreshResponse != null) {
                            refreshResponse.close();
                        }
                        notifyAuthenticationFailed();
                        return null;

                    } else {
                        try {
                            // The result is parsed into a fresh User so only the two tokens are
                            // copied onto the stored user, leaving its other fields as they were.
                            User validatedUser = new User();
                            JSONObject responseJSON = new JSONObject(refreshResponse.body().string());

                            UserConverter.populateUserFromValidationJSON(validatedUser, responseJSON);

                            user.setAccessToken(validatedUser.getAccessToken());
                            user.setRefreshToken(validatedUser.getRefreshToken());

                            // Persists the updated user so the renewed tokens are stored, not only
                            // held in memory.
                            new UserRepository(ApplicationEx.getAppContext())
                                    .storeUser(user);

                            AnalyticsHelper.iam_token_renewed();
                        } catch (Exception e) {
                            // A parse or store failure sends the failure broadcast but does not
                            // return, so control still reaches the retry below with whatever
                            // access token the user then holds.
                            notifyAuthenticationFailed();
                        }

                        // Re-attach the new access token and try again
                        return response.request().newBuilder()
                                .header("Authorization", "Bearer " + Data.getInstance().getUser().getAccessToken())
                                .build();
                    }
                } else {
                    // No refresh token to renew!
                    notifyAuthenticationFailed();
                }
            }
            // Reached for non-401 responses and after the no-refresh-token broadcast; null lets
            // OkHttp return the response unchanged.
            return null;
        }
    };

    /**
     * Records the failure in analytics, then broadcasts the USER_AUTHENTICATION_FAILED action for
     * any receiver in the app to react to.
     */
    private void notifyAuthenticationFailed() {
        AnalyticsHelper.iam_token_renewed_failed();
        Intent intent = new Intent("USER_AUTHENTICATION_FAILED");
        ApplicationEx.getAppContext().sendBroadcast(intent);
    }

    /**
     * Starts at 1 for the given response and adds one for each priorResponse link until none
     * remain.
     */
    private int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    public OkHttpClient getHttpClient() {
        return okHttpClient;
    }

    /**
     * Returns a new Handler bound to the main looper on every call, so work posted to it runs on
     * the UI thread.
     */
    public static Handler getHandler() {
        return new Handler(ApplicationEx.getAppContext().getMainLooper());
    }

    /**
     * Builds a GET without user headers; with forceNetwork the cache is bypassed, otherwise OkHttp
     * may answer from its cache.
     */
    public Request getGetRequest(HttpUrl httpUrl, boolean forceNetwork) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(httpUrl);
        if (forceNetwork) {
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
        }

        return requestBuilder.build();
    }

    /**
     * Like the unauthenticated GET, but attaches the user's headers when user is non-null.
     */
    public Request getGetRequest(HttpUrl httpUrl, User user, boolean forceNetwork) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(httpUrl);
        addHeadersToBuilder(requestBuilder, user);
        if (forceNetwork) {
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        return requestBuilder.build();
    }

    /**
     * max-age accepts a cached response up to cacheMaxAge seconds old, e.g. 60 allows one cached
     * 45 seconds earlier but not one cached 90 seconds earlier.
     */
    public Request getGetRequest(HttpUrl httpUrl, User user, int cacheMaxAge) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(httpUrl);
        addHeadersToBuilder(requestBuilder, user);
        requestBuilder.cacheControl(new CacheControl.Builder()
                .maxAge(cacheMaxAge, TimeUnit.SECONDS)
                .build());
        return requestBuilder.build();
    }

    /**
     * Builds a POST without user headers.
     */
    public Request getPostRequest(HttpUrl httpUrl, String bodyJSON) {
        return new Request.Builder()
                .url(httpUrl)
                .post(RequestBody.create(JSON, bodyJSON))
                .build();
    }

    public Request getPostRequest(HttpUrl httpUrl, String bodyJSON, User user) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(httpUrl);
        requestBuilder.post(RequestBody.create(JSON, bodyJSON));
        addHeadersToBuilder(requestBuilder, user);
        return requestBuilder.build();
    }

    public Request getPutRequest(HttpUrl httpUrl, String bodyJSON, User user) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(httpUrl);
        requestBuilder.put(RequestBody.create(JSON, bodyJSON));
        addHeadersToBuilder(requestBuilder, user);

        return requestBuilder.build();
    }


    /**
     * The DELETE carries a JSON body like POST and PUT.
     */
    public Request getDeleteRequest(HttpUrl httpUrl, String bodyJSON, User user) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(httpUrl);
        requestBuilder.delete(RequestBody.create(JSON, bodyJSON));
        addHeadersToBuilder(requestBuilder, user);

        return requestBuilder.build();
    }

    /**
     * With a null user the request goes out without auth headers. addHeader appends rather than
     * replaces, while the authenticator's retry uses header(), which replaces the Authorization
     * value.
     */
    private void addHeadersToBuilder(Request.Builder requestBuilder, User user) {
        if (user == null) {
            return;
        }

        requestBuilder.addHeader("Authorization", "Bearer " + user.getAccessToken());
        requestBuilder.addHeader("Authorization-Provider", user.getProvider());
        requestBuilder.addHeader("x-system-validator", user.getValidator().toString());
    }

    public static HttpUrl.Builder getDefaultMowerUrlBuilder() {
        // Return Mock URL builder if enabled
        if (Constants.MOCK_BACKEND_ENABLED) {
            return new HttpUrl.Builder()
                    .scheme("http")
                    .host(MockBackend.HOST)
                    .port(MockBackend.PORT)
                    .addPathSegment("v1")
                    .addPathSegment("mowers");
        } else {
            return new HttpUrl.Builder()
                    .scheme(API_SCHEME)
                    .host(API_BASE_URL)
                    .addPathSegment("app")
                    .addPathSegment("v1")
                    .addPathSegment("mowers");
        }
    }

    /**
     * IAM URLs use their own host with api/v3, while in mock mode they use the mock host under
     * iam.
     */
    public static HttpUrl.Builder getDefaultIamUrlBuilder() {
        if (Constants.MOCK_BACKEND_ENABLED) {
            return new HttpUrl.Builder()
                    .scheme("http")
                    .host(MockBackend.HOST)
                    .port(MockBackend.PORT)
                    .addPathSegment("iam");
        } else {
            return new HttpUrl.Builder()
                    .scheme(API_SCHEME)
                    .host(IAM_BASE_URL)
                    .addPathSegment("api")
                    .addPathSegment("v3");
        }
    }

    /**
     * Base for the contract, consent and document requests: app/v1, or just v1 on the mock host.
     */
    public static HttpUrl.Builder getDefaultUrlBuilder() {
        if (Constants.MOCK_BACKEND_ENABLED) {
            return new HttpUrl.Builder()
                    .scheme("http")
                    .host(MockBackend.HOST)
                    .port(MockBackend.PORT)
                    .addPathSegment("v1");
        } else {
            return new HttpUrl.Builder()
                    .scheme(API_SCHEME)
                    .host(API_BASE_URL)
                    .addPathSegment("app")
                    .addPathSegment("v1");
        }
    }

    /**
     * Same host as the v1 builder, but with the v3 API path segment.
     */
    public static HttpUrl.Builder getDefaultV3UrlBuilder() {
        if (Constants.MOCK_BACKEND_ENABLED) {
            return new HttpUrl.Builder()
                    .scheme("http")
                    .host(MockBackend.HOST)
                    .port(MockBackend.PORT)
                    .addPathSegment("v3");
        } else {
            return new HttpUrl.Builder()
                    .scheme(API_SCHEME)
                    .host(API_BASE_URL)
                    .addPathSegment("app")
                    .addPathSegment("v3");
        }
    }
}
