/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes only that root through
 * getRoot.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Binds content_geofence_top_texts, the banner over the geofence map.
 */
public final class ContentGeofenceTopTextsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContentGeofenceTopTextsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The argument must be a LinearLayout; any other view type throws ClassCastException at the
   * cast.
   */
  @NonNull
  public static ContentGeofenceTopTextsBinding bind(@NonNull View rootView) {
    return new ContentGeofenceTopTextsBinding((LinearLayout) rootView);
  }
}
