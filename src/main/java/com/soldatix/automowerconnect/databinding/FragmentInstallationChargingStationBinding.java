/*
 * Binds a ConstraintLayout-rooted charging-station screen to its pairing button, remote-control
 * button, description and image. Either inflate overload inflates the layout and then calls bind.
 * bind looks up the four views in order and either builds the binding with all of them or throws,
 * naming the first view it could not find.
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

public final class FragmentInstallationChargingStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPairChargingStation;

  @NonNull
  public final Button buttonRemoteControl;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  /**
   * Reached only through bind, once all four views have been found, so every field is non-null.
   */
  private FragmentInstallationChargingStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPairChargingStation, @NonNull Button buttonRemoteControl,
      @NonNull TextView description, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.buttonPairChargingStation = buttonPairChargingStation;
    this.buttonRemoteControl = buttonRemoteControl;
    this.description = description;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationChargingStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller places the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationChargingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here; the parent, when given, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_installation_charging_station, parent, false);
    // When true, the parent must be non-null, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a failed lookup leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationChargingStationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The two buttons are checked before the description and image; if buttonRemoteControl and
    // imageView are both absent, the error names buttonRemoteControl.
    missingId: {
      id = R.id.buttonPairChargingStation;
      // Searches the root and its descendants, so the view may sit at any depth.
      Button buttonPairChargingStation = rootView.findViewById(id);
      if (buttonPairChargingStation == null) {
        break missingId;
      }

      id = R.id.buttonRemoteControl;
      Button buttonRemoteControl = rootView.findViewById(id);
      if (buttonRemoteControl == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root fails with ClassCastException.
      return new FragmentInstallationChargingStationBinding((ConstraintLayout) rootView,
          buttonPairChargingStation, buttonRemoteControl, description, imageView);
    }
    // id holds the last id assigned before the break, which is the id of the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
