/*
 * Looks up the site object row's area name text, clickable container and icon in the item view and
 * assigns them to a SiteMapAdapter.SiteObjectViewHolder; unbind nulls all three again.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SiteMapAdapter$SiteObjectViewHolder_ViewBinding implements Unbinder {
  private SiteMapAdapter.SiteObjectViewHolder target;

  public SiteMapAdapter$SiteObjectViewHolder_ViewBinding(
      SiteMapAdapter.SiteObjectViewHolder target, View source) {
    this.target = target;

    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    // The container and icon ids come from the Material and ButterKnife R classes rather than the
    // app's own, which matches the ids named in the view holder's BindView annotations.
    target.layout = Utils.findRequiredViewAsType(source, com.google.android.material.R.id.layout, "field 'layout'", ViewGroup.class);
    target.icon = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SiteMapAdapter.SiteObjectViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.layout = null;
    target.icon = null;
  }
}
