/*
 * Binds a ConstraintLayout-rooted parking-control screen to a done button, description, image,
 * title and a DriveJoystick custom view. Both inflate overloads inflate the layout and pass the
 * root to bind. bind finds the five views in a fixed order and either constructs the binding or
 * throws, naming the first view it could not find.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.DriveJoystick;

public final class FragmentInstallationParkingControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final TextView description;

  @NonNull
  public final DriveJoystick driveJoystick;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind constructs instances, and it passes only views it has confirmed exist.
   */
  private FragmentInstallationParkingControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDone, @NonNull TextView description,
      @NonNull DriveJoystick driveJoystick, @NonNull ImageView imageView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.description = description;
    this.driveJoystick = driveJoystick;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationParkingControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationParkingControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_installation_parking_control, parent, false);
    // When true, the parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationParkingControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks buttonDone, description, driveJoystick, imageView, then title; the first one missing
    // in this order is the one named in the error.
    missingId: {
      id = R.id.buttonDone;
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.driveJoystick;
      // findViewById is generic, so the result is cast on assignment; a view with this id that is
      // not a DriveJoystick throws ClassCastException instead of taking the missing-view path.
      DriveJoystick driveJoystick = rootView.findViewById(id);
      if (driveJoystick == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentInstallationParkingControlBinding((ConstraintLayout) rootView, buttonDone,
          description, driveJoystick, imageView, title);
    }
    // Because every step assigns id before it searches, id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
