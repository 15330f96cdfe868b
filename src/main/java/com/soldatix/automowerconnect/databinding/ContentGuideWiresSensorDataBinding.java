/*
 * Holds typed references to the nine views of the guide-wire sensor layout: three value TextViews,
 * each paired with a Group, plus three more TextViews. A caller gets an instance from one of the
 * inflate overloads, which end in bind, or by calling bind directly on a view tree that is already
 * inflated. bind looks up each view by ID in a fixed order and builds the object only once all
 * nine are found. The fields are final, so the references cannot change after that. The layout's
 * root must be a ConstraintLayout, because bind casts it to one.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ContentGuideWiresSensorDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guideWire1Value;

  /**
   * A ConstraintLayout Group applies its visibility to each view it lists in the layout, so a
   * wire's row is shown or hidden through this field, not through the value TextView alone.
   */
  @NonNull
  public final Group guideWire1VisibilityGroup;

  @NonNull
  public final TextView guideWire2Value;

  @NonNull
  public final Group guideWire2VisibilityGroup;

  @NonNull
  public final TextView guideWire3Value;

  @NonNull
  public final Group guideWire3VisibilityGroup;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  private ContentGuideWiresSensorDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guideWire1Value, @NonNull Group guideWire1VisibilityGroup,
      @NonNull TextView guideWire2Value, @NonNull Group guideWire2VisibilityGroup,
      @NonNull TextView guideWire3Value, @NonNull Group guideWire3VisibilityGroup,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView27) {
    this.rootView = rootView;
    this.guideWire1Value = guideWire1Value;
    this.guideWire1VisibilityGroup = guideWire1VisibilityGroup;
    this.guideWire2Value = guideWire2Value;
    this.guideWire2VisibilityGroup = guideWire2VisibilityGroup;
    this.guideWire3Value = guideWire3Value;
    this.guideWire3VisibilityGroup = guideWire3VisibilityGroup;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, already narrowed to ConstraintLayout, so callers need no
    // cast to use its layout API.
    return rootView;
  }

  @NonNull
  public static ContentGuideWiresSensorDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build LayoutParams, so the
    // root's layout attributes are not applied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGuideWiresSensorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns the parent
    // rather than the layout's own root, and bind needs the layout's own root. The parent, if
    // given, only supplies the LayoutParams.
    View root = inflater.inflate(R.layout.content_guide_wires_sensor_data, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGuideWiresSensorDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the ID that failed, so the
    // code after the block can name it. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.guideWire1Value;
      TextView guideWire1Value = rootView.findViewById(id);
      if (guideWire1Value == null) {
        break missingId;
      }

      id = R.id.guideWire1VisibilityGroup;
      Group guideWire1VisibilityGroup = rootView.findViewById(id);
      if (guideWire1VisibilityGroup == null) {
        break missingId;
      }

      id = R.id.guideWire2Value;
      TextView guideWire2Value = rootView.findViewById(id);
      if (guideWire2Value == null) {
        break missingId;
      }

      id = R.id.guideWire2VisibilityGroup;
      Group guideWire2VisibilityGroup = rootView.findViewById(id);
      if (guideWire2VisibilityGroup == null) {
        break missingId;
      }

      id = R.id.guideWire3Value;
      TextView guideWire3Value = rootView.findViewById(id);
      if (guideWire3Value == null) {
        break missingId;
      }

      id = R.id.guideWire3VisibilityGroup;
      Group guideWire3VisibilityGroup = rootView.findViewById(id);
      if (guideWire3VisibilityGroup == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ContentGuideWiresSensorDataBinding((ConstraintLayout) rootView, guideWire1Value,
          guideWire1VisibilityGroup, guideWire2Value, guideWire2VisibilityGroup, guideWire3Value,
          guideWire3VisibilityGroup, textView25, textView26, textView27);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message, so a
    // missing guideWire2Value is reported with a name ending in id/guideWire2Value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means any binding that exists has all its fields set,
    // which matches their @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
