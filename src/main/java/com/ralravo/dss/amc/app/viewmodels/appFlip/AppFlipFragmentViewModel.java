/*
 * Drives the app flip sign-in screen: getSSO starts an SSO code request when no token is held,
 * publishing the token in ssoLiveData or raising failedSsoEvent on failure, and getUrl then builds
 * the OAuth login address from that token and the caller's redirect URL. isCallingAppValid passes
 * the calling component to AppFlipValidator so the screen can check which app started the flow.
 */
package com.ralravo.dss.amc.app.viewmodels.appFlip;

import android.content.ComponentName;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.Constants;
import com.ralravo.dss.amc.app.helpers.AppFlipValidator;
import com.ralravo.dss.amc.app.helpers.LocaleHelper;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.appflip.GetSSOCodeRequest;
import com.ralravo.dss.amc.data.backend.BaseRequest;

import okhttp3.HttpUrl;

public class AppFlipFragmentViewModel extends ViewModel {
    private static final String TAG = "AppFlipFragmentViewModel";

    /**
     * Fixed OAuth values: code is sent as response_type, company as brand, clientId as client_id,
     * and oAuthLogin is appended to the path.
     */
    private final String code = "code";
    private final String company = "soldatix";
    private final String clientId = Constants.AppFlip.CLIENT_ID;
    private final String oAuthLogin = "oauth2/login";

    MutableLiveData<String> ssoLiveData = new MutableLiveData<>();
    /**
     * Failure is signalled as a payload-free event raised with call().
     */
    public SingleLiveEvent<Void> failedSsoEvent = new SingleLiveEvent<>();

    /**
     * Parameters are added with the encoded variants, so ssoToken and redirectUrl are not
     * percent-encoded here and must already be URL-safe. The app language, lower-cased, is sent as
     * both user_locale and language.
     */
    public String getUrl(String ssoToken, String redirectUrl) {
        String locale = LocaleHelper.getAppLanguage();
        locale = locale.toLowerCase();
        HttpUrl url = BaseRequest.getDefaultIamUrlBuilder()
                .addEncodedPathSegments(oAuthLogin)
                .addEncodedQueryParameter("client_id", clientId)
                .addEncodedQueryParameter("redirect_uri", redirectUrl)
                .addEncodedQueryParameter("response_type", code)
                .addEncodedQueryParameter("brand", company)
                .addEncodedQueryParameter("sso", ssoToken)
                .addEncodedQueryParameter("user_locale", locale)
                .addEncodedQueryParameter("language", locale)
                .build();
        return url.toString();
    }

    public SingleLiveEvent<Void> getFailedSSOEvent(){
        return failedSsoEvent;
    }

    public boolean isCallingAppValid(ComponentName callingActivity) {
        AppFlipValidator appFlipValidator = new AppFlipValidator();
        return appFlipValidator.isCallingAppValid(callingActivity);
    }

    public LiveData<String> getSSO() {
        // A request starts only while no token is stored; a failed request or a null token leaves
        // the value null, so the next call requests again.
        if(ssoLiveData.getValue() == null) {
            fetchSSo();
        }
        return ssoLiveData;
    }

    private void fetchSSo() {
        GetSSOCodeRequest getSSOCodeRequest = new GetSSOCodeRequest();
        getSSOCodeRequest.getSSOCode(new GetSSOCodeRequest.GetSSOCodeRequestListener() {
            @Override
            public void onGetSSOCodeSuccess(@Nullable String ssoToken) {
                // A null token is stored as is, which makes getSSO fetch again on its next call.
                ssoLiveData.setValue(ssoToken);
            }
            @Override
            public void onGetSSOCodeFailed() {
                failedSsoEvent.call();
            }
        });
    }
}
