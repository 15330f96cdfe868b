/*
 * Turns the WebView's per-request error callbacks into one outcome per page load. The two error
 * callbacks set a flag, but only for main-frame requests. onPageFinished reads that flag to call
 * error() or success(), hides or shows the view, and logs the result to analytics. It then clears
 * the flag for the next load.
 */
package com.ralravo.dss.amc.app.util;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;

/**
 * WebViewClient that tracks main-frame load errors and reports the outcome
 * through {@link #error()} or {@link #success()} when the page has finished.
 */
public abstract class AmcWebViewClient extends WebViewClient{

    private boolean errorFound;

    public AmcWebViewClient() {
        super();
        errorFound = false;
    }

    public abstract void error();

    public abstract void success();

    public void onPageFinished(WebView view, String url) {
        if (errorFound) {
            error();
            view.setVisibility(View.GONE);
            AnalyticsHelper.load_url_in_web_failed();
        } else {
            success();
            view.setVisibility(View.VISIBLE);
            AnalyticsHelper.load_url_in_web_success();
        }
        // The flag is reset here so that one failed load does not also mark the next page as
        // failed.
        errorFound = false;
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (request.isForMainFrame()) errorFound=true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) errorFound=true;
    }
}
