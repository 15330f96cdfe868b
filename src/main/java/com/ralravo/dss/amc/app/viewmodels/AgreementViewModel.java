/*
 * Gathers state for a terms-acceptance flow: the IDs of documents the user accepted, the
 * terms-and-conditions contracts for the device locale, and a newsletter consent to send at
 * registration. Accepted IDs live in a lazily created list inside a LiveData and are changed in
 * place, so adding an ID does not notify observers. Contracts and the newsletter consent are
 * filled by backend callbacks, with null set on failure or when no match is found.
 */
package com.ralravo.dss.amc.app.viewmodels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.data.backend.ccm.ContractType;
import com.ralravo.dss.amc.data.backend.ccm.GetAvailableConsentsRequest;
import com.ralravo.dss.amc.data.backend.ccm.GetContractsRequest;
import com.ralravo.dss.amc.data.backend.iam.RegisterUserRequest;
import com.ralravo.dss.amc.domain.model.ccm.Contract;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AgreementViewModel extends ViewModel {

    private static final String TAG = "AgreementViewModel";

    private final MutableLiveData<List<String>> acceptedDocuments = new MutableLiveData<>();
    private final MutableLiveData<List<Contract>> contracts = new MutableLiveData<>();
    private final MutableLiveData<RegisterUserRequest.Consent> newsLetterConsent = new MutableLiveData<>();

    /**
     * This lazily seeds an empty list with setValue, which LiveData requires on the main thread,
     * so the ID methods must be called there.
     */
    private MutableLiveData<List<String>> getAcceptedDocuments() {
        if (acceptedDocuments.getValue() == null) {
            acceptedDocuments.setValue(new ArrayList<>());
        }
        return acceptedDocuments;
    }

    public void addDocumentId(String id) {
        // Duplicates are skipped, so adding "a" twice leaves a single entry.
        if(!getAcceptedDocuments().getValue().contains(id)) {
            getAcceptedDocuments().getValue().add(id);
        }
    }

    public String[] getDocumentsAsArray() {
        List<String> list = getAcceptedDocuments().getValue();
        return list.toArray(new String[list.size()]);
    }

    public List<String> getDocumentsAsList() {
        return getAcceptedDocuments().getValue();
    }

    public LiveData<List<Contract>> getContracts() {
        GetContractsRequest requestContracts = new GetContractsRequest();
        // Country and language come from the device's default locale, for example "DE" and "de".
        requestContracts.getContracts(
                Locale.getDefault().getCountry(),
                Locale.getDefault().getLanguage(),
                ContractType.TERMS_AND_CONDITIONS,
                new GetContractsRequest.GetContractsRequestListener() {
                    @Override
                    public void getContractsSuccessful(List<Contract> contracts) {
                        // The field is qualified with the outer class because the callback
                        // parameter, also named contracts, shadows it.
                        AgreementViewModel.this.contracts.postValue(contracts);
                    }

                    @Override
                    public void getContractsFailure() {
                        Log.e(TAG, "getContractsFailure");
                        contracts.postValue(null);
                        AnalyticsHelper.get_latest_contract_request_failed();
                    }
                });
        return contracts;
    }

    public LiveData<RegisterUserRequest.Consent> getNewsletterConsent() {
        return newsLetterConsent;
    }

    public void selectedNewsletter(boolean checked) {
        GetAvailableConsentsRequest getAvailableConsentsRequest = new GetAvailableConsentsRequest();
        getAvailableConsentsRequest.getAvailableConsents(new GetAvailableConsentsRequest.GetConsentRequestListener() {
            @Override
            public void getConsentSuccessful(List<GetAvailableConsentsRequest.Consent> consents) {
                // The first consent that is both active and a newsletter consent wins, and its ID
                // is paired with the user's choice. If none matches, null is set, the same as on
                // failure.
                for (GetAvailableConsentsRequest.Consent consent : consents) {
                    if (consent.isActive() && consent.isNewsletterConsent()) {
                        newsLetterConsent.setValue(new RegisterUserRequest.Consent(consent.getId(), checked));
                        return;
                    }
                }
                newsLetterConsent.setValue(null);
            }

            @Override
            public void getConsentFailure() {
                newsLetterConsent.setValue(null);
            }
        });
    }
}
