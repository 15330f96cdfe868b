/*
 * Lists the areas of a mower's missions in the choose-area dialog and turns taps into calls on
 * GetAreaIdAndDurationListener. Missions are wrapped in MowableArea objects that carry each row's
 * expansion state. When the mower model is Z, a tap toggles the row open to show duration buttons,
 * plus an until-battery-empty button while Bluetooth is connected, and each button reports the
 * mission ID with its choice. For other models, a tap on the row reports the mission ID alone.
 * setData swaps in a new mission list and redraws every row.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.ChooseAreaDialogFragment;
import com.ralravo.dss.amc.app.helpers.StartParkDialogHelper;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaToMowAdapter extends RecyclerView.Adapter<ChooseAreaToMowAdapter.ViewHolder> {

    /**
     * Pairs a mission with its row's expansion state. The state lives here rather than in the
     * ViewHolder, so it survives the holder being recycled.
     */
    public static class MowableArea {
        Mission mission;
        /**
         * Starts false, so the first bind of an area shows it collapsed. A tap on the row toggles
         * it.
         */
        boolean isExpanded = false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.areaName)
        TextView areaName;

        @BindView(R.id.layoutOverrideTimerDuration)
        LinearLayout layoutOverrideTimerDuration;

        @BindView(R.id.itemLayout)
        LinearLayout itemLayout;

        boolean isExpanded = false;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the area's current state. False gives collapsed with the default background; true
         * gives expanded with grey.
         */
        private void bind(MowableArea mowableArea) {
            if (!mowableArea.isExpanded) {
                layoutOverrideTimerDuration.setVisibility(View.GONE);
                itemLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.color_background));
            } else {
                layoutOverrideTimerDuration.setVisibility(View.VISIBLE);
                itemLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.soldatix_cp_grey));
            }
        }
    }

    private MowerModel mowerModel;
    /**
     * Fixed at construction; decides whether expanded rows get the until-battery-empty button.
     */
    private boolean isBluetoothConnected;
    /**
     * Final and filled in the constructor, then cleared and refilled in place by updateMissions,
     * so it holds one entry per mission of the latest list.
     */
    private final List<MowableArea> listOfAreas;
    private ChooseAreaDialogFragment.GetAreaIdAndDurationListener listener;

    public ChooseAreaToMowAdapter(MowerModel mowerModel, List<Mission> missions, boolean isConnectedToBluetooth, ChooseAreaDialogFragment.GetAreaIdAndDurationListener listener) {
        this.mowerModel = mowerModel;
        this.listener = listener;
        listOfAreas = getMowableAreasFromMissions(missions);
        this.isBluetoothConnected = isConnectedToBluetooth;
    }

    @Override
    public ChooseAreaToMowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_choose_area, parent, false);

        return new ChooseAreaToMowAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseAreaToMowAdapter.ViewHolder holder, int position) {
        holder.areaName.setText(listOfAreas.get(position).mission.getAreaName());
        // Only model Z rows expand with duration choices; every other model picks the area with a
        // single tap.
        if (mowerModel == MowerModel.Z) {
            setupViewWithTimers(holder, position);
        } else {
            setupViewWithoutTimers(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return listOfAreas.size();
    }

    private void setupViewWithTimers(ChooseAreaToMowAdapter.ViewHolder holder, int position) {
        holder.bind(listOfAreas.get(position));
        // Buttons are rebuilt on every bind, collapsed or not; bind has already set whether the
        // container holding them is visible.
        addDurationButtons(holder.layoutOverrideTimerDuration, holder, listOfAreas.get(position).mission.getId());
        holder.itemLayout.setOnClickListener(v -> {
            listOfAreas.get(position).isExpanded = !listOfAreas.get(position).isExpanded;
            // Rebinding the row shows the area's new expansion through bind.
            notifyItemChanged(position);
        });
    }

    /**
     * view only supplies the Context; the buttons go into the holder's
     * layoutOverrideTimerDuration.
     */
    private void addDurationButtons(ViewGroup view, ChooseAreaToMowAdapter.ViewHolder holder, long id) {
        // Buttons from an earlier bind of this holder are dropped before adding new ones
        holder.layoutOverrideTimerDuration.removeAllViews();
        // One button per entry of zMowerDurationTimes, in array order, labelled by
        // getDurationString. Each click lambda captures its own duration and the mission ID, so
        // with four durations and Bluetooth connected the row gets five buttons.
        for (int i = 0; i < StartParkDialogHelper.zMowerDurationTimes.length; i++) {
            int duration = StartParkDialogHelper.zMowerDurationTimes[i];

            String durationString = StartParkDialogHelper.getDurationString(view.getContext(), duration);
            Button button = (Button) LayoutInflater.from(view.getContext()).inflate(R.layout.item_duration_button, holder.layoutOverrideTimerDuration, false);
            button.setText(durationString);
            button.setOnClickListener(l -> listener.missionIdAndDuration(id, duration));

            holder.layoutOverrideTimerDuration.addView(button);
        }

        // The until-battery-empty choice is offered only while connected over Bluetooth, and it
        // reports just the mission ID.
        if (isBluetoothConnected) {
            Button button = (Button) LayoutInflater.from(view.getContext()).inflate(R.layout.item_duration_button, holder.layoutOverrideTimerDuration, false);
            button.setText(R.string.dashboard_start_dialog_secondary_area_until_battery_empty);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.untilBatteryIsEmpty(id);
                }
            });

            holder.layoutOverrideTimerDuration.addView(button);
        }
    }

    private void setupViewWithoutTimers(ChooseAreaToMowAdapter.ViewHolder holder, int position) {
        // Without timers the row never expands; a tap reports the mission ID straight away.
        holder.itemLayout.setOnClickListener(l -> listener.missionId(listOfAreas.get(position).mission.getId()));
    }

    /**
     * Replaces every area. New areas start with isExpanded false, so earlier expansion state is
     * lost.
     */
    public void setData(List<Mission> missions) {
        updateMissions(missions);
        this.notifyDataSetChanged();
    }

    private void updateMissions(List<Mission> missions) {
        // Cleared and refilled rather than replaced, since the field is final.
        listOfAreas.clear();
        listOfAreas.addAll(getMowableAreasFromMissions(missions));
    }

    /**
     * Makes one collapsed MowableArea per mission, in the same order; an empty list gives no rows.
     */
    private List<MowableArea> getMowableAreasFromMissions(List<Mission> missions) {
        List<MowableArea> set = new ArrayList<>();
        for (Mission mission : missions) {
            MowableArea mowableArea = new MowableArea();
            mowableArea.mission = mission;
            set.add(mowableArea);
        }
        return set;
    }
}
