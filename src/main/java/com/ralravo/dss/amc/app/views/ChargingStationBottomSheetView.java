/*
 * A bottom sheet with reinstall and delete options for a charging station on the map. initialize
 * requires a Context that is also a LifecycleOwner and keeps it. It then inflates the layout into
 * this view, binds both option rows, and sets their labels and icons before attaching click
 * handlers.
 */
package com.ralravo.dss.amc.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.viewmodels.GeoFenceViewModel;

public class ChargingStationBottomSheetView extends LinearLayout {

    interface ChargingStationBSViewListener {
    }

    private ChargingStationBSViewListener viewListener;
    @BindView(R.id.deleteOptionView)
    ViewGroup deleteView;
    @BindView(R.id.reInstallOptionView)
    ViewGroup reInStallView;
    private LifecycleOwner lifeCycleOwner;

    public ChargingStationBottomSheetView(Context ctx) {
        super(ctx);
        initialize(ctx);
    }

    public ChargingStationBottomSheetView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initialize(ctx);
    }

    public void setViewListener(GeoFenceViewModel geoFenceViewModel) {

    }

    private void initialize(Context ctx) {
        // Construction fails with a RuntimeException unless the Context is a LifecycleOwner, such
        // as an AppCompatActivity; an application context is rejected.
        if (ctx instanceof LifecycleOwner) {

            lifeCycleOwner = (LifecycleOwner) ctx;
        } else {
            throw new RuntimeException("Need LifeCycleOwner as Context");
        }


        LayoutInflater inflater = LayoutInflater.from(ctx);
        View view = inflater.inflate(R.layout.charging_station_bottomsheet, this);
        // Binding assigns deleteView and reInStallView, which the label and icon setup below
        // dereferences, so it must come first.
        ButterKnife.bind(this, view);

        // Create reinstall site object point
        ((TextView) reInStallView.findViewById(R.id.objectName)).setText(ctx.getString(R.string.map_reinstall));
        ((ImageView) reInStallView.findViewById(R.id.icon)).setBackground(ContextCompat.getDrawable(ctx, R.drawable.ic_install));

        // Create Delete site object  point
        ((TextView) deleteView.findViewById(R.id.objectName)).setText(ctx.getString(R.string.txt_delete));
        ((ImageView) deleteView.findViewById(R.id.icon)).setBackground(ContextCompat.getDrawable(ctx, R.drawable.ic_delete_outlined));

        reInStallView.setOnClickListener(view1 -> {
        });

        deleteView.setOnClickListener(view1 -> {
        });
    }
}
