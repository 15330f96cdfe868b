/*
 * ButterKnife binding for SiteMapBottomSheetView: it assigns the five annotated fields from views
 * found under a source view, and unbind sets them back to null, once per instance.
 */
package com.ralravo.dss.amc.app.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SiteMapBottomSheetView_ViewBinding implements Unbinder {
  private SiteMapBottomSheetView target;

  /**
   * The view searches inside itself, because its layout is inflated into it.
   */
  public SiteMapBottomSheetView_ViewBinding(SiteMapBottomSheetView target) {
    this(target, target);
  }

  public SiteMapBottomSheetView_ViewBinding(SiteMapBottomSheetView target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or its view is of another type, and names the field
    // in the message.
    target.siteObjectListView = Utils.findRequiredViewAsType(source, R.id.site_object_list_view, "field 'siteObjectListView'", RecyclerView.class);
    target.btnAddSiteObject = Utils.findRequiredViewAsType(source, R.id.img_action_add_object, "field 'btnAddSiteObject'", ImageView.class);
    target.chargingStationItem = Utils.findRequiredViewAsType(source, R.id.sitemap_charging_station, "field 'chargingStationItem'", ViewGroup.class);
    target.referenceStationItem = Utils.findRequiredViewAsType(source, R.id.sitemap_ref_station, "field 'referenceStationItem'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sitemap_scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SiteMapBottomSheetView target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteObjectListView = null;
    target.btnAddSiteObject = null;
    target.chargingStationItem = null;
    target.referenceStationItem = null;
    target.scrollView = null;
  }
}
