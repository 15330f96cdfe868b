/*
 * Runs a PIN screen that either checks the mower PIN and returns RESULT_OK, or, in change mode,
 * asks for a new PIN twice and sends it to the mower. Each step replaces the PinFragment in the
 * single container, and the fragment reports back through the listener methods. newPin and
 * isVerifyingNewPin carry the change flow across recreation through the saved bundle. Once the
 * fragment reports a blocked mower, the back key exits with RESULT_MOWER_BLOCKED.
 */
package com.ralravo.dss.amc.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.pairing.PinFragment;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.tasks.KeepAliveTask;

public class PinEntryActivity extends BaseActivity implements PinFragment.PinFragmentListener {

    private static final String EXTRA_CHANGE_PIN_MODE = "ChangePin";
    private static final String STATE_NEW_PIN = "NewPin";
    private static final String STATE_VERIFYING_NEW_PIN = "VerifyingNewPin";
    /**
     * Result code set when the user leaves with back after mowerBlocked was reported; the caller
     * reads it from this activity's result.
     */
    public static final int RESULT_MOWER_BLOCKED = 210;

    private int newPin;
    /**
     * False while the first new PIN is asked for and true while its confirmation is asked;
     * pinEntered branches on it.
     */
    boolean isVerifyingNewPin;

    private boolean changePinMode;
    private boolean mowerBlocked = false;

    public static Intent getAsIntent(Context context) {
        return new Intent(context, PinEntryActivity.class);
    }

    /**
     * Builds the same intent as getAsIntent; without the change-pin extra, a correct PIN just
     * finishes with RESULT_OK.
     */
    public static Intent getIntentValidatePin(Context context) {
        return new Intent(context, PinEntryActivity.class);
    }

    public static Intent getIntentPinChangeMode(Context context) {
        Intent intent = new Intent(context, PinEntryActivity.class);
        intent.putExtra(EXTRA_CHANGE_PIN_MODE, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        KeepAliveTask keepAliveTask = new KeepAliveTask();
        getLifecycle().addObserver(keepAliveTask);

        // Only a fresh start adds the first fragment, because after recreation the FragmentManager
        // restores the current one. Only the flow state is read back here.
        if (savedInstanceState == null) {
            PinFragment fragment = PinFragment.newInstance(true, getString(R.string.enter_mower_pin),
                    getString(R.string.pairing_enter_pin_title));
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        } else {
            newPin = savedInstanceState.getInt(STATE_NEW_PIN);
            isVerifyingNewPin = savedInstanceState.getBoolean(STATE_VERIFYING_NEW_PIN);
        }

        // Read on every create rather than saved, since the activity keeps its launch intent
        // across recreation.
        changePinMode = getIntent().getBooleanExtra(EXTRA_CHANGE_PIN_MODE, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_NEW_PIN, newPin);
        outState.putBoolean(STATE_VERIFYING_NEW_PIN, isVerifyingNewPin);
    }

    @Override
    public void pinCorrect() {
        if (changePinMode) {
            replaceNewPinFragment(null);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void pinEntered(int pin) {
        // Two-pass confirmation: the first entry is stored and a confirm screen follows, and the
        // second must equal it, else the flow restarts at the new-PIN step with a mismatch
        // message. Example: 1234 then 1243 restarts, while 1234 then 1234 calls setNewPin.
        if (isVerifyingNewPin) {
            if (pin == newPin) {
                setNewPin(pin);
            } else {
                replaceNewPinFragment(getString(R.string.confirm_does_not_match));
            }

        } else {
            newPin = pin;
            replaceVerifyPinFragment();
        }
    }

    @Override
    public void mowerBlocked() {
        mowerBlocked = true;
    }

    @Override
    public void onBackPressed() {
        if (mowerBlocked) {
            setResult(RESULT_MOWER_BLOCKED);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends the stored old PIN and the new one to the mower connection. The activity stays open
     * until the callback finishes it with RESULT_OK or RESULT_CANCELED.
     */
    private void setNewPin(int newPin) {
        int oldPin = Data.getInstance().getActiveMower().getPin();

        Data.getInstance().getMowerConnection().setPin(oldPin, newPin, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void failure() {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void replaceNewPinFragment(String error) {
        isVerifyingNewPin = false;
        PinFragment fragment = PinFragment.newInstance(
                false,
                getString(R.string.enter_new_pin),
                getString(R.string.pairing_change_pin_title), error);
        doReplaceTransaction(fragment);
    }

    private void replaceVerifyPinFragment() {
        isVerifyingNewPin = true;
        PinFragment fragment = PinFragment.newInstance(
                false,
                getString(R.string.confirm_pin),
                getString(R.string.pairing_confirm_pin_title));
        doReplaceTransaction(fragment);
    }

    private void doReplaceTransaction(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Allowing state loss lets a replace requested after the state was saved still commit, at
        // the cost of that change not being in the saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
