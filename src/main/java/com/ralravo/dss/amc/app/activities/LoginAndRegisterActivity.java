package com.ralravo.dss.amc.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralravo.dss.amc.app.adapters.SlidingImageAdapter;
import com.ralravo.dss.amc.data.Data;
import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.ActivityLoginAndRegisterBinding;

/**
 * The welcome screen for a user who is not signed in: an intro pager, then register, sign in, or
 * run a mower over Bluetooth without an account.
 */
public class LoginAndRegisterActivity extends AppCompatActivity {

    /**
     * Clears the task, so back from the welcome screen leaves the app.
     */
    public static void startAsIntent(Context context) {
        Intent intent = new Intent(context, LoginAndRegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginAndRegisterBinding binding = ActivityLoginAndRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SlidingImageAdapter adapter = new SlidingImageAdapter(new Integer[]{
                R.drawable.mower_435x, R.drawable.mower_epos, R.drawable.amc_kit});
        adapter.setHeaders(new Integer[]{
                R.string.welcome_intro_control, R.string.welcome_intro_wire_free, R.string.welcome_intro_smart_home});
        binding.pager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.pager);

        binding.registerButton.setOnClickListener(v -> startActivity(new Intent(this, RegistrationActivity.class)));
        binding.signInText.setOnClickListener(v -> LoginActivity.startAsIntent(this, null));
        binding.bleRemoteButton.setOnClickListener(v ->
                PairingActivity.startAsIntentBluetoothDirectMode(this, Data.BrandingSystem.amc));
    }
}
