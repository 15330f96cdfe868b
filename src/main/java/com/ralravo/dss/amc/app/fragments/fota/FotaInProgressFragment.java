/*
 * Shows firmware-update progress for the active mower and chooses between the success and timeout
 * screens. A 15-minute Timer started in onCreate switches to the failed view, unless a success is
 * seen first. Success comes from a MOWER_STATUS_UPDATED broadcast (received between onResume and
 * onPause) that finds the FOTA state idle, or from the same idle check in onStart after a stop.
 * Success cancels the timer, requests the software version over the mower connection, then shows
 * the completed view with that version. The fotaCompleted flag makes success run once, and the
 * Done and Close buttons both pop the back stack to the tag given to newInstance.
 */
package com.ralravo.dss.amc.app.fragments.fota;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.blelib.domain.mower.FotaState;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class FotaInProgressFragment extends BaseFragment {

    public static final String TAG = "FotaInProgressFragment";
    /**
     * Bundle keys for the arguments written by newInstance; only the parent tag is read back, in
     * goBackToEntryPointFragment.
     */
    private static final String ARG_PARENT_FRAGMENT_TAG = "parent_fragment_tag";
    private static final String ARG_FIRMWARE_UPDATE_VERSION = "firmware_update_version";

    /**
     * One of these three panels is visible at a time; onFotaProgress, onFotaFailed and
     * showFotaCompletedScreen each set all three.
     */
    @BindView(R.id.view_install_in_progress) ViewGroup view_fota_progress;
    @BindView(R.id.view_install_failed) ViewGroup view_fota_failed;
    @BindView(R.id.view_install_success)  ViewGroup view_fota_success;

    @BindView(R.id.text_sw_version) TextView swVersionString;

    @BindView(R.id.progress_circular_spinner) ImageView progressSpinner;


    /**
     * Set when success handling begins and never cleared, so repeated idle broadcasts or onStart
     * checks do not request the software version again.
     */
    private boolean fotaCompleted = false;
    /**
     * Taken from the spinner background in onFotaProgress and stopped when either final screen is
     * shown.
     */
    AnimationDrawable progressAnimation;
    private View rootView;

    /**
     * Only an idle FOTA state triggers success; any other state leaves the progress screen and
     * timer as they are. The state is read from the Data singleton, not from the intent.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction() != null) {
                boolean success = intent.getAction().equals("MOWER_STATUS_UPDATED");
                if (success) {
                    FotaState fotaState = Data.getInstance().getActiveMower().getStatus().getFotaState();
                    if(fotaState == FotaState.idle){
                        onFotaSuccess();
                    }

                }
            }
        }
    };

    /**
     * Set by startTimer and nulled by stopTimer; onStart treats null as a timeout cancelled by
     * onStop.
     */
    private Timer timer;

    /**
     * Both strings go into the arguments Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static FotaInProgressFragment newInstance(String parentFragmentTag,
                                                     String firmwareUpdateVersion) {
        Bundle args = new Bundle();
        args.putString(ARG_PARENT_FRAGMENT_TAG, parentFragmentTag);
        args.putString(ARG_FIRMWARE_UPDATE_VERSION, firmwareUpdateVersion);
        FotaInProgressFragment fragment = new FotaInProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The navigation icon is hidden only when the host is MainActivity; other hosts are left
        // unchanged.
        if(getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).showHideNavIcon(false);
        }

        startTimer();
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fota_in_progress_fragment, container, false);
        // Binding must come before onFotaProgress, which uses the bound panels and spinner.
        ButterKnife.bind(this, rootView);
        onFotaProgress();
        return rootView;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_firmware_update);
    }

    private void onFotaProgress(){
        view_fota_progress.setVisibility(View.VISIBLE);
        view_fota_failed.setVisibility(View.GONE);
        view_fota_success.setVisibility(View.GONE);

        // Setting the background resource makes the ImageView hold an AnimationDrawable, which is
        // then cast and started.
        progressSpinner.setBackgroundResource(R.drawable.spin_animation);
        progressAnimation = (AnimationDrawable) progressSpinner.getBackground();
        progressAnimation.start();
    }

    private void onFotaFailed(){
        view_fota_progress.setVisibility(View.GONE);
        view_fota_failed.setVisibility(View.VISIBLE);
        view_fota_success.setVisibility(View.GONE);
        // The failed screen leaves fotaCompleted false, so a later idle broadcast can still
        // replace it with the completed screen.
        progressAnimation.stop();
    }

    private void onFotaSuccess(){

        if(fotaCompleted){
            return;
        }

        fotaCompleted = true;
        // Cancelling first keeps the timeout from showing the failed screen while the version
        // request is still outstanding.
        stopTimer();

        // Either callback leads to the completed screen. Both return early if the fragment is
        // detached, because getString needs an attached fragment.
        Data.getInstance().getMowerConnection().getSoftwareVersion(Data.getInstance().getActiveMower().getCapabilities(), new MowerInterface.GetSoftwareVersionListener() {
            @Override
            public void success(String softwareVersion) {
                if(!isAdded()){
                    return;
                }
                // Stored on the mower so showFotaCompletedScreen reads the new version.
                Data.getInstance().getActiveMower().setSoftwareVersion(softwareVersion);
                showFotaCompletedScreen();
            }

            @Override
            public void failure() {
                if(!isAdded()){
                    return;
                }
                // On failure the completed screen shows whatever version the mower object already
                // held.
                showFotaCompletedScreen();
            }
        });
    }

    private void showFotaCompletedScreen() {
        view_fota_progress.setVisibility(View.GONE);
        view_fota_failed.setVisibility(View.GONE);
        view_fota_success.setVisibility(View.VISIBLE);

        progressAnimation.stop();

        // The text is the completion description, one space, then the version; for example,
        // version 2.0 gives "<description> 2.0".
        StringBuilder textSwVersion = new StringBuilder(getString(R.string.firmware_update_update_complete_description)).append(" ").append(Data.getInstance().getActiveMower().getSoftwareVersion());
        swVersionString.setText(textSwVersion.toString());
    }

    @OnClick(R.id.button_done) void onDoneButtonClicked(){
        goBackToEntryPointFragment();
    }

    @OnClick(R.id.button_close) void onCloseButtonClicked(){
        goBackToEntryPointFragment();
    }

    private void goBackToEntryPointFragment(){
        // Pops back to the fragment whose tag was passed to newInstance. The host activity must
        // implement AppNavigation or the cast throws ClassCastException.
        String parentTag = getArguments().getString(ARG_PARENT_FRAGMENT_TAG);
        AppNavigation appNavigation = (AppNavigation) getActivity();
        appNavigation.popBacksStackTillFragment(parentTag);
    }

    private void startTimer(){
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's background thread, so the switch to the failed
                // screen is posted to the main looper, where views may be changed.
                Handler handler = new Handler(ApplicationEx.getAppContext().getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFotaFailed();
                    }
                });
            }
        };
        // 15 minutes is 900000 ms; the task runs once, not repeatedly.
        long delay = TimeUnit.MINUTES.toMillis(15);
        timer.schedule(timerTask, delay);
    }

    private void stopTimer(){
        // Null-safe so it can run from both onFotaSuccess and onStop; nulling the field is what
        // lets onStart restart the timeout.
        if(timer != null){
            timer.cancel();
        }
        timer = null;
    }

    @Override public void onResume() {
        super.onResume();
        // Registered only while resumed, so broadcasts sent while paused are not handled here.
        IntentFilter intentFilter = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override public void onPause() {
        super.onPause();

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // that case is ignored.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver was not registered
        }

    }

    @Override public void onStart() {
        super.onStart();
        // After onStop cancelled the timer, check for an idle state missed while stopped, else
        // restart the timeout.
        if(timer == null && !fotaCompleted){
            if(Data.getInstance().getActiveMower().getStatus().getFotaState() == FotaState.idle){
                onFotaSuccess();
            } else {
                startTimer();
            }
        }
    }

    @Override public void onStop() {
        // Cancelling here means the timeout never fires while the fragment is stopped; onStart
        // decides again.
        stopTimer();
        super.onStop();
    }
}
