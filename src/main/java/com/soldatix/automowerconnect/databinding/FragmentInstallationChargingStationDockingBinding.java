/*
 * Binds a ConstraintLayout-rooted docking screen to a reverse button, an image, a progress spinner
 * and two text views. Callers go through either inflate overload, which inflates the layout and
 * calls bind, or call bind on an existing view. bind checks the five views in a fixed order and
 * either builds a fully populated binding or throws, naming the first missing id.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentInstallationChargingStationDockingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReverseToDockingPoint;

  @NonNull
  public final ImageView imgDocking;

  @NonNull
  public final ProgressBar pbSpinner;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind passes only views it has already confirmed are present.
   */
  private FragmentInstallationChargingStationDockingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReverseToDockingPoint, @NonNull ImageView imgDocking,
      @NonNull ProgressBar pbSpinner, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReverseToDockingPoint = btnReverseToDockingPoint;
    this.imgDocking = imgDocking;
    this.pbSpinner = pbSpinner;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationChargingStationDockingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root starts without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationChargingStationDockingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even on request; the parent only shapes layout params, and
    // addView below attaches.
    View root = inflater.inflate(R.layout.fragment_installation_charging_station_docking, parent,
        false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationChargingStationDockingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order is button, image, spinner, description, title; with pb_spinner and tv_title both
    // absent, only pb_spinner is reported.
    missingId: {
      id = R.id.btn_reverse_to_docking_point;
      Button btnReverseToDockingPoint = rootView.findViewById(id);
      if (btnReverseToDockingPoint == null) {
        break missingId;
      }

      id = R.id.img_docking;
      ImageView imgDocking = rootView.findViewById(id);
      if (imgDocking == null) {
        break missingId;
      }

      id = R.id.pb_spinner;
      // findViewById returns a generic type, so a view with this id that is not a ProgressBar
      // throws ClassCastException on assignment rather than breaking out of the block.
      ProgressBar pbSpinner = rootView.findViewById(id);
      if (pbSpinner == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentInstallationChargingStationDockingBinding((ConstraintLayout) rootView,
          btnReverseToDockingPoint, imgDocking, pbSpinner, tvDescription, tvTitle);
    }
    // Looks up the resource name of the recorded id so the message shows a name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
