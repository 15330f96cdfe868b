/*
 * Shows reference stations in a RecyclerView list and reports which one the user taps. Stations
 * arrive one at a time through foundReferenceStation, which appends each new one to an internal
 * list and tells the view about the single new row. onBindViewHolder then writes the station's id
 * and formatted position into the row. It also attaches a click handler that passes the station to
 * the listener given to the constructor. ButterKnife binds each row's text views when its holder
 * is created.
 */
package com.ralravo.dss.amc.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.helpers.GeofenceHelper;
import com.ralravo.dss.amc.domain.model.p3.ReferenceStation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for displaying a list of reference station.
 */

public class ReferenceStationAdapter extends RecyclerView.Adapter<ReferenceStationAdapter.ReferenceStationViewHolder> {

    /**
     * Backing list in arrival order; it starts empty, so getItemCount is zero until the first
     * station is found.
     */
    private List<ReferenceStation> referenceStations = new ArrayList<>();
    private OnReferenceStationSelectedListener listener;


    /**
     * The ReferenceStationSelectedListener will receive notifications about a reference station selection.
     *
     * @param listener The listener
     */
    public ReferenceStationAdapter(@NonNull OnReferenceStationSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ReferenceStationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView itself adds the row to the parent.
        View viewItem = inflater.inflate(R.layout.item_found_base_station_one, parent, false);
        return new ReferenceStationViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(ReferenceStationViewHolder holder, int position) {
        final ReferenceStation referenceStation = referenceStations.get(position);
        // The id is printed as a plain integer in the default locale, so 42 becomes "42"; the
        // second line shows latitude and longitude as formatted by GeofenceHelper.
        holder.textViewName.setText(String.format(Locale.getDefault(), "%d", referenceStation.getId()));
        holder.textViewExtra.setText(GeofenceHelper.getPositionDialogString(referenceStation.getLatitude(), referenceStation.getLongitude()));

        // A new handler is attached on every bind, so a recycled row reports the station it shows
        // now rather than one it showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.deviceSelected(referenceStation);
            }
        });
    }

    /**
     * A new reference station has been found, add it to the list.
     * If list already contains the station it will not be added again.
     *
     * @param referenceStation The reference station
     */
    public void foundReferenceStation(@NonNull ReferenceStation referenceStation) {
        // Duplicates are found with the List contains check, which relies on ReferenceStation's
        // equals; only a new station grows the list, and its index is the last one, size minus
        // one.
        if (!referenceStations.contains(referenceStation)) {
            referenceStations.add(referenceStation);
            notifyItemInserted(referenceStations.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return referenceStations.size();
    }

    public interface OnReferenceStationSelectedListener {
        /**
         * A device has been selected.
         *
         * @param referenceStation The selected reference station
         */
        void deviceSelected(@NonNull ReferenceStation referenceStation);
    }

    static class ReferenceStationViewHolder
            extends
            RecyclerView.ViewHolder {
        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.textViewExtra)
        TextView textViewExtra;

        public ReferenceStationViewHolder(View itemView) {
            super(itemView);
            // Fills textViewName and textViewExtra from the row view; a missing view id fails
            // here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
