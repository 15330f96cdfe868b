/*
 * Shows the approved terms-and-conditions document in a WebView. When the view is created it asks
 * GetApprovedContractsRequest for contracts for the current country and app language. The success
 * callback loads the URL of the first TERMS_AND_CONDITIONS contract and installs a WebViewClient.
 * That client shows the page and reports success to AnalyticsHelper, or keeps the page hidden and
 * reports failure when the main frame fails. A null or empty contract list and a failed request
 * each dismiss spinnerDialog when it is set, and each logs its own analytics event.
 */
package com.ralravo.dss.amc.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.helpers.LocaleHelper;
import com.ralravo.dss.amc.data.backend.ccm.ContractType;
import com.ralravo.dss.amc.data.backend.ccm.GetApprovedContractsRequest;
import com.ralravo.dss.amc.domain.model.ccm.Contract;

import java.util.List;

public class TermsandConditionsFragment extends BaseFragment {
    /**
     * Assigned in onCreateView before the contract request starts, so the asynchronous callbacks
     * find it set.
     */
    WebView webViewTerms;
    /**
     * Holds the documentId of the terms contract whose URL was loaded; it stays null when no
     * contract has the TERMS_AND_CONDITIONS type.
     */
    String documentId;
    /**
     * Checked for null before every dismiss call in this class.
     */
    SpinnerDialog spinnerDialog;

    /**
     * The arguments bundle is empty because this screen takes no parameters.
     */
    public static TermsandConditionsFragment newInstance() {

        TermsandConditionsFragment fragment = new TermsandConditionsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_termsandconditions, container, false);
        View layoutTermsandconditions = view.findViewById(R.id.layout_termsandconditions);
        // The WebView is looked up inside the nested layout_termsandconditions view, not in the
        // inflated root.
        webViewTerms = layoutTermsandconditions.findViewById(R.id.webViewTerms);

        // The request runs on every view creation, so a recreated view fetches the contracts
        // again.
        getApprovedTermsandConditions();
        return view;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_activity_terms_of_use);
    }

    /**
     * Gets terms and condition html url from ccm and displays it in web view
     */
    private void getApprovedTermsandConditions() {
        GetApprovedContractsRequest getApprovedContractsRequest = new GetApprovedContractsRequest();
        getApprovedContractsRequest.getApprovedContracts(LocaleHelper.getCountry(), LocaleHelper.getAppLanguage(), new GetApprovedContractsRequest.GetApprovedContractsRequestListener() {
            @Override
            public void getApprovedContractsSuccessful(List<Contract> contracts) {
                // A null list and an empty list both go to the else branch.
                if (contracts != null && !contracts.isEmpty()) {
                    // Only the first matching contract is loaded, because break ends the scan. If
                    // no contract matches, nothing is loaded, but the cache mode and client below
                    // are still applied.
                    for (Contract contract : contracts) {
                        if (contract.type == ContractType.TERMS_AND_CONDITIONS) {
                            webViewTerms.loadUrl(contract.url);
                            documentId = contract.documentId;
                            break;
                        }

                    }
                    // LOAD_NO_CACHE makes the WebView fetch the document from the network instead
                    // of using a cached copy.
                    webViewTerms.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                    // Stop local links and redirects from opening in browser instead of WebView
                    webViewTerms.setWebViewClient(new WebViewClient() {
                        // Set by either error callback for main-frame requests and read in
                        // onPageFinished to choose the analytics event. Nothing resets it, so once
                        // it is set, every later page finish on this client counts as failed.
                        private boolean errorFound = false;

                        // Runs when a load ends, including after an error, so the outcome is
                        // decided here. The WebView is made visible only when no main-frame error
                        // was seen.
                        public void onPageFinished(WebView view, String url) {
                            if (spinnerDialog != null) {
                                spinnerDialog.dismiss();
                            }
                            if (errorFound) {
                                AnalyticsHelper.load_contract_in_web_failed();
                            } else {
                                view.setVisibility(View.VISIBLE);
                                AnalyticsHelper.load_contract_in_web_success();
                            }
                        }

                        @Override
                        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                            super.onReceivedHttpError(view, request, errorResponse);

                            // Only a failed top-level document counts; HTTP errors on
                            // sub-resources such as images are ignored.
                            if (request.isForMainFrame()) {
                                errorFound = true;
                            }
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(view, request, error);

                            // A main-frame network error hides the base spinner and the WebView at
                            // once; onPageFinished then logs the failure because errorFound is
                            // set.
                            if (request.isForMainFrame()) {
                                hideSpinner();

                                errorFound = true;
                                view.setVisibility(View.GONE);
                            }
                        }
                    });

                } else {
                    if (spinnerDialog != null)  spinnerDialog.dismiss();
                    AnalyticsHelper.no_contracts_available();

                }
            }

            @Override
            public void getApprovedContractsFailure() {
                // Clears both spinners: the one BaseFragment manages through hideSpinner, and
                // spinnerDialog when it is set.
                hideSpinner();
                if (spinnerDialog != null)  spinnerDialog.dismiss();
                AnalyticsHelper.load_contract_in_web_failed();
            }
        });
    }
}
