/*
 * Shows two settings cards: one opens TermsandConditionsFragment on the back stack, the other
 * opens a privacy notice web page through an ACTION_VIEW intent. setupCardSettingsMenu fills each
 * card's title and value and attaches its click listener. Both cards get a null value.
 */
package com.ralravo.dss.amc.app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.soldatix.automowerconnect.R;

public class PrivacyFragment extends BaseFragment {

    private static final String TAG = "PrivacyFragment";

    public static PrivacyFragment newInstance() {
        PrivacyFragment fragment = new PrivacyFragment();

        // An empty arguments bundle; nothing is read from it.
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy, container, false);

        // The value is null, so the card's value text shows nothing.
        setupCardSettingsMenu(view, R.id.layoutTermsandConditions, getString(R.string.title_activity_terms_of_use), null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptedTermsConditions();
            }
        });

        setupCardSettingsMenu(view, R.id.layoutPrivacyPolicy, getString(R.string.account_privacy_policy_button), null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://privacyportal.example/int/privacy-notice/");
                openUrl(uri);
            }
        });

        return view;
    }

    private void acceptedTermsConditions() {
        // Added to the back stack, so Back returns to this privacy screen.
        TermsandConditionsFragment termsandConditionsFragment = new TermsandConditionsFragment();
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, termsandConditionsFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.account_privacy_title);
    }

    private void setupCardSettingsMenu(View view, int layout, String title, String value, View.OnClickListener onClickListener) {

        // Only the two known card ids are filled in; any other id returns without touching a view.
        if (layout != R.id.layoutPrivacyPolicy && layout != R.id.layoutTermsandConditions) {
            return;
        }

        View settingsView = view.findViewById(layout);
        // Each card layout must contain textViewTitle and textViewValue.
        TextView textViewTitle = settingsView.findViewById(R.id.textViewTitle);
        TextView textViewValue = settingsView.findViewById(R.id.textViewValue);

        textViewTitle.setText(title);
        textViewValue.setText(value);

        // With a null listener, the card keeps whatever click behaviour its layout already gives
        // it.
        if (onClickListener != null) {
            settingsView.setOnClickListener(onClickListener);
        }
    }

    private void openUrl(Uri url) {

        // The URI is handed to whichever installed app handles viewing it, usually a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, url);

        startActivity(intent);
    }
}
