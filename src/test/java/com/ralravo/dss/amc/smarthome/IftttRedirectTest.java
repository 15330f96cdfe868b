package com.ralravo.dss.amc.smarthome;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.IFTTTActivity;
import com.ralravo.dss.amc.app.fragments.smarthome.IFTTTFragment;
import com.ralravo.dss.amc.app.fragments.smarthome.OAuthFragment;
import com.ralravo.dss.amc.app.fragments.smarthome.SmartHomeFragment;
import com.soldatix.automowerconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The end of the connect flow: the browser hands the app's redirect URI, with the IFTTT user
 * token, back to the app (the run plays the browser's part). The token is saved on MockBackend,
 * so the connection opens without the sign-on next time.
 */
@RunWith(StandInsTestRunner.class)
public class IftttRedirectTest {

    @Test
    public void userTokenFromTheRedirectIsSavedAndSkipsTheNextSignOn() {
        AppHost host = IftttTest.openConnection();
        IftttTest.signOn(host);
        host.click(R.id.connect_button);

        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("automower://callback?user_token=user-token-1"));
        ActivityInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(redirect, 0).activityInfo;
        host.launch(redirect.setClassName(handler.packageName, handler.name), -1);
        host.settle(500);
        host.pressBack();

        host.waitForFragment(SmartHomeFragment.class, 20000);
        assertTrue(host.waitUntil(() -> host.showsText("Park when it rains"), 20000));
        host.tap(((RecyclerView) host.find(R.id.recyclerView)).getChildAt(0));
        host.waitFor(IFTTTActivity.class, 20000);
        host.waitForFragment(IFTTTFragment.class, 20000);
        assertNull(host.findFragment(OAuthFragment.class));
    }
}
