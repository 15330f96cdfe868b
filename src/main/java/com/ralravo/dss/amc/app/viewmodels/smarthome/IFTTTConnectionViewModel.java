/*
 * Holds the state behind an IFTTT connect-button screen: the OAuth code and user token that the
 * button's credentials provider reads, a spinner state for saving the user token to the backend,
 * and a timeout alert. getConfig stores whichever credential the caller picks, then builds a
 * ConnectButton.Configuration whose provider reads back from those same two events, so the value
 * must be in place before the button asks for it. sendIFTTTUserToken caches the token, emits
 * LOADING, and then emits SUCCESS or FAILED from the request callback. startConnectionTimer and
 * cancelConnectionTimer bracket a countdown that fires timerAlertEvent when it ends.
 */
package com.ralravo.dss.amc.app.viewmodels.smarthome;

import android.os.CountDownTimer;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.Constants;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.util.SingleLiveEvent;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.smarthome.PostIFTTTUserTokenRequest;
import com.ifttt.connect.ui.ConnectButton;
import com.ifttt.connect.ui.CredentialsProvider;

public class IFTTTConnectionViewModel extends ViewModel {

    /**
     * Milliseconds, so 290000 is 4 minutes 50 seconds; it is used as both the countdown length and
     * the tick interval, and since onTick does nothing, only onFinish matters.
     */
    private static final int CONNECT_TIMEOUT = 290000;

    private final SingleLiveEvent<String> oAuthToken = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> userToken = new SingleLiveEvent<>();
    private final SingleLiveEvent<SpinnerState> spinnerStateEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> timerAlertEvent = new SingleLiveEvent<>();
    /**
     * Each startConnectionTimer call creates and starts a fresh timer and overwrites this field,
     * so cancelConnectionTimer reaches only the timer stored last.
     */
    public CountDownTimer connectionTimeOutTimer;

    public SingleLiveEvent<Void> getTimerAlertEvent() {
        return timerAlertEvent;
    }


    /**
     * The token is cached before the request starts, so the credentials provider can return it
     * while the save is still pending; a failed save is also logged to analytics.
     */
    public void sendIFTTTUserToken(String userTokenString) {
        userToken.setValue(userTokenString);
        spinnerStateEvent.setValue(SpinnerState.LOADING);
        new PostIFTTTUserTokenRequest().setIFTTTUserToken(new PostIFTTTUserTokenRequest.setIFTTTUserTokenRequestListener() {
            @Override
            public void onIFTTTUserTokenRequestSuccess() {
                spinnerStateEvent.setValue(SpinnerState.SUCCESS);
            }

            @Override
            public void onIFTTTUserTokenRequestFailure() {
                AnalyticsHelper.smart_home_failed_to_save_user_token();
                spinnerStateEvent.setValue(SpinnerState.FAILED);
            }
        }, userTokenString);
    }

    public void startConnectionTimer() {
        connectionTimeOutTimer = new CountDownTimer(CONNECT_TIMEOUT, CONNECT_TIMEOUT) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                connectionTimeOutTimer.cancel();
                // timerAlertEvent carries no payload; call() only signals observers that the
                // timeout elapsed.
                timerAlertEvent.call();
            }
        }.start();
    }

    public void cancelConnectionTimer() {
        // The field is null until startConnectionTimer has run once, so cancelling before any
        // start does nothing.
        if (connectionTimeOutTimer != null) {
            connectionTimeOutTimer.cancel();
        }
    }

    /**
     * Create CredentialProvider which provides user specific credentials to ConnectButton to fetch
     * <p>
     * {@link ConnectButton.Configuration}.
     *
     * @return CredentialsProvider which provides user specific credentials to connect button.
     */
    public CredentialsProvider getCredentialsProvider() {
        // The provider reads the events at the moment it is asked, so it sees values set after it
        // was created, such as by a later getConfig call.
        return new CredentialsProvider() {
            @Override
            public String getOAuthCode() {
                // Get the one-time OAuth authorization code.
                return oAuthToken.getValue();
            }

            // Null when neither sendIFTTTUserToken nor a non-OAuth getConfig call has stored a
            // token.
            @Nullable
            @Override
            public String getUserToken() {
                // Get a previously cached user token.
                if (userToken.getValue() != null) {
                    return userToken.getValue();
                } else {
                    return null;
                }
            }
        };
    }

    /**
     * Only one credential is stored per call: with useOAuth true only the OAuth code is set and
     * any earlier user token is kept, otherwise only the user token is set. The builder reads the
     * current user's name from the Data singleton.
     */
    public ConnectButton.Configuration getConfig(@Nullable String serviceId,
                                                 @Nullable ConnectButton.OnFetchConnectionListener onFetchConnectionListener, String userTokenString, String oAuthToken, boolean useOAuth) {

        if (useOAuth) {
            this.oAuthToken.setValue(oAuthToken);
        } else {
            userToken.setValue(userTokenString);
        }
        return ConnectButton.Configuration.newBuilder(Data.getInstance().getUser().getUserName(), Constants.IFTTTConstant.REDIRECT_URL)
                .withConnectionId(serviceId)
                .withCredentialProvider(getCredentialsProvider())
                .setOnFetchCompleteListener(onFetchConnectionListener)
                .build();
    }

    public enum SpinnerState {
        LOADING, SUCCESS, FAILED
    }
}
