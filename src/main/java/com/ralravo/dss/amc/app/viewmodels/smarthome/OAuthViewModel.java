/*
 * Builds the OAuth login URL on the identity server and fetches the single sign-on code that URL
 * needs. getSSO starts the SSO request only while no code has been stored. The code is published
 * through ssoLiveData, and failedSsoEvent is signalled when the request fails. getUrl then
 * combines that code with a caller-supplied redirect URL and the app language.
 */
package com.ralravo.dss.amc.app.viewmodels.smarthome;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.helpers.LocaleHelper;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.smarthome.GetIFTTTSSOCodeRequest;

import okhttp3.HttpUrl;

public class OAuthViewModel extends ViewModel {

    private final String code = "code";
    private final String company = "soldatix";
    private final String clientId = "YOUR_CLIENT_ID";

    private final String oAuthLogin = "oauth2/login";

    /**
     * This stays null after a failed fetch, so each later getSSO call tries the request again.
     */
    MutableLiveData<String> ssoLiveData = new MutableLiveData<>();
    public SingleLiveEvent<Void> failedSsoEvent = new SingleLiveEvent<>();

    public String getUrl(String ssoCode, String redirectUrl) {
        // The same lowercased language is sent as both user_locale and language.
        String language = LocaleHelper.getAppLanguage().toLowerCase();
        // addEncodedQueryParameter treats its values as already percent-encoded, so callers should
        // pass redirectUrl and ssoCode in encoded form.
        HttpUrl url = BaseRequest.getDefaultIamUrlBuilder()
                .addEncodedPathSegments(oAuthLogin)
                .addEncodedQueryParameter("client_id", clientId)
                .addEncodedQueryParameter("redirect_uri", redirectUrl)
                .addEncodedQueryParameter("response_type", code)
                .addEncodedQueryParameter("brand", company)
                .addEncodedQueryParameter("sso", ssoCode)
                .addEncodedQueryParameter("user_locale", language)
                .addEncodedQueryParameter("language", language)
                .build();
        return url.toString();
    }

    public SingleLiveEvent<Void> getFailedSSOEvent() {

        return failedSsoEvent;
    }

    public LiveData<String> getSSO() {
        // Once a code is held, later calls return the cached LiveData without another request.
        if (ssoLiveData.getValue() == null) {
            fetchSSo();
        }
        return ssoLiveData;
    }

    private void fetchSSo() {
        GetIFTTTSSOCodeRequest getIFTTTSSOCodeRequest = new GetIFTTTSSOCodeRequest();
        getIFTTTSSOCodeRequest.getSSOCode(new GetIFTTTSSOCodeRequest.GetIFTTTSSOCodeRequestListener() {
            @Override
            public void onGetIFTTTSSOCodeSuccess(String ssoCode) {
                ssoLiveData.setValue(ssoCode);
            }

            @Override
            public void onGetIFTTTSSOCodeFailed() {
                failedSsoEvent.call();
            }
        });
    }
}
