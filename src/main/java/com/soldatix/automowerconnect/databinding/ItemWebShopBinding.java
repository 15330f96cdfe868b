/*
 * Wraps the item_web_shop layout, whose LinearLayout root contains a product ImageView, a nested
 * LinearLayout and a title TextView, in a binding with one final field per view. Inflation always
 * goes through bind, which checks the three IDs in order and throws on the first one not found, so
 * a returned binding never has a null field.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemWebShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final LinearLayout llWebShopItem;

  @NonNull
  public final TextView textViewTitle;

  private ItemWebShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewProduct,
      @NonNull LinearLayout llWebShopItem, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewProduct = imageViewProduct;
    this.llWebShopItem = llWebShopItem;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the inflated root gets no layout params generated from
    // a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only shapes the root's layout params; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_web_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebShopBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imageViewProduct;
      ImageView imageViewProduct = rootView.findViewById(id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.ll_web_shop_item;
      LinearLayout llWebShopItem = rootView.findViewById(id);
      if (llWebShopItem == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemWebShopBinding((LinearLayout) rootView, imageViewProduct, llWebShopItem,
          textViewTitle);
    }
    // Example: if imageViewProduct is found but ll_web_shop_item is not, id is
    // R.id.ll_web_shop_item when the block exits, so that name is reported and textViewTitle is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
