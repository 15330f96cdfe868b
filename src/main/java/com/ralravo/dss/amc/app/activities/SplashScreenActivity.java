/*
 * Decides where the app goes at launch. onCreate shows the splash layout and calls initApp, which
 * records the device locale with Crashlytics, loads the stored user and puts it into the shared
 * Data instance. For a logged-in user, one paired mower is made active through
 * PairedMowersRepository; success opens MainActivity in a mode picked from this activity's intent
 * extras, and failure opens LoginActivity. A user who isn't logged in goes to
 * LoginAndRegisterActivity after a short delay.
 */
package com.ralravo.dss.amc.app.activities;

import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerEntry;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepository;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepositoryFactory;
import com.ralravo.dss.amc.data.repositories.UserRepository;
import com.ralravo.dss.amc.domain.model.account.User;

import java.util.Locale;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Intent extra that makes MainActivity start in Google pin code mode.
     */
    public static final String GOOGLE_PIN_CODE_MODE = "GOOGLE_PIN_CODE_MODE";

    /**
     * Only the presence of this extra selects the mower path in openMainActivity; its string value
     * is then handed to MainActivity as the mower key.
     */
    public static final String EXTRA_SET_MOWER_KEY = "SET_MOWER_KEY";

    /**
     * Delay in milliseconds, as postDelayed reads it, before the login and registration screen
     * opens.
     */
    private static final int SPLASH_SCREEN_DURATION = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initApp();
        setTitle(R.string.app_title);
    }

    private void initApp() {
        FirebaseCrashlytics.getInstance().setCustomKey("Device locale", Locale.getDefault().toString());
        User user = new UserRepository(this).loadUser();
        // Stored before branching, so Data holds the loaded user on both the logged-in and the
        // logged-out path.
        Data.getInstance().setUser(user);
        if (user.isLoggedIn()) {
            updateMowerAndOpenMainActivity(user);
        } else {
            openLoginAndRegistrationAfterDelay();
        }
    }

    /**
     * Selects one of the paired mowers as the active mower, then opens the main activity.
     * Opens the login activity if no mower could be selected.
     */
    private void updateMowerAndOpenMainActivity(final User user) {
        PairedMowersRepositoryFactory.create(this, user).setOneMowerAsActive(new PairedMowersRepository.SelectActiveMowerListener() {
            @Override
            public void mowerSelected(MowerEntry selectedMower) {
                openMainActivity();
            }

            @Override
            public void failedToSelectMower() {
                openLoginActivity(user);
            }
        });
    }

    private void openLoginAndRegistrationAfterDelay() {
        // A Handler made without a Looper uses the current thread's, here the main thread, so run
        // happens on the UI thread 100 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                openLoginAndRegistrationActivity();
            }
        }, SPLASH_SCREEN_DURATION);
    }

    private void openLoginAndRegistrationActivity() {
        LoginAndRegisterActivity.startAsIntent(this);
        overridePendingTransition(0, 0);
    }

    private void openMainActivity() {
        // The pin code extra is checked first, so if both extras are present pin code mode wins
        // and notifications are left alone. Only the mower path cancels all of the app's
        // notifications before passing on the key.
        if (getIntent().hasExtra(GOOGLE_PIN_CODE_MODE)) {
            MainActivity.startAsIntentWithGooglePinCodeMode(this);
        } else if (getIntent().hasExtra(EXTRA_SET_MOWER_KEY)) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
            MainActivity.startAsIntentWithMower(this, getIntent().getStringExtra(EXTRA_SET_MOWER_KEY));
        } else {
            MainActivity.startAsIntent(this);
        }
    }
    
    private void openLoginActivity(User user) {
        LoginActivity.startAsIntent(this, user != null ? user.getUserName() : "");
        finish();
    }
}
