/*
 * Displays live sensor readings of the mower, such as battery voltage and current, loop and
 * charging-station signals, up to three guide wires, incline, waist angle, collision and lift
 * status, taken from MowerSensorDataViewModel. onCreateView binds views and starts observing the
 * view model's sensor LiveData; a non-null reading fills every field through updateUi, while null
 * shows the no-data message, plus the disconnected message when the connected mower has no
 * Bluetooth link. While resumed, a broadcast receiver listens for CONNECTION_STATUS_CHANGED and
 * MOWER_STATUS_UPDATED and, on either, subscribes again to that LiveData. SensorDataHelper turns
 * status values into display text.
 */
package com.ralravo.dss.amc.app.fragments.details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.helpers.SensorDataHelper;
import com.ralravo.dss.amc.app.viewmodels.MowerSensorDataViewModel;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.domain.model.app.UnitHandler;
import com.ralravo.dss.amc.domain.model.awd.SensorData;

public class MowerSensorDataFragment extends Fragment {
    private static final String TAG = MowerSensorDataFragment.class.getSimpleName();

    @BindView(R.id.batteryVoltageValue)
    TextView batteryVoltageValue;
    @BindView(R.id.batteryCurrentValue)
    TextView batteryCurrentValue;
    @BindView(R.id.guideWire1Value)
    TextView guideWire1Value;
    @BindView(R.id.guideWire2Value)
    TextView guideWire2Value;
    @BindView(R.id.guideWire3Value)
    TextView guideWire3Value;
    @BindView(R.id.guideWire1VisibilityGroup)
    Group guideWire1VisibilityGroup;
    @BindView(R.id.guideWire2VisibilityGroup)
    Group guideWire2VisibilityGroup;
    @BindView(R.id.guideWire3VisibilityGroup)
    Group guideWire3VisibilityGroup;
    @BindView(R.id.signalQualityValue)
    TextView signalQualityValue;
    @BindView(R.id.boundaryLoopValue)
    TextView boundaryLoopValue;
    @BindView(R.id.chargingStationSignalValue)
    TextView chargingStationSignalValue;
    @BindView(R.id.inclineValue)
    TextView inclineValue;
    @BindView(R.id.waistAngleValue)
    TextView waistAngleValue;
    @BindView(R.id.waistAngleLabel)
    TextView waistAngleLabel;
    @BindView(R.id.collisionStatusValue)
    TextView collisionStatusValue;
    @BindView(R.id.liftStatusValue)
    TextView liftStatusValue;
    @BindView(R.id.textview_disconnected)
    View disconnectedMessage;
    @BindView(R.id.textview_no_sensor_data)
    View noSensorDataMessage;

    /**
     * Created in onCreateView with that view's context, before any observer callback can reach
     * updateUi or updateGuideUi.
     */
    private SensorDataHelper sensorDataHelper;
    private MowerSensorDataViewModel viewModel;

    public MowerSensorDataFragment() {
        // Required empty public constructor
    }

    public static MowerSensorDataFragment newInstance() {
        MowerSensorDataFragment fragment = new MowerSensorDataFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is reused when the view is
        // recreated.
        viewModel = new ViewModelProvider(this).get(MowerSensorDataViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mower_details_sensor_data, container, false);
        ButterKnife.bind(this, rootView);

        // Must exist before getSensorDataAndUpdateView, whose callbacks call updateUi and
        // updateGuideUi, which both use it.
        sensorDataHelper = new SensorDataHelper(getContext());

        getSensorDataAndUpdateView();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so broadcasts are handled only while the
        // fragment is in the foreground. Both actions go to the same receiver, which checks the
        // action itself.
        IntentFilter intentFilter = new IntentFilter("CONNECTION_STATUS_CHANGED");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);

        IntentFilter intentFilterUpdated = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, intentFilterUpdated);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // broadcast receiver has already been unregistered
        }
    }

    private void getSensorDataAndUpdateView() {
        // The observer is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed and cannot touch views that are no longer shown.
        viewModel.getSensorLiveData().observe(getViewLifecycleOwner(), new Observer<SensorData>() {
            @Override
            public void onChanged(SensorData sensorData) {

                if (sensorData != null) {
                    // The argument means data was received: true hides both messages.
                    showHideDisconnectMessage(true);
                    updateUi(sensorData);
                } else {
                    showHideDisconnectMessage(false);
                }
            }
        });
    }

    private void updateUi(SensorData sensorData) {
        // getString needs an attached fragment and throws otherwise, so a late callback after
        // detaching returns early.
        if (!isAdded()) {
            return;
        }

        // Numeric readings go through format string resources, while the loop and status fields go
        // through sensorDataHelper.
        batteryVoltageValue.setText(getString(R.string.unit_temperature_format_volt, sensorData.battery.voltage));
        batteryCurrentValue.setText(getString(R.string.unit_temperature_format_milli_ampere, sensorData.battery.current));
        signalQualityValue.setText(getString(R.string.unit_percent_format, sensorData.loop.loopSignalQuality));
        boundaryLoopValue.setText(sensorDataHelper.getString(sensorData.loop.boundaryLoop));

        updateGuideUi(sensorData.loop.guideStatuses);

        chargingStationSignalValue.setText(sensorDataHelper.getString(sensorData.loop.chargingStationSignal));

        // The reading is passed through UnitHandler.degreeToPercentage before being shown with the
        // same percent format used for signal quality.
        inclineValue.setText(getString(R.string.unit_percent_format,
                UnitHandler.degreeToPercentage(sensorData.advanced.inclineValue)));
        // A null waist angle hides both the label and the value. The else branch makes them
        // visible again.
        if (sensorData.advanced.waistAngle == null) {
            waistAngleLabel.setVisibility(View.GONE);
            waistAngleValue.setVisibility(View.GONE);
        } else {
            waistAngleLabel.setVisibility(View.VISIBLE);
            waistAngleValue.setVisibility(View.VISIBLE);
            // Math.abs drops the sign, so waist angles of -12 and 12 both display as 12 in the
            // degree format.
            waistAngleValue.setText(getString(R.string.unit_format_degree, Math.abs(sensorData.advanced.waistAngle)));
        }

        collisionStatusValue.setText(sensorDataHelper.getString(sensorData.advanced.collisionStatus));

        liftStatusValue.setText(sensorDataHelper.getString(sensorData.advanced.liftStatus));
    }

    /**
     * For example, two entries show rows one and two and hide row three, and an empty array hides
     * all three. The array itself must not be null, since its length is read directly.
     */
    private void updateGuideUi(SensorData.GuideStatus[] guideStatuses) {
        // Shows one row per reported guide wire, up to three, and ignores any further entries.
        // Rows for wires that are not reported are hidden.
        if (guideStatuses.length >= 1) {
            guideWire1VisibilityGroup.setVisibility(View.VISIBLE);
            guideWire1Value.setText(sensorDataHelper.getString(guideStatuses[0]));
        } else {
            guideWire1VisibilityGroup.setVisibility(View.GONE);
        }
        if (guideStatuses.length >= 2) {
            guideWire2VisibilityGroup.setVisibility(View.VISIBLE);
            guideWire2Value.setText(sensorDataHelper.getString(guideStatuses[1]));
        } else {
            guideWire2VisibilityGroup.setVisibility(View.GONE);
        }
        if (guideStatuses.length >= 3) {
            guideWire3VisibilityGroup.setVisibility(View.VISIBLE);
            guideWire3Value.setText(sensorDataHelper.getString(guideStatuses[2]));
        } else {
            guideWire3VisibilityGroup.setVisibility(View.GONE);
        }
    }

    /**
     * The null checks keep an intent without an action from throwing on equals; both recognised
     * actions trigger the same refresh.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("CONNECTION_STATUS_CHANGED")) {
                getSensorDataAndUpdateView();
            }
            if (intent.getAction() != null && intent.getAction().equals("MOWER_STATUS_UPDATED")) {
                getSensorDataAndUpdateView();
            }
        }
    };

    /**
     * With no data, noSensorDataMessage is always shown and disconnectedMessage only when the
     * connected mower's connection reports no Bluetooth link, so a connected mower without
     * readings shows just the no-data message.
     */
    void showHideDisconnectMessage(boolean hasReceivedSensorData) {
        if (hasReceivedSensorData) {
            disconnectedMessage.setVisibility(View.GONE);
            noSensorDataMessage.setVisibility(View.GONE);
        } else {
            noSensorDataMessage.setVisibility(View.VISIBLE);
            if (Data.getInstance().getConnectedMower().getMowerConnection().isConnectedToBluetooth()) {
                disconnectedMessage.setVisibility(View.GONE);
            } else {
                disconnectedMessage.setVisibility(View.VISIBLE);
            }
        }
    }

}
