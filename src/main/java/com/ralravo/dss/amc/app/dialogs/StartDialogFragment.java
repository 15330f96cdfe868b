/*
 * Builds the start dialog from DialogStartBinding and fills its two duration rows with buttons
 * inflated from item_duration_button, each wired to a MowerConnection start command from the Data
 * singleton. Each command gets a ResponseListener from startListener. When the reply comes, that
 * listener logs it to analytics with an area label and a duration label, then passes it to the
 * listener given through setListener. With no listener set, the reply is dropped.
 */
package com.ralravo.dss.amc.app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.DialogStartBinding;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.helpers.StartParkDialogHelper;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerConnection;
import com.ralravo.dss.amc.data.MowerInterface;

/**
 * Start options for mowers without an EPOS map: the main area on its schedule, the main area for
 * one of the fixed durations, or the secondary area, which is offered over Bluetooth only. Every
 * option sends its command and closes the dialog at once, without waiting for the mower's reply.
 */
public class StartDialogFragment extends DialogFragment {

    /**
     * Area and duration labels for AnalyticsHelper; fixed-duration buttons send their minute count
     * as text instead, so 30 is logged as "30".
     */
    private static final String MAIN_AREA_ANALYTICS = "main";
    private static final String SECONDARY_AREA_ANALYTICS = "secondary";
    private static final String TIMER_ANALYTICS = "timer";
    private static final String FOREVER_ANALYTICS = "forever";

    /**
     * Read when the reply arrives, not at click time, so a listener set after the click still
     * hears the reply.
     */
    MowerInterface.ResponseListener listener;

    public void setListener(MowerInterface.ResponseListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        DialogStartBinding binding = DialogStartBinding.inflate(getActivity().getLayoutInflater());
        MowerConnection connection = Data.getInstance().getMowerConnection();

        // The schedule-based start is logged with the duration label "timer".
        binding.buttonStartMainArea.setOnClickListener(v -> {
            connection.startMainArea(startListener(MAIN_AREA_ANALYTICS, TIMER_ANALYTICS));
            dismiss();
        });
        // false routes these buttons to startMainAreaOverrideTimer rather than startSecondaryArea.
        addDurationButtons(binding.layoutOverrideTimerDuration, StartParkDialogHelper.DurationTimes, false);

        // The secondary area commands fail without a Bluetooth link, so they are not offered then.
        binding.layoutSecondaryArea.setVisibility(connection.isConnectedToBluetooth() ? View.VISIBLE : View.GONE);
        // The secondary row is filled even while hidden; the battery-empty button is appended
        // after the fixed durations, so it comes last.
        addDurationButtons(binding.layoutSecondaryAreaDuration, StartParkDialogHelper.zMowerDurationTimes, true);
        // attachToRoot is false, so the button comes back unattached and is placed by the addView
        // call below.
        Button buttonForever = (Button) getActivity().getLayoutInflater().inflate(R.layout.item_duration_button, binding.layoutSecondaryAreaDuration, false);
        buttonForever.setText(R.string.dashboard_start_dialog_secondary_area_until_battery_empty);
        buttonForever.setOnClickListener(v -> {
            connection.startSecondaryAreaForever(startListener(SECONDARY_AREA_ANALYTICS, FOREVER_ANALYTICS));
            dismiss();
        });
        binding.layoutSecondaryAreaDuration.addView(buttonForever);

        builder.setView(binding.getRoot());
        return builder.create();
    }

    /**
     * One button per duration, in array order; each value is sent as minutes.
     */
    private void addDurationButtons(LinearLayout layout, int[] durations, boolean secondaryArea) {
        for (int duration : durations) {
            Button button = (Button) getActivity().getLayoutInflater().inflate(R.layout.item_duration_button, layout, false);
            button.setText(StartParkDialogHelper.getDurationString(getContext(), duration));
            button.setOnClickListener(v -> {
                // The connection is fetched again from Data at click time rather than taken from
                // onCreateDialog.
                MowerConnection connection = Data.getInstance().getMowerConnection();
                if (secondaryArea) {
                    // Each lambda captures its own loop value of duration, so each button sends
                    // its own minutes.
                    connection.startSecondaryArea(duration, startListener(SECONDARY_AREA_ANALYTICS, String.valueOf(duration)));
                } else {
                    connection.startMainAreaOverrideTimer(duration, startListener(MAIN_AREA_ANALYTICS, String.valueOf(duration)));
                }
                dismiss();
            });
            layout.addView(button);
        }
    }

    /**
     * The reply may arrive after dismiss(), so the callbacks touch only listener and Data.
     */
    private MowerInterface.ResponseListener startListener(String area, String duration) {
        return new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                // Analytics is only logged when a listener is set, before the listener is told.
                if (listener != null) {
                    AnalyticsHelper.mower_started(area, duration, Data.getInstance().getMowerConnection().isConnectedToBluetooth(),
                            Data.getInstance().getMowerConnection().hasBackendConnection());
                    listener.success();
                }
            }

            @Override
            public void failure() {
                // Failures are logged with the link state only; area and duration are not sent.
                if (listener != null) {
                    AnalyticsHelper.mower_started_failed(Data.getInstance().getMowerConnection().isConnectedToBluetooth(),
                            Data.getInstance().getMowerConnection().hasBackendConnection());
                    listener.failure();
                }
            }
        };
    }
}
