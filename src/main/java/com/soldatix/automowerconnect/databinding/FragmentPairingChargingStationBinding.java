/*
 * Holds the views of the fragment_pairing_charging_station layout, whose root is a ScrollView,
 * along with two buttons, an image, a LinearLayout and two text views. Both inflate overloads end
 * in bind. bind checks six required children one by one and returns a binding only when all exist;
 * otherwise a NullPointerException names the first missing id.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentPairingChargingStationBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it typed as a ScrollView
   * rather than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final ImageView imgPairWithChargingStation;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDescription2;

  private FragmentPairingChargingStationBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonDone, @NonNull Button buttonSkip,
      @NonNull ImageView imgPairWithChargingStation, @NonNull LinearLayout layoutDescription,
      @NonNull TextView textViewDescription, @NonNull TextView textViewDescription2) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonSkip = buttonSkip;
    this.imgPairWithChargingStation = imgPairWithChargingStation;
    this.layoutDescription = layoutDescription;
    this.textViewDescription = textViewDescription;
    this.textViewDescription2 = textViewDescription2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pairing_charging_station, parent, false);
    // Attaching is a separate step because inflation passed attachToRoot false; with
    // attachToParent true the parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingChargingStationBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    missingId: {
      // Lookup order matters only for the error: the first null lookup ends the block, so later
      // views are not searched.
      id = R.id.buttonDone;
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      Button buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.img_pair_with_charging_station;
      ImageView imgPairWithChargingStation = rootView.findViewById(id);
      if (imgPairWithChargingStation == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = rootView.findViewById(id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      // textViewDescription2 is checked last; if it alone is missing, the five earlier views were
      // found but are dropped when the exception is thrown.
      id = R.id.textViewDescription2;
      TextView textViewDescription2 = rootView.findViewById(id);
      if (textViewDescription2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, or ClassCastException is thrown.
      return new FragmentPairingChargingStationBinding((ScrollView) rootView, buttonDone, buttonSkip,
          imgPairWithChargingStation, layoutDescription, textViewDescription, textViewDescription2);
    }
    // id is the last value assigned before the break, so the message names exactly the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
