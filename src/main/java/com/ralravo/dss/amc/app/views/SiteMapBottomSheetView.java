/*
 * Bottom-sheet listing for a site map: a RecyclerView of site objects driven by SiteMapAdapter,
 * plus charging-station and reference-station rows that stay hidden until the host enables them.
 * setSiteMapData passes the site to the adapter and shows the charging row when the site has a
 * charging station, while setRefStationVisibility toggles the reference row. Taps on a list item
 * or on the add button go to the SiteMapBSViewListener, which must be set before the first tap.
 */
package com.ralravo.dss.amc.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.adapters.SiteMapAdapter;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.blelib.domain.site.SiteObject;

public class SiteMapBottomSheetView extends LinearLayout {

    @BindView(R.id.site_object_list_view)
    RecyclerView siteObjectListView;

    @BindView(R.id.img_action_add_object)
    ImageView btnAddSiteObject;

    @BindView(R.id.sitemap_charging_station)
    ViewGroup chargingStationItem;

    @BindView(R.id.sitemap_ref_station)
    ViewGroup referenceStationItem;

    @BindView(R.id.sitemap_scroll_view)
    NestedScrollView scrollView;

    private SiteMapAdapter siteMapAdapter;

    /**
     * Used without a null check by the click handlers wired in initialize.
     */
    private SiteMapBSViewListener viewListener;

    public SiteMapBottomSheetView(final Context context) {
        super(context);
        initialize(context);
    }

    public SiteMapBottomSheetView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context);
    }

    public SiteMapBottomSheetView(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
        initialize(context);
    }

    public void setViewListener(final SiteMapBSViewListener listener) {
        viewListener = listener;
    }

    private void initialize(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        View root = layoutInflater.inflate(R.layout.sitemap_bottomsheet_listing, this);
        // inflate returns this view as the root, so ButterKnife binds the fields from the children
        // just attached to it.
        ButterKnife.bind(this, root);
        siteObjectListView.setLayoutManager(new LinearLayoutManager(context));
        siteObjectListView.setFocusable(false);

        siteMapAdapter = new SiteMapAdapter();
        siteObjectListView.setAdapter(siteMapAdapter);
        btnAddSiteObject.setOnClickListener(v -> viewListener.onAddNewSiteObjectBtnClick());
        // Scrolls the enclosing NestedScrollView back to its top before the host handles the
        // selection.
        siteMapAdapter.setOnItemClickListener(siteObject -> {
            scrollView.fullScroll(View.FOCUS_UP);
            viewListener.onSiteObjectSelected(siteObject);
        });

        // Both station rows start hidden; only setSiteMapData and setRefStationVisibility can show
        // them again.
        chargingStationItem.setVisibility(View.GONE);
        referenceStationItem.setVisibility(View.GONE);
    }

    public void setSiteMapData(Site site) {
        siteMapAdapter.setSiteMapData(site);
        // A site without a charging station hides the row again, so calling this with a new site
        // also removes a row left over from the previous one.
        int visibility = site.hasChargingStation() ? View.VISIBLE : View.GONE;
        chargingStationItem.setVisibility(visibility);
    }

    public void setRefStationVisibility(boolean visible) {
        if (visible) {
            referenceStationItem.setVisibility(View.VISIBLE);
        } else {
            referenceStationItem.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host to receive list selections and add-button taps.
     */
    public interface SiteMapBSViewListener {
        void onSiteObjectSelected(SiteObject siteObject);

        void onRSSelected();

        void onCSSelected();

        void onAddNewSiteObjectBtnClick();
    }
}
