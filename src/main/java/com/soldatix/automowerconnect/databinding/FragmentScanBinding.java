/*
 * Wraps the pairing scan layout R.layout.fragment_scan, whose root is a LinearLayout holding a
 * help TextView. inflate builds the tree and forwards it to bind, which does the one lookup and
 * builds the binding only if that view exists.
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

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewPairingHelp;

  /**
   * Private, so textViewPairingHelp is always the view bind found.
   */
  private FragmentScanBinding(@NonNull LinearLayout rootView,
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
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching happens separately.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // With a single lookup the only failure is a missing textViewPairingHelp, which breaks out
    // with id set to it.
    missingId: {
      id = R.id.textViewPairingHelp;
      TextView textViewPairingHelp = rootView.findViewById(id);
      if (textViewPairingHelp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new FragmentScanBinding((LinearLayout) rootView, textViewPairingHelp);
    }
    // Resolves the id to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
