/*
 * Shows a four-digit PIN screen for the active mower and switches between a PIN-entry layout and a
 * "mower blocked" layout, depending on how long the mower connection reports it is blocked.
 * Arguments set in newInstance are read back in onCreateView. onResume then starts a Timer that
 * polls getBlockedTime every ten seconds on the main thread, and onPause cancels it. Typing the
 * fourth digit triggers handleEnteredPin. In validate mode it checks the PIN through the mower
 * connection; otherwise it passes the number to the host activity through PinFragmentListener,
 * which the host must implement. A "forgot PIN" link appears only when shouldShowForgotPIN allows
 * it.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.MowerImageHelper;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerEntry;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.MowerSecurityInterface;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepositoryFactory;

import java.util.Timer;
import java.util.TimerTask;

public class PinFragment extends BaseFragment {
    private static final String TAG = "PinFragment";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_VALIDATE_PIN = "validatePin";
    /**
     * Used both as the input length cap and as the submit trigger, so a PIN is submitted exactly
     * when the fourth character arrives.
     */
    private static final int PIN_LENGTH = 4;
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_ERROR_MESSAGE = "errorMessage";
    /**
     * Multiplied by 1000 when scheduling, giving a 10000 ms period.
     */
    private static final int POLL_BLOCKED_TIME_INTERVAL_IN_SECONDS = 10;

    @BindView(R.id.textViewTitle) TextView textViewTitle;
    @BindView(R.id.editTextPin) EditText editTextPin;
    @BindView(R.id.textViewErrorMessage) TextView textViewErrorMessage;
    @BindView(R.id.textViewBlockedTime) TextView textViewBlockedTime;
    @BindView(R.id.layoutEnterPin) View layoutEnterPin;
    @BindView(R.id.layoutMowerBlocked) View layoutMowerBlocked;
    @BindView(R.id.imageViewMower) ImageView imageViewMower;
    @BindView(R.id.textViewForgotPIN) TextView forgotPINTextView;

    PinFragmentListener listener;
    /**
     * Read from the arguments in onCreateView; true sends the PIN to the mower for checking, false
     * hands the raw number to the host.
     */
    boolean validatePin;
    /**
     * A cancelled Timer cannot be rescheduled, so onResume builds a fresh one each time and
     * onPause cancels it.
     */
    Timer pollBlockedTimeTimer;

    /**
     * Passes a null error message, so onCreateView shows no initial error.
     */
    public static PinFragment newInstance(boolean validatePin, String message, String title) {
        return newInstance(validatePin , message, title, null);
    }

    public static PinFragment newInstance(boolean validatePin, String message, String title, String errorMessage) {
        PinFragment fragment = new PinFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_MESSAGE, message);
        args.putBoolean(EXTRA_VALIDATE_PIN, validatePin);
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_ERROR_MESSAGE, errorMessage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        // For example, title "PIN" and active mower name "Garden" give "PIN - Garden".
        return getArguments().getString(EXTRA_TITLE) + " - " + Data.getInstance().getActiveMower().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws ClassCastException if the host activity does not implement PinFragmentListener.
        listener = (PinFragmentListener) getActivity();
        // Resize mode shrinks the layout above the soft keyboard instead of letting the keyboard
        // cover the PIN field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = inflater.inflate(R.layout.fragment_pin, container, false);

        ButterKnife.bind(this, view);

        if (shouldShowForgotPIN()) {
            forgotPINTextView.setVisibility(View.VISIBLE);
        }

        validatePin = getArguments().getBoolean(EXTRA_VALIDATE_PIN);

        editTextPin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        editTextPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the previous error. handleEnteredPin clears the field before it
                // shows a new error, so that new error stays visible.
                textViewErrorMessage.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Together with the length filter, this fires once per complete four-character
                // entry.
                if (s.length() == PIN_LENGTH) {
                    hideKeyboard();
                    handleEnteredPin();
                }
            }
        });

        textViewTitle.setText(getArguments().getString(EXTRA_MESSAGE));

        String errorMessage = getArguments().getString(EXTRA_ERROR_MESSAGE);
        if (errorMessage != null) {
            showErrorMessage(errorMessage);
        }

        // Both layouts stay hidden until the first poll result chooses one; the poll runs with
        // zero delay in onResume.
        layoutEnterPin.setVisibility(View.GONE);
        layoutMowerBlocked.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        imageViewMower.setImageResource(MowerImageHelper.getImageResource(Data.getInstance().getActiveMower().getMowerModel(),
                                                                          Data.getInstance().getActiveMower().getMowerVariant()));
        pollBlockedTimeTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so the work is posted to the
                // main looper before getBlockedTime touches any views.
                new Handler(getActivity().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        getBlockedTime();
                    }
                });
            }
        };

        // Delay 0 polls immediately, then every 10000 ms until onPause cancels the timer.
        pollBlockedTimeTimer.schedule(timerTask, 0, POLL_BLOCKED_TIME_INTERVAL_IN_SECONDS * 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        pollBlockedTimeTimer.cancel();
    }

    private void getBlockedTime() {
        Data.getInstance().getMowerConnection().getBlockedTime(new MowerSecurityInterface.IsBlockedListener() {
            @Override
            public void success(long seconds) {
                // The callback can arrive after the fragment is detached; without this guard the
                // view updates would run on a fragment with no activity.
                if (!isAdded()) return;
                // Zero means not blocked, so the entry layout is shown; any other value shows the
                // blocked layout.
                if (seconds == 0) {
                    presentEnterPin();
                } else {
                    presentBlocked(seconds);
                }
            }

            @Override
            public void failure() {
                Log.e(TAG, "Failed to get blocked time.");
                // On failure, falls back to the entry layout so the user can still type a PIN.
                if (!isAdded()) return;
                presentEnterPin();
            }
        });
    }

    private boolean shouldShowForgotPIN() {
        if (Data.getInstance().getActiveMower().getCapabilities().hasForgotPinSupport() &&
                !Data.getInstance().getMode().isInBluetoothDirectMode() &&
                !Data.getInstance().getMode().isInPairingCodeMode()) {
            for (MowerEntry mowerEntry : PairedMowersRepositoryFactory.create(getContext(), Data.getInstance().getUser()).loadPairedMowers()) {
                // Returns backendConnected for the first paired entry whose serial matches the
                // connected mower; if none matches, the method falls through to false.
                if (mowerEntry.isSameMowerSerial(Data.getInstance().getConnectedMower().getMower().getId())) {
                    return Data.getInstance().getConnectedMower().getMowerEntry().backendConnected;
                }
            }
        }
        return false;
    }

    private void presentEnterPin() {
        layoutEnterPin.setVisibility(View.VISIBLE);
        layoutMowerBlocked.setVisibility(View.GONE);

        showKeyboard();
    }

    private void presentBlocked(long seconds) {
        // The listener is told on every poll that reports a block, so it is called again every ten
        // seconds while the mower stays blocked.
        listener.mowerBlocked();

        layoutMowerBlocked.setVisibility(View.VISIBLE);
        layoutEnterPin.setVisibility(View.GONE);

        // Integer division truncates, e.g. 125 seconds shows 2 minutes and 59 seconds shows 0.
        long minutes = seconds / 60;
        textViewBlockedTime.setText(getString(R.string.mower_blocked_time_minutes, minutes));

        hideKeyboard();
    }

    private void hideKeyboard() {
        editTextPin.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextPin.getWindowToken(), 0);
    }

    private void showKeyboard() {
        editTextPin.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextPin, InputMethodManager.SHOW_IMPLICIT);
    }

    private void handleEnteredPin() {
        final int pin;
        try {
            // Leading zeros are lost in the int, e.g. "0042" becomes 42. Non-numeric text clears
            // the field and reopens the keyboard without submitting.
            pin = Integer.parseInt(editTextPin.getText().toString());
        } catch (NumberFormatException e) {
            editTextPin.setText("");
            showKeyboard();
            return;
        }

        // Clearing before dispatch lets the next attempt start from an empty field whatever the
        // outcome.
        editTextPin.setText("");

        if (validatePin) {
            validatePin(pin);
        } else {
            // Only "0000" parses to 0, and it is rejected only in non-validate mode; validate mode
            // sends it to the mower.
            if (pin == 0) {
                showErrorMessage(getString(R.string.pin_not_allowed));
                showKeyboard();
                return;
            }
            listener.pinEntered(pin);
        }
    }

    private void validatePin(final int pin) {
        Data.getInstance().getMowerConnection().inputPin(pin, new MowerSecurityInterface.InputPinListener() {
            @Override
            public void success() {
                // Only the keyboard hiding depends on the fragment still being attached; the PIN
                // is stored and the listener notified either way.
                if (isAdded()) hideKeyboard();
                Data.getInstance().setPin(pin);
                listener.pinCorrect();
            }

            @Override
            public void failure() {
                if (!isAdded()) return;
                // Views are touched only on the UI thread. Re-polling right away shows a block
                // caused by this wrong attempt without waiting for the next timer tick.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorMessage(getString(R.string.invalid_pin));
                        getBlockedTime();
                        showKeyboard();
                    }
                });
            }

            @Override
            public void disconnected() {
                // The dialog is shown before the reconnect request to the active mower is issued.
                showDisconnectedDialog();
                Data.getInstance().reconnectToActiveMower();
            }
        });
    }

    private void showErrorMessage(String message) {
        textViewErrorMessage.setVisibility(View.VISIBLE);
        textViewErrorMessage.setText(message);
    }

    @OnClick(R.id.textViewForgotPIN)
    public void forgotPINClicked() {
        showForgotPinDialog();
    }

    /**
     * OK hides the keyboard and asks the mower connection for a PIN reset, reporting the result in
     * a snackbar; Cancel simply dismisses the dialog.
     */
    private void showForgotPinDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.forgot_pin_button)
                .setMessage(R.string.forgot_pin_dialog_message)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        hideKeyboard();
                        Data.getInstance().getMowerConnection().forgotPin(new MowerInterface.ResponseListener() {
                            @Override
                            public void success() {
                                if (!isAdded()) return;
                                showSnackBar(getString(R.string.forgot_pin_snackbar_message));
                            }

                            @Override
                            public void failure() {
                                if (!isAdded()) return;
                                showSnackBar(getString(R.string.unexpected_error));
                            }
                        });
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    private void showDisconnectedDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.pin_input_bluetooth_disconnected_message)
                .setPositiveButton(getString(R.string.ok), null)
                .show();
    }

    private void showSnackBar(String message) {
        // Anchored to the fragment's root view with a black background; callers check isAdded
        // first, so getView is available.
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(Color.BLACK);
        snackbar.show();
    }

    /**
     * Implemented by the host activity, which is cast to this type in onCreateView.
     */
    public interface PinFragmentListener {
        void mowerBlocked();
        void pinCorrect();
        void pinEntered(int pin);
    }
}
