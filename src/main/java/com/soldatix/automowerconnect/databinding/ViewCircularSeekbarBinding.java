/*
 * Gives typed access to the view_circular_seekbar layout: a RelativeLayout root with three
 * ImageViews, a plain View and a TextView. inflate creates the view tree and hands it to bind,
 * while bind alone can wrap a tree created elsewhere. bind checks the five children in field order
 * and builds the holder only when all of them are found, so no field is ever null.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ViewCircularSeekbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView control;

  @NonNull
  public final View handle;

  @NonNull
  public final TextView value;

  private ViewCircularSeekbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull ImageView circle, @NonNull ImageView control,
      @NonNull View handle, @NonNull TextView value) {
    this.rootView = rootView;
    this.background = background;
    this.circle = circle;
    this.control = control;
    this.handle = handle;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircularSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircularSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_circular_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircularSeekbarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.circle;
      ImageView circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.control;
      ImageView control = rootView.findViewById(id);
      if (control == null) {
        break missingId;
      }

      id = R.id.handle;
      // handle is looked up as a plain View, so a view of any type with this ID satisfies the
      // check.
      View handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RelativeLayout.
      return new ViewCircularSeekbarBinding((RelativeLayout) rootView, background, circle, control,
          handle, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
