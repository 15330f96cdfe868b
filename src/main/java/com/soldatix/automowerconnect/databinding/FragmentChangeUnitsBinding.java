/*
 * Binds the fragment_change_units layout, a LinearLayout root with two LinearLayouts,
 * layoutImperial and layoutMetric, and two ImageViews, imageViewImperialCheck and
 * imageViewMetricCheck. inflate builds the tree and hands it to bind, which checks the four ids in
 * order and throws NullPointerException naming the first absent one.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentChangeUnitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired by name with layoutImperial; the binding only holds both references and keeps no state
   * tying them.
   */
  @NonNull
  public final ImageView imageViewImperialCheck;

  @NonNull
  public final ImageView imageViewMetricCheck;

  /**
   * LinearLayout found under layoutImperial, exposed as-is with no nested binding.
   */
  @NonNull
  public final LinearLayout layoutImperial;

  @NonNull
  public final LinearLayout layoutMetric;

  private FragmentChangeUnitsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewImperialCheck, @NonNull ImageView imageViewMetricCheck,
      @NonNull LinearLayout layoutImperial, @NonNull LinearLayout layoutMetric) {
    this.rootView = rootView;
    this.imageViewImperialCheck = imageViewImperialCheck;
    this.imageViewMetricCheck = imageViewMetricCheck;
    this.layoutImperial = layoutImperial;
    this.layoutMetric = layoutMetric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, root returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; if attachToParent is true, parent must be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.fragment_change_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeUnitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The two images are looked up before the layouts, so a missing imageViewImperialCheck is
      // reported even if the layouts are also absent.
      id = R.id.imageViewImperialCheck;
      ImageView imageViewImperialCheck = (ImageView) rootView.findViewById(id);
      if (imageViewImperialCheck == null) {
        break missingId;
      }

      id = R.id.imageViewMetricCheck;
      ImageView imageViewMetricCheck = (ImageView) rootView.findViewById(id);
      if (imageViewMetricCheck == null) {
        break missingId;
      }

      id = R.id.layoutImperial;
      LinearLayout layoutImperial = (LinearLayout) rootView.findViewById(id);
      if (layoutImperial == null) {
        break missingId;
      }

      id = R.id.layoutMetric;
      LinearLayout layoutMetric = (LinearLayout) rootView.findViewById(id);
      if (layoutMetric == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, and the order of the arguments must match the
      // constructor.
      return new FragmentChangeUnitsBinding((LinearLayout) rootView, imageViewImperialCheck,
          imageViewMetricCheck, layoutImperial, layoutMetric);
    }
    // id is the first missing of the four, for example layoutMetric if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
