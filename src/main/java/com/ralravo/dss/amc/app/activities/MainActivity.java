/*
 * Runs the app's main screen: a navigation drawer whose entries push fragments into one container.
 * The static starters pack a mode and a brand into the intent and also set the mode on the shared
 * Data singleton. onCreate copies those extras into an AppViewModel and then loads one of two
 * things: the mower passed for the direct Bluetooth mode, or the stored user with their active or
 * requested mower. It also attaches lifecycle-bound polling, keep-alive and operator-login tasks
 * and adds the dashboard as the root screen. Between onResume and onPause a single receiver
 * handles the app's own broadcasts and Bluetooth state changes, and most of them rebuild the
 * drawer through setupMenu. setupMenu reads connection and capability flags from Data to show,
 * hide, enable and highlight entries.
 */
package com.ralravo.dss.amc.app.activities;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.AccountFragment;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.fragments.DashboardFragment;
import com.ralravo.dss.amc.app.fragments.GeoFenceFragment;
import com.ralravo.dss.amc.app.fragments.GoogleHomePinCodeFragment;
import com.ralravo.dss.amc.app.fragments.MessagesFragment;
import com.ralravo.dss.amc.app.fragments.MyMowersFragment;
import com.ralravo.dss.amc.app.fragments.details.MowerDetailsFragment;
import com.ralravo.dss.amc.app.fragments.details.MowerSupportFragment;
import com.ralravo.dss.amc.app.fragments.details.MowerSupportManualFragment;
import com.ralravo.dss.amc.app.fragments.fota.FotaInProgressFragment;
import com.ralravo.dss.amc.app.fragments.meno.InAppMessageConsentFragment;
import com.ralravo.dss.amc.app.fragments.settings.ScheduleEditFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsCardBaseFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsMainMenuFragment;
import com.ralravo.dss.amc.app.fragments.smarthome.SmartHomeFragment;
import com.ralravo.dss.amc.app.fragments.statistics.StatisticsFragment;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.helpers.InstanceIdHelper;
import com.ralravo.dss.amc.app.viewmodels.AppViewModel;
import com.ralravo.dss.amc.app.viewmodels.SettingsViewModel;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerEntry;
import com.ralravo.dss.amc.data.backend.device.AddPushTokenRequest;
import com.ralravo.dss.amc.data.repositories.ContractRepository;
import com.ralravo.dss.amc.data.repositories.MenuItemRepository;
import com.ralravo.dss.amc.data.repositories.MenuItemRepository.HighlightedItem;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepository;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepositoryFactory;
import com.ralravo.dss.amc.data.repositories.UserRepository;
import com.ralravo.dss.amc.data.tasks.IsOperatorLoggedInTask;
import com.ralravo.dss.amc.data.tasks.KeepAliveTask;
import com.ralravo.dss.amc.data.tasks.PollStatusTask;
import com.ralravo.dss.amc.domain.model.account.User;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "MainActivity";
    /**
     * Intent extra keys. onCreate always reads the mode and brand extras; it reads the other
     * extras only when they are present.
     */
    private static final String EXTRA_APPLICATION_MODE = "APPLICATION_MODE";
    private static final String EXTRA_APPLICATION_BRAND = "APPLICATION_BRAND";
    private static final String EXTRA_DEFAULT_MOWER = "DEFAULT_MOWER";
    private static final String EXTRA_MOWER_ENTRY = "PAIRING_MOWER_ENTRY";
    private static final String EXTRA_BLUETOOTH_DIRECT_MOWER = "EXTRA_BLUETOOTH_DIRECT_MOWER";
    private static final String EXTRA_SHOW_SMART_HOME = "SHOW_IFTTT_SMART_HOME";

    /**
     * Request codes given to startActivityForResult, so that onActivityResult can tell the pairing
     * result apart from the PIN-entry result.
     */
    private static final int REQUEST_PAIRING = 833;
    private static final int ENTER_PIN_REQUEST_CODE = 3348;

    /**
     * Holds the mode, brand, user and selected mower for this screen. It is obtained through
     * ViewModelProvider scoped to this activity, so it survives configuration changes.
     */
    private AppViewModel model;

    /**
     * ButterKnife fills these fields in onCreate, after setContentView; they are null before
     * ButterKnife.bind runs.
     */
    @BindView(R.id.main_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.fleetbar)
    RelativeLayout fleetbar;

    /**
     * Drives the toolbar drawer icon. setupMenuHighlights swaps its indicator for a notification
     * icon, and showHideNavIcon can switch it off.
     */
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private ActionBarDrawerToggle toggle;

    /**
     * Set by showHideNavIcon. While it is false, setupMenuHighlights leaves the drawer indicator
     * alone even when highlighted entries exist.
     */
    private boolean shouldShowDrawerToggle = true;
    /**
     * Whether any paired mower is a backend mower. It decides whether the smart-home entry is
     * visible and is refreshed in onCreate and in loadViewModel.
     */
    private boolean userHasBackendMowerAvailable = false;
    /**
     * Highlights shown since the last clear. Opening the drawer stores them as seen. Closing the
     * drawer with a non-empty list rebuilds the menu, which removes their markers and replaces the
     * list.
     */
    private List<HighlightedItem> seenHighligths = new ArrayList<>();
    /**
     * Only one spinner is tracked; showSpinner dismisses the previous one before showing a new
     * one.
     */
    private SpinnerDialog spinnerDialog;

    /**
     * Kept as fields because the receiver restarts polling on MOWER_CHANGED, and onActivityResult
     * tells the login task to skip its next broadcast.
     */
    private PollStatusTask pollStatusTask;
    private IsOperatorLoggedInTask isOperatorLoggedInTask;


    /**
     * Starts the regular mode with the default brand and clears the task, so this activity becomes
     * the root of a fresh task.
     */
    public static void startAsIntent(Context context) {
        Intent intent = getIntent(context, Data.AppMode.AMC, Data.BrandingSystem.amc);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * In this mode onCreate pushes the PIN-code fragment on top of the dashboard.
     */
    public static void startAsIntentWithGooglePinCodeMode(Context context) {
        Intent intent = getIntent(context, Data.AppMode.GOOGLE_PIN_CODE_MODE, Data.BrandingSystem.amc);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * onCreate looks up the mower id among the paired mowers. If nothing matches, the stored
     * active mower stays selected.
     */
    public static void startAsIntentWithMower(Context context, String mowerId) {
        Intent intent = getIntent(context, Data.AppMode.AMC, Data.BrandingSystem.amc);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_DEFAULT_MOWER, mowerId);
        context.startActivity(intent);
    }

    /**
     * Sets no task flags, so the calling screen stays beneath this one. The mower entry travels in
     * the intent and replaces the stored user and mower lookup.
     */
    public static void startAsIntentBluetoothDirectMode(Context context, MowerEntry mowerEntry, Data.BrandingSystem system) {
        Intent intent = getIntent(context, Data.AppMode.AMC_DIRECT, system);
        intent.putExtra(EXTRA_BLUETOOTH_DIRECT_MOWER, mowerEntry);
        context.startActivity(intent);
    }

    /**
     * onCreate sees the boolean extra and pushes the smart-home screen above the dashboard.
     */
    public static void startAsIntentWithSmartHome(Context context) {
        Intent intent = getIntent(context, Data.AppMode.AMC, Data.BrandingSystem.amc);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_SHOW_SMART_HOME, true);
        context.startActivity(intent);
    }

    /**
     * Result intent for the pairing screen. onActivityResult reads the entry from it only for
     * RESULT_OK with the extra present.
     */
    public static Intent getIntentResultPairedMower(MowerEntry mowerEntry) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MOWER_ENTRY, mowerEntry);
        return intent;
    }

    /**
     * Side effect: the Data singleton's mode changes as soon as the intent is built, even if the
     * activity is never started. Every starter above builds its intent here, so the mode and brand
     * extras onCreate needs are always set by them.
     */
    private static Intent getIntent(Context context, Data.AppMode mode, Data.BrandingSystem system) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_APPLICATION_MODE, mode);
        intent.putExtra(EXTRA_APPLICATION_BRAND, system);
        Data.getInstance().setMode(mode);
        return intent;
    }

    /**
     * Order matters here. The view must be set before binding, and the view model must hold mode
     * and brand before the mower is chosen and the menu and fragments are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The tasks are registered as lifecycle observers, so they receive this activity's
        // lifecycle events. The keep-alive task needs no field because nothing else refers to it.
        pollStatusTask = new PollStatusTask();
        getLifecycle().addObserver(pollStatusTask);
        KeepAliveTask keepAliveTask = new KeepAliveTask();
        getLifecycle().addObserver(keepAliveTask);
        isOperatorLoggedInTask = new IsOperatorLoggedInTask();
        getLifecycle().addObserver(isOperatorLoggedInTask);
        // Must follow setContentView so that the bound views exist.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // If either extra is missing, brand.isFleetBranding() or mode.isInBluetoothDirectMode()
        // below throws a NullPointerException.
        Data.AppMode mode = (Data.AppMode) getIntent().getSerializableExtra(EXTRA_APPLICATION_MODE);
        Data.BrandingSystem brand = (Data.BrandingSystem) getIntent().getSerializableExtra(EXTRA_APPLICATION_BRAND);
        model = new ViewModelProvider(this).get(AppViewModel.class);
        model.setMode(mode);
        model.setBrand(brand);
        if (brand.isFleetBranding()) {
            fleetbar.setVisibility(View.VISIBLE);
        } else {
            fleetbar.setVisibility(View.GONE);
        }

        // Direct mode uses the mower from the intent and loads no user. Push-token setup, the
        // paired-mower lookup and the mower-change observer are therefore skipped there.
        if (mode.isInBluetoothDirectMode()) {
            MowerEntry mowerEntry = getIntent().getParcelableExtra(EXTRA_BLUETOOTH_DIRECT_MOWER);
            model.setMowerEntry(mowerEntry);
        } else {
            User user = new UserRepository(this).loadUser();
            model.setUser(user);
            setupPushNotifications(user);
            PairedMowersRepository pairedMowersRepository = PairedMowersRepositoryFactory.create(this, user);
            userHasBackendMowerAvailable = pairedMowersRepository.hasABackendMower();
            // The stored active mower is set first, and a requested mower then overrides it when
            // found. Example: active A, extra names B, and B is paired, so B ends up selected; if
            // B is unknown, A stays.
            MowerEntry loadedMower = pairedMowersRepository.getActiveMowerEntry();
            if (loadedMower != null) {
                model.setMowerEntry(loadedMower); // is the active marked mower
            }
            if (getIntent().hasExtra(EXTRA_DEFAULT_MOWER)) {
                MowerEntry selectedMower = pairedMowersRepository.getMowerEntry(getIntent().getStringExtra(EXTRA_DEFAULT_MOWER));
                if (selectedMower != null) {
                    model.setMowerEntry(selectedMower);
                }
            }
            // LiveData delivers its latest value once the activity is started. So the mower set
            // above, and every later change of selection, re-runs the shared data setup.
            model.getMowerEntry().observe(this, new Observer<MowerEntry>() {
                @Override
                public void onChanged(MowerEntry mowerEntry) {
                    ApplicationEx.setupDataObject(model); // call setup when mower is selected
                }
            });
        }
        actionBarDrawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            // Re-enables the normal indicator while the drawer is open. It then records the
            // highlights currently shown as seen, using the user name from Data.
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                setDrawerIndicatorEnabled(true);
                if (!seenHighligths.isEmpty()) {
                    MenuItemRepository menuItemRepository = new MenuItemRepository(MainActivity.this, MainActivity.this.getResources(), Data.getInstance().getUser().getUserName());
                    menuItemRepository.setMenuItemsAsSeen(seenHighligths);
                }
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                if (!seenHighligths.isEmpty()) {
                    setupMenu();
                }
            }
        };

        // The dashboard is added without a back stack entry, so addDashboard can later uncover it
        // by popping everything.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // The dashboard is the root screen. It is added only when no back stack entries exist and
        // no fragment was restored with the activity.
        if (savedInstanceState == null && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            addDashboard();
        }
        // The PIN-code screen is pushed on top of the dashboard, so going back from it lands on
        // the dashboard.
        if (mode == Data.AppMode.GOOGLE_PIN_CODE_MODE) {
            showGooglePinEntry();
        }
        if (getIntent().getBooleanExtra(EXTRA_SHOW_SMART_HOME, false)) {
            addSmartHome();
        }
        // The view model can ask for PIN entry. The result returns through onActivityResult under
        // ENTER_PIN_REQUEST_CODE, the same path as the SHOW_PIN_INPUT broadcast.
        model.getEnterPinCodeRequiredEvent().observe(this, (v) -> startActivityForResult(PinEntryActivity.getAsIntent(this), ENTER_PIN_REQUEST_CODE));
        handleBackStackChangeListener();
    }

    /**
     * After every push or pop, the fragment now in the container resets the toolbar title and is
     * told it is visible again, so the title follows whichever screen is on top.
     */
    private void handleBackStackChangeListener() {
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (currentFragment instanceof BaseFragment) {
                BaseFragment fragment = (BaseFragment) currentFragment;
                fragment.setFragmentTitle();
                fragment.onVisibleFromBackStack();
            }
        });
    }

    /**
     * syncState aligns the toggle indicator with the drawer state once the layout has been
     * restored.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        actionBarDrawerToggle.syncState();
    }


    /**
     * Re-runs data setup and reconnects, because appInBackground disconnects from the mower. It
     * then rebuilds the menu and registers the receiver for each action it handles.
     */
    @Override
    protected void onResume() {
        super.onResume();

        ApplicationEx.setupDataObject(model);
        Data.getInstance().reconnectToActiveMower();
        setupMenu();

        IntentFilter intentFilter = new IntentFilter("USER_AUTHENTICATION_FAILED");
        registerAppReceiver(intentFilter);

        IntentFilter intentFilterMowerChanged = new IntentFilter("MOWER_CHANGED");
        registerAppReceiver(intentFilterMowerChanged);

        IntentFilter intentFilterMowerUpdated = new IntentFilter("MOWER_STATUS_UPDATED");
        registerAppReceiver(intentFilterMowerUpdated);

        IntentFilter intentFilterOperatorLoggedIn = new IntentFilter("OPERATOR_NOT_LOGGED_IN");
        registerAppReceiver(intentFilterOperatorLoggedIn);

        IntentFilter intentFilterPinInput = new IntentFilter("SHOW_PIN_INPUT");
        registerAppReceiver(intentFilterPinInput);

       IntentFilter intentFilterConnectionChanged = new IntentFilter("CONNECTION_STATUS_CHANGED");
        registerAppReceiver(intentFilterConnectionChanged);

        // This action is sent by the system, so it is registered without the not-exported flag
        // used for the app's own actions.
        IntentFilter bluetoothStateFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(broadcastReceiver, bluetoothStateFilter);

        IntentFilter intentFilterPairingNotFound = new IntentFilter("PAIRING_NOT_FOUND");
        registerAppReceiver(intentFilterPairingNotFound);
    }

    /**
     * RECEIVER_NOT_EXPORTED restricts these app-defined actions to broadcasts from this app.
     */
    private void registerAppReceiver(IntentFilter filter) {
        registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Every filter was registered with the same receiver object, so one unregister removes all of
     * them. The catch covers the case where nothing is registered.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            //  ignore, receiver is already unregistered
        }
    }

    /**
     * Drops the mower connection while the app is hidden; onResume reconnects.
     */
    @Override
    protected void appInBackground() {
        Log.i(TAG, "App entered background.");
        Data.getInstance().disconnectFromActiveMower();
    }

    /**
     * Only in the regular mode: on each return to the foreground, asks whether the user has
     * unapproved contracts and opens the terms screen if so. A failed request is only reported to
     * analytics.
     */
    @Override
    protected void appInForeground() {
        Log.i(TAG, "App entered foreground.");
        if (model.getMode().equals(Data.AppMode.AMC)) {
            User user = model.getUser();
            // check every time when user enters app (foreground mode)
            ContractRepository.getInstance().hasUnapprovedContracts(user, new ContractRepository.HasUnapprovedContractsListener() {
                @Override
                public void success(boolean hasUnapprovedContracts) {
                    if (hasUnapprovedContracts) {
                        TermsActivity.startAsIntent(MainActivity.this);
                    }
                }

                @Override
                public void failure() {
                    AnalyticsHelper.get_unapproved_contract_request_failed();
                }
            });
        }
    }

    /**
     * Each entry pushes its screen. Log out asks for confirmation only under amc branding and
     * otherwise just finishes. Returning false stops the navigation view from marking the tapped
     * item as checked.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_dashboard:
                addDashboard();
                break;
            case R.id.nav_account:
                addAccount();
                break;
            case R.id.nav_statistics:
                addStatistics();
                break;
            case R.id.nav_mowers:
                addMyMowers();
                break;
            case R.id.nav_geofence:
                addGeofence();
                break;
            case R.id.nav_messages:
                addMessages();
                break;
            case R.id.nav_settings:
                addSettings();
                break;
            case R.id.nav_support:
                addSupportManual();
                break;
            case R.id.nav_smart_home:
                AnalyticsHelper.smart_home_tab_clicked();
                addSmartHome();
                break;
            case R.id.nav_log_out:
                if (model.getBrand().isAmcBranding()) {
                    promptLogout();
                } else {
                    finish();
                }
                break;

        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return false;
    }

    /**
     * Called on resume, on drawer close with pending highlights, and on mower, status and
     * connection broadcasts. Flags are read from Data only when an active mower exists; otherwise
     * all stay false, and mower-dependent items are hidden or disabled.
     */
    private void setupMenu() {
        try {
            // The version label lives in the drawer header, so it is set only when a header
            // exists.
            if (navigationView.getHeaderCount() > 0) {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                TextView versionId = navigationView.getHeaderView(0).findViewById(R.id.version);
                if (ApplicationEx.isLiveApp()) {
                    versionId.setText(version);
                } else {
                    // non-live builds also show the version code
                    long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pInfo.getLongVersionCode() : pInfo.versionCode;
                    versionId.setText(String.format("%s (%d)", version, versionCode));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // version label stays unchanged
        }
        Menu menu = navigationView.getMenu();

        boolean hasBluetoothConnection = false;
        boolean hasBackendConnection = false;
        boolean isConnectedToBluetooth = false;
        boolean hasActiveMower = false;
        boolean isConnectedToBackend = false;
        boolean hasEposMaps = false;

        if (Data.getInstance().getActiveMower() != null) {
            hasBluetoothConnection = Data.getInstance().getMowerConnection().hasBluetoothConnection();
            hasBackendConnection = Data.getInstance().getMowerConnection().hasBackendConnection();
            isConnectedToBluetooth = Data.getInstance().getMowerConnection().isConnectedToBluetooth();
            isConnectedToBackend = Data.getInstance().getActiveMower().getStatus().isConnectedToBackend();
            hasEposMaps = Data.getInstance().getActiveMower().getCapabilities().hasEposMap();
            hasActiveMower = true;
        }
        // Geofence needs a backend connection or the map capability, messages need a Bluetooth
        // connection, and settings, statistics and support need any active mower. Smart home
        // depends on a paired backend mower, not on the active one.
        menu.findItem(R.id.nav_geofence).setVisible(hasBackendConnection || hasEposMaps);
        menu.findItem(R.id.nav_messages).setVisible(hasBluetoothConnection);
        menu.findItem(R.id.nav_settings).setVisible(hasActiveMower);
        menu.findItem(R.id.nav_statistics).setVisible(hasActiveMower);
        menu.findItem(R.id.nav_support).setVisible(hasActiveMower);
        menu.findItem(R.id.nav_smart_home).setVisible(userHasBackendMowerAvailable);

        // Direct mode overrides the rules above. Geofence then depends on the map capability
        // alone, and the log-out entry becomes an exit entry.
        if (Data.getInstance().getMode().isInBluetoothDirectMode()) {
            // hide mower list, account, support and smart home options in bluetooth direct mode
            menu.findItem(R.id.nav_mowers).setVisible(false);
            menu.findItem(R.id.nav_geofence).setVisible(hasEposMaps);
            menu.findItem(R.id.nav_account).setVisible(false);
            menu.findItem(R.id.nav_support).setVisible(false);
            menu.findItem(R.id.nav_smart_home).setVisible(false);
            menu.findItem(R.id.nav_log_out).setTitle(R.string.menu_exit_bluetooth_direct_mode);
        } else {
            // Outside direct mode, the previous pass's markers are removed first, so entries no
            // longer highlighted lose their marker before the re-check below.
            clearAllHighlightedMarkers(menu);
        }
        setupMenuHighlights(menu);

        // Visible and enabled are separate. Example: a mower with a Bluetooth connection that is
        // not currently connected shows messages, but the entry is greyed out. Statistics enable
        // with a backend connection or a live Bluetooth link.
        setMenuItemEnabled(menu.findItem(R.id.nav_messages), isConnectedToBluetooth);
        setMenuItemEnabled(menu.findItem(R.id.nav_settings), isConnectedToBackend || isConnectedToBluetooth);
        setMenuItemEnabled(menu.findItem(R.id.nav_statistics), (hasBackendConnection || isConnectedToBluetooth));

        // Set on every rebuild; later calls replace the same listener.
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Skipped in direct mode, while the drawer is open so that shown markers do not change under
     * the user, and when no user is left after log out.
     */
    private void setupMenuHighlights(Menu menu) {
        if (Data.getInstance().getMode().isInBluetoothDirectMode()) {
            return;
        }
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            return;
        }
        // A status broadcast can still arrive after log out, when no user is left to read
        // highlights for.
        if (Data.getInstance().getUser() == null) {
            return;
        }
        String username = Data.getInstance().getUser().getUserName();
        MenuItemRepository menuItemRepository = new MenuItemRepository(this, getResources(), username);
        List<HighlightedItem> highlightedMenuItems = menuItemRepository.getHighlightedMenuItems();
        boolean markersFound = false;
        // Only visible entries are marked and added to seenHighligths. A highlight whose entry is
        // hidden or not found is not recorded as seen.
        for (HighlightedItem highlightedItem : highlightedMenuItems) {
            MenuItem menuItem = menu.findItem(highlightedItem.getId(getResources(), getPackageName()));
            if (menuItem != null && menuItem.isVisible()) {
                markersFound = true;
                seenHighligths.add(highlightedItem);
                setMenuItemHighlighted(menuItem);
            }
        }

        // A disabled drawer indicator no longer opens the drawer by itself. So the notification
        // icon gets its own click listener that toggles the drawer.
        if (markersFound && shouldShowDrawerToggle) {
            actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            actionBarDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_hamburger_notification);

            actionBarDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START);
                    } else {
                        drawerLayout.openDrawer(GravityCompat.START);
                    }
                }
            });
        }
    }

    /**
     * Skipped while the drawer is open, so the list survives until close and the open-drawer
     * callback can store it. An id of 0 is skipped before findItem.
     */
    private void clearAllHighlightedMarkers(Menu menu) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            return;
        }
        for (HighlightedItem highlightedItem : seenHighligths) {
            int id = highlightedItem.getId(getResources(), getPackageName());
            if (id != 0) {
                MenuItem menuItem = menu.findItem(id);
                menuItem.setActionView(null);
            }
        }
        seenHighligths = new ArrayList<>();
    }

    /**
     * The first highlight inflates the marker layout. Later highlights reuse the existing action
     * view and only make its highlight view visible again.
     */
    private void setMenuItemHighlighted(MenuItem menuItem) {
        if (menuItem.getActionView() == null) {
            setActionView(menuItem, R.layout.menu_item_layout);
        } else {
            View view = menuItem.getActionView().findViewById(R.id.highlight);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While the drawer is open, an existing action view is kept instead of being re-inflated.
     */
    private void setActionView(MenuItem menuItem, @LayoutRes int res) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START) && menuItem.getActionView() != null) {
            return; // keep the existing action view while the drawer is open
        }
        menuItem.setActionView(res);
    }

    /**
     * setEnabled alone does not change the look, so the icon tint and the title colour follow the
     * state. For example, a disabled item gets text_disabled, multiplied into the icon and spanned
     * across the whole title.
     */
    private void setMenuItemEnabled(MenuItem menuItem, boolean enabled) {
        menuItem.setEnabled(enabled);
        @ColorRes int res = enabled ? R.color.text_inverse : R.color.text_disabled;
        int color = getResources().getColor(res);
        menuItem.getIcon().setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        SpannableString spanString = new SpannableString(menuItem.getTitle());
        spanString.setSpan(new ForegroundColorSpan(color), 0, spanString.length(), 0);
        menuItem.setTitle(spanString);
    }

    /**
     * Fetches the push token, stores it with the user and uploads it to the backend.
     */
    private void setupPushNotifications(final User user) {
        // The callback runs later. On success, storeUser saves the user with the token before it
        // is sent to the backend. An error is only logged, and the user keeps the previous token.
        InstanceIdHelper.getToken(getApplicationContext(), new InstanceIdHelper.InstanceCallbackInterface() {
            @Override
            public void done(String token) {
                user.setPushToken(token);
                new UserRepository(MainActivity.this).storeUser(user);
                new AddPushTokenRequest().addPushToken(user, token);
            }

            @Override
            public void error(String error) {
                Log.e(TAG, "error get FCM Token: " + error);
            }
        });

    }


    /**
     * Pops the whole back stack. If anything was popped, the dashboard beneath it is uncovered and
     * the method returns. A new dashboard is added only when the stack was already empty, as on
     * first launch.
     */
    public void addDashboard() {

        FragmentManager fm = getSupportFragmentManager();
        boolean didPop = fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        if (didPop) {
            return;
        }

        Fragment fragment = DashboardFragment.newInstance();
        fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
    }

    private void addGeofence() {
        showFragment(GeoFenceFragment.Companion.newInstance());
    }

    private void addAccount() {
        showFragment(AccountFragment.newInstance());
    }

    private void addMessages() {
        showFragment(MessagesFragment.newInstance());
    }

    private void addMyMowers() {
        showFragment(MyMowersFragment.newInstance());
    }

    private void showGooglePinEntry() {
        String googeHomeNotAuthorizedMessage = "";
        showFragment(GoogleHomePinCodeFragment.newInstance(googeHomeNotAuthorizedMessage));
    }

    /**
     * The settings view model is scoped to this activity, so clearing it drops values cached on an
     * earlier settings visit before the menu opens.
     */
    private void addSettings() {
        SettingsViewModel settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        settingsViewModel.clearLiveDataSettings();  // clear cached livedata
        showFragment(SettingsMainMenuFragment.newInstance());
    }

    private void addStatistics() {
        showFragment(StatisticsFragment.newInstance());
    }

    private void addSupportManual() {
        showFragment(MowerSupportFragment.newInstance(getString(R.string.mower_details_support)));
    }

    private void addSmartHome() {
        showFragment(SmartHomeFragment.newInstance());
    }

    /**
     * Disconnects first. Only the regular mode has a logged-in user to sign out; direct mode just
     * returns to the login and register screen.
     */
    private void logOut() {
        Data.getInstance().disconnectFromActiveMower();
        if (!Data.getInstance().getMode().isInBluetoothDirectMode()) {
            Data.getInstance().logoutUser(getApplicationContext());
        }
        LoginAndRegisterActivity.startAsIntent(this);
    }

    /**
     * The message and the confirm label depend on the mode. On confirm, amc branding logs out;
     * other brands only close this screen.
     */
    public void promptLogout() {
        @StringRes int message;
        @StringRes int positive;
        if (Data.getInstance().getMode().isInBluetoothDirectMode()) {
            message = R.string.logout_bluetooth_direct_alert_confirmation_message;
            positive = R.string.exit;
        } else {
            message = R.string.logout_alert_confirmation_message;
            positive = R.string.account_log_out;
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (model.getBrand().isAmcBranding()) {
                            logOut();
                        } else {

                            finish();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Passes the current user name, or an empty string when no user exists. finish drops every
     * pushed fragment together with this activity.
     */
    private void openLoginActivity() {
        LoginActivity.startAsIntent(
                this,
                (Data.getInstance().getUser() != null ? Data.getInstance().getUser().getUserName() : ""));
        // also remove all pushed fragments - e.g. fota fragment
        finish();
    }

    /**
     * The paired mower comes back through onActivityResult under REQUEST_PAIRING and becomes the
     * selected mower.
     */
    public void openPairingActivity() {
        Intent intent = PairingActivity.getIntentRegularMode(this);
        startActivityForResult(intent, REQUEST_PAIRING);
    }

    /**
     * Started without a result, so a mower paired here is not selected by onActivityResult.
     */
    public void openPairingActivityFiltered(long serial) {
        Intent intent = PairingActivity.getIntentRegularModeFilterBySerial(this, serial);
        startActivity(intent);
    }

    /**
     * Fragments that handle back themselves are asked first. Their return values mean opposite
     * things: settings cards, mower details and schedule editing return true to let the activity
     * pop, while support manual and geofence return true when they consumed the press.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof SettingsCardBaseFragment) {
            SettingsCardBaseFragment baseFragment = (SettingsCardBaseFragment) fragment;
            if(baseFragment.onBackPressed()){
                super.onBackPressed();
            }
        } else if (fragment instanceof MowerDetailsFragment) {
            MowerDetailsFragment detailsFragment = (MowerDetailsFragment) fragment;
            if(detailsFragment.onBackPressed()) {
                super.onBackPressed();
            }
        } else if (fragment instanceof ScheduleEditFragment) {
            // do not handle in MainActivity, but in ScheduleEditFragment
            ScheduleEditFragment scheduleEditFragment = (ScheduleEditFragment) fragment;
            if (scheduleEditFragment.onBackPressed()) {
                super.onBackPressed();
            }
        } else if (fragment instanceof DashboardFragment && Data.getInstance().getMode().isInBluetoothDirectMode()) {
            promptLogout();
        } else if (fragment instanceof FotaInProgressFragment) {
            //disable FOTA screen back navigation
        } else if (fragment instanceof MowerSupportManualFragment) {
            MowerSupportManualFragment supportManualFragment = (MowerSupportManualFragment) fragment;
            if (!supportManualFragment.onBackNavigation()) {
                super.onBackPressed();
            }
        } else if (fragment instanceof InAppMessageConsentFragment) {
            //do not go back
            ((InAppMessageConsentFragment) fragment).onBackPressed();
        } else if(fragment instanceof GeoFenceFragment) {
                GeoFenceFragment geoFenceFragment = (GeoFenceFragment) fragment;
                if (!geoFenceFragment.onBackPressed()) {
                    super.onBackPressed();
                }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void goBack() {
        super.goBack();
    }

    /**
     * A paired mower updates the view model, which triggers the mower observer and data setup. A
     * blocked PIN entry sends the user to My Mowers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PAIRING) {
            if (resultCode == RESULT_OK && data != null && data.hasExtra(EXTRA_MOWER_ENTRY)) {
                MowerEntry mowerEntry = data.getParcelableExtra(EXTRA_MOWER_ENTRY);
                model.setMowerEntry(mowerEntry);
            }
        } else if (requestCode == ENTER_PIN_REQUEST_CODE) {
            // PIN entry was blocked: the user picks a mower in My Mowers
            if (resultCode == PinEntryActivity.RESULT_MOWER_BLOCKED) {
                // Stops the login task from re-triggering PIN entry with its next broadcast.
                isOperatorLoggedInTask.skipNextBroadCast();
                MyMowersFragment myMowersFragment = MyMowersFragment.newInstance();
                // commitAllowingStateLoss because onActivityResult runs before onResume, when the
                // state may already have been saved.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, myMowersFragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on PAIRING_NOT_FOUND. Either callback refreshes the backend-mower flag; when no mower
     * can be chosen, the selection is cleared to null.
     */
    protected void loadViewModel() {
        PairedMowersRepository pairedMowersRepository = PairedMowersRepositoryFactory.create(this, model.getUser());
        pairedMowersRepository.setOneMowerAsActive(new PairedMowersRepository.SelectActiveMowerListener() {
            @Override
            public void mowerSelected(MowerEntry mower) {
                model.setMowerEntry(mower);
                userHasBackendMowerAvailable = pairedMowersRepository.hasABackendMower();
            }

            @Override
            public void failedToSelectMower() {
                model.setMowerEntry(null);
                userHasBackendMowerAvailable = pairedMowersRepository.hasABackendMower();
            }
        });
    }

    /**
     * Also records the choice, so setupMenuHighlights does not bring the notification icon back
     * while the icon is meant to be hidden.
     */
    public void showHideNavIcon(boolean show) {
        shouldShowDrawerToggle = show;
        actionBarDrawerToggle.setDrawerIndicatorEnabled(show);
        if (!show) {
            actionBarDrawerToggle.setHomeAsUpIndicator(null);
        }
    }


    /**
     * From API 28, onStop runs after onSaveInstanceState. Popping here, and in onSaveInstanceState
     * below API 28, happens before the state is saved in both cases.
     */
    @Override
    protected void onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            onAppExitFromFotaProgressScreen();
        }
        super.onStop();
    }

    /**
     * Leaving while FotaInProgressFragment is on top of more than one entry queues one pop per
     * entry, so the app returns to the dashboard. Example: 3 entries with that fragment on top
     * means 3 pops, leaving the root dashboard. With 1 entry nothing is popped.
     */
    private void onAppExitFromFotaProgressScreen() {
        showHideNavIcon(true);
        Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        int backStack = getSupportFragmentManager().getBackStackEntryCount();
        if (backStack > 1 && currentFrag instanceof FotaInProgressFragment) {
            for (int i = 0; i < backStack; i++) {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            onAppExitFromFotaProgressScreen();
        }
        super.onSaveInstanceState(outState);
    }


    /**
     * Restores the drawer icon, which a pushed screen may have hidden through
     * showHideNavIcon(false).
     */
    @Override
    public void popBacksStackTillFragment(String fragmentName) {
        super.popBacksStackTillFragment(fragmentName);
        showHideNavIcon(true);
    }

    /**
     * One receiver handles every registered action. Each check is independent and compares the
     * action against a fixed string.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only users validated as amc are sent back to the login screen.
            if (intent.getAction() != null && intent.getAction().equals("USER_AUTHENTICATION_FAILED")) {
                // only amc-validated users are sent back to the login screen
                User user = Data.getInstance().getUser();
                if (user != null && user.getValidator() == User.Validator.amc) {
                    openLoginActivity();
                }
            }
            if (intent.getAction() != null && intent.getAction().equals("MOWER_CHANGED")) {
                // Restarts status polling so that it follows the newly active mower before the
                // menu is rebuilt.
                pollStatusTask.restart();
                setupMenu();
            }
            if (intent.getAction() != null && intent.getAction().equals("MOWER_STATUS_UPDATED")) {
                setupMenu();
            }

            if (intent.getAction() != null && intent.getAction().equals("CONNECTION_STATUS_CHANGED")) {
                setupMenu();
            }

            if (intent.getAction() != null && intent.getAction().equals("OPERATOR_NOT_LOGGED_IN")) {
                model.handleOperatorNotLoggedIn();
            }

            if (intent.getAction() != null && intent.getAction().equals("SHOW_PIN_INPUT")) {
                startActivityForResult(PinEntryActivity.getAsIntent(MainActivity.this), ENTER_PIN_REQUEST_CODE);
            }

            // ACTION_STATE_CHANGED also fires for intermediate states, and isEnabled is true only
            // once the adapter is on. A Bluetooth mower connection is then rebuilt by
            // disconnecting and reconnecting.
            if (intent.getAction() != null && intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
                // adapter is null on devices without bluetooth
                if (btAdapter != null && Data.getInstance().getMowerConnection() != null) { // AMC connection must be initialized as well
                    if (btAdapter.isEnabled()) {
                        if (Data.getInstance().getMowerConnection().hasBluetoothConnection()) {
                            Data.getInstance().disconnectFromActiveMower();
                            Data.getInstance().reconnectToActiveMower();
                        }
                    }
                }
            }

            if (intent.getAction() != null && intent.getAction().equals("PAIRING_NOT_FOUND")) {
                // pick a new active mower
                loadViewModel();
            }
        }
    };

    /**
     * Dismisses any spinner still showing, so only one stays referenced and open.
     */
    void showSpinner(String message) {
        hideSpinner();
        spinnerDialog = SpinnerDialog.show(this, message);
    }

    /**
     * Nulls the field after dismissing, so a repeated call does nothing.
     */
    void hideSpinner() {
        if (spinnerDialog != null) {
            spinnerDialog.dismiss();
            spinnerDialog = null;
        }
    }

}
