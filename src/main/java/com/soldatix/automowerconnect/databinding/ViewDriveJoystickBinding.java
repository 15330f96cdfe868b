/*
 * Gives typed access to the view_drive_joystick layout: a ConstraintLayout root with an ImageView
 * named center and four ImageButtons named up, down, left and right. The inflate methods build the
 * tree and pass it to bind, which looks up each child and builds the holder only if all are
 * present. The joystickContainer field and the root are the same object, so code may use either
 * one.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ViewDriveJoystickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView center;

  @NonNull
  public final ImageButton down;

  @NonNull
  public final ConstraintLayout joystickContainer;

  @NonNull
  public final ImageButton left;

  @NonNull
  public final ImageButton right;

  @NonNull
  public final ImageButton up;

  private ViewDriveJoystickBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView center,
      @NonNull ImageButton down, @NonNull ConstraintLayout joystickContainer,
      @NonNull ImageButton left, @NonNull ImageButton right, @NonNull ImageButton up) {
    this.rootView = rootView;
    this.center = center;
    this.down = down;
    this.joystickContainer = joystickContainer;
    this.left = left;
    this.right = right;
    this.up = up;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDriveJoystickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDriveJoystickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Adding the root to it happens next, and
    // that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_drive_joystick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDriveJoystickBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.center;
      ImageView center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.down;
      ImageButton down = rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      // No lookup happens here: the container is the root view itself, cast to ConstraintLayout.
      // This step cannot fail with a missing ID, but it throws ClassCastException if the root has
      // another type.
      ConstraintLayout joystickContainer = (ConstraintLayout) rootView;

      id = R.id.left;
      ImageButton left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      ImageButton right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.up;
      ImageButton up = rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      return new ViewDriveJoystickBinding((ConstraintLayout) rootView, center, down,
          joystickContainer, left, right, up);
    }
    // Reached only through a break. id then names the first missing child, for example R.id.left
    // when both left and right are absent, because left is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
