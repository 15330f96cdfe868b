/*
 * Backs an account screen with LiveData for the Google Home pin, newsletter consent and
 * app-message consent. Each public getter starts a fresh backend request and returns the same
 * long-lived LiveData instance, which the request's listener fills later through postValue. A null
 * value tells observers that a read failed. Switch clicks send the new consent to the backend or
 * to the message repository, post the confirmed state and fire accept or decline analytics.
 */
package com.ralravo.dss.amc.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.ccm.GetMarketingMessagesConsentRequest;
import com.ralravo.dss.amc.data.backend.ccm.GetNewsletterConsentRequest;
import com.ralravo.dss.amc.data.backend.ccm.GiveNewsletterConsentRequest;
import com.ralravo.dss.amc.data.backend.googlepincode.GetGooglePinRequest;
import com.ralravo.dss.amc.data.repositories.MenoMessageRepository;
import com.ralravo.dss.amc.domain.model.account.User;
import com.ralravo.dss.amc.domain.model.app.UnitHandler;

public class AccountViewModel extends ViewModel {

    private final MutableLiveData<Boolean> newsletterConsentLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> appMessagesLiveData = new MutableLiveData<>();
    protected final MutableLiveData<String> googleHomePinLiveData = new MutableLiveData<>();

    protected GetGooglePinRequest getGooglePinRequest;

    /**
     * The pin request object is created once and reused by every googleHomePinCode() call, whereas
     * the consent requests are built anew for each call.
     */
    public AccountViewModel() { getGooglePinRequest = new GetGooglePinRequest();}

    /**
     * Every call fires a new request, and observers keep the previously posted pin until the
     * listener posts again.
     */
    public LiveData<String> googleHomePinCode() {
        getGoogleHomePinCode();
        return googleHomePinLiveData;
    }

    protected void getGoogleHomePinCode() {
        getGooglePinRequest.getGoogleHomePin(new GetGooglePinRequest.GetGoogleHomePinRequestListener() {
            @Override
            public void getGoogleHomePinSuccess(String googleHomePinCode) {
                googleHomePinLiveData.postValue(googleHomePinCode);
            }

            @Override
            public void getGoogleHomePinFailed() {
                // Null marks the failure for observers, as distinct from any pin string.
                googleHomePinLiveData.postValue(null);
            }
        });
    }

    public LiveData<Boolean> consentNewsLetter() {
        getConsentForNewsLetter();
        return newsletterConsentLiveData;
    }

    public LiveData<Boolean> consentAppMessages() {
        getConsentForAppMessages();
        return appMessagesLiveData;
    }

    public UnitHandler.Unit getUnit() {
        return Data.getInstance().getUnit();
    }

    public String getUserName() {
        User user = Data.getInstance().getUser();
        // With no stored user the result is an empty string rather than null, so callers can
        // display it directly.
        if (user == null) return "";
        return user.getUserName();
    }

    public void newsLetterSwitchClicked(Boolean checked) {
        setConsentForNewsletter(checked);
    }

    public void appMessagesSwitchClicked(Boolean checked) {
        setConsentForAppMessages(checked);
    }

    private void getConsentForNewsLetter() {
        GetNewsletterConsentRequest getNewsletterConsentRequest = new GetNewsletterConsentRequest();
        getNewsletterConsentRequest.getNewsletterConsent(new GetNewsletterConsentRequest.GetNewsletterConsentRequestListener() {
            @Override
            public void getNewsletterConsentSuccessful(boolean consent) {
                newsletterConsentLiveData.postValue(consent);
            }

            @Override
            public void getNewsletterConsentFailure() {
                // Null means the consent is unknown, so observers must handle three states rather
                // than treat a failure as no consent.
                newsletterConsentLiveData.postValue(null);
            }
        });
    }

    private void getConsentForAppMessages() {
        GetMarketingMessagesConsentRequest getMarketingMessagesConsentRequest = new GetMarketingMessagesConsentRequest();
        getMarketingMessagesConsentRequest.
                getMarketingMessagesConsent(new GetMarketingMessagesConsentRequest.GetMarketingMessagesConsentRequestListener() {
                    @Override
                    public void getMarketingMessagesConsentSuccess(boolean consent) {
                        appMessagesLiveData.postValue(consent);

                    }

                    @Override
                    public void getMarketingMessagesConsentFailure() {
                        appMessagesLiveData.postValue(null);
                    }
                });
    }

    /**
     * The requested state is posted on success; on failure the previous state is posted so the
     * switch reverts, and analytics record the change only when the request succeeds.
     */
    private void setConsentForNewsletter(Boolean isChecked) {
        GiveNewsletterConsentRequest giveNewsletterConsentRequest = new GiveNewsletterConsentRequest();
        giveNewsletterConsentRequest.giveNewsletterConsent(isChecked, new GiveNewsletterConsentRequest.GiveNewsletterConsentRequestListener() {
            @Override
            public void giveNewsletterConsentSuccessful() {
                newsletterConsentLiveData.postValue(isChecked);
                updateAnalyticsForNewsLetterConsent(isChecked);
            }

            @Override
            public void giveNewsletterConsentFailure() {
                newsletterConsentLiveData.postValue(!isChecked);
            }
        });
    }

    /**
     * Only one callback is handed to the repository, and this method posts the value and logs
     * analytics only when that callback runs; it has no revert branch like
     * setConsentForNewsletter.
     */
    private void setConsentForAppMessages(Boolean consent) {
        MenoMessageRepository.getInstance().updateConsentForMenoMessages(consent, () -> {
            appMessagesLiveData.postValue(consent);
            if(consent) {
                AnalyticsHelper.meno_account_consent_accepted();
            } else {
                AnalyticsHelper.meno_account_consent_declined();
            }
        });
    }

    /**
     * The argument is the consent value that was just confirmed, not whether the request worked:
     * true logs acceptance and false logs a decline.
     */
    private void updateAnalyticsForNewsLetterConsent(boolean success) {
        if(success) {
            AnalyticsHelper.newsletter_account_consent_accepted();
        } else {
            AnalyticsHelper.newsletter_account_consent_declined();
        }
    }
}
