/*
 * Offers three ways to start the mower: resume the schedule, pick an area to mow, or drive it by
 * remote control. Resuming sends a start command and passes its result to the caller's listener.
 * Picking an area opens ChooseAreaDialogFragment, and remote control opens DriveActivity. Each
 * choice closes this dialog straight away. The activity-scoped DashboardViewModel supplies the
 * mission list, and an empty list disables the schedule and area options.
 */
package com.ralravo.dss.amc.app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.DriveActivity;
import com.ralravo.dss.amc.app.enums.ObjectType;
import com.ralravo.dss.amc.app.viewmodels.DashboardViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

import java.util.List;

public class StartDialogEPOSFragment extends DialogFragment {

    /**
     * This is the argument key, not the flag itself; onCreateDialog reads the value under this key
     * to enable or disable remote control.
     */
    public static final String isDrivePossible = "isDrivePossible";
    @BindView(R.id.btn_resume_schedule)
    Button buttonResumeSchedule;
    @BindView(R.id.btn_choose_area_to_mow)
    Button buttonChooseAreaToMow;
    @BindView(R.id.btn_remote_control_drive)
    Button remoteControlButton;
    /**
     * Receives only the outcome of the resume command; if it is null, that outcome is ignored.
     */
    MowerInterface.ResponseListener listener;
    DashboardViewModel model;

    public void setListener(MowerInterface.ResponseListener listener) {
        this.listener = listener;
    }

    public static StartDialogEPOSFragment newInstance(boolean isDrivePossible) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StartDialogEPOSFragment.isDrivePossible, isDrivePossible);
        StartDialogEPOSFragment fragment = new StartDialogEPOSFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_start_epos, null);
        ButterKnife.bind(this, view);

        builder.setView(view);

        // Scoped to the activity, so it is the same instance the activity and any fragment that
        // asks the same way receive.
        model = new ViewModelProvider(getActivity()).get(DashboardViewModel.class);
        initObservers();
        // Expects the arguments set by newInstance; if the key is missing, remote control stays
        // disabled.
        boolean isDrivePossible = getArguments().getBoolean(StartDialogEPOSFragment.isDrivePossible, false);
        remoteControlButton.setEnabled(isDrivePossible);
        return builder.create();
    }

    @OnClick(R.id.btn_resume_schedule)
    public void resumeScheduleClicked() {
        // Starts mowing the main area. The response may arrive after the dismiss below and is
        // still passed to the listener.
        Data.getInstance().getMowerConnection().startMainArea(new MowerInterface.ResponseListener() {

            @Override
            public void success() {
                if (listener != null)
                    listener.success();
            }

            @Override
            public void failure() {
                if (listener != null)
                    listener.failure();
            }
        });
        dismiss();
    }

    @OnClick(R.id.btn_remote_control_drive)
    public void remoteControlDriveClicked() {
        startActivity(DriveActivity.getStartIntent(getContext(), ObjectType.NONE));
        dismiss();
    }

    @OnClick(R.id.btn_choose_area_to_mow)
    public void chooseAreaToMowClicked() {
        // Shown through the activity's fragment manager, so the area dialog stays up after this
        // dialog is dismissed on the next line.
        ChooseAreaDialogFragment dialog = new ChooseAreaDialogFragment();
        dialog.show(getActivity().getSupportFragmentManager(), "ChooseAreaFragment");
        dismiss();
    }

    private void initObservers() {
        model.getMissionLiveData().observe(this, new Observer<List<Mission>>() {
            @Override
            public void onChanged(List<Mission> missions) {
                // An empty list disables both buttons that depend on missions; nothing in this
                // observer enables them again when missions appear later.
                if (missions.size() == 0) {
                    buttonResumeSchedule.setEnabled(false);
                    buttonChooseAreaToMow.setEnabled(false);
                }
            }
        });
    }
}
