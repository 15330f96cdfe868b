/*
 * Clears every accepted document so the backend reports the terms as unaccepted, then starts the
 * app for a stored signed-in user. Backing out of the updated-terms screen brings up a dialog
 * saying the terms must be accepted. Confirming it returns the user to the welcome screen and
 * leaves the stored user logged out.
 */
package com.ralravo.dss.amc.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.LoginAndRegisterActivity;
import com.ralravo.dss.amc.app.activities.TermsActivity;
import com.ralravo.dss.amc.app.fragments.agreements.TermsUpdatedFragment;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.ralravo.dss.amc.data.repositories.UserRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(StandInsTestRunner.class)
public class DeclineTermsTest {

    @Test
    public void decliningUpdatedTermsLogsOut() {
        // With nothing accepted, the launch goes to TermsActivity instead of the main screen.
        MockBackend.acceptedDocuments.clear();
        AppHost.storeSignedInUser();
        AppHost host = new AppHost();
        host.start();
        host.waitFor(TermsActivity.class, 20000);
        host.waitForFragment(TermsUpdatedFragment.class, 20000);
        // Declining is done with the back key; no decline button is pressed.
        host.pressBack();
        assertTrue(host.showsText("You must accept the terms to use the app."));
        host.click(android.R.id.button1);
        host.waitFor(LoginAndRegisterActivity.class, 20000);
        assertFalse(new UserRepository(RuntimeEnvironment.getApplication()).loadUser().isLoggedIn());
    }
}
