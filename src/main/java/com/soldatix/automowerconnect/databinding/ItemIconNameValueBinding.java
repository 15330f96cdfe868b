/*
 * Turns the item_icon_name_value layout into an object holding its RelativeLayout root, an
 * ImageView and two TextViews found by id. Both inflate overloads pass the inflated view to bind,
 * which resolves the children once and gives them to the private constructor; a missing child
 * makes bind throw.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemIconNameValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final RelativeLayout layoutIconNameValue;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue;

  private ItemIconNameValueBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgItem,
      @NonNull RelativeLayout layoutIconNameValue, @NonNull TextView txtTitle,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.layoutIconNameValue = layoutIconNameValue;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconNameValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconNameValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new view, not the parent. Here
    // parent only supplies layout params, and attaching happens by hand below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_icon_name_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconNameValueBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_item;
      ImageView imgItem = (ImageView) rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      // layoutIconNameValue is the root view itself, not a lookup, so id is not changed for it and
      // it can never cause the exception. As a result, rootView and layoutIconNameValue end up as
      // the same object.
      RelativeLayout layoutIconNameValue = (RelativeLayout) rootView;

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = (TextView) rootView.findViewById(id);
      if (txtValue == null) {
        break missingId;
      }

      return new ItemIconNameValueBinding((RelativeLayout) rootView, imgItem, layoutIconNameValue,
          txtTitle, txtValue);
    }
    // Here id can only hold R.id.img_item, R.id.txt_title or R.id.txt_value, whichever lookup
    // broke first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
