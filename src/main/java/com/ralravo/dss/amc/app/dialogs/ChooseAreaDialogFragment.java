/*
 * Shows a dialog listing the active mower's missions so the user can pick an area and start mowing
 * it. The view model supplies the mission list through live data and reports whether Bluetooth is
 * connected. The adapter reports the user's choice back through GetAreaIdAndDurationListener,
 * which turns it into a command on the shared mower connection. Each command closes the dialog
 * once the mower answers, whether the command succeeded or failed.
 */
package com.ralravo.dss.amc.app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.adapters.ChooseAreaToMowAdapter;
import com.ralravo.dss.amc.app.viewmodels.ChooseAreaDialogFragmentViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaDialogFragment extends DialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built in setupRecyclerView and given new data on each mission update, so it must exist
     * before initObservers registers its observer.
     */
    protected ChooseAreaToMowAdapter adapter;

    /**
     * Starts as an empty list so the adapter has a non-null list before the first live-data update
     * arrives.
     */
    private List<Mission> listOfMissions = new ArrayList<>();

    ChooseAreaDialogFragmentViewModel viewModel;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_area_to_mow, null);
        // Binding has to come before setupRecyclerView, which uses the bound recyclerView.
        ButterKnife.bind(this, view);
        builder.setView(view);
        // Created before setupRecyclerView because the adapter's constructor reads
        // isBluetoothConnected from it.
        viewModel = new ViewModelProvider(this).get(ChooseAreaDialogFragmentViewModel.class);
        setupRecyclerView();
        // Runs after setupRecyclerView so the observer callback can call adapter.setData.
        initObservers();
        return builder.create();
    }

    private void setupRecyclerView() {
        adapter = new ChooseAreaToMowAdapter(
                Data.getInstance().getActiveMower().getMowerModel(),
                listOfMissions,
                viewModel.isBluetoothConnected(),
                new GetAreaIdAndDurationListener() {

                    @Override
                    public void missionIdAndDuration(long missionId, int duration) {
                        startOverrideTimer(duration, missionId);
                    }

                    @Override
                    public void missionId(Long missionId) {
                        startOverrideTimer(0, missionId);
                    }

                    @Override
                    public void untilBatteryIsEmpty(long missionId) {
                        startUntilBatteryIsEmpty(missionId);
                    }

                });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
    }

    private void initObservers() {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed. A null list
        // is replaced by an empty one, so the adapter never receives null.
        viewModel.getMissionLiveData().observe(this, listOfMissions -> {
            this.listOfMissions = listOfMissions;
            if (this.listOfMissions == null) {
                this.listOfMissions = new ArrayList<>();
            }
            adapter.setData(this.listOfMissions);
        });
    }

    /**
     * Sends the override-timer command for the chosen mission, with the duration in minutes. The
     * dialog closes on either outcome, so no failure message is shown from here.
     */
    public void startOverrideTimer(int durationMin, long missionId) {
        Data.getInstance().getMowerConnection()
                .startMainAreaMissionOverrideTimer(durationMin, missionId, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                dismiss();
            }

            @Override
            public void failure() {
                dismiss();
            }
        });
    }

    /**
     * Starts the chosen mission so that it runs until the battery is empty, and closes the dialog
     * on either outcome.
     */
    public void startUntilBatteryIsEmpty(long missionId) {
        Data.getInstance().getMowerConnection()
                .startSecondaryAreaOnMissionUntilBatteryIsEmpty(missionId, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                dismiss();
            }

            @Override
            public void failure() {
                dismiss();
            }
        });
    }

    /**
     * Callbacks the adapter uses to report the user's choice: a mission with a duration in
     * minutes, a mission alone, or a mission that runs until the battery is empty.
     */
    public interface GetAreaIdAndDurationListener {
        void missionIdAndDuration(long missionId, int durationMin);

        void missionId(Long missionId);

        void untilBatteryIsEmpty(long missionId);
    }
}
