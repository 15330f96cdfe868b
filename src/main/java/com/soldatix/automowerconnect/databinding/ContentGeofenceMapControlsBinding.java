/*
 * Wraps the root ConstraintLayout of an inflated layout for ViewBinding callers; the class holds
 * that root and nothing else.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * Binds content_geofence_map_controls, the buttons over the geofence map.
 */
public final class ContentGeofenceMapControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentGeofenceMapControlsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind does a plain cast, so the view passed in must be the layout's ConstraintLayout root, or
   * ClassCastException is thrown.
   */
  @NonNull
  public static ContentGeofenceMapControlsBinding bind(@NonNull View rootView) {
    return new ContentGeofenceMapControlsBinding((ConstraintLayout) rootView);
  }
}
