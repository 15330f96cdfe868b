/*
 * Picks its first screen from the IFTTTList extra: a null or empty user token leads to
 * OAuthFragment, whose success callback swaps in IFTTTFragment with the new OAuth token and the
 * flag set to true. With a token, IFTTTFragment starts at once with no OAuth token and false.
 * position and iftttList are read from the intent on every onCreate, so both are set again after
 * recreation. onNewIntent passes a ConnectResult to the IFTTTFragment on screen.
 */
package com.ralravo.dss.amc.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ifttt.connect.ui.ConnectResult;
import com.ralravo.dss.amc.app.fragments.smarthome.IFTTTFragment;
import com.ralravo.dss.amc.app.fragments.smarthome.OAuthFragment;
import com.ralravo.dss.amc.domain.model.ifttt.IFTTTList;
import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.ActivityIftttBinding;

/**
 * Shows one IFTTT connection. Without an IFTTT user token, OAuthFragment first gets a one-time
 * code from the account; the connect flow hands its result back through onNewIntent.
 */
public class IFTTTActivity extends BaseActivity implements OAuthFragment.GetOAuthCodeListener {

    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_IFTTT_LIST = "ifttt_list";

    private int position;
    private IFTTTList iftttList;

    public static void startIntentAs(Activity activity, int position, IFTTTList iftttList) {
        Intent intent = new Intent(activity, IFTTTActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_IFTTT_LIST, iftttList);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityIftttBinding binding = ActivityIftttBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        // Defaults to 0 when the extra is missing.
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // The list is required, since getUserToken is called on it just below.
        iftttList = getIntent().getParcelableExtra(EXTRA_IFTTT_LIST);
        if (savedInstanceState == null) {
            // TextUtils.isEmpty is true for both null and "".
            if (TextUtils.isEmpty(iftttList.getUserToken())) {
                setFragment(OAuthFragment.newInstance());
            } else {
                setFragment(IFTTTFragment.newInstance(position, iftttList, null, false));
            }
        }
    }

    @Override
    public void onOAuthTokenListenerSuccess(String oAuthToken) {
        // Replaces the OAuth screen without a back stack entry, so back does not return to it.
        setFragment(IFTTTFragment.newInstance(position, iftttList, oAuthToken, true));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // While OAuthFragment is still shown, the incoming intent is ignored.
        if (fragment instanceof IFTTTFragment) {
            ((IFTTTFragment) fragment).setConnectButton(ConnectResult.fromIntent(intent));
        }
    }

    private void setFragment(Fragment fragment) {
        // No back stack entry: back leaves the activity rather than stepping between these
        // screens.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
