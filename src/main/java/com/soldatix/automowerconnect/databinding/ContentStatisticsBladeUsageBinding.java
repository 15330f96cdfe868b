/*
 * Binds the blade-usage statistics layout, made of a TextView used as a reset control, an
 * ImageView and a value TextView, to a typed object. inflate passes the inflated root to bind.
 * bind finds the three views by ID in a fixed order, casts the root to ConstraintLayout and builds
 * the object, or throws NullPointerException naming the first missing ID. The image and value IDs
 * are the same ones ContentStatisticsBasicBinding looks up, so code that takes only those two
 * views can read them from either layout.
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

public final class ContentStatisticsBladeUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView although it acts as a button; a Button under this ID would still bind, since
   * Button extends TextView.
   */
  @NonNull
  public final TextView resetTextButton;

  @NonNull
  public final ImageView statisticsImage;

  @NonNull
  public final TextView statisticsValue;

  private ContentStatisticsBladeUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resetTextButton, @NonNull ImageView statisticsImage,
      @NonNull TextView statisticsValue) {
    this.rootView = rootView;
    this.resetTextButton = resetTextButton;
    this.statisticsImage = statisticsImage;
    this.statisticsValue = statisticsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStatisticsBladeUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStatisticsBladeUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root and not the parent; a
    // non-null parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.content_statistics_blade_usage, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStatisticsBladeUsageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Looked up first, so if it and statistics_value were both missing, the exception names
      // reset_text_button.
      id = R.id.reset_text_button;
      TextView resetTextButton = rootView.findViewById(id);
      if (resetTextButton == null) {
        break missingId;
      }

      id = R.id.statistics_image;
      ImageView statisticsImage = rootView.findViewById(id);
      if (statisticsImage == null) {
        break missingId;
      }

      id = R.id.statistics_value;
      TextView statisticsValue = rootView.findViewById(id);
      if (statisticsValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException.
      return new ContentStatisticsBladeUsageBinding((ConstraintLayout) rootView, resetTextButton,
          statisticsImage, statisticsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
