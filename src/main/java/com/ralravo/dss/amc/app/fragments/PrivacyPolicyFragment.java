/*
 * Shows the first approved contract for the device's country and app language in an embedded web
 * view. Creating the view starts a GetApprovedContractsRequest. A non-empty result installs a
 * WebViewClient and loads the first contract's URL. An empty result or a failed request only
 * dismisses the spinner and records an analytics event. The client records main-frame errors in a
 * flag, which onPageFinished reads to decide whether to show the page and which analytics event to
 * send.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.helpers.LocaleHelper;
import com.ralravo.dss.amc.data.backend.ccm.GetApprovedContractsRequest;
import com.ralravo.dss.amc.domain.model.ccm.Contract;

import java.util.List;

public class PrivacyPolicyFragment extends BaseFragment {

    /**
     * Dismissed by each outcome path when it is non-null; the shown code never assigns it.
     */
    SpinnerDialog spinnerDialog;
    String doccumentId;
    /**
     * Assigned in onCreateView before the request starts, so the request callbacks can configure
     * it and load into it.
     */
    WebView webViewPrivacypolicy;

    /**
     * Takes no parameters, so the arguments bundle stays empty.
     */
    public static PrivacyPolicyFragment newInstance() {
        PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_fragment_privacy_policy);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacypolicy, container, false);
        // The web view is looked up inside the layout_privacypolicy container rather than from the
        // root view.
        webViewPrivacypolicy = view.findViewById(R.id.layout_privacypolicy).findViewById(R.id.webViewTerms);
        // Runs each time the view is created, so recreating the view fetches the contracts and
        // reloads the page again.
        getApprovedPrivacyPolicy();

        return view;
    }

    /**
     * Fetches approved contracts for LocaleHelper's country and app language; the listener reports
     * either a list or a plain failure.
     */
    private void getApprovedPrivacyPolicy() {
        GetApprovedContractsRequest approvedDocsRequest = new GetApprovedContractsRequest();
        approvedDocsRequest.getApprovedContracts(
                LocaleHelper.getCountry(),
                LocaleHelper.getAppLanguage(),
                new GetApprovedContractsRequest.GetApprovedContractsRequestListener() {
                    @Override
                    public void getApprovedContractsSuccessful(List<Contract> approvedContracts) {
                        if (approvedContracts != null && !approvedContracts.isEmpty()) {
                            // LOAD_NO_CACHE makes the web view fetch the page from the network on
                            // every load and ignore any cached copy.
                            webViewPrivacypolicy.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                            webViewPrivacypolicy.setWebViewClient(new WebViewClient() {
                                // Belongs to a client created for this single load, so it starts
                                // false and only this page's main-frame errors can set it.
                                private boolean errorFound = false;

                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    // onPageFinished also fires after a failed load, so this is
                                    // where the final outcome is decided from errorFound.
                                    if (spinnerDialog != null) {
                                        spinnerDialog.dismiss();
                                    }
                                    if(errorFound) {
                                        AnalyticsHelper.load_contract_in_web_failed();
                                    } else {
                                        view.setVisibility(View.VISIBLE);
                                        AnalyticsHelper.load_contract_in_web_success();
                                    }
                                }

                                @Override
                                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                                    super.onReceivedHttpError(view, request, errorResponse);
                                    // Only main-frame responses count; a failing image or script
                                    // inside a page that loaded leaves the result a success.
                                    if(request.isForMainFrame()) {
                                        errorFound = true;
                                    }
                                }

                                @Override
                                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                    super.onReceivedError(view, request, error);
                                    if(request.isForMainFrame()) {
                                        // A network-level main-frame error also hides the spinner
                                        // and the view; an HTTP error status only sets the flag.
                                        hideSpinner();
                                        errorFound = true;
                                        view.setVisibility(View.GONE);
                                    }
                                }
                            });
                            // Only the first contract in the list is shown, and any later ones are
                            // ignored.
                            webViewPrivacypolicy.loadUrl(approvedContracts.get(0).url);
                        } else {
                            // An empty or null list and a failed request both end the same way:
                            // spinner dismissed, no_contracts_available logged.
                            if (spinnerDialog != null) {
                                spinnerDialog.dismiss();
                            }
                            AnalyticsHelper.no_contracts_available();
                        }
                    }

                    @Override
                    public void getApprovedContractsFailure() {
                        if (spinnerDialog != null) {
                            spinnerDialog.dismiss();
                        }
                        AnalyticsHelper.no_contracts_available();
                    }
                }
        );
    }

}
