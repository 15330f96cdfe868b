/*
 * Fetches a manual record for the active mower, keyed by serial number, publication type and the
 * device locale's country and language. It then loads one URL from that record into a WebView,
 * chosen by the manual type argument. PDF manuals are wrapped in an online document viewer URL. A
 * request failure, a null result or a page error each show the failed panel. Retry reloads the
 * last intercepted link, the manual's URL, or repeats the request when no manual has arrived.
 * onBackNavigation lets the host step back through the WebView history before leaving the
 * fragment.
 */
package com.ralravo.dss.amc.app.fragments.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentMowerSupportManualBinding;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.util.AmcWebViewClient;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.ccm.GetManualsRequest;
import com.ralravo.dss.amc.data.backend.converters.ManualConverter;
import com.ralravo.dss.amc.domain.model.ccm.Manual;

import java.util.Locale;

public class MowerSupportManualFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle keys for the three arguments set in newInstance.
     */
    private static final String manualTitle = "Title";
    private static final String publicationType = "publicationType";
    private static final String manualType = "manualType";

    FragmentMowerSupportManualBinding binding;
    /**
     * Null until a request succeeds with a manual; both onClick and updateViews read from it.
     */
    Manual supportManual;

    /**
     * An empty value means no link has been intercepted yet, so retry falls back to the manual's
     * own URL.
     */
    String lastLinkClickedURL = "";

    public static MowerSupportManualFragment newInstance(String title, Manual.ManualType manualTypeValue, Manual.PublicationType pubType) {
        MowerSupportManualFragment m = new MowerSupportManualFragment();
        Bundle args = new Bundle();
        args.putString(manualTitle, title);
        args.putSerializable(publicationType, pubType);
        args.putSerializable(manualType, manualTypeValue);
        m.setArguments(args);
        return m;
    }

    /**
     * Called when the fragment is first created.
     *
     * @param savedInstanceState Saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manual is requested whenever the fragment is created, including after a restore,
        // since supportManual is not kept in the saved state.
        if (supportManual == null) {
            // The request starts before any view exists, and its callbacks later write through
            // binding.
            supportManualRequest((Manual.PublicationType) getArguments().getSerializable(publicationType));
        }
    }

    /**
     * Here is where the layout is created and displayed.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMowerSupportManualBinding.inflate(getLayoutInflater());
        inflater.inflate(R.layout.fragment_mower_support_manual, container, false);
        // The fragment itself handles the click, and onClick dispatches on the view id.
        binding.contentManualLoadFailed.btnRetry.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * When the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView's history into the fragment's saved state.
        binding.webViewLoadSupportManuals.saveState(outState);
    }


    /**
     * Get the title for this section.
     *
     * @return The section title
     */
    @Override
    protected String getTitle() {
        // Falls back to an empty string when no title argument was given.
        return getArguments().getString(manualTitle, "");
    }

    private void supportManualRequest( Manual.PublicationType pubType) {

        // The spinner stays until the request fails, a null manual arrives, or the WebView client
        // reports success or error.
        showSpinner("");
        GetManualsRequest request = new GetManualsRequest();

        Long serialNumber = Data.getInstance().getActiveMower().getSerialNumber();
        // Both values come from the device default locale; for example en_US gives country "US"
        // and language "en".
        String countryCode = Locale.getDefault().getCountry();
        String language = Locale.getDefault().getLanguage();

        request.getManuals(serialNumber, ManualConverter.getStringFromPublicationType(pubType), countryCode, language, new GetManualsRequest.GetManualsRequestListener() {
            @Override
            public void getManualsRequestSuccess(Manual manual) {
                // A null manual on success counts as a failure. The whole failed layout is
                // shown here, as in the failure callback.
                if (manual == null) {
                    hideSpinner();
                    binding.contentManualLoadFailed.getRoot().setVisibility(View.VISIBLE);
                    return;
                }
                supportManual = manual;

                // The operator manual uses the record's top-level URL, while maintenance and
                // troubleshooting use URLs from its sections. The manual type argument must be
                // present, because switching on null throws.
                Manual.ManualType type = (Manual.ManualType) getArguments().getSerializable(manualType);
                switch (type) {
                    case OPERATOR_MANUAL:
                        updateViews(supportManual.getUrl());
                        break;
                    case MAINTENANCE:
                        updateViews(supportManual.getSections().getMaintenanceUrl());
                        break;
                    case TROUBLESHOOTING:
                        updateViews(supportManual.getSections().getTroubleshootingUrl());
                        break;
                }
            }

            @Override
            public void getManualRequestFailure() {
                hideSpinner();
                binding.contentManualLoadFailed.getRoot().setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Each call reapplies the zoom settings and installs a new client, so a retry behaves like a
     * first load.
     */
    private void updateViews(String url) {
        String formatType = supportManual.getFormat();

        binding.webViewLoadSupportManuals.getSettings().setSupportZoom(true);
        binding.webViewLoadSupportManuals.getSettings().setJavaScriptEnabled(true);
        binding.webViewLoadSupportManuals.getSettings().setBuiltInZoomControls(true);
        binding.webViewLoadSupportManuals.getSettings().setDisplayZoomControls(false);

        // The format check ignores case, so "PDF" and "pdf" both take the viewer branch, with the
        // manual URL appended as the viewer's url parameter.
        if (formatType.equalsIgnoreCase("pdf")) {
            binding.webViewLoadSupportManuals.loadUrl("https://docs.google.com/gview?embedded=true&url=" + url);
        } else {
            binding.webViewLoadSupportManuals.loadUrl(url);
        }


        binding.webViewLoadSupportManuals.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webViewLoadSupportManuals.setWebViewClient(new AmcWebViewClient() {
            @Override
            public void success() {
                hideSpinner();
                showHideActivityToolbar(false);
            }

            @Override
            public void error() {
                hideSpinner();
                showHideActivityToolbar(true);
                binding.contentManualLoadFailed.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Records every link the page navigates to, so a later retry reloads that page
                // rather than the manual's start page.
                lastLinkClickedURL = url;
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Check the webview history if the user can even go back.
     */
    public boolean onBackNavigation() {
        // Returns true when the WebView consumed the back step, and false so the caller can handle
        // back itself.
        if (binding.webViewLoadSupportManuals.canGoBack()) {
            binding.webViewLoadSupportManuals.goBack();
            return true;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId) {
            case R.id.btn_retry:
                // The failed panel is hidden before reloading; it reappears only if the new
                // attempt fails too.
                binding.contentManualLoadFailed.getRoot().setVisibility(View.GONE);

                // A link recorded by the client takes priority over the section URL from the
                // manual.
                if(!lastLinkClickedURL.isEmpty()){
                    updateViews(lastLinkClickedURL);
                    return;
                }
                if (supportManual != null) {
                    Manual.ManualType type = (Manual.ManualType) getArguments().getSerializable(manualType);
                    switch (type) {
                        case OPERATOR_MANUAL:
                            updateViews(supportManual.getUrl());
                            break;
                        case MAINTENANCE:
                            updateViews(supportManual.getSections().getMaintenanceUrl());
                            break;
                        case TROUBLESHOOTING:
                            updateViews(supportManual.getSections().getTroubleshootingUrl());
                            break;
                    }
                } else {
                    // With no manual fetched yet, the request is repeated, which shows the spinner
                    // again.
                    supportManualRequest((Manual.PublicationType) getArguments().getSerializable(publicationType));
                }

                break;
        }
    }
}
