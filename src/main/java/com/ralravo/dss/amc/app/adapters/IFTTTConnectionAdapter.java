/*
 * Shows the smart-home connections taken from an IFTTTList, one row per entry. Each bound row
 * shows the connection name and loads its icon and background image with Picasso. Rows whose user
 * status is "enabled" also show the chosen mower and a connected marker. A tap reports the row's
 * position to the listener, read back from the tag stored on the row layout.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.automowerconnect.databinding.SmartHomeItemBinding;
import com.ralravo.dss.amc.domain.model.ifttt.IFTTT;
import com.ralravo.dss.amc.domain.model.ifttt.IFTTTList;
import com.squareup.picasso.Picasso;

import java.util.List;

public class IFTTTConnectionAdapter extends RecyclerView.Adapter<IFTTTConnectionAdapter.ViewHolder> {
    private static final String ENABLED = "enabled";
    List<IFTTT> connectionList;
    GetSelectedConnectionListener listener;

    public IFTTTConnectionAdapter(IFTTTList connectionList, GetSelectedConnectionListener connectionClick) {
        // The list is taken out of the wrapper once here and used for every count and bind
        // afterwards.
        this.connectionList = connectionList.getConnectionList();
        listener = connectionClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SmartHomeItemBinding smartHomeItemBinding;

        public ViewHolder(SmartHomeItemBinding smartHomeItemBinding) {
            super(smartHomeItemBinding.getRoot());
            this.smartHomeItemBinding = smartHomeItemBinding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SmartHomeItemBinding smartHomeItemBinding = SmartHomeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(smartHomeItemBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag records the position at bind time, and the click listener casts it back to int.
        holder.smartHomeItemBinding.smartHomeItemLayout.setTag(position);
        holder.smartHomeItemBinding.tvIfttContent.setText(connectionList.get(position).getName());
        // The null check sends a missing status to the hidden branch; any value other than
        // "enabled" hides the mower details as well.
        if (connectionList.get(position).getUserStatus() != null && connectionList.get(position).getUserStatus().equals(ENABLED)) {
            holder.smartHomeItemBinding.tvMower.setText(connectionList.get(position).getMowerSelected());
            holder.smartHomeItemBinding.tvMower.setVisibility(View.VISIBLE);
            holder.smartHomeItemBinding.imgMower.setVisibility(View.VISIBLE);
            holder.smartHomeItemBinding.buttonConnected.setVisibility(View.VISIBLE);
        } else {
            holder.smartHomeItemBinding.tvMower.setVisibility(View.GONE);
            holder.smartHomeItemBinding.imgMower.setVisibility(View.GONE);
            holder.smartHomeItemBinding.buttonConnected.setVisibility(View.GONE);
        }
        Picasso.get().load(connectionList.get(position).getIconUrl()).into(holder.smartHomeItemBinding.imgIcon);
        Picasso.get().load(connectionList.get(position).getBackgroundImage()).into(holder.smartHomeItemBinding.imgSmartHome);
        holder.smartHomeItemBinding.smartHomeItemLayout.setOnClickListener((View v) -> {
            int smartHomeListener = (int) v.getTag();
            listener.onConnectionSelected(smartHomeListener);
        });
    }

    @Override
    public int getItemCount() {
        return connectionList.size();
    }

    public interface GetSelectedConnectionListener {
        void onConnectionSelected(int position);
    }
}
