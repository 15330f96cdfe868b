/*
 * Asks the user for consent to marketing in-app messages. Yes and no record the choice through the
 * view model and leave the screen only when its completion callback fires. Remind me later tells
 * the view model and leaves at once. Each choice, and the screen being shown, is reported to
 * analytics. The privacy policy title is made into a tappable link that opens in an external
 * viewer.
 */
package com.ralravo.dss.amc.app.fragments.meno;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.viewmodels.InAppMessageConsentViewModel;
import com.ralravo.dss.amc.data.repositories.MenoMessageRepository;

public class InAppMessageConsentFragment extends BaseFragment {

    private InAppMessageConsentViewModel model;

    @BindView(R.id.privacy_policy_text)
    TextView privacyPolicyTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_in_app_message_consent, container, false);
        ButterKnife.bind(this, view);
        // Created in onCreateView, so it exists before any click handler can use it.
        model = new ViewModelProvider(this).get(InAppMessageConsentViewModel.class);
        AnalyticsHelper.meno_v2_consent_message_shown();
        makePrivacyClickable();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden on every resume, not only on creation, so returning to this screen hides them
        // again.
        showHideActivityToolbar(false);
        showHideStatusBar(false);
    }

    @Override
    protected String getTitle() {
        return null;
    }

    /**
     * Treats back as declining, so the decline is recorded and logged to analytics like a tap on
     * no.
     */
    public void onBackPressed() {
        noButtonClicked();
    }

    @OnClick(R.id.button_yes)
    public void yesButtonClicked() {
        AnalyticsHelper.meno_v2_consent_message_accepted();
        updateConsent(true);
    }

    @OnClick(R.id.button_no)
    public void noButtonClicked() {
        AnalyticsHelper.meno_v2_consent_message_declined();
        updateConsent(false);
    }

    @OnClick(R.id.button_remind_me_later)
    public void remindMeLaterClicked() {
        AnalyticsHelper.meno_v2_consent_message_remind_me_later();
        // Unlike the yes and no buttons, navigation here does not wait for the view model.
        model.remindMeLaterPressed();
        leaveFragment();
    }

    private void updateConsent(boolean isAccepted) {
        // Leaving waits for the repository's done callback, so the screen stays until the update
        // reports completion.
        model.updateMarketingMessageConsent(isAccepted, new MenoMessageRepository.UpdateConsentInterface() {
            @Override
            public void done() {
                leaveFragment();
            }
        });
    }

    private void leaveFragment() {
        ((AppNavigation) getActivity()).goBack();
    }

    private void makePrivacyClickable() {
        String privacyPolicy = getString(R.string.title_fragment_privacy_policy);
        SpannableString privacyPolicyTextSpan = new SpannableString(privacyPolicy);
        // The span runs from 0 to the string's length, so the whole text is the link.
        privacyPolicyTextSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Uri uri = Uri.parse("https://privacy.example/int/privacy-notice/");
                openUrl(uri);
            }
        }, 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicyTextView.setText(privacyPolicyTextSpan);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        privacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openUrl(Uri uri) {
        // Hands the link to whatever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
