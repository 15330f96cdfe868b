/*
 * Binds the item_basic_statistic layout, whose root is a ConstraintLayout, to typed fields for two
 * images, two guidelines, a nested text binding and a StatisticGraphicsView. inflate produces the
 * tree and delegates to bind. bind resolves each ID in order, wraps the include view in
 * ContentStatisticsTextsBinding, and builds the instance only if all six lookups succeed.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.statistics.StatisticGraphicsView;

public final class ItemBasicStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomCircleImage;

  /**
   * A ConstraintLayout Guideline is a positioning helper that is not drawn; bind still requires it
   * to be present.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView9;

  /**
   * A nested binding, through which the included layout's own child views are reached.
   */
  @NonNull
  public final ContentStatisticsTextsBinding include;

  /**
   * Unlike include, stored as the view itself, typed as StatisticGraphicsView, with no nested
   * binding.
   */
  @NonNull
  public final StatisticGraphicsView include2;

  private ItemBasicStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomCircleImage, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ImageView imageView9,
      @NonNull ContentStatisticsTextsBinding include,
      @NonNull StatisticGraphicsView include2) {
    this.rootView = rootView;
    this.bottomCircleImage = bottomCircleImage;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView9 = imageView9;
    this.include = include;
    this.include2 = include2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated ConstraintLayout as the returned view; attaching is a separate step
    // below.
    View root = inflater.inflate(R.layout.item_basic_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicStatisticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_circle_image;
      ImageView bottomCircleImage = rootView.findViewById(id);
      if (bottomCircleImage == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.include;
      // Only the include's root is checked here; ContentStatisticsTextsBinding.bind then checks
      // the included children and can throw for one of them.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ContentStatisticsTextsBinding binding_include = ContentStatisticsTextsBinding.bind(include);

      id = R.id.include2;
      StatisticGraphicsView include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemBasicStatisticBinding((ConstraintLayout) rootView, bottomCircleImage,
          guideline2, guideline3, imageView9, binding_include, include2);
    }
    // Example: if imageView9 is absent, id still holds R.id.imageView9 when the block is left, so
    // the message names it, and the later include and include2 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
