/*
 * Drives an editable weekly mowing schedule in a RecyclerView: one title row followed by one row
 * per cutting task. getItemViewType and getItemCount reserve position 0 for the title, and
 * onBindViewHolder shifts every later position back by that one row to index the schedule list.
 * The title shows the mission's name when a mission was given, otherwise the mower name. Task rows
 * show start and stop time and seven day toggles. Each tap on a task row is not applied here but
 * passed, with its CuttingTask, to the ScheduleCardAdapterListener.
 */
package com.ralravo.dss.amc.app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.helpers.MissionHelper;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.CuttingTask;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.data.TimeHelper;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any other
     * code makes onCreateViewHolder throw.
     */
    private static final int VIEW_TYPE_TASK = 0;
    private static final int VIEW_TYPE_TITLE = 1;
    /**
     * Number of header rows before the first task; it is added to the item count and subtracted
     * when indexing schedule.
     */
    public static final int TITLE_ITEM_COUNT = 1;

    private final ScheduleCardAdapterListener listener;

    /**
     * The mower name is showed in the heading.
     */
    private String mowerName = null;
    /**
     * Keep a reference to the mission used.
     * When set, its name is shown in the heading instead of the mower name.
     */
    private Mission mission;
    /**
     * The schedule contain a list of cutting task with all information.
     */
    private List<CuttingTask> schedule = new ArrayList<>();

    public ScheduleCardAdapter(ScheduleCardAdapterListener listener) {
        this.listener = listener;
    }

    public ScheduleCardAdapter(Mission mission, ScheduleCardAdapterListener listener) {
        this(listener);
        this.mission = mission;
    }

    /**
     * Update the schedule list.
     *
     * @param schedule The new schedule
     */
    public void setSchedule(@NonNull List<CuttingTask> schedule) {
        // The given list is stored by reference, not copied, and no notify call is made here, so
        // the RecyclerView shows the change only after a notify call.
        this.schedule = schedule;
    }

    /**
     * Set the mower name.
     *
     * @param mowerName The new mower name
     */
    public void setMowerName(@NonNull String mowerName) {
        this.mowerName = mowerName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_TITLE) {
            View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_title, parent, false);
            viewHolder = new CuttingTaskTitleHolder(viewItem);
        } else if (viewType == VIEW_TYPE_TASK) {
            View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_edit, parent, false);
            viewHolder = new CuttingTaskViewHolder(viewItem);
        } else {
            throw new IndexOutOfBoundsException();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CuttingTaskViewHolder) {
            CuttingTaskViewHolder viewHolder = (CuttingTaskViewHolder) holder;
            // Position 1 maps to schedule index 0; with three tasks the item count is four, and
            // position 3 binds schedule.get(2).
            viewHolder.setCuttingTask(schedule.get(position - TITLE_ITEM_COUNT));
        } else if (holder instanceof CuttingTaskTitleHolder) {
            CuttingTaskTitleHolder titleHolder = (CuttingTaskTitleHolder) holder;
            // A mission set through the two-argument constructor takes priority over any mower
            // name.
            if (mission != null) {
                titleHolder.setMission(mission);
            } else {
                titleHolder.setMowerName(mowerName);
            }
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public int getItemCount() {
        // An empty schedule still yields one item, the title row.
        return schedule.size() + TITLE_ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < TITLE_ITEM_COUNT) {
            return VIEW_TYPE_TITLE;
        } else {
            return VIEW_TYPE_TASK;
        }
    }

    /**
     * Not static, so its click methods can reach the adapter's listener field.
     */
    class CuttingTaskViewHolder
            extends
            RecyclerView.ViewHolder {

        private CuttingTask cuttingTask;

        @BindView(R.id.textClock_start)
        TextView textClockStart;
        @BindView(R.id.textClock_end)
        TextView textClockEnd;
        @BindViews({R.id.button_mon, R.id.button_tue, R.id.button_wed, R.id.button_thu, R.id.button_fri, R.id.button_sat, R.id.button_sun})
        List<ToggleButton> dayButtons;

        public CuttingTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setCuttingTask(@NonNull CuttingTask cuttingTask) {
            // Kept so that later clicks on this row report the task it currently shows.
            this.cuttingTask = cuttingTask;

            // Update UI

            textClockStart.setText(getTimeAsString(cuttingTask.getStartTimeInMinutes()));
            textClockEnd.setText(getTimeAsString(cuttingTask.getStopTimeInMinutes()));

            Context context = itemView.getContext();
            // Day index i pairs enabledDays[i] with the i-th toggle, Monday first, so both need at
            // least seven entries.
            for (int i = 0; i < 7; i++) {
                ToggleButton button = dayButtons.get(i);

                boolean[] enabledDays = cuttingTask.getEnabledDays();
                boolean isEnabled = enabledDays[i];
                // Enabled days get the bold typeface and white text; disabled days get the regular
                // typeface and grey text.
                button.setTypeface(getFontface(context, isEnabled));
                button.setTextColor(getFontColor(context, isEnabled));
                button.setBackgroundDrawable(getBackground(context, i, enabledDays));
                if (button.isChecked() != isEnabled) {
                    button.setChecked(isEnabled);
                }
            }

        }

        @NonNull
        private Typeface getFontface(@NonNull Context context, boolean isEnabled) {
            if (isEnabled) {
                return Typeface.createFromAsset(context.getAssets(), "fonts/SoldatixGothic-Bold.ttf");
            } else {
                return Typeface.createFromAsset(context.getAssets(), "fonts/SoldatixGothic-Regular.ttf");
            }
        }

        /**
         * Chooses the toggle's background by its place within a run of enabled neighbours; the
         * test looks only at the neighbours, not at the day itself. For enabled Mon, Tue, Wed and
         * Sat: Mon is first, Tue middle, Wed last and Sat single. Disabled Thu has enabled Wed
         * before it and disabled Fri after it, so it also gets the last shape.
         */
        @NonNull
        private Drawable getBackground(@NonNull Context context, int position, boolean[] enabledDays) {
            // First/last of a run of consecutive enabled days
            boolean isFirst = position == 0 || !enabledDays[position - 1];
            // The checks for positions 0 and 6 come first, so those positions never index outside
            // the array.
            boolean isLast = position == 6 || !enabledDays[position + 1];

            if (isFirst && isLast) {
                return ContextCompat.getDrawable(context, R.drawable.btn_schedule_day_single);
            } else if (isFirst) {
                return ContextCompat.getDrawable(context, R.drawable.btn_schedule_day_first);
            } else if (isLast) {
                return ContextCompat.getDrawable(context, R.drawable.btn_schedule_day_last);
            } else {
                return ContextCompat.getDrawable(context, R.drawable.btn_schedule_day_middle);
            }
        }

        private int getFontColor(@NonNull Context context, boolean isEnabled) {
            int colorId = R.color.soldatix_dark_steel_grey;
            if (isEnabled) {
                colorId = R.color.soldatix_white;
            }
            return ContextCompat.getColor(context, colorId);
        }

        @NonNull
        private String getTimeAsString(int timeInMinutes) {
            return TimeHelper.getMinutesAsTimeString(timeInMinutes, true);
        }

        @OnClick(R.id.textClock_start)
        public void openTimePickDialogStart() {
            listener.onStartTimeClicked(cuttingTask);
        }

        @OnClick(R.id.textClock_end)
        public void openTimePickDialogEnd() {
            listener.onStopTimeClicked(cuttingTask);
        }

        @OnClick({R.id.button_mon, R.id.button_tue, R.id.button_wed, R.id.button_thu, R.id.button_fri, R.id.button_sat, R.id.button_sun})
        protected void onDayChecked(ToggleButton button) {
            // dayButtons holds the toggles Monday to Sunday, so the index found is the day number
            // 0 to 6 that the listener receives.
            int toggleIndex = dayButtons.indexOf(button);

            // isChecked already reflects the new state, because a ToggleButton flips itself before
            // its click handler runs.
            listener.dayChecked(cuttingTask, toggleIndex, button.isChecked());
        }

        @OnClick(R.id.buttonDelete)
        protected void deleteButtonClicked() {
            listener.deleteTask(cuttingTask);
        }
    }

    static class CuttingTaskTitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.scheduleTitle)
        TextView scheduleTitleTextView;
        @BindView(R.id.areaSizeText)
        TextView areaSizeTextView;
        @BindView(R.id.mowingTimeText)
        TextView mowingTimeTextView;

        @BindView(R.id.areaSizeGroup)
        View areaSizeGroup;
        @BindView(R.id.mowingTimeGroup)
        View mowingTimeGroup;

        CuttingTaskTitleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the mission name as the title; the area size and cutting time texts are filled
         * from MissionHelper while their groups are set to GONE.
         */
        void setMission(@NonNull Mission mission) {
            scheduleTitleTextView.setText(mission.getName());

            Context context = itemView.getContext();

            // Area Size
            areaSizeGroup.setVisibility(View.GONE);
            String areaSizeInMeter = context.getString(R.string.unit_m_squared_format, MissionHelper.getAreaSize(mission));
            areaSizeTextView.setText(areaSizeInMeter);

            // Mowing Time
            mowingTimeGroup.setVisibility(View.GONE);
            // The short hour-minute format string is handed to MissionHelper, which builds the
            // cutting time text from it.
            String hourMinuteFormat = context.getString(R.string.unit_hour_min_format_short);
            String mowingTimeFormatted = MissionHelper.getCuttingTimeString(mission, hourMinuteFormat);
            mowingTimeTextView.setText(mowingTimeFormatted);
        }

        void setMowerName(@Nullable String mowerName) {
            // A null or empty name hides the title with INVISIBLE, which keeps its space in the
            // layout, and clears any text left from an earlier bind.
            if (mowerName != null && !mowerName.isEmpty()) {
                scheduleTitleTextView.setVisibility(View.VISIBLE);
                scheduleTitleTextView.setText(mowerName);
            } else {
                scheduleTitleTextView.setVisibility(View.INVISIBLE);
                scheduleTitleTextView.setText("");
            }
            areaSizeGroup.setVisibility(View.GONE);
            mowingTimeGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Receives every tap on a task row; the adapter itself does not change the CuttingTask.
     */
    public interface ScheduleCardAdapterListener {
        /**
         * dayIndex runs from 0 for Monday to 6 for Sunday, as taken from dayButtons, and isChecked
         * is the toggle's state after the tap.
         */
        void dayChecked(CuttingTask cuttingTask, int dayIndex, boolean isChecked);
        void onStartTimeClicked(CuttingTask cuttingTask);
        void onStopTimeClicked(CuttingTask cuttingTask);
        void deleteTask(CuttingTask cuttingTask);
    }
}
