/*
 * Registers a new account by POSTing a JSON:API-style user document to the IAM users URL. It then
 * reports either the new user id or a RegistrationError on the main thread. The constructor takes
 * the form data, the accepted contract document ids and one newsletter consent. getPostData
 * combines them into a RegisterUserPostData with two parts. The meta part holds brand, inactive
 * flag, consents and contracts. The data part holds type "users", the attributes and the groups.
 * send enqueues the call. Status 201 goes to handleSuccess, which parses the reply with the same
 * class to read data.id. Status 400 goes to handleFailure, which maps the first IAM error.
 * Anything else is UnknownError.
 */
package com.ralravo.dss.amc.data.backend.iam;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.data.backend.BaseRequest;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class RegisterUserRequest {

    public static class RegisterUserData {
        /**
         * The SerializedName values give the wire names, so the email is sent as "username" and
         * the names as "first_name" and "last_name".
         */
        @SerializedName("first_name")
        public String firstname;
        @SerializedName("last_name")
        public String lastname;
        @SerializedName("username")
        public String email;
        public String password;
        public String country;
        public String language;
    }

    public static class Consent {
        @SerializedName("consent_type_id")
        private String id;
        private Consent.Status status;
        /**
         * Milliseconds since the epoch, taken when the consent object is created, not when the
         * request is sent.
         */
        private long time;

        /**
         * Gson writes enum constants by name, so status goes out as the string "accepted" or
         * "denied".
         */
        private enum Status {accepted, denied}

        public Consent(String id, boolean consent) {
            this.id = id;
            status = consent ? Consent.Status.accepted : Consent.Status.denied;
            time = new Date().getTime();
        }
    }

    public enum RegistrationError {
        UnknownError,
        InvalidEmail,
        UserAlreadyExists,
    }

    public interface RegisterUserRequestListener {
        void registrationSuccessful(String userId);

        void registrationFailed(RegistrationError errorType);
    }


    class RegisterUserPostData {
        Meta meta;
        Data data;

        public RegisterUserPostData() {
            meta = new Meta();
            data = new Data();
        }

        class Data {
            /**
             * Left null on the request. Gson skips null fields by default, so no id is sent, while
             * handleSuccess reads the server-assigned id from this same field.
             */
            public String id = null;
            public String type = "users";
            public Attributes attributes;

            class Attributes extends RegisterUserData {
                /**
                 * Starts as an empty map and nothing fills it here, so it is sent as {}.
                 */
                Map<String, String> custom_attributes;
                /**
                 * Every registration asks for exactly one group, AddGroupRequest.GROUP_AMC.
                 */
                String[] groups = {AddGroupRequest.GROUP_AMC};

                /**
                 * Attributes extends RegisterUserData, and Gson also writes superclass fields. The
                 * copied fields therefore appear alongside custom_attributes and groups under
                 * their serialized names.
                 */
                public Attributes(RegisterUserData userData) {
                    this.firstname = userData.firstname;
                    this.lastname = userData.lastname;
                    this.email = userData.email;
                    this.password = userData.password;
                    this.country = userData.country;
                    this.language = userData.language;

                    custom_attributes = new HashMap<>();

                }
            }


        }

        class Meta {
            public String brand = IAMConstants.Brand;
            @SerializedName("initially_active")
            public boolean initiallyActive = false;
            /**
             * Holds exactly one slot, which getPostData fills with the newsletter consent.
             */
            public RegisterUserRequest.Consent consents[] = new RegisterUserRequest.Consent[1];

            @SerializedName("contracts_accepted")
            public ContractsAccepted[] accepted;

            /**
             * Makes one entry per id, in the same order. For example, ["a","b"] becomes
             * [{"document_id":"a"},{"document_id":"b"}]. A null array throws at .length, and since
             * getPostData runs outside any try, that reaches the caller of send.
             */
            public void addAcceptedContracts(String[] contractsAccepted) {
                accepted = new ContractsAccepted[contractsAccepted.length];
                for (int i = 0; i < accepted.length; i++) {
                    accepted[i] = new ContractsAccepted(contractsAccepted[i]);
                }
            }

            class ContractsAccepted {
                @SerializedName("document_id")
                private String document_id;

                public ContractsAccepted(String document_id) {
                    this.document_id = document_id;
                }
            }
        }
    }

    private RegisterUserData userData;
    private String[] contractsAccepted;
    private RegisterUserRequest.Consent newsletterConsent;

    public RegisterUserRequest(RegisterUserData userData, String[] contractsAccepted, Consent newsletterConsent) {
        this.userData = userData;
        this.contractsAccepted = contractsAccepted;
        this.newsletterConsent = newsletterConsent;
    }

    public void send(final RegisterUserRequestListener listener) {

        String postData = getPostData();

        HttpUrl.Builder urlBuilder = BaseRequest.getDefaultIamUrlBuilder();

        HttpUrl url = urlBuilder
                .addPathSegment("users")
                .build();

        BaseRequest baseRequest = BaseRequest.getInstance();
        // Building the request is not wrapped in a try, so exceptions here propagate out of send.
        Request request = baseRequest.getPostRequest(url, postData);

        Call callRequest = baseRequest.getHttpClient().newCall(request);
        FirebasePerfOkHttpClient.enqueue(callRequest, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyRegistrationFailed(listener, RegistrationError.UnknownError);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Only exactly 201 counts as success; any other 2xx falls to the last branch as
                // UnknownError.
                if (response.code() == 201) {
                    handleSuccess(response, listener);
                } else if (response.code() == 400) {
                    handleFailure(response, listener);
                } else {
                    // Unhandled statuses close the body unread before reporting UnknownError.
                    response.body().close();
                    notifyRegistrationFailed(listener, RegistrationError.UnknownError);
                }
            }
        });


    }

    private void handleSuccess(Response response, RegisterUserRequestListener listener) {
        try {

            String body = response.body().string();

            final GsonBuilder gsonBuilder = new GsonBuilder();

            final Gson gson = gsonBuilder.create();

            // The reply is parsed with the request's own model, and only data.id is used. Any
            // exception while reading or parsing becomes UnknownError.
            RegisterUserPostData postData = gson.fromJson(body, RegisterUserPostData.class);

            String UserId = postData.data.id;

            notifyRegistrationSuccessful(listener, UserId);
        } catch (Exception e) {
            notifyRegistrationFailed(listener, RegistrationError.UnknownError);
        }
    }

    private void handleFailure(Response response, RegisterUserRequestListener listener) {
        try {
            String body = response.body().string();

            RegistrationError error = RegistrationError.UnknownError;

            IAMErrorResponse iamErrorResponse = new GsonBuilder().create().fromJson(body, IAMErrorResponse.class);

            if (iamErrorResponse != null && iamErrorResponse.errors != null &&
                    iamErrorResponse.errors.size() > 0) {

                // Only the first error in the list is examined; later errors are ignored.
                String detail = iamErrorResponse.errors.get(0).detail;
                String code = iamErrorResponse.errors.get(0).code;
                // The first error's detail is checked before its code. A null detail or code
                // matches nothing.
                if ("Expected username to be a valid email address".equalsIgnoreCase(detail)) {
                    error = RegistrationError.InvalidEmail;

                } else if ("user.already.exists".equalsIgnoreCase(code)) {
                    error = RegistrationError.UserAlreadyExists;

                }
            }

            notifyRegistrationFailed(listener, error);
        } catch (Exception e) {
            notifyRegistrationFailed(listener, RegistrationError.UnknownError);
        }
    }

    private void notifyRegistrationFailed(final RegisterUserRequestListener listener, final RegistrationError errorType) {
        // A fresh main-looper Handler per result moves listener calls onto the UI thread.
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());

        handler.post(new Runnable() {
            public void run() {
                listener.registrationFailed(errorType);
            }
        });
    }

    private void notifyRegistrationSuccessful(final RegisterUserRequestListener listener, final String userID) {
        Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());

        handler.post(new Runnable() {
            public void run() {
                listener.registrationSuccessful(userID);
            }
        });
    }

    private String getPostData() {
        RegisterUserRequest.RegisterUserPostData postData = new RegisterUserRequest.RegisterUserPostData();
        // Attributes is an inner class of Data, so it is created through the data instance it
        // belongs to.
        postData.data.attributes = postData.data.new Attributes(userData);
        // consents has a single slot, so exactly one consent is ever sent.
        postData.meta.consents[0] = newsletterConsent;
        postData.meta.addAcceptedContracts(contractsAccepted);

        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();

        String result = gson.toJson(postData);

        return result;
    }

    private long getUnixTimestampInSeconds() {
        return new Date().getTime() / 1000;
    }
}
