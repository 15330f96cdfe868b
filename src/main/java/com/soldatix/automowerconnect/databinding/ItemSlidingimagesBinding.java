/*
 * Gives typed access to the views of the item_slidingimages layout: a RelativeLayout root holding
 * two ImageViews and two TextViews. Both inflate overloads inflate that layout and pass its root
 * to bind, which looks up each child by ID in a fixed order and constructs the binding only when
 * all four are found. The instance keeps only final references into the inflated view tree.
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

public final class ItemSlidingimagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView sliderHeader;

  @NonNull
  public final TextView sliderText;

  private ItemSlidingimagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageViewLogo, @NonNull TextView sliderHeader,
      @NonNull TextView sliderText) {
    this.rootView = rootView;
    this.image = image;
    this.imageViewLogo = imageViewLogo;
    this.sliderHeader = sliderHeader;
    this.sliderText = sliderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlidingimagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlidingimagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params, and adding
    // to it is done by hand below.
    View root = inflater.inflate(R.layout.item_slidingimages, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which therefore needs a non-null parent or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlidingimagesBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = rootView.findViewById(id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.sliderHeader;
      TextView sliderHeader = rootView.findViewById(id);
      if (sliderHeader == null) {
        break missingId;
      }

      id = R.id.sliderText;
      TextView sliderText = rootView.findViewById(id);
      if (sliderText == null) {
        break missingId;
      }

      return new ItemSlidingimagesBinding((RelativeLayout) rootView, image, imageViewLogo,
          sliderHeader, sliderText);
    }
    // Example: with image and imageViewLogo present but sliderHeader absent, the block breaks at
    // the third check, id still holds R.id.sliderHeader, and its resource name ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
