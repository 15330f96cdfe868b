/*
 * Lets the user park the mower until further notice, until the next scheduled start, or for one of
 * a fixed set of durations. Each choice sends a command through the shared mower connection and
 * closes the dialog at once. The mower's answer arrives later and goes to the caller's listener,
 * together with an analytics event. Create the dialog through newInstance so the charging-station
 * flag is in its arguments. Call setListener before showing it, because without a listener neither
 * the callback nor the analytics event happens.
 */
package com.ralravo.dss.amc.app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.helpers.StartParkDialogHelper;
import com.ralravo.dss.amc.app.viewmodels.DashboardViewModel;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

public class ParkDialogFragment extends DialogFragment {

    /**
     * Analytics labels for the two open-ended park modes; a timed park uses its minute count as
     * the label instead.
     */
    public static final String TIMER_ANALYTICS = "timer";
    public static final String FOREVER_ANALYTICS = "forever";

    /**
     * Argument key for the flag that switches the title to the charging-station wording.
     */
    private static final String HAS_EPOS = "Has_EPOS";

    @BindView(R.id.btn_next_timer)
    Button buttonNextTimer;

    @BindView(R.id.layoutDuration)
    LinearLayout layoutDuration;

    @BindView(R.id.txt_dialog_title)
    TextView txtDialogTitle;

    private boolean hasEpos = false;
    /**
     * Receives the outcome of whichever park command was sent; if it stays null, outcomes are
     * ignored.
     */
    MowerInterface.ResponseListener listener;
    /**
     * Scoped to this fragment, so it is a separate instance from any DashboardViewModel held by
     * the activity.
     */
    DashboardViewModel model;

    public static ParkDialogFragment newInstance(boolean hasEpos) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(HAS_EPOS, hasEpos);
        ParkDialogFragment fragment = new ParkDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(MowerInterface.ResponseListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_park, null);
        ButterKnife.bind(this, view);
        // Created before initViews, which asks it whether to offer the next-schedule option.
        model = new ViewModelProvider(this).get(DashboardViewModel.class);

        initViews();

        builder.setView(view);
        return builder.create();
    }

    private void initViews() {
        // If the arguments are missing, hasEpos stays false and the default title is kept.
        if (getArguments() != null)
            hasEpos = getArguments().getBoolean(HAS_EPOS, false);

        // The next-timer button shows only when showStartNextSchedule is true; GONE also removes
        // the space the button would take in the layout.
        if (model.showStartNextSchedule()) {
            buttonNextTimer.setVisibility(View.VISIBLE);
        } else {
            buttonNextTimer.setVisibility(View.GONE);
        }

        if (hasEpos)
            txtDialogTitle.setText(R.string.dashboard_park_at_charging_station_title);

        addDurationButtons();
    }

    /**
     * Adds one button for each entry in StartParkDialogHelper.DurationTimes, in array order,
     * labelled with the formatted duration. A click parks the mower for that many minutes.
     */
    private void addDurationButtons() {
        for (int index = 0; index < StartParkDialogHelper.DurationTimes.length; index++) {
            // Declared inside the loop and effectively final, so each button's click handler keeps
            // its own value.
            int duration = StartParkDialogHelper.DurationTimes[index];
            String stringDuration = StartParkDialogHelper.getDurationString(getContext(), duration);
            // Inflated with the container as parent but not attached, so the item layout's
            // parameters apply and addView then attaches the button.
            Button button = (Button) getActivity().getLayoutInflater().inflate(R.layout.item_duration_button, layoutDuration, false);
            button.setText(stringDuration);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parkWithDuration(duration);
                }
            });
            layoutDuration.addView(button);
        }
    }

    @OnClick(R.id.btn_until_further_notice)
    protected void untilFurtherNoticeClicked() {
        Data.getInstance().getMowerConnection().parkUntilFurtherNotice(new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                if (listener != null) {
                    AnalyticsHelper.mower_parked(FOREVER_ANALYTICS, Data.getInstance().getMowerConnection().isConnectedToBluetooth(),
                            Data.getInstance().getMowerConnection().hasBackendConnection());
                    listener.success();
                }
            }

            @Override
            public void failure() {
                if (listener != null) {
                    AnalyticsHelper.mower_parked_failed(Data.getInstance().getMowerConnection().isConnectedToBluetooth(),
                            Data.getInstance().getMowerConnection().hasBackendConnection());
                    listener.failure();
                }
            }
        });
        // Closes the dialog right after sending, without waiting for the answer; the callback
        // reads this fragment's listener field when the answer comes.
        dismiss();
    }

    @OnClick(R.id.btn_next_timer)
    protected void startOnNextTimerClicked() {
        Data.getInstance().getMowerConnection().parkUntilNextStart(new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                if (listener != null) {
                    AnalyticsHelper.mower_parked(TIMER_ANALYTICS, Data.getInstance().getMowerConnection().isConnectedToBluetooth(),
                            Data.getInstance().getMowerConnection().hasBackendConnection());
                    listener.success();
                }
            }

            @Override
            public void failure() {
                if (listener != null) {
                    AnalyticsHelper.mower_parked_failed(Data.getInstance().getMowerConnection().isConnectedToBluetooth(),
                            Data.getInstance().getMowerConnection().hasBackendConnection());
                    listener.failure();
                }
            }
        });
        dismiss();
    }

    /**
     * Parks the mower for durationMins minutes. On success the analytics label is the minute count
     * as text, so a durationMins of 180 is logged as "180".
     */
    private void parkWithDuration(int durationMins) {
        Data.getInstance().getMowerConnection().parkWithDuration(durationMins, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                if (listener != null) {
                    AnalyticsHelper.mower_parked(String.valueOf(durationMins),
                            Data.getInstance().getMowerConnection().isConnectedToBluetooth(),
                            Data.getInstance().getMowerConnection().hasBackendConnection());
                    listener.success();
                }
            }

            @Override
            public void failure() {
                if (listener != null) {
                    AnalyticsHelper.mower_parked_failed(Data.getInstance().getMowerConnection().isConnectedToBluetooth(),
                            Data.getInstance().getMowerConnection().hasBackendConnection());
                    listener.failure();
                }
            }
        });
        dismiss();
    }
}
