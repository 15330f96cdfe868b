/*
 * Binds the charging_station_bottomsheet_parent layout, whose root element is a
 * ChargingStationBottomSheetView. It exposes that root both through getRoot and as
 * csBottomSheetView; the two are the same object. inflate builds the tree and passes it to bind,
 * which null-checks and casts it without any child lookups.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.ChargingStationBottomSheetView;

public final class ChargingStationBottomsheetParentBinding implements ViewBinding {
  @NonNull
  private final ChargingStationBottomSheetView rootView;

  @NonNull
  public final ChargingStationBottomSheetView csBottomSheetView;

  private ChargingStationBottomsheetParentBinding(@NonNull ChargingStationBottomSheetView rootView,
      @NonNull ChargingStationBottomSheetView csBottomSheetView) {
    this.rootView = rootView;
    this.csBottomSheetView = csBottomSheetView;
  }

  @Override
  @NonNull
  public ChargingStationBottomSheetView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingStationBottomsheetParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingStationBottomsheetParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the custom view itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.charging_station_bottomsheet_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingStationBottomsheetParentBinding bind(@NonNull View rootView) {
    // Fails early with a message naming rootView. Without this check the cast below would accept
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a ChargingStationBottomSheetView or a subclass;
    // anything else throws ClassCastException.
    ChargingStationBottomSheetView csBottomSheetView = (ChargingStationBottomSheetView) rootView;

    return new ChargingStationBottomsheetParentBinding((ChargingStationBottomSheetView) rootView,
        csBottomSheetView);
  }
}
