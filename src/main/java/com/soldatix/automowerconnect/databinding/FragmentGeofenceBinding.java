/*
 * Binds the geofence screen's layout to typed fields: a map view, a map settings view, a
 * constraint layout, and three included sub-layouts, each wrapped in its own binding class.
 * inflate produces the tree, optionally attaches it, and calls bind. bind finds each child by ID
 * and, for an included layout, calls that layout binding's own bind on the child it found. A child
 * missing at this level, or one missing inside an included layout, stops construction with an
 * exception.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.GoogleMapView;
import com.ralravo.dss.amc.app.views.MapContentSettingView;

public final class FragmentGeofenceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Held as a nested binding rather than a raw View, so callers reach the included layout's
   * children through that binding's fields.
   */
  @NonNull
  public final ContentGeofenceMapControlsBinding contentMapControls;

  @NonNull
  public final MapContentSettingView contentSettings;

  @NonNull
  public final ConstraintLayout geoFenceConstraintLayout;

  @NonNull
  public final ContentBtDisconnectedBinding layoutBtDisconnected;

  @NonNull
  public final ContentGeofenceTopTextsBinding layoutGeofenceInfoBanner;

  @NonNull
  public final GoogleMapView mapView;

  private FragmentGeofenceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentGeofenceMapControlsBinding contentMapControls,
      @NonNull MapContentSettingView contentSettings,
      @NonNull ConstraintLayout geoFenceConstraintLayout,
      @NonNull ContentBtDisconnectedBinding layoutBtDisconnected,
      @NonNull ContentGeofenceTopTextsBinding layoutGeofenceInfoBanner,
      @NonNull GoogleMapView mapView) {
    this.rootView = rootView;
    this.contentMapControls = contentMapControls;
    this.contentSettings = contentSettings;
    this.geoFenceConstraintLayout = geoFenceConstraintLayout;
    this.layoutBtDisconnected = layoutBtDisconnected;
    this.layoutGeofenceInfoBanner = layoutGeofenceInfoBanner;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand, so root is the layout root that bind expects.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeofenceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.contentMapControls;
      View contentMapControls = rootView.findViewById(id);
      if (contentMapControls == null) {
        break missingId;
      }
      // The nested bind runs right after this lookup succeeds, so a child missing inside the
      // included controls layout throws from there before any later ID here is checked.
      ContentGeofenceMapControlsBinding binding_contentMapControls = ContentGeofenceMapControlsBinding.bind(contentMapControls);

      id = R.id.content_settings;
      MapContentSettingView contentSettings = rootView.findViewById(id);
      if (contentSettings == null) {
        break missingId;
      }

      id = R.id.geoFenceConstraintLayout;
      ConstraintLayout geoFenceConstraintLayout = rootView.findViewById(id);
      if (geoFenceConstraintLayout == null) {
        break missingId;
      }

      id = R.id.layout_bt_disconnected;
      View layoutBtDisconnected = rootView.findViewById(id);
      if (layoutBtDisconnected == null) {
        break missingId;
      }
      // Bound in the same way as the controls layout; its own bind runs before the info-banner
      // lookup.
      ContentBtDisconnectedBinding binding_layoutBtDisconnected = ContentBtDisconnectedBinding.bind(layoutBtDisconnected);

      id = R.id.layoutGeofenceInfoBanner;
      View layoutGeofenceInfoBanner = rootView.findViewById(id);
      if (layoutGeofenceInfoBanner == null) {
        break missingId;
      }
      ContentGeofenceTopTextsBinding binding_layoutGeofenceInfoBanner = ContentGeofenceTopTextsBinding.bind(layoutGeofenceInfoBanner);

      id = R.id.mapView;
      GoogleMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // Reached once all six lookups and the three nested binds have succeeded; the root must be a
      // CoordinatorLayout or the cast throws ClassCastException.
      return new FragmentGeofenceBinding((CoordinatorLayout) rootView, binding_contentMapControls,
          contentSettings, geoFenceConstraintLayout, binding_layoutBtDisconnected,
          binding_layoutGeofenceInfoBanner, mapView);
    }
    // id holds the first ID that was not found; for example, it is R.id.mapView if every earlier
    // view was present. getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
