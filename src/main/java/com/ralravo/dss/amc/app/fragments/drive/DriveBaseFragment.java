/*
 * Base for mower-driving screens on a map. It inflates a shared layout with a joystick, undock
 * button, draw icon, signal view and disconnected banner, and binds them to a DriveViewModel.
 * Joystick readings become driver directives, and drive start or stop events enable the joystick
 * and start or stop a Driver bound to the lifecycle. While resumed, connection and operator-login
 * broadcasts are passed to the view model, which can request a PIN entry activity whose result is
 * handled here. Once the map is ready, its zoom is fixed and it shows the reference station, the
 * mower position and the site.
 */
package com.ralravo.dss.amc.app.fragments.drive;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.PinEntryActivity;
import com.ralravo.dss.amc.app.enums.MowerDimensionCoordinateType;
import com.ralravo.dss.amc.app.fragments.base.BaseEposMapViewFragment;
import com.ralravo.dss.amc.app.fragments.interfaces.BackPressInterface;
import com.ralravo.dss.amc.app.helpers.DriveHelper;
import com.ralravo.dss.amc.app.viewmodels.drive.DriveViewModel;
import com.ralravo.dss.amc.app.views.DriveJoystick;
import com.ralravo.dss.amc.app.views.DriveSignals;
import com.ralravo.dss.amc.blelib.domain.site.Position;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.tasks.IsOperatorLoggedInTask;
import com.ralravo.dss.amc.domain.model.p3.Driver;

public abstract class DriveBaseFragment extends BaseEposMapViewFragment implements BackPressInterface {

    /**
     * Request code matched in onActivityResult to recognise the PIN entry result.
     */
    private static final int ENTER_PIN_REQUEST_CODE = 3349;
    protected DriveJoystick driveJoystick;
    protected Button undockButton;
    protected ViewGroup layoutDisconnected;
    protected ImageView drawIcon;
    protected DriveSignals driveSignalsView;
    protected View rootView;
    private IsOperatorLoggedInTask isOperatorLoggedInTask;
    private DriveViewModel driveViewModel;

    /**
     * One receiver serves both actions by comparing the action string; a null action is ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction() != null && intent.getAction().equals("CONNECTION_STATUS_CHANGED")) {
                driveViewModel.connectionStateChanged();
            }

            if (intent.getAction() != null && intent.getAction().equals("OPERATOR_NOT_LOGGED_IN")) {
                driveViewModel.handleOperatorNotLoggedIn();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // All views are looked up before init, because the observers registered there update them.
        rootView = inflater.inflate(R.layout.fragment_drive_base, container, false);
        MapView mapView = rootView.findViewById(R.id.mapView);
        driveJoystick = rootView.findViewById(R.id.driveJoystick);
        drawIcon = rootView.findViewById(R.id.image_draw);
        undockButton = rootView.findViewById(R.id.undock_button);
        driveSignalsView = rootView.findViewById(R.id.driveSignalsView);
        layoutDisconnected = rootView.findViewById(R.id.layoutDisconnected);

        rootView.findViewById(R.id.btn_back).setOnClickListener(view -> onBackPressed());
        undockButton.setOnClickListener(v -> driveViewModel.onUnDockButtonPressed());

        setupMapView(mapView);
        // The task observes this fragment's lifecycle; onActivityResult tells it to skip its next
        // broadcast.
        isOperatorLoggedInTask = new IsOperatorLoggedInTask();
        getLifecycle().addObserver(isOperatorLoggedInTask);

        init();
        return rootView;
    }

    private void init() {
        setMowerPositionCentered(true);

        driveViewModel = new ViewModelProvider(this, viewModelFactory).get(DriveViewModel.class);
        // The subclass's coordinate type reaches the view model before any mower position is
        // requested.
        driveViewModel.setMowerDimensionCoordinateType(getMowerDimensionCoordinateType());
        driveViewModel.pauseMowerGetEventOnFailure().observe(getViewLifecycleOwner(), o -> {
            Toast.makeText(getContext(), R.string.drive_mower_could_not_drive_stopped_error, Toast.LENGTH_LONG).show();
        });

        // The driver wraps the shared mower connection and follows this fragment's lifecycle; the
        // same instance goes to the view model and is started or stopped by drive events below.
        Driver driver = new Driver(Data.getInstance().getMowerConnection());
        getLifecycle().addObserver(driver);
        driveViewModel.setDriver(driver);

        driveViewModel.getReferenceStationSignalQualityLiveData().observe(getViewLifecycleOwner(), this::updateRSSignalUI);
        driveViewModel.getActionButtonsChangedData().observe(getViewLifecycleOwner(), actionButtonStatus -> {
            // HIDDEN hides both buttons and UNDOCK shows only undock. Any other status hides
            // undock, and recording screens then show the draw icon, enabled only for
            // DROP_POINT_POSSIBLE.
            if (actionButtonStatus == DriveViewModel.ActionButtonStatus.HIDDEN) {
                undockButton.setVisibility(View.GONE);
                drawIcon.setVisibility(View.GONE);
                return;
            }

            if (actionButtonStatus == DriveViewModel.ActionButtonStatus.UNDOCK) {
                undockButton.setVisibility(View.VISIBLE);
                drawIcon.setVisibility(View.GONE);
                return;
            }

            undockButton.setVisibility(View.GONE);
            if (isRecordingSiteObject()) {
                drawIcon.setVisibility(View.VISIBLE);
                drawIcon.setEnabled(actionButtonStatus == DriveViewModel.ActionButtonStatus.DROP_POINT_POSSIBLE);
            }
        });

        // The banner shows the disconnected text while the mower is not connected and hides once
        // it is connected.
        driveViewModel.getMowerConnectionStatusEvent().observe(getViewLifecycleOwner(), connected -> {
            if (connected) {
                layoutDisconnected.setVisibility(View.GONE);
            } else {
                layoutDisconnected.setVisibility(View.VISIBLE);
                TextView textViewDisconnected = layoutDisconnected.findViewById(R.id.textViewDisconnected);
                textViewDisconnected.setText(R.string.settings_bluetooth_disconnected);
            }
        });

        driveViewModel.getEnterPinCodeRequiredEvent().observe(getViewLifecycleOwner(), o -> {
            startActivityForResult(PinEntryActivity.getAsIntent(getContext()), ENTER_PIN_REQUEST_CODE);
        });

        // Any event other than START disables the joystick and stops the driver.
        driveViewModel.getDriveEvent().observe(getViewLifecycleOwner(), driveEvent -> {
            if (driveEvent == DriveViewModel.DriveEvent.START) {
                driveJoystick.setEnabled(true);
                driver.start();
            } else {
                driveJoystick.setEnabled(false);
                driver.stop();
            }
        });
    }

    private void updateRSSignalUI(Integer quality) {
        if (quality != null) {
            driveSignalsView.updateRsSignal(quality);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == ENTER_PIN_REQUEST_CODE) {

            // A cancel or a blocked mower makes the login task skip its next broadcast and shows a
            // message; other result codes do nothing here, and super is called in every case.
            switch (resultCode) {
                case Activity.RESULT_CANCELED:
                    isOperatorLoggedInTask.skipNextBroadCast();
                    Toast.makeText(getContext(), R.string.enter_mower_pin, Toast.LENGTH_SHORT).show();
                    break;
                case PinEntryActivity.RESULT_MOWER_BLOCKED:
                    isOperatorLoggedInTask.skipNextBroadCast();
                    Toast.makeText(getContext(), R.string.pin_entry_blocked, Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract MowerDimensionCoordinateType getMowerDimensionCoordinateType();

    protected abstract boolean isRecordingSiteObject();

    /**
     * A null position leaves the signal view unchanged.
     */
    private void updateUiForAccuracy(Position mowerPosition) {
        if (mowerPosition != null) {
            driveSignalsView.updateEposSignal(mowerPosition.getAccuracy());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume; onMapReady requests it again once its observers exist.
        driveViewModel.getMowerPosition();

        // The joystick listener is set again on every resume.
        initListeners();

        // The same receiver is registered for each action, so broadcasts reach it only between
        // resume and pause.
        IntentFilter connectionChangedFilter = new IntentFilter("CONNECTION_STATUS_CHANGED");
        getActivity().registerReceiver(broadcastReceiver, connectionChangedFilter);
        IntentFilter isOperatorLoggedInChangedFilter = new IntentFilter("OPERATOR_NOT_LOGGED_IN");
        getActivity().registerReceiver(broadcastReceiver, isOperatorLoggedInChangedFilter);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is swallowed so pause still completes.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Finishes the whole host activity, not just this fragment, and does nothing once the fragment
     * is detached.
     */
    protected void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void initListeners() {
        // Each joystick reading (x, y) is mapped by DriveHelper to directives that are sent to the
        // view model.
        driveJoystick.setOnJoystickPressedListener((xDirection, yDirection) ->
                driveViewModel.setDriverDirectives(DriveHelper.getDriverDirectives(xDirection, yDirection)));
    }

    /**
     * Vibrates for 50 ms: Android O and later take a VibrationEffect, while older versions take
     * the duration directly.
     */
    void hapticFeedback() {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(50);
        }
    }

    void playNotificationSound() {
        // A new player is created for each call and released when playback completes, so repeated
        // points don't accumulate players.
        MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.drop_point_notification);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);

        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style_edit));
        // Minimum and maximum zoom are both 21, which fixes the zoom; tilt and rotate gestures are
        // disabled as well.
        googleMap.setMinZoomPreference(21.0F);
        googleMap.setMaxZoomPreference(21.0F);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        driveViewModel.getInstalledReferenceStationLiveData().observe(getViewLifecycleOwner(), referenceStation -> {
            if (referenceStation != null) {
                setReferenceStationPosition(referenceStation.getPositionLatLng());
            }
        });

        driveViewModel.getMowerLocalPositionLiveData().observe(getViewLifecycleOwner(), mowerPosition -> {
            drawMowerPositionOnMap(mowerPosition);
            updateUiForAccuracy(mowerPosition);
        });
        driveViewModel.getSiteMapLiveData().observe(getViewLifecycleOwner(), site -> {
            if (site != null) {
                // The second argument is true only on screens that are not recording; a null site
                // shows an error toast instead.
                drawSiteOnMap(site, !isRecordingSiteObject());
            } else {
                Toast.makeText(getContext(), R.string.message_failed_to_get_site, Toast.LENGTH_SHORT).show();
            }
        });

        // Requested after the observers above are attached, so the result reaches them.
        driveViewModel.getMowerPosition();
    }
}
