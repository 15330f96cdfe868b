/*
 * Binds the views of the reference_station_bottomsheet layout to typed fields, so callers need no
 * id lookups. Both inflate overloads end in bind. bind checks the required children in a fixed
 * order and builds the instance only when every one is found; otherwise it throws, naming the
 * first id it could not find. The two child fields are nested bindings for included item layouts,
 * and referenceStationView is the root itself.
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

public final class ReferenceStationBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemObjectSettingOptionBinding reInstallOptionView;

  /**
   * Same LinearLayout object that getRoot() returns, because bind assigns the root view to both.
   */
  @NonNull
  public final LinearLayout referenceStationView;

  @NonNull
  public final ItemIconNameValueBinding serialNumberView;

  private ReferenceStationBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull ItemObjectSettingOptionBinding reInstallOptionView,
      @NonNull LinearLayout referenceStationView,
      @NonNull ItemIconNameValueBinding serialNumberView) {
    this.rootView = rootView;
    this.reInstallOptionView = reInstallOptionView;
    this.referenceStationView = referenceStationView;
    this.serialNumberView = serialNumberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferenceStationBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferenceStationBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, while a
    // non-null parent still supplies layout params; the attach is done by hand below.
    View root = inflater.inflate(R.layout.reference_station_bottomsheet, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferenceStationBottomsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.reInstallOptionView;
      View reInstallOptionView = rootView.findViewById(id);
      if (reInstallOptionView == null) {
        break missingId;
      }
      // The found child view becomes the root of its own nested binding, and the include's fields
      // are reached through it.
      ItemObjectSettingOptionBinding binding_reInstallOptionView = ItemObjectSettingOptionBinding.bind(reInstallOptionView);

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException before the
      // serial number lookup runs.
      LinearLayout referenceStationView = (LinearLayout) rootView;

      id = R.id.serialNumberView;
      View serialNumberView = rootView.findViewById(id);
      if (serialNumberView == null) {
        break missingId;
      }
      ItemIconNameValueBinding binding_serialNumberView = ItemIconNameValueBinding.bind(serialNumberView);

      return new ReferenceStationBottomsheetBinding((LinearLayout) rootView,
          binding_reInstallOptionView, referenceStationView, binding_serialNumberView);
    }
    // id still holds the last id tried. If reInstallOptionView is found but serialNumberView is
    // not, the message ends with the package:type/entry name of R.id.serialNumberView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
