/*
 * Binds layout_no_mower, a RelativeLayout root with an add Button, a LinearLayout and an
 * ImageView, by inflating it and passing the root to bind, which builds the binding only after
 * finding each of the three views by ID in turn.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class LayoutNoMowerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddMower;

  @NonNull
  public final LinearLayout imageLayoutMower;

  @NonNull
  public final ImageView imageView;

  private LayoutNoMowerBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonAddMower,
      @NonNull LinearLayout imageLayoutMower, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.buttonAddMower = buttonAddMower;
    this.imageLayoutMower = imageLayoutMower;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which is what bind and the RelativeLayout
    // cast below expect.
    View root = inflater.inflate(R.layout.layout_no_mower, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMowerBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.buttonAddMower;
      Button buttonAddMower = rootView.findViewById(id);
      if (buttonAddMower == null) {
        break missingId;
      }

      id = R.id.imageLayoutMower;
      LinearLayout imageLayoutMower = rootView.findViewById(id);
      if (imageLayoutMower == null) {
        break missingId;
      }

      // Looked up last, so if both imageLayoutMower and imageView are missing, the error names
      // imageLayoutMower.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout, before any
      // binding is returned.
      return new LayoutNoMowerBinding((RelativeLayout) rootView, buttonAddMower, imageLayoutMower,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
