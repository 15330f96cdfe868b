/*
 * Exposes two TextViews of the fragment_mower_details_sensor_data layout as typed fields over a
 * ConstraintLayout root. Both inflate methods end in bind, which checks the two ids in order and
 * builds the object only if both are found, otherwise throwing with the resource name of the first
 * missing one.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

/**
 * Both public fields are final and non-null, because bind is the only caller of the private
 * constructor and throws before reaching it if a view is missing.
 */
public final class FragmentMowerDetailsSensorDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewDisconnected;

  @NonNull
  public final TextView textviewNoSensorData;

  private FragmentMowerDetailsSensorDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewDisconnected, @NonNull TextView textviewNoSensorData) {
    this.rootView = rootView;
    this.textviewDisconnected = textviewDisconnected;
    this.textviewNoSensorData = textviewNoSensorData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMowerDetailsSensorDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMowerDetailsSensorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_mower_details_sensor_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMowerDetailsSensorDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // textview_disconnected is tried first, so if both ids are absent the message names it, and
    // textview_no_sensor_data is reported only when just that one is missing.
    missingId: {
      id = R.id.textview_disconnected;
      TextView textviewDisconnected = rootView.findViewById(id);
      if (textviewDisconnected == null) {
        break missingId;
      }

      id = R.id.textview_no_sensor_data;
      TextView textviewNoSensorData = rootView.findViewById(id);
      if (textviewNoSensorData == null) {
        break missingId;
      }

      // The cast fails unless the root is a ConstraintLayout.
      return new FragmentMowerDetailsSensorDataBinding((ConstraintLayout) rootView,
          textviewDisconnected, textviewNoSensorData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
