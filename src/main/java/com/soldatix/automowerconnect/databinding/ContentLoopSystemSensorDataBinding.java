/*
 * Holds typed references to the loop-system sensor layout: three value TextViews, four more
 * TextViews, and an included section bound as a ContentGuideWiresSensorDataBinding. inflate passes
 * the inflated root to bind. bind finds each view by ID in a fixed order. For the include, bind
 * finds the included root and hands it to the guide-wire binding's own bind, so that binding's
 * nine views must also be present. Guide-wire views are then reached through include2 rather than
 * through fields on this class.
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

public final class ContentLoopSystemSensorDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boundaryLoopValue;

  @NonNull
  public final TextView chargingStationSignalValue;

  /**
   * A nested binding, not a View: its getRoot returns the included layout's root and its fields
   * give the guide-wire views.
   */
  @NonNull
  public final ContentGuideWiresSensorDataBinding include2;

  @NonNull
  public final TextView signalQualityValue;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  private ContentLoopSystemSensorDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView boundaryLoopValue, @NonNull TextView chargingStationSignalValue,
      @NonNull ContentGuideWiresSensorDataBinding include2, @NonNull TextView signalQualityValue,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView24) {
    this.rootView = rootView;
    this.boundaryLoopValue = boundaryLoopValue;
    this.chargingStationSignalValue = chargingStationSignalValue;
    this.include2 = include2;
    this.signalQualityValue = signalQualityValue;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoopSystemSensorDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoopSystemSensorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, which bind requires; a
    // non-null parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.content_loop_system_sensor_data, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoopSystemSensorDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.boundaryLoopValue;
      TextView boundaryLoopValue = rootView.findViewById(id);
      if (boundaryLoopValue == null) {
        break missingId;
      }

      id = R.id.chargingStationSignalValue;
      TextView chargingStationSignalValue = rootView.findViewById(id);
      if (chargingStationSignalValue == null) {
        break missingId;
      }

      // The view found under this ID is what the nested bind receives and casts to
      // ConstraintLayout, so it must be the included layout's ConstraintLayout root with the
      // guide-wire views inside it.
      id = R.id.include2;
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      // If a view inside the include is missing, the nested bind throws with the inner view's ID,
      // such as guideWire3Value. It does this before signalQualityValue and textView21 to
      // textView24 are checked; the labeled block here does not catch it.
      ContentGuideWiresSensorDataBinding binding_include2 = ContentGuideWiresSensorDataBinding.bind(include2);

      id = R.id.signalQualityValue;
      TextView signalQualityValue = rootView.findViewById(id);
      if (signalQualityValue == null) {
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

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ContentLoopSystemSensorDataBinding((ConstraintLayout) rootView, boundaryLoopValue,
          chargingStationSignalValue, binding_include2, signalQualityValue, textView21, textView22,
          textView23, textView24);
    }
    // Names the outer ID that failed, for example one ending in id/signalQualityValue; failures
    // inside the include are reported by the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
