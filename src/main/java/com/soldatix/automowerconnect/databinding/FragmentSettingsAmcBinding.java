/*
 * Wraps the connection settings screen from R.layout.fragment_settings_amc, whose root is a
 * ScrollView. bind collects two pairing buttons, an ImageView and TextView each for connection
 * status and for signal strength, and the LinearLayout around the connection status. Seven lookups
 * run in a fixed order, and the binding is built only when all succeed; the first miss throws a
 * NullPointerException naming its id. Callers read the views from the public final fields and the
 * root through getRoot.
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

public final class FragmentSettingsAmcBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under id buttonNewPairing, the first lookup in bind.
   */
  @NonNull
  public final Button buttonNewPairing;

  /**
   * Found under id buttonRemoveAllPairings.
   */
  @NonNull
  public final Button buttonRemoveAllPairings;

  /**
   * Paired with textViewConnectionStatus; both are looked up by ids of the same names.
   */
  @NonNull
  public final ImageView imageViewConnectionStatus;

  /**
   * Paired with textViewSignalStrength, found the same way.
   */
  @NonNull
  public final ImageView imageViewSignalStrength;

  /**
   * Looked up like the others by id layoutConnectionStatus; bind checks only that it exists, not
   * that it contains the status views.
   */
  @NonNull
  public final LinearLayout layoutConnectionStatus;

  @NonNull
  public final TextView textViewConnectionStatus;

  @NonNull
  public final TextView textViewSignalStrength;

  /**
   * Private and called only from bind, so all seven views are non-null.
   */
  private FragmentSettingsAmcBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonNewPairing, @NonNull Button buttonRemoveAllPairings,
      @NonNull ImageView imageViewConnectionStatus, @NonNull ImageView imageViewSignalStrength,
      @NonNull LinearLayout layoutConnectionStatus, @NonNull TextView textViewConnectionStatus,
      @NonNull TextView textViewSignalStrength) {
    this.rootView = rootView;
    this.buttonNewPairing = buttonNewPairing;
    this.buttonRemoveAllPairings = buttonRemoveAllPairings;
    this.imageViewConnectionStatus = imageViewConnectionStatus;
    this.imageViewSignalStrength = imageViewSignalStrength;
    this.layoutConnectionStatus = layoutConnectionStatus;
    this.textViewConnectionStatus = textViewConnectionStatus;
    this.textViewSignalStrength = textViewSignalStrength;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type is narrowed to ScrollView, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAmcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the ScrollView root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAmcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the ScrollView rather than the parent.
    View root = inflater.inflate(R.layout.fragment_settings_amc, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAmcBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // Order is both buttons, both image views, the status layout, then both text views; e.g. if
    // imageViewSignalStrength is missing, id names it and the last three lookups are skipped.
    missingId: {
      id = R.id.buttonNewPairing;
      Button buttonNewPairing = rootView.findViewById(id);
      if (buttonNewPairing == null) {
        break missingId;
      }

      id = R.id.buttonRemoveAllPairings;
      Button buttonRemoveAllPairings = rootView.findViewById(id);
      if (buttonRemoveAllPairings == null) {
        break missingId;
      }

      id = R.id.imageViewConnectionStatus;
      ImageView imageViewConnectionStatus = rootView.findViewById(id);
      if (imageViewConnectionStatus == null) {
        break missingId;
      }

      id = R.id.imageViewSignalStrength;
      ImageView imageViewSignalStrength = rootView.findViewById(id);
      if (imageViewSignalStrength == null) {
        break missingId;
      }

      id = R.id.layoutConnectionStatus;
      LinearLayout layoutConnectionStatus = rootView.findViewById(id);
      if (layoutConnectionStatus == null) {
        break missingId;
      }

      id = R.id.textViewConnectionStatus;
      TextView textViewConnectionStatus = rootView.findViewById(id);
      if (textViewConnectionStatus == null) {
        break missingId;
      }

      // Last lookup; success here means all seven views were found.
      id = R.id.textViewSignalStrength;
      TextView textViewSignalStrength = rootView.findViewById(id);
      if (textViewSignalStrength == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast; any other root type throws
      // ClassCastException.
      return new FragmentSettingsAmcBinding((ScrollView) rootView, buttonNewPairing,
          buttonRemoveAllPairings, imageViewConnectionStatus, imageViewSignalStrength,
          layoutConnectionStatus, textViewConnectionStatus, textViewSignalStrength);
    }
    // id still holds the missing view's id, which becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
