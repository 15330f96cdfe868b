/*
 * Lists a Site's work areas, stay-out areas and transport paths in a RecyclerView, in that order,
 * with each row showing the object's name and a type icon. setSiteMapData rebuilds the list from
 * the site and refreshes the whole view. Row taps are resolved to the SiteObject at the holder's
 * current adapter position and passed to the registered OnItemClickListener.
 */
package com.ralravo.dss.amc.app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.ralravo.dss.amc.blelib.domain.site.Area;
import com.ralravo.dss.amc.blelib.domain.site.AreaType;
import com.ralravo.dss.amc.blelib.domain.site.Path;
import com.ralravo.dss.amc.blelib.domain.site.PathType;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.blelib.domain.site.SiteObject;
import com.ralravo.dss.amc.blelib.domain.site.SiteObjectType;

import java.util.ArrayList;
import java.util.List;

public class SiteMapAdapter extends RecyclerView.Adapter<SiteMapAdapter.SiteObjectViewHolder> {

    static OnItemClickListener onItemClickListener;
    /**
     * The list starts empty, so nothing is shown until setSiteMapData is called.
     */
    private List<SiteObject> items = new ArrayList<>();

    /**
     * Replaces all rows: the old items are cleared before the site's lists are added, and
     * notifyDataSetChanged makes the view rebind every position.
     */
    public void setSiteMapData(Site site) {
        prepareData(site);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public SiteObjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_site_object, parent, false);
        return new SiteObjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SiteObjectViewHolder holder, int position) {
        holder.setUi(position);

        holder.layout.setOnClickListener(view -> {
            // The position is looked up at tap time rather than captured at bind time, so a row
            // that has moved still reports the right object. NO_POSITION, like a missing listener,
            // makes the tap do nothing.
            int adapterPosition = holder.getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(items.get(adapterPosition));
            }
        });
    }

    /**
     * Example: a site with 2 work areas, 1 stay-out area and 3 paths yields 6 items, with indices
     * 0–1 for the work areas, 2 for the stay-out area and 3–5 for the paths.
     */
    private void prepareData(Site site) {
        items.clear();
        ArrayList<Area> workAreas = site.getWorkAreas();
        ArrayList<Area> stayOutAreas = site.getStayOutAreas();
        ArrayList<Path> transportPaths = site.getTransportPaths();
        items.addAll(workAreas);
        items.addAll(stayOutAreas);
        items.addAll(transportPaths);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        SiteMapAdapter.onItemClickListener = onItemClickListener;
    }

    class SiteObjectViewHolder extends RecyclerView.ViewHolder {
        private final Context context;

        @BindView(R.id.tvArea)
        TextView tvArea;
        @BindView(com.google.android.material.R.id.layout)
        ViewGroup layout;
        @BindView(butterknife.R.id.icon)
        ImageView icon;

        SiteObjectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }


        /**
         * Reads the adapter's items list through the inner-class reference, so position must be
         * valid for the current list.
         */
        public void setUi(int position) {
            tvArea.setText(items.get(position).getName());
            Drawable siteObjectTypeDrawable = getDrawable(items.get(position));
            if (siteObjectTypeDrawable != null) {
                icon.setBackground(siteObjectTypeDrawable);
            }
        }

        /**
         * Picks the icon by comparing the object's type against each known area type and path
         * type; any other type yields null, and setUi then leaves the icon untouched.
         */
        private Drawable getDrawable(SiteObject siteObject) {
            SiteObjectType siteObjectType = siteObject.getType();
            if (AreaType.WORKING_AREA.equals(siteObjectType)) {
                return ContextCompat.getDrawable(context,
                        R.drawable.ic_work_area);
            } else if (AreaType.STAYOUT_AREA.equals(siteObjectType)) {
                return ContextCompat.getDrawable(context,
                        R.drawable.ic_stay_out);
            } else if (PathType.TRANSPORT_PATH.equals(siteObjectType)) {
                return ContextCompat.getDrawable(context,
                        R.drawable.ic_transport_path);
            }
            return null;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SiteObject object);
    }
}
