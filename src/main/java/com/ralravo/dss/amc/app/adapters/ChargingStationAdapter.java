/*
 * Shows the charging stations found by a Bluetooth scan as a growing RecyclerView list. Each
 * foundChargingStation call appends a device not already listed and tells the view about that one
 * insert. Each row shows the device's name and serial number, and a tap passes that device to the
 * listener given at construction.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothScanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChargingStationAdapter extends RecyclerView.Adapter<ChargingStationAdapter.ChargingStationViewHolder> {

    public interface OnChargingStationSelectedListener {
        void deviceSelected(BluetoothScanner.FoundBluetoothDevice device);
    }

    static class ChargingStationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewDevice)
        ImageView imageViewDevice;
        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.textViewExtra)
        TextView textViewExtra;

        public ChargingStationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Kept in discovery order, which is also the row order; only foundChargingStation adds to it.
     */
    private List<BluetoothScanner.FoundBluetoothDevice> chargingStations;
    private OnChargingStationSelectedListener listener;

    public ChargingStationAdapter(OnChargingStationSelectedListener listener) {
        this.chargingStations = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public ChargingStationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_found_charging_station_one, parent, false);
        return new ChargingStationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChargingStationViewHolder holder, int position) {
        BluetoothScanner.FoundBluetoothDevice chargingStation = chargingStations.get(position);
        holder.textViewName.setText(chargingStation.name);
        // The serial number is written as a plain integer with %d in the device's default locale.
        holder.textViewExtra.setText(String.format(Locale.getDefault(), "%d", chargingStation.serialNumber));
        // The click listener is reset on every bind, so a recycled row reports the device it shows
        // now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deviceSelected(chargingStation);
            }
        });
    }

    @Override
    public int getItemCount() {
        return chargingStations.size();
    }

    public void foundChargingStation(BluetoothScanner.FoundBluetoothDevice device) {
        // Duplicates are skipped using the list's contains, which relies on FoundBluetoothDevice's
        // equals, so a device reported again by the scan adds no row.
        if (!chargingStations.contains(device)) {
            chargingStations.add(device);
            // The new item is last, so its position is size minus one: with two stations listed, a
            // third goes in at position 2.
            notifyItemInserted(chargingStations.size() - 1);
        }
    }
}
