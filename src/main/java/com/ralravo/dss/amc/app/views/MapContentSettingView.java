/*
 * A settings panel for the map with switches for radius, path and satellite and a close button.
 * After inflating and binding its layout, it forwards each toggle and the close tap to the one
 * registered MapFragmentSettingViewListener.
 */
package com.ralravo.dss.amc.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;

public class MapContentSettingView extends LinearLayout {
    private MapFragmentSettingViewListener viewListener;

    @BindView(R.id.switchRadius) SwitchCompat switchRadius;
    @BindView(R.id.switchPath) SwitchCompat switchPath;
    @BindView(R.id.switchSatellite) SwitchCompat switchSatellite;
    @BindView(R.id.buttonClose) ImageButton buttonClose;

    public MapContentSettingView(Context context) {
        super(context);
        initialize(context);
    }

    public MapContentSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public MapContentSettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Set the listener before any switch can change, because the change handlers call it without a
     * null check.
     */
    public void setViewListener(MapFragmentSettingViewListener listener) {
        viewListener = listener;
    }

    /**
     * setChecked fires the change listener when the state actually changes, so setting a switch
     * from code also reaches viewListener.
     */
    public void setSwitchRadiusSelected(boolean isChecked){
        switchRadius.setChecked(isChecked);
    }

    public void setSwitchPathSelected(boolean isChecked){
        switchPath.setChecked(isChecked);
    }

    public void setSwitchSatelliteSelected(boolean isChecked){
        switchSatellite.setChecked(isChecked);
    }

    /**
     * Binding has to come before the listeners are attached, because the switch fields are null
     * until ButterKnife fills them from the inflated views.
     */
    private void initialize(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.content_geofence_map_settings, this);
        ButterKnife.bind(this, view);

        switchRadius.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewListener.onSwitchRadiusToggled(isChecked);
        });

        switchPath.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewListener.onSwitchPathToggled(isChecked);
        });

        switchSatellite.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewListener.onSwitchSatelliteToggled(isChecked);
        });

        buttonClose.setOnClickListener(button -> {
            viewListener.onCloseContentSettingView();
        });
    }

    public interface MapFragmentSettingViewListener {
        void onSwitchRadiusToggled(boolean isChecked);

        void onSwitchPathToggled(boolean isChecked);

        void onSwitchSatelliteToggled(boolean isChecked);

        void onCloseContentSettingView();
    }
}
