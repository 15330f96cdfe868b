/*
 * Turns the item_mower layout into an object with a LinearLayout root and twelve children: three
 * Buttons, two ImageViews, five LinearLayouts and two TextViews. bind finds the twelve by id in a
 * fixed order, stops at the first one absent and names it in a NullPointerException. Only when all
 * twelve are found does it call the private constructor. Both inflate overloads inflate item_mower
 * and then bind, so a binding from either has every field set and none null.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemMowerBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, as the ViewBinding interface requires. This is the view
   * callers add to a container, while the public fields below point inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonMowerDetails;

  @NonNull
  public final Button buttonUnpairMower;

  @NonNull
  public final Button buttonUseMowerAsCurrent;

  @NonNull
  public final ImageView imageViewState;

  @NonNull
  public final LinearLayout itemBackground;

  @NonNull
  public final LinearLayout layoutEditMower;

  @NonNull
  public final LinearLayout layoutNavigationDivider;

  @NonNull
  public final LinearLayout layoutSpacer;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ImageView listItemImage;

  @NonNull
  public final TextView listItemName;

  @NonNull
  public final TextView listItemStatus;

  /**
   * Takes the root plus twelve children in the same order that bind finds them. Several
   * LinearLayout parameters sit side by side, so swapping two arguments would still compile and
   * would mix up the fields.
   */
  private ItemMowerBinding(@NonNull LinearLayout rootView, @NonNull Button buttonMowerDetails,
      @NonNull Button buttonUnpairMower, @NonNull Button buttonUseMowerAsCurrent,
      @NonNull ImageView imageViewState, @NonNull LinearLayout itemBackground,
      @NonNull LinearLayout layoutEditMower, @NonNull LinearLayout layoutNavigationDivider,
      @NonNull LinearLayout layoutSpacer, @NonNull LinearLayout linearLayout8,
      @NonNull ImageView listItemImage, @NonNull TextView listItemName,
      @NonNull TextView listItemStatus) {
    this.rootView = rootView;
    this.buttonMowerDetails = buttonMowerDetails;
    this.buttonUnpairMower = buttonUnpairMower;
    this.buttonUseMowerAsCurrent = buttonUseMowerAsCurrent;
    this.imageViewState = imageViewState;
    this.itemBackground = itemBackground;
    this.layoutEditMower = layoutEditMower;
    this.layoutNavigationDivider = layoutNavigationDivider;
    this.layoutSpacer = layoutSpacer;
    this.linearLayout8 = linearLayout8;
    this.listItemImage = listItemImage;
    this.listItemName = listItemName;
    this.listItemStatus = listItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new row rather than parent, and parent only
    // contributes layout params. The addView below attaches the row, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMowerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order below decides which view is reported when several are absent. For example, if
      // both layoutSpacer and list_item_name are missing, the break after layoutSpacer fires
      // first, id still holds R.id.layoutSpacer, and the later lookups never run.
      id = R.id.button_mower_details;
      Button buttonMowerDetails = (Button) rootView.findViewById(id);
      if (buttonMowerDetails == null) {
        break missingId;
      }

      id = R.id.button_unpair_mower;
      Button buttonUnpairMower = (Button) rootView.findViewById(id);
      if (buttonUnpairMower == null) {
        break missingId;
      }

      id = R.id.button_use_mower_as_current;
      Button buttonUseMowerAsCurrent = (Button) rootView.findViewById(id);
      if (buttonUseMowerAsCurrent == null) {
        break missingId;
      }

      id = R.id.imageViewState;
      ImageView imageViewState = (ImageView) rootView.findViewById(id);
      if (imageViewState == null) {
        break missingId;
      }

      id = R.id.itemBackground;
      LinearLayout itemBackground = (LinearLayout) rootView.findViewById(id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.layoutEditMower;
      LinearLayout layoutEditMower = (LinearLayout) rootView.findViewById(id);
      if (layoutEditMower == null) {
        break missingId;
      }

      id = R.id.layoutNavigationDivider;
      LinearLayout layoutNavigationDivider = (LinearLayout) rootView.findViewById(id);
      if (layoutNavigationDivider == null) {
        break missingId;
      }

      id = R.id.layoutSpacer;
      LinearLayout layoutSpacer = (LinearLayout) rootView.findViewById(id);
      if (layoutSpacer == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.list_item_image;
      ImageView listItemImage = (ImageView) rootView.findViewById(id);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.list_item_name;
      TextView listItemName = (TextView) rootView.findViewById(id);
      if (listItemName == null) {
        break missingId;
      }

      id = R.id.list_item_status;
      TextView listItemStatus = (TextView) rootView.findViewById(id);
      if (listItemStatus == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here after all twelve lookups have succeeded.
      return new ItemMowerBinding((LinearLayout) rootView, buttonMowerDetails, buttonUnpairMower,
          buttonUseMowerAsCurrent, imageViewState, itemBackground, layoutEditMower,
          layoutNavigationDivider, layoutSpacer, linearLayout8, listItemImage, listItemName,
          listItemStatus);
    }
    // getResourceName gives the package:type/entry form, so the message ends in
    // id/list_item_status when that was the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
