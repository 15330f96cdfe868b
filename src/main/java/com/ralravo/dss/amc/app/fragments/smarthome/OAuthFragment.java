/*
 * Gets a temporary authorization code for IFTTT linking. It fetches a single sign-on value from
 * OAuthViewModel and builds a login URL from it with a fixed authorize address as the redirect. It
 * loads that URL in a WebView and catches the navigation back to that address. A code found there
 * is trimmed and handed to the host activity through GetOAuthCodeListener, while an error, a
 * failed fetch or a failed page load closes the host activity. IFTTTFragment adds this fragment
 * when its connection timer fires.
 */
package com.ralravo.dss.amc.app.fragments.smarthome;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentIftttOauthBinding;
import com.ralravo.dss.amc.app.dialogs.CustomAlertDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.util.AmcWebViewClient;
import com.ralravo.dss.amc.app.viewmodels.smarthome.OAuthViewModel;

public class OAuthFragment extends BaseFragment {

    /**
     * Query parameter holding the code on the intercepted redirect.
     */
    private static final String OAUTH_CODE = "code";
    /**
     * Query parameter whose non-empty presence on the redirect makes the fragment close the host
     * activity.
     */
    private static final String ERROR = "error";

    OAuthViewModel model;
    FragmentIftttOauthBinding binding;
    /**
     * Cast from the host activity in onCreateView, so the host must implement GetOAuthCodeListener
     * or the cast throws ClassCastException.
     */
    GetOAuthCodeListener listener;

    /**
     * Takes no arguments, since the redirect address is fixed in this class.
     */
    public static OAuthFragment newInstance() {
        return new OAuthFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentIftttOauthBinding.inflate(getLayoutInflater());
        model = new ViewModelProvider(this).get(OAuthViewModel.class);
        listener = (GetOAuthCodeListener) getActivity();
        init();
        return binding.getRoot();
    }

    private void init() {
        getOAuth();
        // Observed with the activity as owner, so this observer lives as long as the host
        // activity.
        model.getFailedSSOEvent().observe(getActivity(), fail -> showFailDialog(FailDialogState.USER_CANCELLED_REQUEST));
    }

    private void getOAuth() {
        showSpinner(getString(R.string.spinner_loading));
        // Null or empty values are ignored and the spinner stays; each non-empty value hides it
        // and reloads the WebView.
        model.getSSO().observe(getActivity(), s -> {
            if (s == null || s.isEmpty()) {
                return;
            }
            hideSpinner();
            // The same fixed address is matched again in shouldOverrideUrlLoading; changing one
            // without the other stops the redirect from being caught.
            setUpWebView(model.getUrl(s, "https://ifttt.com/channels/automower/authorize"));
        });
    }

    private void setUpWebView(String url) {
        // The spinner stays until the client reports success; on a load error it is followed by
        // the no-network dialog.
        showSpinner(getString(R.string.spinner_loading));
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.measure(100, 100);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.setWebViewClient(new AmcWebViewClient() {

            @Override
            public void success() {
                hideSpinner();
            }

            @Override
            public void error() {
                showFailDialog(FailDialogState.NO_INTERNET_CONNECTION);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Uri uri = Uri.parse(url);
                // A prefix match on the fixed address, so the address with any query string is
                // caught, for example "<address>?code= abc " gives "abc".
                if (uri != null && uri.toString().startsWith("https://ifttt.com/channels/automower/authorize")) {
                    final String error = uri.getQueryParameter(ERROR);
                    // Keeps the WebView from loading the redirect page; returning true marks the
                    // URL as handled.
                    view.stopLoading();
                    if (!TextUtils.isEmpty(error)) {
                        // A refused authorization closes the host without telling the listener.
                        getActivity().finish();
                    } else {
                        String code = uri.getQueryParameter(OAUTH_CODE);
                        listener.onOAuthTokenListenerSuccess(code.trim());
                    }
                    return true;
                }
                return false;
            }
        });

        binding.webView.loadUrl(url);
    }

    /**
     * Both dialogs are non-cancelable and differ only in their message; OK closes the host
     * activity, and neither reports to the listener.
     */
    public void showFailDialog(FailDialogState state) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity());
        switch (state) {
            case NO_INTERNET_CONNECTION:
                customAlertDialog.setTitle(getString(R.string.ifttt_error));
                customAlertDialog.setMessage(getString(R.string.no_network));
                customAlertDialog.setCancelable(false);
                customAlertDialog.setPositiveButton(getString(R.string.ok), positiveButton -> {
                    getActivity().finish();
                    customAlertDialog.dismiss();
                });
                break;
            case USER_CANCELLED_REQUEST:
                customAlertDialog.setTitle(getString(R.string.ifttt_error));
                customAlertDialog.setMessage(getString(R.string.not_able_authorize));
                customAlertDialog.setCancelable(false);
                customAlertDialog.setPositiveButton(getString(R.string.ok), positiveButton -> {
                    getActivity().finish();
                    customAlertDialog.dismiss();
                });
                break;
            default:
                break;
        }
        customAlertDialog.show();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_ifttt);
    }

    /**
     * Implemented by the host activity, which receives the trimmed code.
     */
    public interface GetOAuthCodeListener {

        void onOAuthTokenListenerSuccess(String oAuthToken);
    }

    /**
     * Separate from AppFlipFragment's enum, with no ID_MISMATCH case.
     */
    public enum FailDialogState {
        USER_CANCELLED_REQUEST, NO_INTERNET_CONNECTION
    }
}
