/*
 * Lists the editable settings of one mission, each shown as a title, a value in millimetres and an
 * icon. setMissionSetting rebuilds the list as a single cutting-height slider row and keeps its
 * own Mission built from the given one. Each row's view type picks the layout and holder, and
 * slider rows also get a seek bar. Moving that bar writes the new height into the kept Mission and
 * hands it to the change listener with a flag saying whether the height differs. mission stays
 * null until setMissionSetting runs.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.helpers.CuttingHeightHelper;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;

import java.util.ArrayList;
import java.util.List;

public class MissionSettingAdapter extends RecyclerView.Adapter<MissionSettingAdapter.MissionSettingViewHolder> {

    /**
     * Stored in each slider item so the progress handler knows which Mission field to update. Only
     * this tag is handled.
     */
    private static final int MISSION_CUTTING_HEIGHT_TAG = 0;
    private List<MissionSettingItem> siteMapSettingItems;
    private SiteMapSettingChangeListener settingChangeListener;
    private Mission mission;

    public MissionSettingAdapter(SiteMapSettingChangeListener settingChangeListener) {
        this.siteMapSettingItems = new ArrayList<>();
        this.settingChangeListener = settingChangeListener;
    }

    public void clear() {
        // The size is read before clearing so that the removal notice covers every row that was
        // removed. On an empty list it reports a range of zero.
        int size = this.siteMapSettingItems.size();
        this.siteMapSettingItems.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void setMissionSetting(Mission mission, MowerCapabilities mowerCapabilities) {
        clear();
        // Slider edits go to this new Mission instance, and the same instance is passed to the
        // listener on every change.
        this.mission = new Mission(mission);
        // The value is stored as a decimal string and parsed back by getValue and
        // onBindViewHolder, so it must stay a plain integer string. The capability minimum and
        // maximum become the slider bounds.
        this.siteMapSettingItems.add(new MissionSliderSettingItem(ApplicationEx.appContext.getString(R.string.map_cutting_height),
                Integer.toString(CuttingHeightHelper.getCuttingHeightInMm(mission.getCuttingHeight(), mowerCapabilities.getMinCuttingHeight(), mowerCapabilities.getMaxCuttingHeight())),
                R.drawable.ic_cutting_height_black, mowerCapabilities.getMinCuttingHeight(), mowerCapabilities.getMaxCuttingHeight(), MISSION_CUTTING_HEIGHT_TAG));
        notifyDataSetChanged();
    }


    class MissionSettingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.setting_name)
        TextView txt_setting_name;

        @BindView(R.id.setting_val)
        TextView txt_setting_value;

        @BindView(R.id.setting_img)
        ImageView setting_img;

        public MissionSettingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    class MissionSliderSettingViewHolder extends MissionSettingViewHolder {


        @BindView(androidx.preference.ktx.R.id.seekbar)
        SeekBar seekbar;

        public MissionSliderSettingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class MissionSliderSettingItem extends MissionSettingItem {

        /**
         * Selects which Mission field the slider writes, and is compared against
         * MISSION_CUTTING_HEIGHT_TAG.
         */
        final int TAG;
        private int minValue;
        private int maxValue;
        static final int VIEW_TYPE = 101;

        public MissionSliderSettingItem(String title, String values, int settingIcon, int minValue, int maxValue, int TAG) {
            super(title, values, settingIcon);
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.TAG = TAG;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public int getMinValue() {
            return minValue;
        }

        /**
         * Throws NumberFormatException if the stored string is not an integer.
         */
        public int getValue() {
            return Integer.parseInt(super.getValues());
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE;
        }
    }

    private class MissionSettingItem {
        private String title;
        private String values;
        private int settingIcon;
        /**
         * onCreateViewHolder and getItemViewType tell rows apart by this value (100) and the
         * slider's 101.
         */
        public static final int VIEW_TYPE = 100;

        public MissionSettingItem(String title, String values, int settingIcon) {
            this.title = title;
            this.values = values;
            this.settingIcon = settingIcon;
        }

        public int getSettingIcon() {
            return settingIcon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValues() {
            return values;
        }

        public void setValue(int value) {
            this.values = Integer.toString(value);
        }

        public int getViewType() {
            return VIEW_TYPE;
        }
    }

    @Override
    public MissionSettingAdapter.MissionSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 101 gets the seek bar layout and holder. Every other value gets the plain
        // setting row.
        if (viewType == MissionSliderSettingItem.VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sitemap_seekbar_setting, parent, false);
            return new MissionSettingAdapter.MissionSliderSettingViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sitemap_setting, parent, false);
            return new MissionSettingAdapter.MissionSettingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final MissionSettingAdapter.MissionSettingViewHolder holder, int position) {
        holder.txt_setting_name.setText(siteMapSettingItems.get(position).getTitle());
        // Every row's value is parsed as an integer and formatted with the millimetre unit string.
        holder.txt_setting_value.setText(ApplicationEx.appContext.getString(R.string.unit_format_for_mm, Integer.parseInt(siteMapSettingItems.get(position).getValues())));
        holder.setting_img.setImageResource(siteMapSettingItems.get(position).getSettingIcon());
        // The item cast holds because slider holders are only created for view type 101, and only
        // MissionSliderSettingItem returns 101.
        if (holder instanceof MissionSliderSettingViewHolder) {
            bindSliderSettingViewHolder((MissionSliderSettingViewHolder) holder, (MissionSliderSettingItem) siteMapSettingItems.get(position));
        }
    }

    private void bindSliderSettingViewHolder(final MissionSliderSettingViewHolder viewHolder, final MissionSliderSettingItem item) {
        // The previous row's listener is detached first, so setting the position is not reported as
        // a change.
        viewHolder.seekbar.setOnSeekBarChangeListener(null);
        // The bar runs from 0 to max minus min, and progress is offset by min. Example: min 20,
        // max 60 and value 35 give max 40 and progress 15, and progress 40 maps back to 60.
        viewHolder.seekbar.setMax(item.getMaxValue() - item.getMinValue());
        viewHolder.seekbar.setProgress(item.getValue() - item.getMinValue());
        viewHolder.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so any progress change updates the text and the mission
                // once this listener is attached.
                viewHolder.txt_setting_value.setText(ApplicationEx.appContext.getString(R.string.unit_format_for_mm, progress + item.getMinValue()));
                int value = progress + item.getMinValue();
                if (item.TAG == MISSION_CUTTING_HEIGHT_TAG) {
                    // The item's value is never updated here, so this is always the height stored
                    // by setMissionSetting.
                    int previousCuttingHeight = item.getValue();
                    mission.setCuttingHeight(value);
                    // Example: starting at 35, moving to 40 sends true, and moving back to 35
                    // sends false. The listener gets the same Mission instance each time.
                    settingChangeListener.onMissionSettingChanged(mission, !(mission.getCuttingHeight() == previousCuttingHeight));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return siteMapSettingItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value comes from the item, so onCreateViewHolder gets 101 for slider items and 100
        // for plain ones.
        return siteMapSettingItems.get(position).getViewType();
    }
}
