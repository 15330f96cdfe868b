/*
 * Guides the user through starting a firmware update: it shows parking instructions until the
 * mower is in its charging station, then enables install. Park and install commands go through the
 * activity-scoped FotaInstructionsViewModel, and their outcomes come back as responses on its
 * LiveData. onApiResponse turns each response into a snackbar or, on install success, opens the
 * progress screen. A status broadcast received while resumed refreshes the UI. The spinner shown
 * when a command is sent is dismissed by the next new response or status broadcast.
 */
package com.ralravo.dss.amc.app.fragments.fota;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.MowerStateHelper;
import com.ralravo.dss.amc.app.viewmodels.fota.FotaInstructionsViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.fota.FotaInstructionsViewApiResponse;

public class FirmwareUpdateInstructionFragment extends BaseFragment {

    /**
     * Argument key for the caller's fragment tag, which is passed on unchanged to the progress
     * screen.
     */
    public static final String ARG_PARENT_FRAGMENT_TAG = "parent_fragment_tag";
    private static final String TAG = "FirmwareUpdateInstructionFragment";

    private View rootView;

    // UI Changing Variables
    @BindView(R.id.button_park_mower)
    Button parkMowerButton;
    @BindView(R.id.button_installNow)
    Button installSwUpdateButton;
    @BindView(R.id.text_instructions)
    TextView textInstructions;

    /**
     * Firmware version captured when install is pressed, then handed to the progress screen.
     */
    private String fotaUpdateVersion;

    private Snackbar mowerStoppedSnackBar;
    private Snackbar mowerParkingSnackBar;

    private SpinnerDialog spinnerDialog;

    private FotaInstructionsViewModel fotaUpdateInstructionViewModel;

    /**
     * Compared by reference in the observer, so a response object that was already handled is not
     * processed again.
     */
    private FotaInstructionsViewApiResponse lastHandledApiResponse;

    public static FirmwareUpdateInstructionFragment newInstance(String parentFragmentTag) {
        Bundle args = new Bundle();
        args.putString(ARG_PARENT_FRAGMENT_TAG, parentFragmentTag);
        FirmwareUpdateInstructionFragment instance = new FirmwareUpdateInstructionFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, the view model outlives this fragment and can still hold a
        // response from an earlier visit.
        fotaUpdateInstructionViewModel = new ViewModelProvider(getActivity()).get(FotaInstructionsViewModel.class);
        // A response stored before this screen was opened belongs to an earlier visit.
        lastHandledApiResponse = fotaUpdateInstructionViewModel.getApiResponseLiveData().getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // initializeUi must run before updateUi, because updateUi dismisses the snackbars that
        // initializeUi creates.
        rootView = inflater.inflate(R.layout.fragment_firmware_update_instructions, container, false);
        ButterKnife.bind(this, rootView);
        initializeUi();
        updateUi();

        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A newly attached observer receives the latest stored response; a response already
        // handled, or stored before this fragment was created, is skipped.
        fotaUpdateInstructionViewModel.getApiResponseLiveData()
                .observe(getViewLifecycleOwner(), new Observer<FotaInstructionsViewApiResponse>() {
                    @Override
                    public void onChanged(FotaInstructionsViewApiResponse fotaInstructionsViewApiResponse) {
                        // When the view is recreated, for example after returning from the
                        // progress screen on the back stack, the observer is given the same object
                        // again, and it is skipped here.
                        if (fotaInstructionsViewApiResponse == lastHandledApiResponse) {
                            return;
                        }
                        lastHandledApiResponse = fotaInstructionsViewApiResponse;
                        onApiResponse(fotaInstructionsViewApiResponse);

                        if (spinnerDialog != null) {
                            spinnerDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Initialize UI Components
     */
    private void initializeUi() {
        // Both snackbars are indefinite and anchored to the activity content, so they stay until
        // updateUi or onDestroyView dismisses them.
        View anchorViewForSnackBar = getActivity().findViewById(android.R.id.content);

        mowerStoppedSnackBar = Snackbar.make(anchorViewForSnackBar, getString(R.string.error_mower_is_stopped), Snackbar.LENGTH_INDEFINITE);
        mowerParkingSnackBar = Snackbar.make(anchorViewForSnackBar,
                getString(R.string.progress_parking_mower), Snackbar.LENGTH_INDEFINITE);

    }

    /**
     * Update UI Components
     */
    private void updateUi() {
        // Update button and text if Mower is in charging station
        if (fotaUpdateInstructionViewModel.getStateHelper().isMowerInChargingStation()) {
            mowerParkingSnackBar.dismiss();
            parkMowerButton.setVisibility(View.GONE);

            textInstructions.setText(R.string.msg_firmware_update_start_info);
            installSwUpdateButton.setEnabled(true);
            installSwUpdateButton.setClickable(true);
            installSwUpdateButton.setAlpha(1.0f);
        } else {
            parkMowerButton.setVisibility(View.VISIBLE);
            textInstructions.setText(R.string.msg_firmware_update_parkMower_info);
            // While the mower is away from the station, the install button is made unclickable and
            // dimmed to half opacity.
            installSwUpdateButton.setClickable(false);
            installSwUpdateButton.setAlpha(0.5f);
        }

        // Dismiss push snackBar if mower not stopped or in Error State
        if (!fotaUpdateInstructionViewModel.getStateHelper().isStopped() && !fotaUpdateInstructionViewModel.getStateHelper().isInErrorState()) {
            mowerStoppedSnackBar.dismiss();
        }
    }

    /**
     * Button Click Event
     */
    @OnClick(R.id.button_installNow)
    protected void installButtonPressed() {
        Mower mower = Data.getInstance().getActiveMower();

        // A battery level of 20 or less blocks the install: 20 shows the low-battery snackbar,
        // while 21 goes on to the stopped check.
        if (mower.getStatus().getBatteryLevel() <= 20) {
            Snackbar.make(getActivity().findViewById(android.R.id.content), getString(R.string.error_low_battery),
                    Snackbar.LENGTH_LONG).show();
        } else if (new MowerStateHelper(mower.getStatus(), mower.getSchedule(), mower.getCapabilities(),
                Data.getInstance().getMowerConnection().isConnectedToBluetooth()).isStopped()) {
            // Mower is stopped, so the update cannot be installed yet
            mowerStoppedSnackBar.show();
        } else {
            // The version is read before the command is sent; the spinner then waits for the view
            // model's response.
            fotaUpdateVersion = mower.getStatus().getFirmwareUpdateVersion();
            fotaUpdateInstructionViewModel.sendInstallSoftwareCommand();
            spinnerDialog = SpinnerDialog.show(getContext(), "");
        }
    }

    /**
     * Button Click
     */
    @OnClick(R.id.button_park_mower)
    protected void parkButtonPressed() {
        // If parking is not allowed, the stopped snackbar is shown instead of sending the command.
        if (fotaUpdateInstructionViewModel.getStateHelper().isParkButtonEnabled()) {
            spinnerDialog = SpinnerDialog.show(getContext(), "");
            fotaUpdateInstructionViewModel.sendParkMowerCommand();
        } else {
            mowerStoppedSnackBar.show();
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_firmware_update);
    }

    /**
     * Android System Callback
     */
    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered only while resumed. onPause unregisters it and catches the
        // IllegalArgumentException raised when it was not registered.
        IntentFilter intentFilter = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Android System Callback
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver was not registered
        }
    }

    /**
     * Android System Callback
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mowerParkingSnackBar.dismiss();
        mowerStoppedSnackBar.dismiss();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                // The action must match the filter string registered in onResume.
                if (intent.getAction().equals("MOWER_STATUS_UPDATED")) {
                    updateUi();
                    if (spinnerDialog != null) {
                        spinnerDialog.dismiss();
                    }
                }
            }
        }
    };

    private void onApiResponse(FotaInstructionsViewApiResponse apiResponse) {
        // Statuses other than these four are ignored.
        switch (apiResponse.getApiStatus()) {
            case SEND_PARK_MOWER_COMMAND_SUCCESS:
                mowerParkingSnackBar.show();
                break;
            case SEND_PARK_MOWER_COMMAND_FAILURE:
                Snackbar.make(getActivity().findViewById(android.R.id.content), getString(R.string.error_parking_mower_failed),
                        Snackbar.LENGTH_LONG).show();
                break;
            case SEND_INSTALL_FOTA_COMMAND_SUCCESS:
                showFotaProgressFragment();
                break;
            case SEND_INSTALL_FOTA_COMMAND_FAILURE:
                Snackbar.make(getActivity().findViewById(android.R.id.content), getString(R.string.error_mower_failed_to_install_update),
                        Snackbar.LENGTH_LONG).show();
                break;
        }
    }

    private void showFotaProgressFragment() {
        // Needs the arguments set by newInstance. addToBackStack lets the back button return here,
        // where lastHandledApiResponse stops the same success from opening this screen again.
        FotaInProgressFragment fotaInProgressFragment = FotaInProgressFragment.newInstance(
                getArguments().getString(ARG_PARENT_FRAGMENT_TAG), fotaUpdateVersion);

        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fotaInProgressFragment, FotaInProgressFragment.TAG)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }


}
