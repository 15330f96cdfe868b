/*
 * Shows the editable settings of one site map path as RecyclerView rows; the only row built is a
 * slider for the path width. setPathSettings builds the row list from a Path. onCreateViewHolder
 * and onBindViewHolder pick and fill a plain or slider layout by the item's view type. Slider
 * movements write the new width into the adapter's own Path and report it to the
 * SiteMapSettingChangeListener. When the Bluetooth flag set through onBluetoothConnectionChange is
 * false, every row is dimmed and disabled.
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
import com.ralravo.dss.amc.blelib.domain.site.Path;
import com.ralravo.dss.amc.domain.model.app.UnitHandler;

import java.util.ArrayList;
import java.util.List;

public class PathSettingAdapter extends RecyclerView.Adapter<PathSettingAdapter.PathSettingViewHolder> {

    /**
     * Tag of the width slider; onProgressChanged switches on it to decide which Path property a
     * slider edits.
     */
    private static final int PATH_WIDTH_TAG = 0;
    private List<PathSettingItem> siteMapSettingItems = new ArrayList<>();
    private SiteMapSettingChangeListener settingChangeListener;
    /**
     * Built from the argument in setPathSettings and changed in place by the slider; it is the
     * object passed to the change listener.
     */
    private Path path;
    private boolean isBluetoothConnected = true;

    private class PathSettingItem {

        private String title;
        /**
         * Stored as text and read back with Integer.parseInt, so it must hold a whole number.
         */
        private String values;
        private int setting_icon;
        /**
         * Row type 100 selects the plain layout in onCreateViewHolder; the slider item overrides
         * it with 101.
         */
        static final private int VIEW_TYPE = 100;

        PathSettingItem(String txt_setting_name, String txtSettingValue, int setting_img) {
            this.title = txt_setting_name;
            this.values = txtSettingValue;
            this.setting_icon = setting_img;
        }


        public int getSettingIcon() {
            return setting_icon;
        }

        public String getTitle() {
            return title;
        }

        @SuppressWarnings("unused")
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

    public class PathSliderSettingItem extends PathSettingItem {

        private int minValue;
        private int maxValue;
        static final int VIEW_TYPE = 101;
        /**
         * Compared against PATH_WIDTH_TAG in the slider listener to choose the edited property.
         */
        final int TAG;

        public PathSliderSettingItem(String txt_setting_name, String txtSettingValue, int setting_img, int minValue, int maxValue, int tag) {
            super(txt_setting_name, txtSettingValue, setting_img);
            this.minValue = minValue;
            this.maxValue = maxValue;
            TAG = tag;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public int getMinValue() {
            return minValue;
        }

        /**
         * Returns the value given at construction unless setValue changed it. The slider listener
         * never calls setValue, so this stays at the initial width.
         */
        public int getValue() {
           return Integer.parseInt(super.getValues());
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE;
        }
    }

    class PathSettingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_name)
        TextView txt_setting_name;

        @BindView(R.id.setting_val)
        TextView txtSettingValue;

        @BindView(R.id.setting_img)
        ImageView imgSetting;

        @BindView(R.id.icon_bt_disconnected)
        ImageView imgBtDisconnected;

        public PathSettingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class PathSliderSettingViewHolder extends PathSettingViewHolder {
        @BindView(androidx.preference.ktx.R.id.seekbar)
        SeekBar seekbar;

        public PathSliderSettingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public PathSettingAdapter(SiteMapSettingChangeListener listener) { this.settingChangeListener = listener; }

    public void clear () {
        // The size is read before clearing, so the removal notice covers every former row.
        int size = siteMapSettingItems.size();
        siteMapSettingItems.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void setPathSettings(Path path) {
        // Adds a row to whatever the list already holds; clear is the call that empties it.
        this.path = new Path(path);
        // Path width slider ranges from 2000 mm to 5000 mm.
        siteMapSettingItems.add(new PathSliderSettingItem(ApplicationEx.appContext.getString(R.string.map_width), Integer.toString(path.getWidth()), R.drawable.ic_path_width, 2000, 5000, PATH_WIDTH_TAG));
        notifyDataSetChanged();
    }

    @Override
    public PathSettingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case PathSliderSettingItem.VIEW_TYPE:
                View itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_sitemap_seekbar_setting, viewGroup, false);
                return new PathSliderSettingViewHolder(itemView);
            default:
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_sitemap_setting, viewGroup, false);
                return new PathSettingViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final PathSettingViewHolder holder, final int position) {
        holder.txt_setting_name.setText(siteMapSettingItems.get(position).getTitle());
        // The plain value text converts the stored millimetres to metres; slider rows overwrite it
        // from the Path in bindSliderSettingViewHolder.
        holder.txtSettingValue.setText(ApplicationEx.appContext.getString(R.string.unit_m_decimal_format, UnitHandler.millimetersToMeters(Integer.parseInt(siteMapSettingItems.get(position).getValues()))));
        holder.imgSetting.setImageResource(siteMapSettingItems.get(position).getSettingIcon());

        if (holder instanceof PathSliderSettingViewHolder) {
            final PathSliderSettingItem item = (PathSliderSettingItem)siteMapSettingItems.get(position);
            bindSliderSettingViewHolder((PathSliderSettingViewHolder)holder, item);
        }

        // Applied after the type-specific binding so a disconnected state disables the whole row,
        // dims it to 30% opacity and shows the disconnected icon.
        holder.itemView.setEnabled(isBluetoothConnected);
        holder.itemView.setAlpha(isBluetoothConnected? 1f : 0.3f);
        holder.imgBtDisconnected.setVisibility(isBluetoothConnected? View.GONE : View.VISIBLE);

    }

    private void bindSliderSettingViewHolder(final PathSliderSettingViewHolder viewHolder, final PathSliderSettingItem item) {
        viewHolder.seekbar.setEnabled(isBluetoothConnected);
        // The old listener is removed first. This holder may be recycled with a listener from an
        // earlier item, and the setProgress below would otherwise fire it and report to the change
        // listener.
        viewHolder.seekbar.setOnSeekBarChangeListener(null);
        // The bar runs from 0 to max minus min and is offset by the minimum: with 2000 to 5000 mm,
        // max is 3000 and a width of 3500 becomes progress 1500.
        viewHolder.seekbar.setMax(item.getMaxValue() - item.getMinValue());
        viewHolder.seekbar.setProgress(path.getWidth() - item.getMinValue());
        viewHolder.txtSettingValue.setText(ApplicationEx.appContext.getString(R.string.unit_m_decimal_format, UnitHandler.millimetersToMeters(path.getWidth())));

        viewHolder.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
             viewHolder.txtSettingValue.setText(ApplicationEx.appContext.getString(R.string.unit_m_decimal_format, UnitHandler.millimetersToMeters(progress + item.getMinValue())));
                // fromUser is not checked, so any progress change after the listener is attached
                // is reported. Progress 500 gives a width of 2500 mm.
                int value = progress + item.getMinValue();
                switch (item.TAG) {
                    case PATH_WIDTH_TAG:
                        int currentValue = item.getValue();
                        path.setWidth(value);
                        // The flag compares the new width with the width the row was created with,
                        // because the item's value is never updated. Starting from 3000, sliding
                        // to 2500 reports true and sliding back to 3000 reports false.
                        settingChangeListener.onPathSettingChanged(path, path.getWidth() != currentValue);
                        break;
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
        // Returns 100 or 101, the codes onCreateViewHolder switches on.
        return siteMapSettingItems.get(position).getViewType();
    }

    public void onBluetoothConnectionChange(boolean connected) {
        // Every row is rebound so its enabled state, opacity and icon follow the new flag.
        isBluetoothConnected = connected;
        notifyDataSetChanged();
    }
}
