/*
 * Binds the found charging station list item. `inflate` builds
 * `R.layout.item_found_charging_station_one` under a `RelativeLayout` root, and `bind` finds two
 * images, a `LinearLayout` and two text views. All five ids are required. `bind` checks them in
 * field order and throws a `NullPointerException` naming the first absent one. It uses the same
 * field names and ids as the base station binding but inflates its own layout, so each layout must
 * define every one of those ids.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemFoundChargingStationOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Read from the id `imageView6`, used as it stands.
   */
  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageViewDevice;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textViewExtra;

  @NonNull
  public final TextView textViewName;

  private ItemFoundChargingStationOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView6, @NonNull ImageView imageViewDevice,
      @NonNull LinearLayout layout, @NonNull TextView textViewExtra, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.imageViewDevice = imageViewDevice;
    this.layout = layout;
    this.textViewExtra = textViewExtra;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundChargingStationOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundChargingStationOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; `addView` below attaches and needs a non-null
    // `parent` when `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_found_charging_station_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundChargingStationOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if `imageView6` is present but `imageViewDevice` is absent, `id` holds
    // `R.id.imageViewDevice` at the break, so that id is named and the remaining three are
    // skipped.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageViewDevice;
      ImageView imageViewDevice = rootView.findViewById(id);
      if (imageViewDevice == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textViewExtra;
      TextView textViewExtra = rootView.findViewById(id);
      if (textViewExtra == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      // Requires a `RelativeLayout` root; any other root type throws `ClassCastException`.
      return new ItemFoundChargingStationOneBinding((RelativeLayout) rootView, imageView6,
          imageViewDevice, layout, textViewExtra, textViewName);
    }
    // The resource name of the missing id goes into the exception message instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
