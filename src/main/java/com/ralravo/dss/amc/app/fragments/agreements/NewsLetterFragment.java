/*
 * Shows a newsletter sign-up screen and reports the user's choice to the hosting activity.
 * onCreateView takes the activity as the TermsAgreementInterface listener when it implements that
 * interface, then inflates the layout, binds the views and fills in the accept and information
 * texts. Clicking continue passes the checkbox state to selectedNewsletter.
 */
package com.ralravo.dss.amc.app.fragments.agreements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.BaseFragment;

public class NewsLetterFragment extends BaseFragment {

    @BindView(R.id.continueButton)
    Button continueButton;

    @BindView(R.id.checkBoxTerms)
    CheckBox checkBoxTerms;

    @BindView(R.id.textViewTermsMessageAndLink)
    TextView textViewTermsMessageAndLink;

    @BindView(R.id.additionalText)
    TextView additionalText;

    /**
     * Stays null when the activity does not implement TermsAgreementInterface, and
     * continueButtonClicked then does nothing.
     */
    TermsAgreementInterface listener;

    @Override
    protected String getTitle() {
        return getString(R.string.title_fragment_privacy_policy);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        if (getActivity() instanceof TermsAgreementInterface) {
            listener = (TermsAgreementInterface) getActivity();
        }

        View view = inflater.inflate(R.layout.fragment_terms_newsletter, container, false);
        // Must run before the bound fields are used below, since they stay null until binding.
        ButterKnife.bind(this, view);

        // Continue is enabled from the start, so the user may go on with the box unchecked, which
        // reports false.
        continueButton.setEnabled(true);
        textViewTermsMessageAndLink.setText(R.string.terms_signup_newsletter_accept);
        additionalText.setVisibility(View.VISIBLE);
        additionalText.setText(R.string.terms_signup_newsletter_information);

        return view;
    }


    @OnClick(R.id.continueButton)
    protected void continueButtonClicked() {
        if (listener == null) {
            return;
        }

        listener.selectedNewsletter(checkBoxTerms.isChecked());
    }

}
