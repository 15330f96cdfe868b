/*
 * Shows a contract document in a WebView and lets the user accept it. The activity-scoped
 * AgreementViewModel supplies the contract list, and the observer loads the URL of the contract
 * whose type matches contractType and keeps its documentId. The WebViewClient enables the checkbox
 * only after a page finishes without a main-frame error, the checkbox state enables the continue
 * button, and continue reports the documentId through acceptedTerms for terms and conditions. A
 * spinner covers the screen from creation until the page loads or no page will load, and is
 * dismissed in onDestroyView.
 */
package com.ralravo.dss.amc.app.fragments.agreements;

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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.viewmodels.AgreementViewModel;
import com.ralravo.dss.amc.data.backend.ccm.ContractType;
import com.ralravo.dss.amc.domain.model.ccm.Contract;

import java.util.List;

public class TermsFragment extends BaseFragment {

    /**
     * Argument key for the ContractType to show; when absent, terms and conditions are shown.
     */
    private static final String DOCUMENTS_TO_SHOW = "contractTypeToShow";

    @BindView(R.id.webViewTerms)
    WebView webViewTerms;

    @BindView(R.id.continueButton)
    Button continueButton;

    @BindView(R.id.checkBoxTerms)
    CheckBox checkBoxTerms;

    @BindView(R.id.textViewTermsMessageAndLink)
    TextView textViewTermsMessageAndLink;

    /**
     * Shown in onCreateView and cleared in onDestroyView, so each callback checks it for null
     * before dismissing.
     */
    SpinnerDialog spinnerDialog;

    private AgreementViewModel model;

    TermsAgreementInterface listener;
    /**
     * The contracts observer compares each contract's type against this value.
     */
    ContractType contractType;
    /**
     * Null until a matching contract is found; while null the continue button does nothing.
     */
    String documentId;

    /**
     * Passes the type through the arguments bundle so it is restored together with the fragment.
     */
    public static TermsFragment getInstance(ContractType contractType) {
        TermsFragment termsFragment = new TermsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DOCUMENTS_TO_SHOW, contractType);
        termsFragment.setArguments(bundle);
        return termsFragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_activity_terms_of_use);
    }

    @Override
    public void onDestroyView() {
        if (spinnerDialog != null) {
            spinnerDialog.dismiss();
            spinnerDialog = null;
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        if (getActivity() instanceof TermsAgreementInterface) {
            listener = (TermsAgreementInterface) getActivity();
        }

        View view = inflater.inflate(R.layout.fragment_terms, container, false);
        ButterKnife.bind(this, view);

        // The spinner stays up until the page finishes loading or it is clear no contract page loads.
        spinnerDialog = SpinnerDialog.show(getContext(), "");

        checkBoxTerms.setEnabled(false);

        // Scoped to the activity, so the contract list is shared with other fragments of the same
        // activity.
        model = ViewModelProviders.of(getActivity()).get(AgreementViewModel.class);
        model.getContracts().observe(getViewLifecycleOwner(), new Observer<List<Contract>>() {
            @Override
            public void onChanged(@Nullable List<Contract> contracts) {
                // Example: with two contracts of different types, only the first whose type equals
                // contractType is loaded; if none match, documentId stays null and the spinner is
                // dismissed because no page will finish loading.
                if (contracts != null && !contracts.isEmpty()) {
                    for (Contract contract : contracts) {
                        if (contract.type == contractType) {
                            webViewTerms.loadUrl(contract.url);
                            documentId = contract.documentId;
                            break;
                        }
                    }
                    if (documentId == null && spinnerDialog != null) {
                        spinnerDialog.dismiss();
                    }
                } else {
                    if (spinnerDialog != null) {
                        spinnerDialog.dismiss();
                    }

                    AnalyticsHelper.no_contracts_available();
                }
            }
        });

        // Always fetches from the network so an updated document is not served from the cache.
        webViewTerms.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewTerms.setWebViewClient(new WebViewClient() {
            // Set when the main frame failed to load, so the terms can't be accepted
            private boolean errorFound = false;

            @Override
            public void onPageFinished(final WebView view, final String url) {
                // onPageFinished also fires after a failed load, so errorFound decides whether the
                // page counts as shown and the box can be ticked.
                if (spinnerDialog != null) {
                    spinnerDialog.dismiss();
                }

                if (errorFound) {
                    AnalyticsHelper.load_contract_in_web_failed();
                } else {
                    view.setVisibility(View.VISIBLE);
                    AnalyticsHelper.load_contract_in_web_success();
                    checkBoxTerms.setEnabled(true);
                }
                // Reset so the next load starts with no error recorded.
                errorFound = false;
            }

            @Override
            public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                // Errors for subresources such as images are ignored; only the document itself
                // decides whether the terms can be accepted.
                if (request.isForMainFrame()) {
                    errorFound = true;
                }
            }

            @Override
            public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (request.isForMainFrame()) {
                    // A failed main-frame load unchecks and disables the box and hides the
                    // WebView; unchecking a checked box also disables continue through the
                    // checked-change handler.
                    hideSpinner();

                    errorFound = true;
                    checkBoxTerms.setChecked(false);
                    checkBoxTerms.setEnabled(false);
                    view.setVisibility(View.GONE);
                }
            }
        });

        // Falls back to terms and conditions when no type was passed.
        if (getArguments().containsKey(DOCUMENTS_TO_SHOW)) {
            contractType = (ContractType) getArguments().getSerializable(DOCUMENTS_TO_SHOW);
        } else {
            contractType = ContractType.TERMS_AND_CONDITIONS;
        }

        // Only the terms type gets its own message; other types keep the layout's text.
        if (contractType.equals(ContractType.TERMS_AND_CONDITIONS)) {
            textViewTermsMessageAndLink.setText(R.string.terms_signup_read_terms);
        }

        // Continue starts disabled until the checkbox is checked.
        setContinueButtonEnabled(false);

        return view;
    }

    /**
     * Changes colours along with the enabled state so the button looks disabled; for example,
     * false gives the disabled orange background and grey text.
     */
    private void setContinueButtonEnabled(boolean enable) {
        int background = enable ? R.color.soldatix_orange : R.color.color_orange_disabled;
        int color = enable ? R.color.soldatix_white : R.color.soldatix_grey_5;
        continueButton.setTextColor(ContextCompat.getColor(getContext(), color));
        continueButton.setBackgroundResource(background);
        continueButton.setEnabled(enable);
    }

    @OnCheckedChanged(R.id.checkBoxTerms)
    protected void checkBoxTermsCheckedChanged() {
        setContinueButtonEnabled(checkBoxTerms.isChecked());
    }

    @OnClick(R.id.continueButton)
    protected void acceptButtonClicked() {
        // Does nothing until a matching contract was found and the activity is a listener.
        if (listener == null || documentId == null) {
            return;
        }

        // Only terms and conditions are reported; for other types continue has no effect.
        if (contractType.equals(ContractType.TERMS_AND_CONDITIONS)) {
            listener.acceptedTerms(documentId);
        }
    }
}
