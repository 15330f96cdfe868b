/*
 * Finds the product image, title and clickable row layout by id in the web shop item view, assigns
 * them to a WebShopAdapter.ViewHolder, and nulls them again on unbind.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class WebShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebShopAdapter.ViewHolder target;

  public WebShopAdapter$ViewHolder_ViewBinding(WebShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // The imageViewWebShopItem field is bound to the imageViewProduct id, matching the holder's
    // BindView annotation.
    target.imageViewWebShopItem = Utils.findRequiredViewAsType(source, R.id.imageViewProduct, "field 'imageViewWebShopItem'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.webShopLayout = Utils.findRequiredViewAsType(source, R.id.ll_web_shop_item, "field 'webShopLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebShopAdapter.ViewHolder target = this.target;
    // Throws if unbind runs twice, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewWebShopItem = null;
    target.textViewTitle = null;
    target.webShopLayout = null;
  }
}
