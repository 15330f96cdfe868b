/*
 * Binds the reference_station_bottomsheet_parent layout, whose root is itself a
 * ReferenceStationBottomSheetView. No children are looked up, so bind only checks for null and
 * casts. It never takes the missing-id path that the other bindings use.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.ReferenceStationBottomSheetView;

public final class ReferenceStationBottomsheetParentBinding implements ViewBinding {
  @NonNull
  private final ReferenceStationBottomSheetView rootView;

  @NonNull
  public final ReferenceStationBottomSheetView referenceStationBottomSheetView;

  private ReferenceStationBottomsheetParentBinding(
      @NonNull ReferenceStationBottomSheetView rootView,
      @NonNull ReferenceStationBottomSheetView referenceStationBottomSheetView) {
    this.rootView = rootView;
    this.referenceStationBottomSheetView = referenceStationBottomSheetView;
  }

  @Override
  @NonNull
  public ReferenceStationBottomSheetView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferenceStationBottomsheetParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferenceStationBottomsheetParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the inflated view and not the parent; attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.reference_station_bottomsheet_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferenceStationBottomsheetParentBinding bind(@NonNull View rootView) {
    // Checked at runtime even though the parameter is annotated @NonNull, because the annotation
    // does not stop a null from a caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a ReferenceStationBottomSheetView, or this cast throws
    // ClassCastException.
    ReferenceStationBottomSheetView referenceStationBottomSheetView = (ReferenceStationBottomSheetView) rootView;

    return new ReferenceStationBottomsheetParentBinding(
        (ReferenceStationBottomSheetView) rootView, referenceStationBottomSheetView);
  }
}
