/*
 * Binds the content_battery_sensor_data layout and holds direct references to a ConstraintLayout
 * root and five TextViews, two of them named for battery current and voltage values. Both inflate
 * variants create the tree and hand it to bind. bind refuses to build the object until it has
 * found every child.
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

public final class ContentBatterySensorDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView batteryCurrentValue;

  @NonNull
  public final TextView batteryVoltageValue;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  /**
   * Private, so instances come only from bind after each reference has been checked.
   */
  private ContentBatterySensorDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView batteryCurrentValue, @NonNull TextView batteryVoltageValue,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23) {
    this.rootView = rootView;
    this.batteryCurrentValue = batteryCurrentValue;
    this.batteryVoltageValue = batteryVoltageValue;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent: the root gets no layout parameters from a container and
   * stays detached.
   */
  @NonNull
  public static ContentBatterySensorDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBatterySensorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_battery_sensor_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBatterySensorDataBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one reported. Lookups run from
    // batteryCurrentValue to textView23, so if both textView22 and textView23 are absent, only
    // textView22 is named.
    int id;
    missingId: {
      id = R.id.batteryCurrentValue;
      TextView batteryCurrentValue = rootView.findViewById(id);
      if (batteryCurrentValue == null) {
        break missingId;
      }

      id = R.id.batteryVoltageValue;
      TextView batteryVoltageValue = rootView.findViewById(id);
      if (batteryVoltageValue == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      return new ContentBatterySensorDataBinding((ConstraintLayout) rootView, batteryCurrentValue,
          batteryVoltageValue, textView21, textView22, textView23);
    }
    // Turns the numeric id back into its resource name so the message can be read. An id these
    // resources do not know would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
