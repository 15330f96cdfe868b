/*
 * Gives typed access to the view_number_picker layout: a ConstraintLayout root that holds a plain
 * View, a RecyclerView and a TextView. Both inflate methods end in bind, which checks the three
 * children in the order highlight, recyclerView, tv_unit. Only then does it build the holder, so
 * its fields are never null.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ViewNumberPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View highlight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvUnit;

  private ViewNumberPickerBinding(@NonNull ConstraintLayout rootView, @NonNull View highlight,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.highlight = highlight;
    this.recyclerView = recyclerView;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters. When attachToParent is true the root is added below, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberPickerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.highlight;
      View highlight = rootView.findViewById(id);
      if (highlight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The checks stop at the first failure, so if both recyclerView and tv_unit were missing,
      // the error would name recyclerView.
      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view is a ConstraintLayout.
      return new ViewNumberPickerBinding((ConstraintLayout) rootView, highlight, recyclerView,
          tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
