/*
 * Shows the active mower's dashboard: state texts and colours, battery and cutting height, command
 * buttons, in-app messages, a firmware update banner and a web shop sheet. Redraws come from three
 * places: view model LiveData observers set up in onCreateView, a broadcast receiver registered in
 * onResume and removed in onPause, and onResume itself. onResume calls reloadDashboard before
 * updateDashboard, so the mower and no-mower views are set before the connection panel check reads
 * their visibility. Mower data is read from the Data singleton on each redraw rather than cached.
 * Command results come back through MowerInterface.ResponseListener callbacks, which can show a
 * Snackbar on failure and can prompt a Play in-app review.
 */
package com.ralravo.dss.amc.app.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.activities.DriveActivity;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.adapters.InAppMessagesAdapter;
import com.ralravo.dss.amc.app.adapters.WebShopAdapter;
import com.ralravo.dss.amc.app.dialogs.ParkDialogFragment;
import com.ralravo.dss.amc.app.dialogs.StartDialogEPOSFragment;
import com.ralravo.dss.amc.app.dialogs.StartDialogFragment;
import com.ralravo.dss.amc.app.enums.ObjectType;
import com.ralravo.dss.amc.app.fragments.fota.FirmwareUpdateInstructionFragment;
import com.ralravo.dss.amc.app.fragments.installation.InstallationMenuFragment;
import com.ralravo.dss.amc.app.fragments.meno.InAppMessageConsentFragment;
import com.ralravo.dss.amc.app.fragments.meno.MenoMessageFragment;
import com.ralravo.dss.amc.app.fragments.settings.SchedulesFragment;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.helpers.AppReviewHelper;
import com.ralravo.dss.amc.app.helpers.ErrorCodesHelper;
import com.ralravo.dss.amc.app.helpers.MowerImageHelper;
import com.ralravo.dss.amc.app.helpers.MowerStateHelper;
import com.ralravo.dss.amc.app.helpers.WebshopHelper;
import com.ralravo.dss.amc.app.preferences.UserPreferences;
import com.ralravo.dss.amc.app.viewmodels.DashboardViewModel;
import com.ralravo.dss.amc.app.views.StatusCircleView;
import com.ralravo.dss.amc.blelib.domain.mower.FotaState;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerStatus;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.domain.model.app.MenoMessage;
import com.ralravo.dss.amc.domain.model.app.WebShop;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Receives message-list clicks from InAppMessagesAdapter and product picks from WebShopAdapter,
 * alongside the button clicks bound by ButterKnife.
 */
public class DashboardFragment extends BaseFragment implements InAppMessagesAdapter.InAppMessageClickListener, WebShopAdapter.OnWebShopLinkSelectedListener {
    private static final String TAG = "DashboardFragment";
    /**
     * Name of the private SharedPreferences file that holds firmware-update banner dismissals;
     * only the presence of a key is checked, never its stored value.
     */
    private static final String BANNER_PREFERENCES = "BannerPreferences";

    /**
     * viewMower and viewNoMower are toggled as a pair in reloadDashboard; updateDashboard later
     * reads viewMower's visibility to decide whether to show the connection panel.
     */
    @BindView(R.id.ViewMower)
    View viewMower;
    @BindView(R.id.ViewNoMower)
    View viewNoMower;
    @BindView(R.id.statusCircle)
    StatusCircleView statusCircle;
    @BindView(R.id.textViewPrimaryState)
    TextView textViewPrimaryState;
    @BindView(R.id.textViewSecondaryState)
    TextView textViewSecondaryState;
    @BindView(R.id.textViewTertiaryState)
    TextView textViewTertiaryState;
    @BindView(R.id.textViewBatteryPercent)
    TextView textViewBatteryPercent;
    @BindView(R.id.textViewCuttingHeight)
    TextView textViewCuttingHeight;

    @BindView(R.id.linearLayoutCuttingHeight)
    LinearLayout linearLayoutCuttingHeight;
    @BindView(R.id.connectionStatusLayout)
    ViewGroup connectionStatusView;

    @BindView(R.id.buttonSchedule)
    Button scheduleButton;
    @BindView(R.id.buttonMap)
    Button mapButton;
    /**
     * Holds the same three buttons as startButton, pauseButton and parkButton, bound a second time
     * as a list.
     */
    @BindViews({R.id.buttonStart, R.id.buttonPause, R.id.buttonPark})
    List<Button> controlButtons;
    @BindView(R.id.imageViewCuttingHeight)
    ImageView imageViewCuttingHeight;
    @BindView(R.id.control_mower_image)
    ImageView imageViewMower;
    @BindView(R.id.buttonStartInstallation)
    Button startInstallationButton;
    @BindView(R.id.buttonTroubleshoot)
    Button troubleshootButton;
    @BindView(R.id.buttonStart)
    Button startButton;
    @BindView(R.id.buttonPause)
    Button pauseButton;
    @BindView(R.id.buttonPark)
    Button parkButton;
    @BindView(R.id.buttonRemoteControl)
    Button remoteControlButton;
    @BindView(R.id.imageViewBattery)
    ImageView imageViewBattery;
    @BindView(R.id.layout_mower_command_buttons)
    ViewGroup layoutMowerCommands;
    @BindView(R.id.layout_epos_buttons)
    ViewGroup layoutEposButtons;
    @BindView(R.id.layoutMapButton)
    View layoutMapButton;
    @BindView(R.id.layoutNavigationDivider)
    View layoutNavigationDivider;
    @BindView(R.id.InAppMessageView)
    ViewGroup menoMessageView;
    @BindView(R.id.recycler_in_app_messages)
    RecyclerView recyclerInAppMessages;
    @BindView(R.id.fab_shopping_cart)
    FloatingActionButton fabShoppingCart;
    @BindView(R.id.textBluetoothConState)
    TextView bluetoothConnectionText;
    @BindView(R.id.textBackendConState)
    TextView backendConStateText;
    @BindView(R.id.textTimeStamp)
    TextView timeStampText;
    /**
     * Created in onCreateView and used by the message observer, the FOTA banner methods and
     * showHideMessageView, so all of these rely on the view having been created first.
     */
    private InAppMessagesAdapter inAppMessagesListAdapter;

    /**
     * Obtained in onCreate and scoped to this fragment, so it outlives view recreation while its
     * LiveData observers are attached again for each new view.
     */
    private DashboardViewModel model;
    private UserPreferences userPrefs;

    /**
     * Dispatches on three app broadcast actions, null-checking getAction before each compare. A
     * connection change or a mower switch first asks the model to reload schedule and cutting
     * height, so the LiveData observers redraw again once the new values arrive.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("CONNECTION_STATUS_CHANGED")) {
                model.reloadScheduleAndCuttingHeight();
                updateInstallationButtons();
                updateDashboard();
            } else if (intent.getAction() != null && intent.getAction().equals("MOWER_STATUS_UPDATED")) {
                // The firmware banner is rechecked only on status updates, not on connection or
                // mower changes.
                updateDashboard();
                checkForSWUpdates();

            } else if (intent.getAction() != null && intent.getAction().equals("MOWER_CHANGED")) {
                // Switching mowers also resets the title and the mower/no-mower views before the
                // redraw.
                model.reloadScheduleAndCuttingHeight();
                reloadDashboard();
                updateDashboard();
            }
        }
    };
    /**
     * Shared by the pause button and the park dialog. Success needs no feedback; failure shows a
     * Snackbar only while the fragment is attached, because getView would otherwise return null.
     */
    MowerInterface.ResponseListener responseListener = new MowerInterface.ResponseListener() {
        @Override
        public void success() {

        }

        @Override
        public void failure() {
            if (!isAdded()) {
                return;
            }
            Snackbar.make(getView(), getString(R.string.dashboard_send_command_failed), Snackbar.LENGTH_LONG).show();
        }
    };
    private AppReviewHelper appReviewHelper;
    /**
     * Replaced each time the web shop sheet opens; kept so a product pick or a cancel can dismiss
     * the sheet currently on screen.
     */
    BottomSheetDialog bottomSheetDialog;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate");
        // ViewModelProvider(this) returns the same DashboardViewModel instance across
        // configuration changes of this fragment.
        model = new ViewModelProvider(this).get(DashboardViewModel.class);
    }

    @Override
    protected String getTitle() {
        // Falls back to the dashboard menu label when no mower is active, for example before any
        // mower is paired.
        if (Data.getInstance().getActiveMower() == null) {
            return getString(R.string.menu_dashboard);
        } else {
            return Data.getInstance().getActiveMower().getName();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, view);

        inAppMessagesListAdapter = new InAppMessagesAdapter(this);
        recyclerInAppMessages.setAdapter(inAppMessagesListAdapter);
        // Look for URLs for web shop and hide FAB if no link available
        boolean isWebShopAvailable = WebshopHelper.getWebshopLink(getActivity()) != null;
        if (!isWebShopAvailable) {
            fabShoppingCart.hide();
        } else if (WebshopHelper.CheckWebShopLinkAvailable(getActivity()).isEmpty()) {
            fabShoppingCart.hide();
        }
        // Observers are registered with the view lifecycle owner, so they are removed when the
        // view is destroyed and added again for a new view.
        initViewModel();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // appReviewHelper is created here, before onResume, whose call to reloadDashboard uses it.
        userPrefs = new UserPreferences(getContext());
        appReviewHelper = new AppReviewHelper(userPrefs);
    }

    @Override
    public void onResume() {
        super.onResume();

        showHideActivityToolbar(true);
        showHideStatusBar(true);

        // The same receiver is registered once per action; the single unregisterReceiver call in
        // onPause removes all three filters. Registering in onResume limits updates to the time
        // the fragment is in the foreground.
        IntentFilter connectionFilter = new IntentFilter("CONNECTION_STATUS_CHANGED");
        getActivity().registerReceiver(broadcastReceiver, connectionFilter);
        connectionFilter = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, connectionFilter);
        connectionFilter = new IntentFilter("MOWER_CHANGED");
        getActivity().registerReceiver(broadcastReceiver, connectionFilter);


        // Order matters: reloadDashboard sets viewMower's visibility, which updateDashboard reads
        // when deciding whether to show the connection panel.
        reloadDashboard();
        updateDashboard();
        updateInstallationButtons();
    }

    private void initViewModel() {
        model.getSchedule().observe(getViewLifecycleOwner(), new Observer<List<CuttingTask>>() {
            @Override
            public void onChanged(List<CuttingTask> cuttingTasks) {
                // The task list itself is not used here; any change just triggers a full redraw.
                updateDashboard();
            }
        });

        model.getCuttingHeight().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null height is shown as unknown, because 0 maps to a dash in
                // updateCuttingHeight.
                if (integer == null) {
                    updateCuttingHeight(0);
                } else {
                    updateCuttingHeight(integer);
                }
            }
        });

        // Consent takes priority over messages: while consent is requested, the consent screen
        // opens and the message strip is hidden. When messages exist, only the first is shown, as
        // a teaser dialog.
        model.getMenoMessages().observe(getViewLifecycleOwner(), (messagesState) -> {
            if (messagesState == null) {
                // A null state clears the adapter's messages without changing the strip's
                // visibility.
                inAppMessagesListAdapter.setMessages(null);
            } else {
                boolean requestConsent = messagesState.requestConsent;
                List<MenoMessage> messages = messagesState.messages;
                if (requestConsent) {
                    showConsentFragment();
                    menoMessageView.setVisibility(View.GONE);
                } else if ((messages == null) || messages.isEmpty()) {
                    showHideMessageView();
                    inAppMessagesListAdapter.setMessages(null);
                } else {
                    MenoMessage first = messages.get(0);
                    showTeaserFragment(first);
                }
            }
        });

        // Switches between installation buttons and mower commands; each emission also redraws the
        // dashboard.
        model.getBasicInstallationVisibleLiveData().observe(
                getViewLifecycleOwner(), this::setInstallationButtonVisible
        );
    }

    @Override
    public void onPause() {
        super.onPause();

        // unregisterReceiver throws IllegalArgumentException when the receiver is not currently
        // registered, and that case is ignored here.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch(IllegalArgumentException e) {
            // swallow
        }
    }


    /**
     * Sets the title and picks the mower or no-mower view. When a mower is present, it also stores
     * a first date for the review prompt, but only if none is stored yet.
     */
    private void reloadDashboard() {
        getActivity().setTitle(getTitle());

        if (Data.getInstance().getActiveMower() == null) {
            viewMower.setVisibility(View.GONE);
            viewNoMower.setVisibility(View.VISIBLE);
        } else {
            appReviewHelper.setInitialDateForReviewDateIfNotAvailable(DateTime.now());
            viewMower.setVisibility(View.VISIBLE);
            viewNoMower.setVisibility(View.GONE);
        }

    }

    /**
     * Redraws everything that depends on the active mower's status. With no mower, it hides only
     * the cutting height row and returns, since viewNoMower covers the rest. The MowerStateHelper
     * returns resource ids, which are resolved to colours through ContextCompat.
     */
    private void updateDashboard() {
        if (Data.getInstance().getActiveMower() == null) {
            linearLayoutCuttingHeight.setVisibility(View.GONE);
            return;
        }

        Mower activeMower = Data.getInstance().getActiveMower();
        MowerStatus status = activeMower.getStatus();
        Log.i(TAG, status.toString());

        MowerStateHelper stateHelper = model.getStateHelper(getContext());

        int stateColor = ContextCompat.getColor(getContext(), stateHelper.getStateColor());
        // Keeps the RGB of the state colour but sets alpha to 0x0C (12 of 255, about 5% opacity).
        // For example, opaque 0xFF4CAF50 becomes 0x0C4CAF50, which is then added over the
        // backgrounds as a light tint.
        int transparentStateColor = Color.argb(0x0C, Color.red(stateColor), Color.green(stateColor), Color.blue(stateColor));
        statusCircle.setStatusCircleColor(ContextCompat.getColor(getContext(), stateHelper.getStatusCircleColor()));
        statusCircle.setStatusCircleAnimation(stateHelper.getStatusCircleAnimation());
        textViewPrimaryState.setText(stateHelper.getPrimaryState().toUpperCase());
        textViewPrimaryState.setTextColor(stateColor);
        textViewSecondaryState.setText(stateHelper.getSecondaryState());
        textViewSecondaryState.setTextColor(ContextCompat.getColor(getContext(), stateHelper.getSecondaryColor()));
        textViewTertiaryState.setText(stateHelper.getTertiaryState());

        viewMower.setBackgroundTintList(ColorStateList.valueOf(transparentStateColor));
        // ADD mode brightens the existing background by the tint instead of replacing it.
        viewMower.setBackgroundTintMode(PorterDuff.Mode.ADD);
        textViewPrimaryState.setBackgroundTintList(ColorStateList.valueOf(transparentStateColor));
        textViewPrimaryState.setBackgroundTintMode(PorterDuff.Mode.ADD);


        // The picture depends on model and variant, so it is set again on each redraw in case the
        // active mower has changed.
        imageViewMower.setImageResource(MowerImageHelper.getImageResource(activeMower.getMowerModel(), activeMower.getMowerVariant()));

        updateStatusIcons();
        updateButtons(stateHelper);

        // The panel is shown only outside the live app and while viewMower is visible; this block
        // does not hide it again if those conditions stop holding.
        if ((viewMower.getVisibility() == View.VISIBLE) && !ApplicationEx.isLiveApp()) {
            connectionStatusView.setVisibility(View.VISIBLE);
            updateConnectionStateAndTimeStampViews(Data.getInstance().getMowerConnection().isConnectedToBluetooth(), status.isConnectedToBackend(), status.getTimestamp());
        }

        // The row is shown only for mowers whose capabilities report a settable cutting height.
        if (Data.getInstance().getActiveMower().getCapabilities().hasSettableCuttingHeight()) {
            linearLayoutCuttingHeight.setVisibility(View.VISIBLE);
        } else {
            linearLayoutCuttingHeight.setVisibility(View.GONE);
        }
    }

    /**
     * The Date parameter named status is the status timestamp. A null timestamp shows NA;
     * otherwise Date.toString formats it in the device's default time zone.
     */
    private void updateConnectionStateAndTimeStampViews(boolean isConnectedToBluetooth, boolean isConnectedToBackend, Date status) {
        String connectionStateBLE = isConnectedToBluetooth ? "Connected" : "Not-Connected";
        String connectionStateBackEnd = isConnectedToBackend ? "Connected" : "Not-Connected";
        bluetoothConnectionText.setText("Bluetooth : " + connectionStateBLE);
        backendConStateText.setText(connectionStateBackEnd + " to backend-api.example");
        String timeStamp = status != null ? status.toString() : "NA";
        timeStampText.setText("TimeStamp : " + timeStamp);
    }

    private void updateInstallationButtons() {
        // Asks the model to refresh the installation status. The button layout itself is switched
        // by the getBasicInstallationVisibleLiveData observer set up in initViewModel.
        model.updateInstallationStatus().observe(getViewLifecycleOwner(), v -> {
        });
    }

    private void setInstallationButtonVisible(boolean visible) {
        // When visible, installation buttons are shown and command buttons are made INVISIBLE, so
        // they keep their space. When hidden, installation buttons are removed with GONE and the
        // commands are shown.
        if (visible) {
            layoutEposButtons.setVisibility(View.VISIBLE);
            layoutMowerCommands.setVisibility(View.INVISIBLE);
        } else {
            layoutEposButtons.setVisibility(View.GONE);
            layoutMowerCommands.setVisibility(View.VISIBLE);
        }
        updateDashboard();
    }

    /**
     * Disabling greys both the text and the left compound drawable through a MULTIPLY colour
     * filter. The button must have a left drawable, which is index 0 of getCompoundDrawables. Used
     * for the schedule and map buttons, whose state is shown by colour.
     */
    private void setButtonEnabled(Button button, boolean enabled) {
        int color = getResources().getColor(enabled ? R.color.text_inverse : R.color.text_disabled);
        button.setEnabled(enabled);
        button.setTextColor(color);
        Drawable drawable1 = button.getCompoundDrawables()[0];
        drawable1.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        // setCompoundDrawables keeps the drawable's existing bounds and clears the top, right and
        // bottom drawables.
        button.setCompoundDrawables(drawable1, null, null, null);
    }

    private void updateStatusIcons() {
        updateBatteryIcon();
    }

    /**
     * Picks one of five icons by lower bounds: above 89, above 74, above 49, above 24, else empty.
     * For example, 90 gives battery_light_4, both 75 and 89 give battery_light_3, and 24 gives
     * battery_light_0.
     */
    private void updateBatteryIcon() {
        // Only called from updateDashboard after its null check, so an active mower exists here.
        MowerStatus status = Data.getInstance().getActiveMower().getStatus();

        int batteryPercent = status.getBatteryLevel();

        if (batteryPercent > 89) {
            imageViewBattery.setImageResource(R.drawable.battery_light_4);
        } else if (batteryPercent > 74) {
            imageViewBattery.setImageResource(R.drawable.battery_light_3);
        } else if (batteryPercent > 49) {
            imageViewBattery.setImageResource(R.drawable.battery_light_2);
        } else if (batteryPercent > 24) {
            imageViewBattery.setImageResource(R.drawable.battery_light_1);
        } else {
            imageViewBattery.setImageResource(R.drawable.battery_light_0);
        }
        textViewBatteryPercent.setText(String.format(getString(R.string.unit_percent_format), batteryPercent));
    }

    /**
     * Maps the level to a label: 0 shows a dash, 1 the minimum string, 9 the maximum string, and
     * any other value its digits, so 5 shows "5". The min and max strings are upper-cased.
     */
    private void updateCuttingHeight(int val) {
        if (val == 0) {
            textViewCuttingHeight.setText("-");
        } else if (val == 1) {
            textViewCuttingHeight.setText(getResources().getString(R.string.settings_cutting_height_value_min).toUpperCase());
        } else if (val == 9) {
            textViewCuttingHeight.setText(getResources().getString(R.string.settings_cutting_height_value_max).toUpperCase());
        } else {
            textViewCuttingHeight.setText(String.valueOf(val).toUpperCase());
        }
    }

    /**
     * Applies the state helper's visibility and enabled flags to each command button.
     */
    private void updateButtons(MowerStateHelper stateHelper) {
        setButtonEnabled(scheduleButton, stateHelper.isScheduleButtonEnabled());

        troubleshootButton.setVisibility(stateHelper.isTroubleshootButtonVisible() ? View.VISIBLE : View.GONE);

        parkButton.setVisibility(stateHelper.isParkButtonVisible() ? View.VISIBLE : View.GONE);
        parkButton.setEnabled(stateHelper.isParkButtonEnabled());

        startButton.setVisibility(stateHelper.isStartButtonVisible() ? View.VISIBLE : View.GONE);
        startButton.setEnabled(stateHelper.isStartButtonEnabled());

        pauseButton.setVisibility(stateHelper.isPauseButtonVisible() ? View.VISIBLE : View.GONE);
        pauseButton.setEnabled(stateHelper.isPauseButtonEnabled());

        remoteControlButton.setVisibility(stateHelper.isAppDriveButtonVisible() ? View.VISIBLE : View.GONE);

        // If all are invisible
        if ((troubleshootButton.getVisibility() == View.GONE)
                && (parkButton.getVisibility() == View.GONE)
                && (startButton.getVisibility() == View.GONE)
                && (pauseButton.getVisibility() == View.GONE)) {
            // INVISIBLE rather than GONE keeps the row's height, so the layout does not collapse
            // when no action button applies.
            troubleshootButton.setVisibility(View.INVISIBLE);
        }

        // Map visibility depends on a backend connection as well as on mower state; the divider is
        // shown and hidden together with the map button.
        boolean hasOnlineConnection = Data.getInstance().getMowerConnection().hasBackendConnection();
        if (stateHelper.isMapButtonVisible(hasOnlineConnection)) {
            layoutMapButton.setVisibility(View.VISIBLE);
            layoutNavigationDivider.setVisibility(View.VISIBLE);
            setButtonEnabled(mapButton, stateHelper.isMapButtonEnabled(hasOnlineConnection));
        } else {
            layoutMapButton.setVisibility(View.GONE);
            layoutNavigationDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the firmware update banner in the message list. Each guard returns without touching the
     * banner: no connection object or Bluetooth direct mode, no user, no active mower or no FOTA
     * capability, or a FOTA state other than swReadyForInstallation. Otherwise, the banner is
     * shown unless this user, version and mower combination was dismissed.
     */
    private void checkForSWUpdates() {
        if (Data.getInstance().getMowerConnection() == null || Data.getInstance().getMode().isInBluetoothDirectMode())
            return;
        // A status broadcast can still arrive after log out, when no user is left to key a
        // dismissal to.
        if (Data.getInstance().getUser() == null)
            return;

        if (Data.getInstance().getActiveMower() == null ||
                !Data.getInstance().getActiveMower().getCapabilities().isFotaAvailable()) {
            return;
        }
        MowerStatus status = Data.getInstance().getActiveMower().getStatus();
        FotaState fotaState = status.getFotaState();
        if (fotaState != FotaState.swReadyForInstallation) {
            return;
        }

        // Dismissals are keyed by user, firmware version and mower, so a newer pending version
        // shows the banner again.
        if (isVersionDismissed() || getFotaDissmissedKey().equals(Data.getInstance().getUser().getUserID())) {
            inAppMessagesListAdapter.setFotaUpdatePending(false);
        } else {
            inAppMessagesListAdapter.setFotaUpdatePending(true);
        }
        showHideMessageView();
    }

    /**
     * Needs an active mower and a user; checkForSWUpdates checks both before calling it.
     */
    private boolean isVersionDismissed() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(BANNER_PREFERENCES, Context.MODE_PRIVATE);

        return sharedPreferences.contains(getFotaDissmissedKey());
    }

    /**
     * Joins the user ID, the pending firmware version and the mower ID with no separator; for
     * example, "u1", "2.1" and "m7" give "u12.1m7".
     */
    private String getFotaDissmissedKey() {
        return Data.getInstance().getUser().getUserID() + Data.getInstance().getActiveMower().getStatus().getFirmwareUpdateVersion() + Data.getInstance().getActiveMower().getId();
    }

    @OnClick(R.id.fab_shopping_cart)
    public void fabShoppingButtonClicked() {
        showBottomSheetWebShopDialog();
    }

    /**
     * The content must be set before configureBottomSheetBehavior, because the view's parent, the
     * sheet container, exists only after setContentView. The cancel listener routes back-press and
     * outside-tap cancels through dismissBottomSheet, which logs the dismissal event.
     */
    public void showBottomSheetWebShopDialog() {
        AnalyticsHelper.shopping_cart_in_dashboard_clicked();
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.bottom_sheet_web_shop, null);
        RecyclerView webShopRecycleView = view.findViewById(R.id.recyclerview_web_shop);
        WebShopAdapter webShopAdapter = new WebShopAdapter(getWebShopValues(), this);
        webShopRecycleView.setAdapter(webShopAdapter);
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(view);
        configureBottomSheetBehavior(view);
        bottomSheetDialog.show();
        bottomSheetDialog.setOnCancelListener(dialog -> {
            dismissBottomSheet();
        });
    }

    /**
     * The hosting activity must implement AppNavigation; the other navigation handlers below rely
     * on the same cast.
     */
    @OnClick(R.id.buttonSchedule)
    protected void scheduleClicked() {
        ((AppNavigation) getActivity()).showFragment(SchedulesFragment.newInstance());
    }

    @OnClick(R.id.buttonMap)
    protected void mapClicked() {
        ((AppNavigation) getActivity()).showFragment(GeoFenceFragment.Companion.newInstance());
    }

    /**
     * Mowers with an EPOS map get the EPOS start dialog, which is told whether driving is
     * possible; other mowers get the plain start dialog. Both listeners prompt for a review after
     * success or failure, and a failure also shows a Snackbar while the fragment is attached.
     */
    @OnClick(R.id.buttonStart)
    protected void startButtonClicked() {

        if (Data.getInstance().getActiveMower().getCapabilities().hasEposMap()) {
            StartDialogEPOSFragment fragment = StartDialogEPOSFragment.newInstance(model.getStateHelper(getContext()).isDrivePossible());
            fragment.setListener(new MowerInterface.ResponseListener() {
                @Override
                public void success() {
                    showInAppReview();
                }

                @Override
                public void failure() {
                    if (!isAdded()) {
                        return;
                    }
                    showInAppReview();
                    Snackbar.make(getView(), getString(R.string.dashboard_send_command_failed), Snackbar.LENGTH_LONG).show();
                }
            });
            fragment.show(getActivity().getSupportFragmentManager(), "StartDialogFragment");
        } else {
            final StartDialogFragment fragment = new StartDialogFragment();
            fragment.setListener(new MowerInterface.ResponseListener() {
                @Override
                public void success() {
                    showInAppReview();
                }

                @Override
                public void failure() {
                    if (!isAdded()) {
                        return;
                    }
                    showInAppReview();
                    Snackbar.make(getView(), getString(R.string.dashboard_send_command_failed), Snackbar.LENGTH_LONG).show();
                }
            });
            fragment.show(getActivity().getSupportFragmentManager(), "StartDialogFragment");
        }
    }


    /**
     * Asks Google Play for its review flow when AppReviewHelper says it is time.
     */
    private void showInAppReview() {
        // isAdded is checked because this runs from dialog callbacks that may fire after the
        // fragment has been detached.
        if (isAdded() && appReviewHelper.shouldShowAppReview()) {
            ReviewManager manager = ReviewManagerFactory.create(getContext());
            manager.requestReviewFlow().addOnCompleteListener(task -> handleReviewTask(manager, task));
        }
    }

    /**
     * Runs asynchronously once the Play request completes; the activity can be gone by then, so a
     * null activity stops the flow. The outcome of the launched flow is only logged.
     */
    private void handleReviewTask(final ReviewManager manager, Task<ReviewInfo> task) {
        if (getActivity() == null) {
            return;
        }
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            manager.launchReviewFlow(getActivity(), reviewInfo)
                    .addOnCompleteListener(flowTask -> Timber.d("Review flow result: " + flowTask.isSuccessful()));
        } else {
            Timber.d("Review flow failed: " + task.getException());
        }
    }

    /**
     * Offers a review prompt first, logs the pause with the current Bluetooth and backend
     * connection flags, then sends pause through the shared response listener.
     */
    @OnClick(R.id.buttonPause)
    protected void stopButtonClicked() {
        showInAppReview();
        AnalyticsHelper.mower_paused(Data.getInstance().getMowerConnection().isConnectedToBluetooth(),
                Data.getInstance().getMowerConnection().hasBackendConnection());
        Data.getInstance().getMowerConnection().pause(responseListener);
    }

    @OnClick(R.id.buttonPark)
    protected void parkButtonClicked() {
        // The park dialog is told whether the mower has EPOS and reports back through the shared
        // response listener.
        final ParkDialogFragment fragment = ParkDialogFragment.newInstance(model.hasEPOS());
        fragment.setListener(responseListener);
        fragment.show(getActivity().getSupportFragmentManager(), "ParkDialogFragment");
    }

    /**
     * Builds the troubleshoot texts from the last error code, then overrides them for special
     * states. The disconnected check runs last, so a mower that is both stopped and disconnected
     * shows the disconnected texts.
     */
    @OnClick(R.id.buttonTroubleshoot)
    protected void troubleshootClicked() {
        Mower mower = Data.getInstance().getActiveMower();
        if (mower == null) {
            return;
        }

        MowerStatus status = mower.getStatus();
        MowerStateHelper stateHelper = model.getStateHelper(getContext());
        long errorCode = status.getLastErrorCode();

        String title = ErrorCodesHelper.getMessage(errorCode);
        String subtitle = ErrorCodesHelper.getMessage(errorCode);
        String descriptionText = ErrorCodesHelper.getDescriptionMessage(errorCode);

        if (stateHelper.isStopped()) {
            title = getString(R.string.more_details_title);
            subtitle = getString(R.string.more_details_stopped_title);
            descriptionText = getString(R.string.more_details_stopped_text);
        }

        if (!stateHelper.isConnected()) {
            title = getString(R.string.more_details_title);
            subtitle = getString(R.string.more_details_disconnected_title);
            descriptionText = getString(R.string.more_details_disconnected_text);
        }

        ((AppNavigation) getActivity()).showFragment(TroubleshootFragment.newInstance(
                title,
                subtitle,
                descriptionText,
                status.isConfirmableError(),
                stateHelper.isConnected())
        );
    }

    @OnClick(R.id.buttonAddMower)
    protected void addMowerClicked() {
        // Only MainActivity can open pairing; any other host ignores the tap.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openPairingActivity();
        }
    }

    @OnClick(R.id.buttonStartInstallation)
    protected void startInstallationClicked() {
        ((AppNavigation) getActivity()).showFragment(
                InstallationMenuFragment.newInstance(),
                "InstallationMenu"
        );
    }

    @OnClick(R.id.buttonRemoteControl)
    protected void remoteControlPressed() {
        // Opens manual driving with no object type selected.
        startActivity(DriveActivity.getStartIntent(getContext(), ObjectType.NONE));
    }

    private void showMenoMessageFragment(MenoMessage message) {
        ((AppNavigation) getActivity()).showFragment(MenoMessageFragment.newInstance(message));
    }

    private void showConsentFragment() {
        ((AppNavigation) getActivity()).showFragment(new InAppMessageConsentFragment());
    }

    @Override
    public void menoMessageClicked(MenoMessage message) {
        showMenoMessageFragment(message);
    }

    @Override
    public void dismissMenoMessageClicked(MenoMessage message) {
        // Dismissal goes through the model; the list updates when getMenoMessages emits again.
        model.dismissMenoMessage(message);
    }

    /**
     * Replaces the main container and adds the change to the back stack, so Back returns to the
     * dashboard; TAG is passed to the instruction screen.
     */
    private void showFirmwareUpdateInstructionsFragment() {
        FirmwareUpdateInstructionFragment fragment = FirmwareUpdateInstructionFragment.newInstance(TAG);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Removes any teaser already shown under the same tag before showing the new one, so repeated
     * emissions do not stack dialogs; show(transaction, tag) commits the transaction.
     */
    private void showTeaserFragment(MenoMessage message) {
        MenoTeaserFragment fragment = MenoTeaserFragment.newInstance(message);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag(MenoTeaserFragment.TAG);
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);

        fragment.show(transaction, MenoTeaserFragment.TAG);
    }


    @Override
    public void discardFotaMessageClicked() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(BANNER_PREFERENCES, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(getFotaDissmissedKey(), true).apply();
        inAppMessagesListAdapter.setFotaUpdatePending(false);
        showHideMessageView();
    }

    @Override
    public void installFotaClicked() {
        showFirmwareUpdateInstructionsFragment();
    }

    private void showHideMessageView() {
        // The strip is visible only while the adapter reports at least one item.
        if (inAppMessagesListAdapter.getItemCount() > 0) {
            menoMessageView.setVisibility(View.VISIBLE);
        } else {
            menoMessageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void webShopSelected(WebShop webShop) {
        // A null or empty cart link is only logged. The sheet is dismissed either way, directly
        // rather than through dismissBottomSheet, so a pick does not log the
        // dismissed-without-clicking event.
        Uri uri;
        uri = WebshopHelper.getWebShopCartLink(getActivity(), webShop.getProductType());
        if ((uri != null) && !uri.equals(Uri.EMPTY)) {
            openUrl(uri);
        } else {
            Log.d(TAG, "webShopSelected: returns null");
        }
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Turns the available product types into sheet entries in the order given, each with its label
     * and icon. Types without a branch are skipped, and an empty list gives an empty sheet.
     */
    private List<WebShop> getWebShopValues() {
        List<WebShop.ProductType> productTypeList = WebshopHelper.CheckWebShopLinkAvailable(getActivity());
        List<WebShop> webShopList = new ArrayList<>();
        for (int i = 0; i < productTypeList.size(); i++) {
            if (WebShop.ProductType.blades == productTypeList.get(i)) {
                webShopList.add(new WebShop(getString(R.string.menu_buy_blades), R.drawable.ic_blades, WebShop.ProductType.blades));
            } else if (WebShop.ProductType.decals == productTypeList.get(i)) {
                webShopList.add(new WebShop(getString(R.string.ecom_icon_link_decalskit), R.drawable.ic_skin, WebShop.ProductType.decals));
            } else if (WebShop.ProductType.cleaningKit == productTypeList.get(i)) {
                webShopList.add(new WebShop(getString(R.string.ecom_icon_link_cleaningkit), R.drawable.ic_cleaning_kit, WebShop.ProductType.cleaningKit));
            } else if (WebShop.ProductType.accessories == productTypeList.get(i)) {
                webShopList.add(new WebShop(getString(R.string.ecom_icon_link_accessories_2), R.drawable.ic_accessories, WebShop.ProductType.accessories));
            }
        }
        return webShopList;
    }

    private void openUrl(Uri uri) {
        // Hands the link to whichever activity handles ACTION_VIEW for it, typically a browser.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Swiping the sheet down to STATE_HIDDEN dismisses the dialog and logs the dismissal event.
     * BottomSheetBehavior.from throws if the parent view has no such behaviour.
     */
    private void configureBottomSheetBehavior(View view) {
        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        if (behavior != null) {
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismissBottomSheet();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        }
    }

    /**
     * Shared by the cancel listener and the hidden-state callback. The analytics
     * event is sent on each of these paths.
     */
    private void dismissBottomSheet() {
        // Null-checked because the dialog field is set only once the sheet has been opened.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        AnalyticsHelper.Bottom_sheet_dismissed_without_clicking_option();
    }
}
