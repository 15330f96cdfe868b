/*
 * Binds layout_fota_in_progress, a LinearLayout root with one ImageView, either from an existing
 * view via bind or through inflate, which always ends in bind.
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

public final class LayoutFotaInProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView progressCircularSpinner;

  private LayoutFotaInProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView progressCircularSpinner) {
    this.rootView = rootView;
    this.progressCircularSpinner = progressCircularSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFotaInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFotaInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps bind's argument the layout root; with attachToRoot true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_fota_in_progress, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFotaInProgressBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.progress_circular_spinner;
      // A single required view, so id can only ever be R.id.progress_circular_spinner when the
      // error path runs.
      ImageView progressCircularSpinner = rootView.findViewById(id);
      if (progressCircularSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example when bind is
      // given some other view.
      return new LayoutFotaInProgressBinding((LinearLayout) rootView, progressCircularSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
