package com.ralravo.dss.amc.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.activities.TermsActivity;
import com.ralravo.dss.amc.app.fragments.AccountFragment;
import com.ralravo.dss.amc.app.fragments.agreements.NewsLetterFragment;
import com.ralravo.dss.amc.app.fragments.agreements.TermsFragment;
import com.ralravo.dss.amc.app.fragments.agreements.TermsUpdatedFragment;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.soldatix.automowerconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A signed-in user coming back to the app after new versions of the agreements were published
 * accepts them before going on. (The app asks the cloud at most once a day and remembers it in a
 * singleton that outlives a test, so declining has its own class, DeclineTermsTest.)
 */
@RunWith(StandInsTestRunner.class)
public class TermsTest {

    private static final String TERMS_ID = "e91b7a87-e65f-4aaa-8eef-46e1088d4a71";

    @Test
    public void userAcceptsUpdatedTermsAndNewsletter() {
        // New versions of both agreements are published.
        MockBackend.acceptedDocuments.clear();
        AppHost.storeSignedInUser();
        AppHost host = new AppHost();
        host.start();
        host.waitFor(TermsActivity.class, 20000);
        host.waitForFragment(TermsUpdatedFragment.class, 20000);
        host.click(R.id.continueButton);
        host.waitForFragment(TermsFragment.class, 20000);
        host.finishPageLoad(R.id.webViewTerms);
        host.click(R.id.checkBoxTerms);
        host.click(R.id.continueButton);
        host.waitForFragment(NewsLetterFragment.class, 20000);
        // Nothing is accepted before the newsletter step is done.
        assertFalse(MockBackend.acceptedDocuments.contains(TERMS_ID));
        host.click(R.id.checkBoxTerms);
        host.click(R.id.continueButton);
        host.waitFor(MainActivity.class, 20000);
        assertTrue(MockBackend.acceptedDocuments.contains(TERMS_ID));
        host.clickNavItem(R.id.nav_account);
        host.waitForFragment(AccountFragment.class, 20000);
        Switch newsletter = host.find(R.id.layout_news_letters).findViewById(R.id.switchSettingEnabled);
        assertTrue(host.waitUntil(newsletter::isChecked, 20000));
    }
}
