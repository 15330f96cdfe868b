/*
 * Binds a LinearLayout-rooted charging-station scan screen to its single pairing-help text view.
 * Both inflate overloads inflate the layout and hand the root to bind, which either returns the
 * binding or throws if the text view is absent.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentInstallationChargingStationScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewPairingHelp;

  /**
   * Private, so bind is the only path to an instance, and it supplies a non-null text view.
   */
  private FragmentInstallationChargingStationScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewPairingHelp) {
    this.rootView = rootView;
    this.textViewPairingHelp = textViewPairingHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallationChargingStationScanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachment off; the caller is responsible for placing the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationChargingStationScanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_installation_charging_station_scan, parent,
        false);
    // When true, the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationChargingStationScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // There is only one lookup, so a break always reports textViewPairingHelp.
    missingId: {
      id = R.id.textViewPairingHelp;
      TextView textViewPairingHelp = rootView.findViewById(id);
      if (textViewPairingHelp == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentInstallationChargingStationScanBinding((LinearLayout) rootView,
          textViewPairingHelp);
    }
    // Resolves the missing view's id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
