/*
 * Exposes the views of the content_statistics_cutting_time layout as typed, final fields, so
 * callers need no lookups of their own. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds the seven child views by ID in a fixed order, and the first one not
 * found ends the search with a NullPointerException naming that ID. When all seven are found, bind
 * casts the root to ConstraintLayout and hands everything to the private constructor, so each
 * instance is tied to the one inflated tree it was made from.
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

public final class ContentStatisticsCuttingTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statisticsCuttingTimeValue;

  @NonNull
  public final ImageView statisticsImage;

  @NonNull
  public final TextView statisticsSearchingTimeValue;

  @NonNull
  public final TextView statisticsTotalRuntimeValue;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  private ContentStatisticsCuttingTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statisticsCuttingTimeValue, @NonNull ImageView statisticsImage,
      @NonNull TextView statisticsSearchingTimeValue, @NonNull TextView statisticsTotalRuntimeValue,
      @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView textView33) {
    this.rootView = rootView;
    this.statisticsCuttingTimeValue = statisticsCuttingTimeValue;
    this.statisticsImage = statisticsImage;
    this.statisticsSearchingTimeValue = statisticsSearchingTimeValue;
    this.statisticsTotalRuntimeValue = statisticsTotalRuntimeValue;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStatisticsCuttingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStatisticsCuttingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters for the
    // root that suit parent, while still returning the inflated root itself rather than parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.content_statistics_cutting_time, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStatisticsCuttingTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this labeled block leaves it naming the
    // view that was missing.
    missingId: {
      id = R.id.statistics_cutting_time_value;
      TextView statisticsCuttingTimeValue = rootView.findViewById(id);
      if (statisticsCuttingTimeValue == null) {
        break missingId;
      }

      id = R.id.statistics_image;
      ImageView statisticsImage = rootView.findViewById(id);
      if (statisticsImage == null) {
        break missingId;
      }

      id = R.id.statistics_searching_time_value;
      TextView statisticsSearchingTimeValue = rootView.findViewById(id);
      if (statisticsSearchingTimeValue == null) {
        break missingId;
      }

      id = R.id.statistics_total_runtime_value;
      TextView statisticsTotalRuntimeValue = rootView.findViewById(id);
      if (statisticsTotalRuntimeValue == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when all seven
      // children exist.
      return new ContentStatisticsCuttingTimeBinding((ConstraintLayout) rootView,
          statisticsCuttingTimeValue, statisticsImage, statisticsSearchingTimeValue,
          statisticsTotalRuntimeValue, textView31, textView32, textView33);
    }
    // Example: if statistics_image is absent, id still holds R.id.statistics_image,
    // getResourceName gives its full package:id/name form, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
