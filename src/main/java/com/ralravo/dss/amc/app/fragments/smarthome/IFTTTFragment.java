/*
 * Shows one connection taken from an IFTTTList at a given position: its image, title and
 * description, plus either a settings entry or a privacy-policy card, chosen by the user's status.
 * It then sets up the IFTTT ConnectButton with either the list's stored user token or a temporary
 * OAuth token from the arguments. When the list has no user token, the view model runs a
 * connection timer, and its alert event opens OAuthFragment on top of this screen. Once a
 * connection succeeds, the host passes the ConnectResult to setConnectButton. That call stops the
 * timer, stores the new token in the list and sends it to the backend through the view model.
 */
package com.ralravo.dss.amc.app.fragments.smarthome;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentIftttBinding;
import com.ralravo.dss.amc.app.Constants;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.fragments.interfaces.BackPressInterface;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.viewmodels.smarthome.IFTTTConnectionViewModel;
import com.ralravo.dss.amc.domain.model.ifttt.IFTTTList;
import com.ifttt.connect.api.Connection;
import com.ifttt.connect.api.ErrorResponse;
import com.ifttt.connect.ui.ButtonStateChangeListener;
import com.ifttt.connect.ui.ConnectButton;
import com.ifttt.connect.ui.ConnectButtonState;
import com.ifttt.connect.ui.ConnectResult;
import com.squareup.picasso.Picasso;

public class IFTTTFragment extends BaseFragment implements BackPressInterface {

    /**
     * Argument keys written by newInstance and read in onCreateView; the position key selects the
     * entry in the list's connection list.
     */
    private static final String IFTTT_OBJ = "iftt_obj";
    private static final String IFTTT_OBJ_POSITION = "iftt_pos";
    private static final String IFTTT_TOKEN = "token";
    private static final String IS_OAUTH_TOKEN = "oAuthToken";
    /**
     * Not a bundle key but the user status value that means the connection has never been turned
     * on.
     */
    private static final String NEVER_ENABLED = "never_enabled";
    IFTTTConnectionViewModel model;
    FragmentIftttBinding binding;
    IFTTTList ifttt;
    private int iFTTTObjPos;
    /**
     * Stays null when the list already has a user token; otherwise onCreateView sets it from the
     * arguments, falling back to an empty string.
     */
    private String oAuthToken = null;
    private String iFTTTUserTokenCode;
    /**
     * Forwarded unchanged to the view model's button configuration.
     */
    private boolean isOAuthToken;

    /**
     * Packs everything onCreateView reads; the position must index a valid entry of the list's
     * connection list, or the lookups in setUpUI throw.
     */
    public static IFTTTFragment newInstance(int position, IFTTTList iftttListObject, String token, boolean isOAuth) {
        IFTTTFragment iftttFragment = new IFTTTFragment();
        Bundle args = new Bundle();
        args.putParcelable(IFTTT_OBJ, iftttListObject);
        args.putInt(IFTTT_OBJ_POSITION, position);
        args.putString(IFTTT_TOKEN, token);
        args.putBoolean(IS_OAUTH_TOKEN, isOAuth);
        iftttFragment.setArguments(args);
        return iftttFragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_ifttt);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentIftttBinding.inflate(getLayoutInflater());
        model = new ViewModelProvider(this).get(IFTTTConnectionViewModel.class);
        ifttt = getArguments().getParcelable(IFTTT_OBJ);
        iFTTTUserTokenCode = ifttt.getUserToken();
        // Defaults to the first connection when no position was stored.
        iFTTTObjPos = getArguments().getInt(IFTTT_OBJ_POSITION, 0);
        isOAuthToken = getArguments().getBoolean(IS_OAUTH_TOKEN, false);
        /*
         * Used while linking service to get temporary token
         * */
        if (TextUtils.isEmpty(iFTTTUserTokenCode)) {
            // getString with a default never yields null here, so when the user token is null or
            // empty oAuthToken becomes at least an empty string.
            oAuthToken = getArguments().getString(IFTTT_TOKEN, "");
        }
        setUpUI();
        return binding.getRoot();
    }

    private void setUpUI() {
        // ViewModelProvider returns the same instance obtained in onCreateView, because the owner
        // is the same fragment.
        model = new ViewModelProvider(this).get(IFTTTConnectionViewModel.class);
        /*
         * Timer start while connecting IFTTT if userToken is null
         * */
        if (iFTTTUserTokenCode == null) {
            // Only a null user token starts the timer; an empty-string token skips it, although it
            // still takes the temporary token path above.
            model.startConnectionTimer();
        }
        // Picasso loads the background image asynchronously into the image view.
        Picasso.get()
                .load(ifttt.getConnectionList().get(iFTTTObjPos).getBackgroundImage())
                .into(binding.imgSmartHome);

        binding.tvTitle.setText(ifttt.getConnectionList().get(iFTTTObjPos).getName());

        binding.description.setText(ifttt.getConnectionList().get(iFTTTObjPos).getDescription());

        // A null status is handled like never_enabled: settings hidden, privacy-policy card shown;
        // only another status reveals the settings entry.
        if (ifttt.getConnectionList().get(iFTTTObjPos).getUserStatus() != null) {
            if (ifttt.getConnectionList().get(iFTTTObjPos).getUserStatus().equals(NEVER_ENABLED)) {
                binding.iftttSetting.setVisibility(View.GONE);
                binding.cardViewIftttPrivacyPolicy.setVisibility(View.VISIBLE);
            } else {
                binding.iftttSetting.setVisibility(View.VISIBLE);
                binding.cardViewIftttPrivacyPolicy.setVisibility(View.GONE);
            }
        } else {
            binding.iftttSetting.setVisibility(View.GONE);
            binding.cardViewIftttPrivacyPolicy.setVisibility(View.VISIBLE);
        }

        binding.llPrivacyPolicy.setOnClickListener(view -> {
            AnalyticsHelper.smart_home_ifttt_terms_and_conditions();
            openUrl(Constants.IFTTTConstant.TERMS_AND_CONDITION);
        });

        // Opens the connection's own URL outside the app; it is parsed at click time, so an empty
        // entry fails only then.
        binding.iftttSetting.setOnClickListener(view -> {
            AnalyticsHelper.smart_home_connection_setting(ifttt.getConnectionList().get(iFTTTObjPos).getId());
            openUrl(Uri.parse(ifttt.getConnectionList().get(iFTTTObjPos).getUrl()));
        });
        // Observers are registered before the button is set up, so a timer alert raised during
        // setup is not missed.
        initObservers();
        setUpConnectionButton();
    }

    private void initObservers() {
        // Cancels the timer and adds OAuthFragment to the container with add, so this fragment
        // stays underneath the OAuth screen.
        model.getTimerAlertEvent().observe(getViewLifecycleOwner(), timerEvent -> {
            model.cancelConnectionTimer();
            OAuthFragment oAuthFragment = OAuthFragment.newInstance();
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, oAuthFragment)
                    .commit();
        });
    }

    private void setUpConnectionButton() {
        // The fetched connection is not used here; the listener exists because the configuration
        // requires one.
        ConnectButton.OnFetchConnectionListener onFetchConnectionListener = connection -> {
        };
        String serviceId = ifttt.getConnectionList().get(iFTTTObjPos).getId();
        // After onCreateView this holds in both branches: a non-empty user token is non-null, and
        // otherwise oAuthToken is at least an empty string.
        if (iFTTTUserTokenCode != null || oAuthToken != null) {
            // Which token the button uses, and how isOAuthToken affects that, is decided inside
            // the view model's getConfig.
            ConnectButton.Configuration config = model.getConfig(serviceId, onFetchConnectionListener, iFTTTUserTokenCode, oAuthToken, isOAuthToken);
            binding.connectButton.setup(config);
            binding.connectButton.addButtonStateChangeListener(new ButtonStateChangeListener() {
                @Override
                public void onStateChanged(@NonNull ConnectButtonState connectButtonState, @Nullable ConnectButtonState previousState, @Nullable Connection connection) {
                    // Only the Enabled and Disabled states are logged, each with the connection
                    // id; other state changes do nothing.
                    if (connectButtonState == ConnectButtonState.Enabled) {
                        AnalyticsHelper.smart_home_connection_enabled(ifttt.getConnectionList().get(iFTTTObjPos).getId());
                    } else if (connectButtonState == ConnectButtonState.Disabled) {
                        AnalyticsHelper.smart_home_connection_disabled(ifttt.getConnectionList().get(iFTTTObjPos).getId());
                    }
                }

                // Button errors are ignored.
                @Override
                public void onError(@NonNull ErrorResponse errorResponse) {
                }
            });
        }
    }

    /**
     * Starts the default viewer for the address; this throws if no app can handle ACTION_VIEW for
     * it.
     */
    private void openUrl(Uri url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        startActivity(intent);
    }

    /**
     * Called with different usertoken once user connected and set the ui and update the details on backend
     */
    public void setConnectButton(ConnectResult connectResult) {
        // Ignored when the result or its token is null. The timer is cancelled first so the OAuth
        // screen cannot open after a successful connection; the token is then stored on the list
        // object and sent to the backend.
        if (connectResult != null && connectResult.userToken != null) {
            model.cancelConnectionTimer();
            binding.connectButton.setConnectResult(connectResult);
            ifttt.setUserToken(connectResult.userToken);
            model.sendIFTTTUserToken(connectResult.userToken);
        }
    }

    @Override
    public boolean onBackPressed() {
        MainActivity.startAsIntentWithSmartHome(getContext());
        getActivity().finish();
        return true;
    }
}
