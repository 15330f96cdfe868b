/*
 * Each test sets up the package manager: it either installs a package under the Google app's name
 * with a chosen certificate or installs nothing. Some tests store a signed-in user. The test then
 * launches AppFlipActivity for a result, with a caller component from that package. After that it
 * drives the sign-on page, the error dialog or the log-in through AppHost, and finally reads the
 * result code and extras the activity set before finishing. The helpers run in this order:
 * install, startedBy, then pageRedirects or confirmError, then the result checks.
 */
package com.ralravo.dss.amc.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.webkit.WebView;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.LoginActivity;
import com.ralravo.dss.amc.app.dialogs.CustomAlertDialog;
import com.ralravo.dss.amc.app.fragments.smarthome.AppFlipFragment;
import com.ralravo.dss.amc.appflip.AppFlipActivity;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.soldatix.automowerconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.security.KeyStore;

/**
 * Linking the account to the Google app (App Flip). The run plays the Google app: the host has
 * it installed and it starts AppFlipActivity for a result with its extras. The sign-on page loads
 * nothing here; the run plays the redirect it sends.
 */
@RunWith(StandInsTestRunner.class)
public class AppFlipTest {

    /**
     * Used both as the package installed in the package manager and as the package of the caller
     * component handed to host.launch.
     */
    private static final String GOOGLE_APP = "com.google.android.googlequicksearchbox";
    /**
     * Must match exactly, since pageRedirects looks for "redirect_uri=" followed by this value in
     * the page URL and plays a redirect that starts with it.
     */
    private static final String REDIRECT = "https://oauth-redirect.example/r/amc";

    /**
     * Google's release certificate, which signs the Google app, as Play services carries it to
     * recognise Google's apps; its SHA-256 is the fingerprint the app checks.
     */
    private static byte[] googleCertificate() throws Exception {
        // Read from the root of the test classpath; a missing resource makes getResourceAsStream
        // return null, so this line throws NullPointerException.
        return AppFlipTest.class.getResourceAsStream("/google-release-certificate.der").readAllBytes();
    }

    /** Any other certificate: the first of the JDK's trusted authorities. */
    private static byte[] otherCertificate() throws Exception {
        // Opens the JDK's default trust store under java.home with no password, which is enough to
        // read its public certificates.
        KeyStore authorities = KeyStore.getInstance(new File(System.getProperty("java.home"), "lib/security/cacerts"), (char[]) null);
        // Takes whichever alias the enumeration yields first; any certificate works here as long
        // as it is not the Google one.
        return authorities.getCertificate(authorities.aliases().nextElement()).getEncoded();
    }

    private static void install(String packageName, byte[] certificate) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        // One signature, built from the DER bytes, is all the package carries.
        app.signatures = new Signature[]{new Signature(certificate)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** The app in callerPackage starts App Flip for a result. */
    private static AppFlipActivity startedBy(AppHost host, String callerPackage) {
        // Waits up to 5 s for MockBackend to report a port; the result is not asserted, so a slow
        // start only shows up as a later failed wait.
        host.waitUntil(() -> MockBackend.PORT != 0, 5000);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), AppFlipActivity.class.getName())
                .putExtra("CLIENT_ID", "google-assistant")
                .putExtra("SCOPE", "mowers")
                .putExtra("REDIRECT_URI", REDIRECT);
        // Request code 0; the activity returned here is the one whose result the tests read, even
        // after other screens have opened over it.
        return (AppFlipActivity) host.launch(intent, 0, new ComponentName(callerPackage, callerPackage + ".Caller"));
    }

    /**
     * The caller passed the check (no error dialog), and the sign-on page opened with the account's
     * code redirects to the Google app's URI.
     */
    private static void pageRedirects(AppHost host, String query) {
        host.waitForFragment(AppFlipFragment.class, 20000);
        // The loaded URL carrying the redirect URI shows the page was built for this request.
        assertTrue(host.finishPageLoad(R.id.webView).contains("redirect_uri=" + REDIRECT));
        assertNull(errorDialog());
        // Plays the page navigating to REDIRECT plus the query, for example
        // "?code=authorization-code-1" for a grant or "?error=access_denied" for a refusal.
        host.redirectPage(R.id.webView, REDIRECT + query);
    }

    /** Taps OK in the error dialog, which the page's loading spinner may cover. */
    private static void confirmError(AppHost host) {
        // Fails the test if no error dialog appears within 20 s.
        assertTrue(host.waitUntil(() -> errorDialog() != null, 20000));
        host.tap(errorDialog().findViewById(R.id.PositiveButton));
        // Gives the dismissal and the activity's finish 100 ms before the result is read.
        host.settle(100);
    }

    private static Dialog errorDialog() {
        // Only a CustomAlertDialog that is still showing counts, so dialogs already dismissed in
        // the run do not satisfy the waits; gives null when there is none.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CustomAlertDialog && d.isShowing()).findFirst().orElse(null);
    }

    private static void assertRefused(Activity appFlip, int errorCode) {
        ShadowActivity result = shadowOf(appFlip);
        // -2 is neither RESULT_OK (-1) nor RESULT_CANCELED (0); every refusal checked here uses
        // it.
        assertEquals(-2, result.getResultCode());
        // The tests expect 13 when the page denies access, and 14 when the caller fails the check
        // or the log-in is left; the default 0 for a missing extra never matches.
        assertEquals(errorCode, result.getResultIntent().getIntExtra("ERROR_CODE", 0));
        assertEquals(2, result.getResultIntent().getIntExtra("ERROR_TYPE", 0));
        assertTrue(appFlip.isFinishing());
    }

    @Test
    public void googleAppGetsTheAuthorizationCode() throws Exception {
        install(GOOGLE_APP, googleCertificate());
        // Storing the user before the host starts skips the log-in screen.
        AppHost.storeSignedInUser();
        AppHost host = new AppHost();
        AppFlipActivity appFlip = startedBy(host, GOOGLE_APP);
        pageRedirects(host, "?code=authorization-code-1");
        assertEquals(Activity.RESULT_OK, shadowOf(appFlip).getResultCode());
        assertEquals("authorization-code-1", shadowOf(appFlip).getResultIntent().getStringExtra("AUTHORIZATION_CODE"));
        assertTrue(appFlip.isFinishing());
    }

    @Test
    public void callerThatIsNotTheGoogleAppIsRefused() {
        AppHost.storeSignedInUser();
        AppHost host = new AppHost();
        // Nothing is installed under this name, so the caller has no package info at all.
        AppFlipActivity appFlip = startedBy(host, "com.example.other");
        confirmError(host);
        assertRefused(appFlip, 14);
    }

    @Test
    public void googleAppNameWithAnotherCertificateIsRefused() throws Exception {
        install(GOOGLE_APP, otherCertificate());
        AppHost.storeSignedInUser();
        AppHost host = new AppHost();
        AppFlipActivity appFlip = startedBy(host, GOOGLE_APP);
        host.waitForFragment(AppFlipFragment.class, 20000);
        // Within 3 s the web view loads no URL, so no page is requested for a caller whose
        // certificate is wrong.
        assertFalse(host.waitUntil(() -> shadowOf((WebView) host.find(R.id.webView)).getLastLoadedUrl() != null, 3000));
        confirmError(host);
        assertRefused(appFlip, 14);
    }

    @Test
    public void deniedOnTheSignOnPageIsAccessDenied() throws Exception {
        install(GOOGLE_APP, googleCertificate());
        AppHost.storeSignedInUser();
        AppHost host = new AppHost();
        AppFlipActivity appFlip = startedBy(host, GOOGLE_APP);
        pageRedirects(host, "?error=access_denied");
        assertRefused(appFlip, 13);
    }

    @Test
    public void userLogsInFirstAndReturnsToTheSameRequest() throws Exception {
        install(GOOGLE_APP, googleCertificate());
        // No stored user, so the request has to pass through LoginActivity first.
        AppHost host = new AppHost();
        AppFlipActivity appFlip = startedBy(host, GOOGLE_APP);
        host.waitFor(LoginActivity.class, 20000);
        host.type(R.id.email, "anna@example.com");
        host.type(R.id.password, "secret");
        host.click(R.id.email_sign_in_button);
        host.waitForFragment(AppFlipFragment.class, 20000);
        // After log-in the same AppFlipActivity instance is in front again, so the original extras
        // and the result target are kept.
        assertSame(appFlip, host.activity());
        pageRedirects(host, "?code=authorization-code-2");
        assertEquals(Activity.RESULT_OK, shadowOf(appFlip).getResultCode());
    }

    @Test
    public void leavingTheLogInCancelsTheRequest() {
        AppHost host = new AppHost();
        AppFlipActivity appFlip = startedBy(host, GOOGLE_APP);
        host.waitFor(LoginActivity.class, 20000);
        // Backing out of the log-in ends the request with error 14 directly, with no error dialog
        // to confirm.
        host.pressBack();
        assertRefused(appFlip, 14);
    }
}
