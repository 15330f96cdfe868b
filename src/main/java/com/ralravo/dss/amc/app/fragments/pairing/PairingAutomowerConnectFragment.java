/*
 * Turns on the mower's connectivity setting, then obtains a pairing code from the mower. In fleet
 * mode the code goes to the host activity; otherwise the mower is registered with the backend
 * account. A click on done starts enableAmcAndPair. Once the mower confirms, the chain goes
 * straight to pairMowerWithAccount if the mower already reports connected, or otherwise through
 * startPollForConnection, which rechecks every 3 seconds until the mower connects or the wait
 * times out. Each failure ends in pairingFailed, which closes the spinner shown at the start, and
 * results reach the host through PairingAutomowerConnectFragmentListener.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.blelib.domain.mower.AmcConnectionStatus;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerEntry;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.MowerSecurityInterface;
import com.ralravo.dss.amc.data.backend.mower.AddMowerRequest;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepositoryFactory;
import com.ralravo.dss.amc.data.tasks.PollStatusTask;

import java.util.Timer;
import java.util.TimerTask;

public class PairingAutomowerConnectFragment extends BaseFragment {
    private static final String TAG = "PairingAMCFragment";

    /**
     * Argument key that chooses between fleet mode and account pairing; only the two factory
     * methods set it.
     */
    private static final String FLEET_MODE = "FLEET_MODE";

    private static final int POLL_CONNECTION_TIME_INTERVAL_IN_SECONDS = 3;
    private static final int WAIT_FOR_CONNECTION_TIMEOUT_IN_SECONDS = 180;

    private PairingAutomowerConnectFragmentListener listener;
    private Timer pollConnectionTimer;
    /**
     * Seconds counted by the polling task; it is reset to 0 when polling starts and is changed
     * only on the main thread.
     */
    private int timeWaitedForConnection;
    private SpinnerDialog spinnerDialog;
    private boolean fleetMode;
    private PollStatusTask pollStatusTask;

    @BindView(R.id.buttonDone) Button buttonDone;
    @BindView(R.id.buttonSkip) Button skipButton;
    @BindView(R.id.pairingDescription) TextView pairingDescription;
    @BindView(R.id.imageView_pairing_amc)  ImageView topImageView;

    /**
     * Callbacks to the hosting activity: amcPaired reports account pairing (true) or skipping
     * (false), and havePairingCode delivers the code in fleet mode.
     */
    public interface PairingAutomowerConnectFragmentListener {
        void amcPaired(boolean wasPaired);

        void havePairingCode(int code);
    }

    @Override
    protected String getTitle() {
        // fleetMode is read from the arguments in onCreateView, so a call before that returns the
        // regular title.
        if (fleetMode) {
            return getString(R.string.pairing_fleet_title);
        }
        return getString(R.string.pairing_automower_connect_title);
    }

    public static PairingAutomowerConnectFragment newInstance() {
        PairingAutomowerConnectFragment fragment = new PairingAutomowerConnectFragment();
        Bundle b = new Bundle();
        b.putBoolean(FLEET_MODE, false);
        fragment.setArguments(b);
        return fragment;
    }

    public static PairingAutomowerConnectFragment newInstanceFleetPairingMode() {
        PairingAutomowerConnectFragment fragment = new PairingAutomowerConnectFragment();
        Bundle b = new Bundle();
        b.putBoolean(FLEET_MODE, true);
        fragment.setArguments(b);
        return fragment;
    }

    public PairingAutomowerConnectFragment() {}

    @Override
    public void onDestroy() {
        // Stops polling so no further checks are scheduled once the fragment is destroyed.
        if (pollConnectionTimer != null) {
            pollConnectionTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must implement the listener, otherwise this cast throws.
        listener = (PairingAutomowerConnectFragmentListener) getActivity();
        fleetMode = getArguments().getBoolean(FLEET_MODE);
        // The null check keeps a re-created view on the same fragment instance from registering
        // the status task as a lifecycle observer a second time.
        if (pollStatusTask == null) {
            pollStatusTask = new PollStatusTask();
            getLifecycle().addObserver(pollStatusTask);
        }

        View viewRoot = inflater.inflate(R.layout.fragment_pairing_automower_connect, container, false);
        ButterKnife.bind(this, viewRoot);

        // Fleet mode has no skip option and swaps the picture and texts; the button text is
        // upper-cased using the default locale.
        if (fleetMode) {
            topImageView.setImageResource(R.drawable.pairing_with_fleet);
            skipButton.setVisibility(View.GONE);
            buttonDone.setText(getText(R.string.pairing_fleet_acquire_pairing_code_button_text).toString().toUpperCase());
            pairingDescription.setText(getText(R.string.pairing_fleet_acquire_pairing_code_text));
        }

        return viewRoot;
    }

    @OnClick(R.id.buttonDone)
    protected void buttonDoneClicked() {
        enableAmcAndPair();
    }

    @OnClick(R.id.buttonSkip)
    protected void buttonSkipClicked() {
        // Cancels any polling in progress before reporting to the host that pairing was skipped.
        if (pollConnectionTimer != null) {
            pollConnectionTimer.cancel();
        }
        listener.amcPaired(false);
    }

    private void enableAmcAndPair() {
        if (fleetMode) {
            spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.pairing_fleet_spinner_text));
        } else {
            spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.pairing_automower_connect_spinner));
        }
        // The active mower's PIN is sent along with the enable request.
        int pin = Data.getInstance().getActiveMower().getPin();

        // The local settings are marked enabled once the mower has confirmed.
        Data.getInstance().getMowerConnection().setAmcEnabled(true, pin, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                Data.getInstance().getActiveMower().getSettings().setAmcEnabled(true);
                // If the mower already reports connected, the code is requested at once; otherwise
                // polling waits for the connection.
                if (Data.getInstance().getActiveMower().getStatus().getAmcConnectionStatus() == AmcConnectionStatus.connected) {
                    pairMowerWithAccount();
                } else {
                    startPollForConnection();
                }
            }

            @Override
            public void failure() {
                Log.e(TAG, "Failed to enable AMC.");
                pairingFailed();
            }
        });
    }

    private void pairMowerWithAccount() {
        Data.getInstance().getMowerConnection().newAmcPairing(new MowerSecurityInterface.AmcPairingListener() {
            @Override
            public void success(final int pairingCode) {
                // The fleet path ends here: the host gets the code only after the success spinner
                // has been dismissed.
                if (fleetMode) {
                    spinnerDialog.setPositiveResult(getText(R.string.pairing_fleet_spinner_completed_text).toString(), new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            listener.havePairingCode(pairingCode);
                        }
                    });
                } else {
                    AddMowerRequest addMowerRequest = new AddMowerRequest();
                    // The code is sent as a string together with the mower's name. On success, the
                    // backend's mower record is stored locally and made the active mower before
                    // the spinner shows success and the host is told.
                    addMowerRequest.pairMower(Data.getInstance().getActiveMower().getName(), String.valueOf(pairingCode), new AddMowerRequest.AddMowerRequestListener() {
                        @Override
                        public void addMowerSuccess(Mower mower) {
                            MowerEntry entry = PairedMowersRepositoryFactory.create(getContext(), Data.getInstance().getUser()).addBackendMower(mower);
                            Data.getInstance().setActiveMowerFromMowerEntry(entry);
                            spinnerDialog.setPositiveResult(getString(R.string.pairing_automower_connect_pairing_ok), new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    listener.amcPaired(true);
                                }
                            });
                        }

                        @Override
                        public void addMowerFailure() {
                            Log.e(TAG, "Failed to pair with backend.");
                            pairingFailed();
                        }
                    });
                }
            }

            @Override
            public void failure() {
                Log.e(TAG, "Failed to get pairing code.");
                pairingFailed();
            }
        });
    }

    private void startPollForConnection() {
        // Cancels any earlier timer so only one poll runs at a time, and restarts the counter from
        // zero.
        if (pollConnectionTimer != null) {
            pollConnectionTimer.cancel();
        }
        pollConnectionTimer = new Timer();
        timeWaitedForConnection = 0;

        TimerTask pollTak = new TimerTask() {
            @Override
            public void run() {
                // Only check status if fragment is added to context
                if (isAdded()) {
                    // The status check is posted to the main thread, so the counter, the timer
                    // cancel and the spinner are handled there; the Timer thread only posts the
                    // check.
                    Handler uiHandler = new Handler(getActivity().getMainLooper());
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (Data.getInstance().getActiveMower().getStatus().getAmcConnectionStatus() == AmcConnectionStatus.connected) {
                                pollConnectionTimer.cancel();
                                pairMowerWithAccount();
                            } else {
                                // The limit is checked before 3 is added, so tick n sees 3(n-1)
                                // seconds; the first value above 180 is 183, on the 62nd tick,
                                // about 186 seconds after polling starts.
                                if (timeWaitedForConnection > WAIT_FOR_CONNECTION_TIMEOUT_IN_SECONDS) {
                                    pollConnectionTimer.cancel();
                                    pairingFailed();
                                }

                                timeWaitedForConnection += POLL_CONNECTION_TIME_INTERVAL_IN_SECONDS;
                            }
                        }
                    });
                }
            }
        };
        // The first check runs after 3 seconds and then every 3 seconds; schedule takes
        // milliseconds, hence the factor 1000.
        pollConnectionTimer.schedule(pollTak, POLL_CONNECTION_TIME_INTERVAL_IN_SECONDS * 1000, POLL_CONNECTION_TIME_INTERVAL_IN_SECONDS * 1000);
    }

    private void pairingFailed() {
        // The spinner is dismissed first so it closes even when no view is left to show the
        // message.
        spinnerDialog.dismiss();

        View view = getView();
        // Once the view is destroyed there is nothing to anchor a snackbar to, so only the spinner
        // is closed.
        if (view == null) return;

        if (fleetMode) {
            Snackbar.make(view, getString(R.string.pairing_fleet_failed_to_acquire_pairing_code), Snackbar.LENGTH_LONG).show();
        } else {
            Snackbar.make(view, getString(R.string.pairing_automower_connect_pairing_failed), Snackbar.LENGTH_LONG).show();
        }
    }
}
