package com.ralravo.dss.amc.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.ActivityLoginBinding;
import com.ralravo.dss.amc.app.fragments.registration.ForgotPasswordFragment;
import com.ralravo.dss.amc.app.fragments.registration.LoginFragment;
import com.ralravo.dss.amc.app.fragments.registration.ResetPasswordFragment;
import com.ralravo.dss.amc.appflip.AppFlipActivity;

import java.util.UUID;

/**
 * Sign-in screen: login, forgot password and the reset confirmation share one fragment container.
 * What follows a sign-in (terms, main screen or back to App Flip) is up to LoginFragment.
 */
public class LoginActivity extends AppCompatActivity implements
        LoginFragment.LoginFragmentListener,
        ForgotPasswordFragment.ForgotPasswordFragmentListener,
        ResetPasswordFragment.ResetPasswordFragmentListener {

    private static final String EXTRA_EMAIL = "email";

    /**
     * Marks an App Flip launch; LoginFragment reads the same key.
     */
    private static final String EXTRA_UNIQUE_ID = "uniqueId";

    /**
     * Request type AppFlipActivity treats as a request cancelled by the user.
     */
    private static final int CANCEL_REQUEST = 2;

    public static void startAsIntent(Context context, String email) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        context.startActivity(intent);
    }

    /**
     * A sign-in or a cancel starts AppFlipActivity again with a request type.
     */
    public static void startAsIntentForAppFlip(Context context, String email) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_UNIQUE_ID, UUID.randomUUID().toString());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, LoginFragment.newInstance(getIntent().getStringExtra(EXTRA_EMAIL)))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving the first screen of an App Flip launch cancels the request.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && getIntent().getStringExtra(EXTRA_UNIQUE_ID) != null) {
            AppFlipActivity.startAsIntentForAppFlipCancelled(this, CANCEL_REQUEST);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void forgotPassword(String email) {
        showForgotPassword(this, email);
    }

    @Override
    public void resetPassword(String email) {
        showResetPassword(this, email);
    }

    @Override
    public void backToLogin(String email) {
        showLogin(this, email);
    }

    /**
     * The login screens' steps in the activity's fragment container, for each activity that hosts
     * LoginFragment (this one, and RegistrationActivity after the verify-email screen).
     */
    static void showForgotPassword(FragmentActivity activity, String email) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, ForgotPasswordFragment.newInstance(email))
                .addToBackStack(null)
                .commit();
    }

    static void showResetPassword(FragmentActivity activity, String email) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, ResetPasswordFragment.newInstance(email))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Clears the forgot and reset screens and starts login again with the address the mail went to.
     */
    static void showLogin(FragmentActivity activity, String email) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, LoginFragment.newInstance(email))
                .commit();
    }
}
