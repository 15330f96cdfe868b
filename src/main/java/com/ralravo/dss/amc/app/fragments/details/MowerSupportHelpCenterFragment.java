/*
 * Loads the help center page from the view model's URL into a WebView and shows a spinner until
 * AmcWebViewClient reports success or error. Success shows the page and hides the activity
 * toolbar. Error shows the error panel and brings the toolbar back. Links followed inside the page
 * open in an outside app, except the help center's close URL, which navigates back. Retry detaches
 * and reattaches the fragment, which rebuilds the view and runs the setup again.
 */
package com.ralravo.dss.amc.app.fragments.details;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentHelpCenterBinding;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.util.AmcWebViewClient;
import com.ralravo.dss.amc.app.viewmodels.details.MowerSupportHelpCenterViewModel;

public class MowerSupportHelpCenterFragment extends BaseFragment {
    FragmentHelpCenterBinding binding;
    MowerSupportHelpCenterViewModel model;

    @Override
    protected String getTitle() {
        return getString(R.string.mower_details_support);
    }

    public static MowerSupportHelpCenterFragment newInstance() {
        return new MowerSupportHelpCenterFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHelpCenterBinding.inflate(getLayoutInflater());

        // The fragment-scoped view model supplies the URL that is loaded at the end of setup.
        model = new ViewModelProvider(this).get(MowerSupportHelpCenterViewModel.class);

        setUpHelpCenter();

        binding.contentErrorPageHelpCenter.btnRetry.setOnClickListener(view -> retryOpenClicked());

        return binding.getRoot();
    }

    private void setUpHelpCenter() {
        // Both panels are reset before loading, so a retry starts from the content panel with the
        // spinner showing.
        binding.contentErrorPageHelpCenter.getRoot().setVisibility(View.GONE);
        binding.contentHelpCenter.getRoot().setVisibility(View.VISIBLE);
        showSpinner(getString(R.string.spinner_loading));
        binding.contentHelpCenter.webViewHelpCenter.getSettings().setLoadsImagesAutomatically(true);
        binding.contentHelpCenter.webViewHelpCenter.measure(100, 100);
        binding.contentHelpCenter.webViewHelpCenter.getSettings().setDomStorageEnabled(true);
        binding.contentHelpCenter.webViewHelpCenter.getSettings().setUseWideViewPort(true);
        binding.contentHelpCenter.webViewHelpCenter.getSettings().setLoadWithOverviewMode(true);
        binding.contentHelpCenter.webViewHelpCenter.getSettings().setJavaScriptEnabled(true);
        binding.contentHelpCenter.webViewHelpCenter.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.contentHelpCenter.webViewHelpCenter.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // With no cache, every load, including a retry, fetches the page again.
        binding.contentHelpCenter.webViewHelpCenter.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.contentHelpCenter.webViewHelpCenter.setWebViewClient(new AmcWebViewClient() {
            @Override
            public void success() {
                hideSpinner();
                // The toolbar is hidden while the page is shown, and shown again on error so the
                // user can still navigate.
                showHideActivityToolbar(false);
                binding.contentErrorPageHelpCenter.getRoot().setVisibility(View.GONE);
                binding.contentHelpCenter.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public void error() {
                hideSpinner();
                binding.contentHelpCenter.getRoot().setVisibility(View.GONE);
                showHideActivityToolbar(true);
                binding.contentErrorPageHelpCenter.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The close URL triggers a back press and then defers to the superclass result.
                // Every other URL is passed to an outside app, and returning true stops the
                // WebView from loading it itself.
                if (url.equals("https://support.example/amc/?close")) {
                    getActivity().onBackPressed();
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    openExternalLink(url);
                    return true;
                }
            }
        });
        binding.contentHelpCenter.webViewHelpCenter.loadUrl(model.getHelpCenterUrl());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-hides the toolbar each time the fragment resumes, matching the state of a loaded
        // page.
        showHideActivityToolbar(false);
    }

    private void openExternalLink(String url) {
        Uri uri = Uri.parse(url);
        // A null or empty parse result is dropped without opening anything.
        if (uri == null || uri.equals(Uri.EMPTY)) {
            return;
        }
        openUrl(uri);
    }

    private void openUrl(Uri uri) {
        try {
            // ACTION_VIEW lets the system choose an app for the link; when none exists, the
            // exception is caught and nothing happens.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // No app can open this link, so it is ignored.
        }
    }

    private void retryOpenClicked() {
        // Detach followed by attach destroys and recreates this fragment's view, so onCreateView
        // runs again and reloads the page.
        getActivity().getSupportFragmentManager().beginTransaction()
                .detach(this)
                .attach(this)
                .commit();
    }
}
