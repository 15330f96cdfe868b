/*
 * Wraps the views of the content_advanced_sensor_data layout in one object, so callers reach each
 * label and value TextView through a typed field instead of repeated lookups. Callers start from
 * an inflate method, which builds the view tree and passes it to bind, or they call bind directly
 * on a tree that is already inflated. bind finds all nine children by id and only then runs the
 * private constructor. The object holds nothing beyond these final references, and getRoot returns
 * the top ConstraintLayout.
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

public final class ContentAdvancedSensorDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advanceSensorLabel;

  @NonNull
  public final TextView collisionStatusLabel;

  @NonNull
  public final TextView collisionStatusValue;

  @NonNull
  public final TextView inclineLabel;

  @NonNull
  public final TextView inclineValue;

  @NonNull
  public final TextView liftStatusLabel;

  @NonNull
  public final TextView liftStatusValue;

  @NonNull
  public final TextView waistAngleLabel;

  @NonNull
  public final TextView waistAngleValue;

  private ContentAdvancedSensorDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advanceSensorLabel, @NonNull TextView collisionStatusLabel,
      @NonNull TextView collisionStatusValue, @NonNull TextView inclineLabel,
      @NonNull TextView inclineValue, @NonNull TextView liftStatusLabel,
      @NonNull TextView liftStatusValue, @NonNull TextView waistAngleLabel,
      @NonNull TextView waistAngleValue) {
    this.rootView = rootView;
    this.advanceSensorLabel = advanceSensorLabel;
    this.collisionStatusLabel = collisionStatusLabel;
    this.collisionStatusValue = collisionStatusValue;
    this.inclineLabel = inclineLabel;
    this.inclineValue = inclineValue;
    this.liftStatusLabel = liftStatusLabel;
    this.liftStatusValue = liftStatusValue;
    this.waistAngleLabel = waistAngleLabel;
    this.waistAngleValue = waistAngleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAdvancedSensorDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can supply layout parameters, and attaching is left
   * to addView below. If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ContentAdvancedSensorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_advanced_sensor_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAdvancedSensorDataBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was missing. The
    // first absent view in the order below is the one reported.
    int id;
    missingId: {
      id = R.id.advanceSensorLabel;
      TextView advanceSensorLabel = rootView.findViewById(id);
      if (advanceSensorLabel == null) {
        break missingId;
      }

      id = R.id.collisionStatusLabel;
      TextView collisionStatusLabel = rootView.findViewById(id);
      if (collisionStatusLabel == null) {
        break missingId;
      }

      id = R.id.collisionStatusValue;
      TextView collisionStatusValue = rootView.findViewById(id);
      if (collisionStatusValue == null) {
        break missingId;
      }

      id = R.id.inclineLabel;
      TextView inclineLabel = rootView.findViewById(id);
      if (inclineLabel == null) {
        break missingId;
      }

      id = R.id.inclineValue;
      TextView inclineValue = rootView.findViewById(id);
      if (inclineValue == null) {
        break missingId;
      }

      id = R.id.liftStatusLabel;
      TextView liftStatusLabel = rootView.findViewById(id);
      if (liftStatusLabel == null) {
        break missingId;
      }

      id = R.id.liftStatusValue;
      TextView liftStatusValue = rootView.findViewById(id);
      if (liftStatusValue == null) {
        break missingId;
      }

      id = R.id.waistAngleLabel;
      TextView waistAngleLabel = rootView.findViewById(id);
      if (waistAngleLabel == null) {
        break missingId;
      }

      id = R.id.waistAngleValue;
      TextView waistAngleValue = rootView.findViewById(id);
      if (waistAngleValue == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout. A root of any other
      // type fails here with ClassCastException, not through the missing-id path.
      return new ContentAdvancedSensorDataBinding((ConstraintLayout) rootView, advanceSensorLabel,
          collisionStatusLabel, collisionStatusValue, inclineLabel, inclineValue, liftStatusLabel,
          liftStatusValue, waistAngleLabel, waistAngleValue);
    }
    // getResourceName gives the package:type/entry form, so a missing inclineValue produces a
    // message ending in ":id/inclineValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
