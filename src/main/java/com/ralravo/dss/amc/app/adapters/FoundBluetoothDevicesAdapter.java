/*
 * Lists Bluetooth devices found by a scan, followed by one trailing troubleshooting row.
 * getItemCount adds one to the device count and getItemViewType chooses the row type by position,
 * so onCreateViewHolder inflates either a device row or the troubleshooting layout. Device rows
 * show the name and serial number and report a tap to the listener. The trailing row reflects
 * whether Bluetooth is on and opens an explanatory dialog when its text is tapped. The device list
 * is kept as passed in, so changes the caller makes show up only after the adapter is notified.
 */
package com.ralravo.dss.amc.app.adapters;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothScanner;

import java.util.List;

public class FoundBluetoothDevicesAdapter extends RecyclerView.Adapter<FoundBluetoothDevicesAdapter.ViewHolder> {

    private static final int VIEW_TYPE_MOWER = 0;
    private static final int VIEW_TYPE_TEXT = 1;
    /**
     * Stored without copying; positions 0 to size-1 index straight into it.
     */
    private final List<BluetoothScanner.FoundBluetoothDevice> devices;
    private final OnDeviceSelectedListener listener;

    public interface OnDeviceSelectedListener {
        void deviceSelected(BluetoothScanner.FoundBluetoothDevice device);
    }

    public FoundBluetoothDevicesAdapter(List<BluetoothScanner.FoundBluetoothDevice> devices, OnDeviceSelectedListener listener) {
        this.devices = devices;
        this.listener = listener;
    }

    /**
     * With 3 devices, positions 0 to 2 are device rows and position 3 is the text row.
     */
    @Override
    public int getItemViewType(int position) {
        // the last item is the troubleshooting text
        if(position < devices.size()) return VIEW_TYPE_MOWER;
        else return VIEW_TYPE_TEXT;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_MOWER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_found_device, parent, false);
            return new MowerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.scan_mowers_troubleshoot, parent, false);
            return new TextViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(holder instanceof MowerViewHolder) {
            MowerViewHolder mowerHolder = (MowerViewHolder)holder;
            mowerHolder.textViewName.setText(devices.get(position).name);
            // A serial number of zero or below is shown as "-".
            String serialNumber = devices.get(position).serialNumber > 0L ? devices.get(position).serialNumber + "" : "-";
            mowerHolder.textViewExtra.setText(String.format(holder.view.getContext().getString(R.string.pairing_scan_found_mower_serial_no), serialNumber));
            // Stored on the holder so the click listener reads whichever device the recycled
            // holder currently shows, not the one from its first bind.
            mowerHolder.device = devices.get(position);
            mowerHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.deviceSelected(mowerHolder.device);
                }
            });
        } else {
            // Bluetooth state is read at bind time; with no default adapter, the turn-on text
            // keeps whatever visibility its layout gives it.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if(adapter != null) {
                if(!adapter.isEnabled()) {
                    TextView textView = ((TextViewHolder)holder).textViewTurnBlueTooth;
                    // Shown with its message only when an adapter exists but is disabled.
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(R.string.pairing_bluetooth_off);
                } else {
                    ((TextViewHolder)holder).textViewTurnBlueTooth.setVisibility(View.GONE);
                }
            }
            TextView textView = ((TextViewHolder)holder).textViewTroubleShoot;
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.pairing_scan_why_cant_i_see_my_automower);
            textView.setTextColor(ContextCompat.getColor(holder.view.getContext(), R.color.soldatix_orange));

            // set dialog on listener
            textView.setOnClickListener(view -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.view.getContext());
                builder.setTitle(R.string.pairing_scan_why_cant_i_see_my_automower);
                builder.setMessage(holder.view.getContext().getString(R.string.pairing_scan_why_cant_i_see_my_automower_text));
                builder.setPositiveButton(R.string.ok, null);
                builder.show();
                // The analytics event is logged after the dialog is shown, once per tap.
                AnalyticsHelper.pairing_cant_find_mower();
            });
        }
    }

    /**
     * The extra row is always present, so an empty device list still yields a count of one.
     */
    @Override
    public int getItemCount() {
        // add one for "not finding mower" text
        return devices.size() + 1;
    }

    /**
     * Binding in the base constructor also fills the subclass fields, because ButterKnife resolves
     * the binding by the holder's runtime class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    class MowerViewHolder extends ViewHolder {
        @BindView(R.id.imageViewDevice) ImageView imageViewDevice;
        @BindView(R.id.textViewName) TextView textViewName;
        @BindView(R.id.textViewExtra) TextView textViewExtra;
        /**
         * Set in onBindViewHolder; null until the holder is first bound.
         */
        BluetoothScanner.FoundBluetoothDevice device;

        public MowerViewHolder(View view) {
            super(view);
        }

    }

    class TextViewHolder extends ViewHolder {
        @BindView(R.id.text_turn_on_bluetooth) TextView textViewTurnBlueTooth;
        @BindView(R.id.textViewTroubleShoot) TextView textViewTroubleShoot;

        public TextViewHolder(View view) {
            super(view);
        }
    }
}
