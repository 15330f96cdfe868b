/*
 * Binds the card_settings_top_image_cutting_height layout, whose root is a ConstraintLayout. It
 * exposes two image views and a text view. inflate creates the tree and delegates to bind. bind
 * checks the three IDs in order and reports the first absent one by resource name.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class CardSettingsTopImageCuttingHeightBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot returns the concrete layout class without a cast at
   * call sites.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textViewCuttingHeight;

  private CardSettingsTopImageCuttingHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageView12,
      @NonNull TextView textViewCuttingHeight) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView12 = imageView12;
    this.textViewCuttingHeight = textViewCuttingHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSettingsTopImageCuttingHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSettingsTopImageCuttingHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params but keeps it
    // detached, so bind receives the ConstraintLayout.
    View root = inflater.inflate(R.layout.card_settings_top_image_cutting_height, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSettingsTopImageCuttingHeightBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first required view that is missing.
    int id;
    // If imageView is present but imageView12 is not, the break leaves id at R.id.imageView12.
    // textViewCuttingHeight is then never looked up.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = (ImageView) rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.textViewCuttingHeight;
      TextView textViewCuttingHeight = (TextView) rootView.findViewById(id);
      if (textViewCuttingHeight == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new CardSettingsTopImageCuttingHeightBinding((ConstraintLayout) rootView, imageView,
          imageView12, textViewCuttingHeight);
    }
    // Only a break from the block above reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
