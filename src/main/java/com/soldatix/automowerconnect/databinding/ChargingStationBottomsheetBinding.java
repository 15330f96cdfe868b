/*
 * Binds the charging_station_bottomsheet layout. Its LinearLayout root is exposed both as the
 * private root and as chargingStationView, so both refer to one object. The layout contains two
 * included views with their own layouts. bind finds each one by ID and wraps it in an
 * ItemObjectSettingOptionBinding, so callers reach their children through nested bindings. inflate
 * builds the tree and defers to bind.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ChargingStationBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the root view itself, not found by a lookup.
   */
  @NonNull
  public final LinearLayout chargingStationView;

  @NonNull
  public final ItemObjectSettingOptionBinding deleteOptionView;

  @NonNull
  public final ItemObjectSettingOptionBinding reInstallOptionView;

  private ChargingStationBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chargingStationView,
      @NonNull ItemObjectSettingOptionBinding deleteOptionView,
      @NonNull ItemObjectSettingOptionBinding reInstallOptionView) {
    this.rootView = rootView;
    this.chargingStationView = chargingStationView;
    this.deleteOptionView = deleteOptionView;
    this.reInstallOptionView = reInstallOptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingStationBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingStationBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the sheet root, which bind casts.
    View root = inflater.inflate(R.layout.charging_station_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingStationBottomsheetBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first required view that is missing.
    int id;
    missingId: {
      // No lookup is done here, because the root is this view; a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      LinearLayout chargingStationView = (LinearLayout) rootView;

      id = R.id.deleteOptionView;
      View deleteOptionView = rootView.findViewById(id);
      if (deleteOptionView == null) {
        break missingId;
      }
      // Each sub-binding is built right after its view is found. Any exception from
      // ItemObjectSettingOptionBinding.bind propagates out of this method before
      // reInstallOptionView is looked up.
      ItemObjectSettingOptionBinding binding_deleteOptionView = ItemObjectSettingOptionBinding.bind(deleteOptionView);

      id = R.id.reInstallOptionView;
      View reInstallOptionView = rootView.findViewById(id);
      if (reInstallOptionView == null) {
        break missingId;
      }
      // Same nested binding step, for the second included view.
      ItemObjectSettingOptionBinding binding_reInstallOptionView = ItemObjectSettingOptionBinding.bind(reInstallOptionView);

      // The root is passed twice, as rootView and as chargingStationView.
      return new ChargingStationBottomsheetBinding((LinearLayout) rootView, chargingStationView,
          binding_deleteOptionView, binding_reInstallOptionView);
    }
    // Reports the first include ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
