/*
 * Binds a small statistics layout, made of an ImageView and a TextView, to a typed object. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds both views by ID,
 * casts the root to ConstraintLayout and returns the binding, or throws NullPointerException
 * naming the first ID not found.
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

public final class ContentStatisticsBasicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView statisticsImage;

  @NonNull
  public final TextView statisticsValue;

  private ContentStatisticsBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView statisticsImage, @NonNull TextView statisticsValue) {
    this.rootView = rootView;
    this.statisticsImage = statisticsImage;
    this.statisticsValue = statisticsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStatisticsBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStatisticsBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root rather than the parent;
    // attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.content_statistics_basic, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStatisticsBasicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.statistics_image;
      // The generic findViewById result is cast to ImageView on assignment, so a view of another
      // type under this ID throws ClassCastException rather than taking the missing-ID path.
      ImageView statisticsImage = rootView.findViewById(id);
      if (statisticsImage == null) {
        break missingId;
      }

      id = R.id.statistics_value;
      TextView statisticsValue = rootView.findViewById(id);
      if (statisticsValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ContentStatisticsBasicBinding((ConstraintLayout) rootView, statisticsImage,
          statisticsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
