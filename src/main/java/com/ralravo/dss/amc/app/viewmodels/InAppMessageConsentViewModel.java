/*
 * Passes consent choices to the shared message repository. The consent update calls the caller's
 * callback once the repository reports done, and remind-later stores a reminder time.
 */
package com.ralravo.dss.amc.app.viewmodels;

import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.data.repositories.MenoMessageRepository;

public class InAppMessageConsentViewModel extends ViewModel {

    MenoMessageRepository repository;

    public InAppMessageConsentViewModel() {
        repository = MenoMessageRepository.getInstance();
    }

    public void updateMarketingMessageConsent(boolean value, MenoMessageRepository.UpdateConsentInterface callback) {
            repository.updateConsentForMenoMessages(value, () -> {
                callback.done();
            });
    }

    public void remindMeLaterPressed() {
        repository.storeConsentReminderTime();
    }
}
