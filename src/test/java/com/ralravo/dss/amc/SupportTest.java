/*
 * Opens Support from the drawer and checks its texts, which page each manual entry loads, how a
 * failed page is retried, and that help-centre links leave the app. Robolectric's WebView loads
 * nothing, so the test drives the WebViewClient callbacks through the view's shadow. It also uses
 * AppHost.finishPageLoad, whose result is compared with the expected URL. mainFrameRequest builds
 * the request object the HTTP error callback takes.
 */
package com.ralravo.dss.amc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ralravo.dss.amc.app.fragments.details.MowerSupportFragment;
import com.ralravo.dss.amc.app.fragments.details.MowerSupportHelpCenterFragment;
import com.ralravo.dss.amc.app.fragments.details.MowerSupportManualFragment;
import com.soldatix.automowerconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

/**
 * Support for the active mower on MockBackend: its service history, the sections of its manual and
 * the help centre. Web pages load nothing here; the test plays a page finishing or failing.
 */
@RunWith(StandInsTestRunner.class)
public class SupportTest {

    /**
     * Each manual section is this base plus a page name, such as index.html for the operator's
     * manual.
     */
    private static final String MANUAL = "https://content.example/documents/0/OPERATORS_MANUAL/en/";

    /** Starts the app signed in and opens Support from the drawer. */
    private static AppHost support() {
        AppHost host = new AppHost().startSignedInOnDashboard();
        host.clickNavItem(R.id.nav_support);
        host.waitForFragment(MowerSupportFragment.class, 20000);
        return host;
    }

    private static WebView manualPage(AppHost host) {
        return (WebView) host.find(R.id.webView_load_support_manuals);
    }

    @Test
    public void listsTheServiceHistoryAndOpensTheOperatorsManual() {
        AppHost host = support();
        // Two service-history entries share the dealer name, so matching texts are counted rather
        // than checked with showsText.
        assertTrue(host.waitUntil(() -> host.texts().stream().filter("Garden Service Dealer"::equals).count() == 2, 20000));
        assertTrue(host.showsText("Manuals for Model 450X"));
        host.click(R.id.content_operators_manual);
        host.waitForFragment(MowerSupportManualFragment.class, 20000);

        assertEquals(MANUAL + "index.html", host.finishPageLoad(R.id.webView_load_support_manuals));
        assertTrue(manualPage(host).isShown());
        assertFalse(host.find(R.id.btn_retry).isShown());
    }

    @Test
    public void troubleshootingOpensThatSectionOfTheManual() {
        AppHost host = support();
        host.click(R.id.content_trouble_shooting);
        host.waitForFragment(MowerSupportManualFragment.class, 20000);
        assertEquals(MANUAL + "troubleshooting.html", host.finishPageLoad(R.id.webView_load_support_manuals));
    }

    @Test
    public void manualPageThatFailsCanBeLoadedAgain() {
        AppHost host = support();
        host.click(R.id.content_maintenance);
        host.waitForFragment(MowerSupportManualFragment.class, 20000);
        // Waits until the fragment has given the WebView a URL; before that there is no load to
        // fail.
        assertTrue(host.waitUntil(() -> shadowOf(manualPage(host)).getLastLoadedUrl() != null, 20000));
        WebView page = manualPage(host);
        // Plays a 503 on the main frame, then the page finishing; the fragment then hides the page
        // and shows Retry.
        shadowOf(page).getWebViewClient().onReceivedHttpError(page, mainFrameRequest(shadowOf(page).getLastLoadedUrl()),
                new WebResourceResponse("text/html", "utf-8", 503, "Service Unavailable", null, null));
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // Lets the view changes posted by the callbacks run before checking visibility.
        host.settle(100);
        assertFalse(page.isShown());

        assertTrue(host.find(R.id.btn_retry).isShown());

        host.click(R.id.btn_retry);
        // Retry loads the same section again, and a finished load shows the page and hides Retry.
        assertEquals(MANUAL + "maintenance.html", host.finishPageLoad(R.id.webView_load_support_manuals));
        assertTrue(page.isShown());
        assertFalse(host.find(R.id.btn_retry).isShown());
    }

    @Test
    public void helpCentreOpensItsLinksOutsideTheApp() {
        AppHost host = support();
        host.click(R.id.btn_open_help_center);
        host.waitForFragment(MowerSupportHelpCenterFragment.class, 20000);
        assertEquals("https://support.example/amc?lang=en&country-code=us&mower=Model+450X", host.finishPageLoad(R.id.webView_help_center));

        WebView page = (WebView) host.find(R.id.webView_help_center);
        // Returning true keeps the link out of the WebView; the app opens it outside instead and
        // the help centre stays open.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://support.example/amc/articles/blades"));
        host.settle(100);
        assertEquals("https://support.example/amc/articles/blades", host.outsideIntent().getDataString());
        assertTrue(host.findFragment(MowerSupportHelpCenterFragment.class) != null);
    }

    /**
     * A minimal main-frame GET for the loaded URL, with no redirect, no gesture and no headers.
     */
    private static WebResourceRequest mainFrameRequest(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
