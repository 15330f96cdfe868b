/*
 * Binds a LinearLayout-rooted scan screen to its single pairing-help text view, which bind looks
 * up once. Both inflate overloads end in bind, so an instance exists only when that text view is
 * present in the inflated tree.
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

public final class FragmentInstallationBaseStationScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewPairingHelp;

  /**
   * Private; only bind creates instances, after the text view was found.
   */
  private FragmentInstallationBaseStationScanBinding(@NonNull LinearLayout rootView,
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
  public static FragmentInstallationBaseStationScanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallationBaseStationScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_installation_base_station_scan, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallationBaseStationScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With one lookup, id can only be textViewPairingHelp when control leaves the block.
    missingId: {
      id = R.id.textViewPairingHelp;
      TextView textViewPairingHelp = rootView.findViewById(id);
      if (textViewPairingHelp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentInstallationBaseStationScanBinding((LinearLayout) rootView,
          textViewPairingHelp);
    }
    // Converts the id of the missing help text into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
