/*
 * Gives typed access to the support_service_history layout: a LinearLayout root that holds one
 * ImageView and one TableLayout. Callers either inflate the layout through one of the two inflate
 * methods or wrap an existing view with bind. Both paths end in bind, which checks that each child
 * is present before it builds the holder, so every exposed field is non-null once an instance
 * exists.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class SupportServiceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView progressCircularSpinner;

  @NonNull
  public final TableLayout tableLayout;

  private SupportServiceHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView progressCircularSpinner, @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.progressCircularSpinner = progressCircularSpinner;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the layout take its parameters from the parent without
    // attaching to it. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.support_service_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportServiceHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.progress_circular_spinner;
      ImageView progressCircularSpinner = rootView.findViewById(id);
      if (progressCircularSpinner == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new SupportServiceHistoryBinding((LinearLayout) rootView, progressCircularSpinner,
          tableLayout);
    }
    // id still holds the ID of the lookup that failed, so that resource's name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
