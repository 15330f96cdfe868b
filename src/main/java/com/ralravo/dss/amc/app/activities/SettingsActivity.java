/*
 * Shows mower settings opened from outside with an access token and mower id rather than a paired
 * mower. onCreate puts the mode, a user built from the token and a backend mower entry into
 * AppViewModel. onResume sets up the shared Data object from it and fetches the mower, and the
 * main settings menu appears only when the fetch returns while the activity is started. Fetch
 * failures show a dialog that closes the activity, and lifecycle observers handle status polling,
 * keep-alive and operator login checks.
 */
package com.ralravo.dss.amc.app.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.fragments.settings.ScheduleEditFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsCardBaseFragment;
import com.ralravo.dss.amc.app.fragments.settings.SettingsMainMenuFragment;
import com.ralravo.dss.amc.app.viewmodels.AppViewModel;
import com.ralravo.dss.amc.app.viewmodels.SettingsViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerEntry;
import com.ralravo.dss.amc.data.backend.mower.GetMowerRequest;
import com.ralravo.dss.amc.data.tasks.IsOperatorLoggedInTask;
import com.ralravo.dss.amc.data.tasks.KeepAliveTask;
import com.ralravo.dss.amc.data.tasks.PollStatusTask;
import com.ralravo.dss.amc.domain.model.account.User;

public class SettingsActivity extends BaseActivity {
    private static final String TAG = "SettingsActivity";

    /**
     * Intent extra keys; the two enum values are read back with getSerializableExtra.
     */
    private final static String EXTRA_APPLICATION_MODE = "APPLICATION_MODE";
    private final static String EXTRA_APPLICATION_BRAND = "APPLICATION_BRAND";
    private final static String EXTRA_SETTINGS_TOKEN = "SETTINGS_TOKEN";
    private final static String EXTRA_SETTINGS_MOWER = "SETTINGS_MOWER";

    /**
     * Per instance, so other instances do not change it. It is true only between onStart and onStop, and
     * async callbacks check it before touching fragments or showing dialogs.
     */
    private boolean active;

    @BindView(R.id.fleetbar) RelativeLayout fleetbar;

    /**
     * Builds the intent that onCreate reads: BACKEND_SETTINGS mode plus brand, token and mower id
     * as extras.
     */
    public static void startAsSettingsMode(Context context, String token, String mowerId, Data.BrandingSystem brand) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra(EXTRA_APPLICATION_MODE, Data.AppMode.BACKEND_SETTINGS);
        intent.putExtra(EXTRA_APPLICATION_BRAND, brand);
        intent.putExtra(EXTRA_SETTINGS_TOKEN, token);
        intent.putExtra(EXTRA_SETTINGS_MOWER, mowerId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        // Each task is a lifecycle observer, so this activity's lifecycle drives it and no
        // explicit start or stop call is made here.
        PollStatusTask pollStatusTask = new PollStatusTask();
        getLifecycle().addObserver(pollStatusTask);

        KeepAliveTask keepAliveTask = new KeepAliveTask();
        getLifecycle().addObserver(keepAliveTask);

        IsOperatorLoggedInTask isOperatorLoggedInTask = new IsOperatorLoggedInTask();
        getLifecycle().addObserver(isOperatorLoggedInTask);

        // Binding needs the content view set above, since fleetbar is looked up under the window's
        // decor view.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // A missing extra yields null here, and a null brand takes the non-fleet branches below.
        Data.AppMode mode = (Data.AppMode) getIntent().getSerializableExtra(EXTRA_APPLICATION_MODE);
        Data.BrandingSystem brand = (Data.BrandingSystem) getIntent().getSerializableExtra(EXTRA_APPLICATION_BRAND);

        AppViewModel appViewModel = ViewModelProviders.of(this).get(AppViewModel.class);
        appViewModel.setMode(mode);

        if (brand == Data.BrandingSystem.fleet) {
            fleetbar.setVisibility(View.VISIBLE);
        } else {
            fleetbar.setVisibility(View.GONE);
        }

        String token = getIntent().getStringExtra(EXTRA_SETTINGS_TOKEN);
        String mowerId = getIntent().getStringExtra(EXTRA_SETTINGS_MOWER);

        // The user is built from the token alone, with fixed name and provider; only the fleet
        // brand adds the fleet validator.
        User user = new User();
        user.setAccessToken(token);
        user.setUserName("backendSettings");
        user.setProvider("soldatix");

        if (brand == Data.BrandingSystem.fleet) {
            user.setValidator(User.Validator.fleet);
        }

        appViewModel.setUser(user);
        // The entry starts from the id alone; the fetch in onResume fills in the name and model.
        MowerEntry mower = MowerEntry.getBackendMower(mowerId);
        appViewModel.setMowerEntry(mower);
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void appInForeground() {
        Log.i(TAG, "App entered foreground.");
    }

    @Override
    protected void appInBackground() {
        // Going to the background drops the mower connection, while the foreground callback only
        // logs.
        Log.i(TAG, "App entered background.");
        Data.getInstance().disconnectFromActiveMower();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Initiate data
        AppViewModel vm = ViewModelProviders.of(this).get(AppViewModel.class);
        // Runs on every resume, so Data is set up from the view model before the fetch below reads
        // its active mower.
        ApplicationEx.setupDataObject(vm);

        // Pull mower info once, will trigger navigation to settings screen when done fetching info
        GetMowerRequest request = new GetMowerRequest();
        // A new request is sent on each resume.
        request.getMower(Data.getInstance().getActiveMower().getId(), new GetMowerRequest.GetMowerRequestListener() {
            @Override
            public void onGetMowerFinished(Mower mower) {
                // The active mower is checked again because Data may no longer hold one when the
                // reply arrives.
                if (Data.getInstance().getActiveMower() != null) {
                    Data.getInstance().getActiveMower().setName(mower.getName());
                    Data.getInstance().getActiveMower().setMowerModel(mower.getMowerModel(), mower.getMowerVariant());
                }

                // The menu is added only while started and only with an empty back stack, so a
                // later resume does not replace screens already pushed on it.
                if (active && getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    addSettings();
                }
            }

            @Override
            public void onGetMowerFailed(GetMowerRequest.ErrorType reason) {
                // When stopped, the failure is dropped and no dialog is shown.
                if (!active) {
                    return;
                }

                // Example: invalidToken shows the session-expired text, invalidMower shows the
                // mower-not-found text, and any other reason shows a generic error.
                if(reason == GetMowerRequest.ErrorType.invalidToken) {
                    showExitDialog(getString(R.string.pairing_fleet_session_expired_title), getString(R.string.pairing_fleet_session_expired_message));
                } else if(reason == GetMowerRequest.ErrorType.invalidMower) {
                    showExitDialog(getString(R.string.dialog_title_error), getString(R.string.pairing_fleet_mower_id_not_found_message));
                } else {
                    showExitDialog(getString(R.string.dialog_title_error), getString(R.string.unexpected_error));
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    public void onBackPressed() {
        // Settings card and schedule edit fragments handle back first, and the activity goes back
        // only when their onBackPressed returns true.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof SettingsCardBaseFragment) {
            boolean back = ((SettingsCardBaseFragment)fragment).onBackPressed();
            if(back) {
                super.onBackPressed();
            }
        } else if ((fragment instanceof ScheduleEditFragment)) {
            boolean back = ((ScheduleEditFragment)fragment).onBackPressed();
            if(back) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void addSettings() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Popping the whole stack inclusive before the replace leaves the main menu as the only
        // screen, and clearing the settings live data drops values from a previous load.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        SettingsViewModel vm = ViewModelProviders.of(this).get(SettingsViewModel.class);
        vm.clearLiveDataSettings();

        SettingsMainMenuFragment mainMenuFragment = SettingsMainMenuFragment.newInstance();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, mainMenuFragment);
        fragmentTransaction.commit();
    }

    private void showExitDialog(final String title, final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        // Not cancelable, so OK is the only way out, and it finishes the activity.
        builder.setCancelable(false);
        builder.show();
    }

}
