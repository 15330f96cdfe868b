/*
 * Supplies RecyclerView rows for a list of statistics and puts an empty separator row between each
 * pair of neighbouring statistic rows. Row positions map to list indices by halving, odd positions
 * are separators, and getItemCount returns 2n - 1 for n statistics. updateStatistics replaces the
 * list and drops the collision entry when the mower is not G4; the caller must notify the adapter
 * afterwards. Content rows hand their statistic to a StatisticGraphicsView, fill the text views by
 * type, and forward reset and bottom-circle clicks to the listener.
 */
package com.ralravo.dss.amc.app.fragments.statistics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.Statistic;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;
import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must differ from every statistic type code: getItemViewType returns the raw type code for
     * content rows, and onCreateViewHolder treats only this value as a separator.
     */
    public static final int EMPTY_VIEW_TYPE = 9876;

    class ViewHolder extends RecyclerView.ViewHolder{
        View view;

        @BindView(R.id.bottom_circle_image)
        ImageView bottomCircle;

        @BindView(R.id.include2)
        StatisticGraphicsView graphicsLayout;

        @BindView(R.id.statistics_title)
        TextView statisticsTitle;

        @BindView(R.id.statistics_text1)
        TextView statisticsText1;

        @BindView(R.id.statistics_text2)
        TextView statisticsText2;

        @BindView(R.id.statistics_text3)
        TextView statisticsText3;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, view);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder{
        View view;
        public EmptyViewHolder(View itemView){
            super(itemView);
            this.view = itemView;
        }
    }

    interface StatisticsAdapterListener {
        void bottomCircleViewClicked();
        void resetBladeChangeTimerButtonClicked();
    }

    /**
     * Receives both click callbacks; it is called only when a click arrives, not during binding.
     */
    private final StatisticsAdapterListener listener;

    /**
     * Owned by the adapter and refilled by updateStatistics; rows index into it with position / 2.
     */
    private final List<Statistic> statistics = new ArrayList<>();

    public StatisticsAdapter(StatisticsAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The list is cleared before copying, so a null list empties the adapter. No notify method is
     * called, so the caller must follow with notifyDataSetChanged. The passed list itself is
     * edited when the collision entry is removed, and the active mower must be set whenever the
     * list is non-null.
     */
    public void updateStatistics(List<Statistic> list) {
        statistics.clear();
        if (list != null) {
            if(!Data.getInstance().getActiveMower().getCapabilities().isG4()){
                removeCollisionCount(list);
            }
            statistics.addAll(list);
        }
    }

    /**
     * Edits the given list in place and removes only the first entry of type COLLISIONS. The break
     * ends the loop right after the removal, because continuing the for-each would throw
     * ConcurrentModificationException.
     */
    private void removeCollisionCount(List<Statistic> list ){
        for(Statistic s: list){
            if(s.getType() == Statistic.COLLISIONS){
                list.remove(s);
                break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every other view type, meaning every statistic type code, gets the full statistic item
        // layout.
        View view;
        if (viewType == EMPTY_VIEW_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_statistic, parent, false);
            return new EmptyViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basic_statistic, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(isEmptyViewAtPosition(position)){
            // separator rows have no content to bind
        } else {
            // Only even positions reach this point, and getItemViewType gave them a statistic type
            // code, so onCreateViewHolder built a ViewHolder and the cast holds.
            StatisticsAdapter.ViewHolder v = (StatisticsAdapter.ViewHolder)holder;
            if (getStatisticForPosition(position).getType() == Statistic.BLADE_USAGE_TIME) {
                // Only blade-usage cards get a listener, and it forwards the reset button click;
                // other cards use the overload without one.
                v.graphicsLayout.setStatistic(getStatisticForPosition(position), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.resetBladeChangeTimerButtonClicked();
                    }
                });
            } else {
                v.graphicsLayout.setStatistic(getStatisticForPosition(position));
            }

            setupTexts(v, position);

            // Listeners and visibility are set on every bind because ViewHolders are recycled
            // between positions.
            v.bottomCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.bottomCircleViewClicked();
                }
            });
            // The last position is always a content row, because 2n - 1 rows end at the even
            // position 2n - 2. Its circle is made INVISIBLE, which, unlike GONE, keeps its layout
            // space.
            v.bottomCircle.setVisibility(getBottomCircleVisibilityForPosition(position));
        }
    }

    private void setupTexts(ViewHolder holder, int adapterPos){
        // All four texts are cleared first so a recycled holder keeps no text from its previous
        // statistic. Types that set fewer lines leave the remaining ones empty.
        holder.statisticsTitle.setText("");
        holder.statisticsText1.setText("");
        holder.statisticsText2.setText("");
        holder.statisticsText3.setText("");

        switch (getStatisticForPosition(adapterPos).getType()) {

            case Statistic.COLLISIONS:
                holder.statisticsTitle.setText(R.string.statistics_collision_title);
                holder.statisticsText1.setText(R.string.statistics_collision_text1);
                holder.statisticsText2.setText(R.string.statistics_collision_text2);
                break;
            case Statistic.CHARGING_CYCLE:
                holder.statisticsTitle.setText(R.string.statistics_charging_cycles_title);
                holder.statisticsText1.setText(R.string.statistics_charging_cycles_text1);
                break;
            case Statistic.CHARGING_TIME:
                holder.statisticsTitle.setText(R.string.statistics_charging_time_title);
                holder.statisticsText1.setText(R.string.statistics_charging_time_text1);
                holder.statisticsText2.setText(R.string.statistics_charging_time_text2);
                break;
            case Statistic.CUTTING_TIME:
                holder.statisticsTitle.setText(R.string.statistics_activity_title);
                holder.statisticsText1.setText(R.string.statistics_activity_text1);
                holder.statisticsText2.setText(R.string.statistics_activity_text2);
                holder.statisticsText3.setText(R.string.statistics_activity_text3);
                break;
            case Statistic.BLADE_USAGE_TIME:
                holder.statisticsTitle.setText(R.string.statistics_blade_usage_title);
                holder.statisticsText1.setText(R.string.statistics_blade_usage_text1);
                holder.statisticsText2.setText(R.string.statistics_blade_usage_text2);
                break;
            case Statistic.TOTAL_DISTANCE:
                holder.statisticsTitle.setText(R.string.statistics_total_distance_title);
                holder.statisticsText1.setText(R.string.statistics_total_distance_text1);
                break;
            default:
                //unknown statistic type
                break;
        }
    }

    private Statistic getStatisticForPosition(int position){
        // Halving maps a content row and the separator after it to the same index: positions 4 and
        // 5 both map to index 2.
        return statistics.get(position / 2);
    }

    private int getBottomCircleVisibilityForPosition(int position) {
        return isLastStatisticsView(position) ? View.INVISIBLE : View.VISIBLE;
    }

    private boolean isLastStatisticsView(int position) {
        return position == getItemCount()-1;
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyViewAtPosition(position) ? EMPTY_VIEW_TYPE : statistics.get(position/2).getType();
    }

    @Override
    public int getItemCount() {
        // Example: 3 statistics give 5 rows, with content at 0, 2 and 4 and separators at 1 and 3.
        // An empty list gives 0 rather than -1.
        return statistics.isEmpty() ? 0 : statistics.size() * 2 - 1;
    }

    private boolean isEmptyViewAtPosition(int pos){
        return (pos % 2 == 1);
    }
}
