/*
 * Runs an authorization hand-off for an app that started this screen for a result: it first checks
 * the calling activity through the view model, and on a mismatch shows only an error dialog.
 * Otherwise it asks the view model for a single sign-on value and builds a login URL from it and
 * the redirect URI passed in the arguments. It then loads that URL in a WebView and catches the
 * navigation to the redirect URI. From that navigation it takes either an error or a code and
 * reports it to the host activity through AppFlipFragmentListener. Every failure path ends in a
 * non-cancelable dialog whose OK button also reports to that listener, so the host gets a result
 * on each path.
 */
package com.ralravo.dss.amc.app.fragments.smarthome;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentAppflipBinding;
import com.ralravo.dss.amc.app.dialogs.CustomAlertDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.util.AmcWebViewClient;
import com.ralravo.dss.amc.app.viewmodels.appFlip.AppFlipFragmentViewModel;
import com.ralravo.dss.amc.appflip.AppFlipActivity;

public class AppFlipFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the redirect URL and onCreateView reads it back
     * into redirectUri.
     */
    private static final String REDIRECT_URL = "url";
    private static final String TAG = "AppFlipFragment";
    /**
     * Query parameter read from the intercepted redirect URL when it carries no error.
     */
    private static final String APP_FLIP_CODE = "code";
    /**
     * Query parameter whose non-empty presence on the redirect URL means the sign-in was refused.
     */
    private static final String ERROR = "error";
    AppFlipFragmentViewModel model;
    /**
     * Redirect URl for Google Web View
     */
    private String redirectUri;
    /**
     * Set by casting the host activity in onCreateView, so the host must implement
     * AppFlipFragmentListener or that cast throws ClassCastException.
     */
    private AppFlipFragmentListener listener;
    FragmentAppflipBinding binding;

    /**
     * Creates the fragment the only way onCreateView expects, with the redirect URL in its
     * arguments; without arguments getArguments() returns null in onCreateView.
     */
    public static AppFlipFragment newInstance(String url) {
        AppFlipFragment fragment = new AppFlipFragment();
        Bundle args = new Bundle();
        args.putString(REDIRECT_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAppflipBinding.inflate(getLayoutInflater());
        // Scoped to this fragment, so it keeps the same view model across view recreation while
        // the fragment lives.
        model = new ViewModelProvider(this).get(AppFlipFragmentViewModel.class);
        listener = (AppFlipFragmentListener) getActivity();
        redirectUri = getArguments().getString(REDIRECT_URL);
        // The platform returns a non-null component only when the host activity was started for a
        // result; how a null value is judged is left to isCallingAppValid.
        ComponentName callingApp = getActivity().getCallingActivity();
        if (!model.isCallingAppValid(callingApp)) {
            Log.e(TAG, "Intent sender certificate or package ID mismatch!");
            // Nothing is fetched or loaded behind this dialog. Pressing OK reports
            // USER_CANCELLED_REQUEST to the listener.
            showFailDialog(FailDialogState.ID_MISMATCH);
        } else {
            initObserver();
        }
        return binding.getRoot();
    }

    /**
     * Starts the fetch before observing the failure event; both observers use the activity as
     * lifecycle owner, so they stay active as long as the activity, not the fragment's view.
     */
    private void initObserver() {
        getSSO();
        model.getFailedSSOEvent().observe(getActivity(), fail -> showFailDialog(FailDialogState.USER_CANCELLED_REQUEST));
    }

    private void getSSO() {
        showSpinner(getString(R.string.app_flip_getting_info));
        // Null or empty values are ignored and leave the spinner showing; each non-empty value
        // hides it and configures and loads the WebView again.
        model.getSSO().observe(getActivity(), s -> {
            if (s == null || s.isEmpty()) {
                return;
            }
            hideSpinner();
            setUpWebView(model.getUrl(s, redirectUri));
        });
    }

    /**
     * Shows a second spinner that stays until the client reports success, and turns off the cache
     * so each load goes to the network.
     */
    private void setUpWebView(String url) {
        showSpinner(getString(R.string.app_flip_loading));
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.measure(100, 100);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // success and error come from AmcWebViewClient; error replaces the spinner with the
        // no-connection dialog, which reports NO_INTERNET_CONNECTION when dismissed.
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
                // A prefix match, so the redirect URI with any query string counts; for example
                // "<redirect>?code=abc" sends "abc" to googleSuccess and "<redirect>?error=x"
                // sends ACCESS_DENIED.
                if (uri != null && uri.toString().startsWith(redirectUri)) {
                    final String error = uri.getQueryParameter(ERROR);
                    // Stops the WebView from loading the redirect target itself; returning true
                    // tells the WebView the app handled this URL.
                    view.stopLoading();
                    if (!TextUtils.isEmpty(error)) {
                        listener.googleError(AppFlipActivity.GoogleErrorState.ACCESS_DENIED);
                    } else {
                        // If the redirect carries neither an error nor a code, null is passed to
                        // googleSuccess.
                        String code = uri.getQueryParameter(APP_FLIP_CODE);
                        listener.googleSuccess(code);
                    }
                    return true;
                }
                // Any other URL is left for the WebView to load normally.
                return false;
            }
        });

        binding.webView.loadUrl(url);
    }

    /**
     * Each state builds a non-cancelable dialog, so only OK closes it; OK first reports to the
     * listener, then dismisses. NO_INTERNET_CONNECTION reports its own state, and both other
     * states report USER_CANCELLED_REQUEST.
     */
    public void showFailDialog(FailDialogState state) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity());
        switch (state) {
            case NO_INTERNET_CONNECTION:
                customAlertDialog.setTitle(getString(R.string.app_flip_error));
                customAlertDialog.setMessage(getString(R.string.app_flip_check_network));
                customAlertDialog.setCancelable(false);
                customAlertDialog.setPositiveButton(getString(R.string.app_flip_ok), positiveButton -> {
                    listener.googleError(AppFlipActivity.GoogleErrorState.NO_INTERNET_CONNECTION);
                    customAlertDialog.dismiss();
                });
                break;
            case USER_CANCELLED_REQUEST:
                customAlertDialog.setTitle(getString(R.string.app_flip_title));
                customAlertDialog.setMessage(getString(R.string.app_flip_not_able_authorize));
                customAlertDialog.setCancelable(false);
                customAlertDialog.setPositiveButton(getString(R.string.app_flip_ok), positiveButton -> {
                    listener.googleError(AppFlipActivity.GoogleErrorState.USER_CANCELLED_REQUEST);
                    customAlertDialog.dismiss();
                });
                break;
            case ID_MISMATCH:
                customAlertDialog.setTitle(getString(R.string.app_flip_error));
                customAlertDialog.setMessage(getString(R.string.app_flip_something_went_wrong));
                customAlertDialog.setCancelable(false);
                customAlertDialog.setPositiveButton(getString(R.string.app_flip_ok), positiveButton -> {
                    listener.googleError(AppFlipActivity.GoogleErrorState.USER_CANCELLED_REQUEST);
                    customAlertDialog.dismiss();
                });
                break;
            default:
                break;
        }
        customAlertDialog.show();
    }

    /**
     * Implemented by the host activity, which receives the single outcome of the flow.
     */
    public interface AppFlipFragmentListener {

        /**
         * Receives the value of the code query parameter from the redirect URL, which may be null.
         */
        void googleSuccess(String authToken);

        void googleError(AppFlipActivity.GoogleErrorState googleErrorState);
    }

    /**
     * Chooses the dialog text and which error state the OK button reports.
     */
    public enum FailDialogState {
        USER_CANCELLED_REQUEST, NO_INTERNET_CONNECTION, ID_MISMATCH
    }
}
