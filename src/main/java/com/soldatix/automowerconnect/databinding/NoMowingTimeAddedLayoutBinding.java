/*
 * Binds the no-mowing-time layout, whose root view is itself the only exposed view. bind does no
 * child lookups. It checks the root for null, casts it to LinearLayout, and stores that same
 * object both as the root and as layoutNoMowingTimeAdded.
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

public final class NoMowingTimeAddedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoMowingTimeAdded;

  private NoMowingTimeAddedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoMowingTimeAdded) {
    this.rootView = rootView;
    this.layoutNoMowingTimeAdded = layoutNoMowingTimeAdded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMowingTimeAddedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoMowingTimeAddedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_mowing_time_added_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMowingTimeAddedLayoutBinding bind(@NonNull View rootView) {
    // No lookup here dereferences rootView, so this explicit check is what turns a null into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and getRoot refer to the same object, so changes made through either one affect
    // the single root view.
    LinearLayout layoutNoMowingTimeAdded = (LinearLayout) rootView;

    // A root of any class other than LinearLayout throws ClassCastException at the cast above,
    // before this line runs.
    return new NoMowingTimeAddedLayoutBinding((LinearLayout) rootView, layoutNoMowingTimeAdded);
  }
}
