/*
 * Wraps the free-drive layout and exposes only its root FrameLayout, since no child view is looked
 * up. The inflate overloads build the tree, optionally add it to parent, and pass it to bind.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

import java.util.Objects;

public final class FragmentFreeDriveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentFreeDriveBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_free_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeDriveBinding bind(@NonNull View rootView) {
    // There are no children to find, so the only check is a null root, which throws
    // NullPointerException with the message "rootView". A root that is not a FrameLayout fails the
    // cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentFreeDriveBinding((FrameLayout) rootView);
  }
}
