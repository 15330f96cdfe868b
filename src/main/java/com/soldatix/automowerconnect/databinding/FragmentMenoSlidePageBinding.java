/*
 * Wraps one inflated fragment_meno_slide_page view and exposes its ImageView, LinearLayout and
 * TextView as typed fields. Either inflate path ends in bind, which checks the three ids in order
 * and builds the binding only when all of them exist.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

/**
 * Construction only stores the root and three child references that bind has already found; no
 * lookup happens after that.
 */
public final class FragmentMenoSlidePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMeno;

  @NonNull
  public final LinearLayout itemImageTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentMenoSlidePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMeno, @NonNull LinearLayout itemImageTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgMeno = imgMeno;
    this.itemImageTitle = itemImageTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenoSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenoSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first; adding to the parent is a separate step taken only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_meno_slide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenoSlidePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // If img_meno and item_image_title exist but tv_title is missing, id ends as R.id.tv_title and
    // the exception message names tv_title.
    missingId: {
      id = R.id.img_meno;
      ImageView imgMeno = rootView.findViewById(id);
      if (imgMeno == null) {
        break missingId;
      }

      id = R.id.item_image_title;
      LinearLayout itemImageTitle = rootView.findViewById(id);
      if (itemImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the page's root is a ConstraintLayout.
      return new FragmentMenoSlidePageBinding((ConstraintLayout) rootView, imgMeno, itemImageTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
