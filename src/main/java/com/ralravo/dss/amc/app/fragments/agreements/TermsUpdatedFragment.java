/*
 * Tells the user the terms have changed and, on continue, asks the hosting activity to move on to
 * the terms screen. The activity becomes the listener in onCreateView only when it implements
 * TermsAgreementInterface.
 */
package com.ralravo.dss.amc.app.fragments.agreements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.viewmodels.AgreementViewModel;

public class TermsUpdatedFragment extends BaseFragment {
    private AgreementViewModel model;

    TermsAgreementInterface listener;

    @Override
    protected String getTitle() {
        return getString(R.string.title_activity_terms_of_use);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        if (getActivity() instanceof TermsAgreementInterface) {
            listener = (TermsAgreementInterface) getActivity();
        }

        View view = inflater.inflate(R.layout.fragment_terms_new, container, false);
        ButterKnife.bind(this, view);

        return view;
    }
    /**
     * Bound to the continue button; without a listener the click does nothing.
     */
    @OnClick(R.id.continueButton)
    public void continueToTerms() {
        if (listener != null) {
            listener.continueToTerms();
        }
    }
}
