/*
 * Binds the display_signals layout, a LinearLayout root holding two ImageViews, ivEposSignal and
 * ivRsSignal. inflate creates the tree and defers to bind, which resolves both ids in order and
 * builds the instance only if both exist.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class DisplaySignalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEposSignal;

  @NonNull
  public final ImageView ivRsSignal;

  private DisplaySignalsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEposSignal,
      @NonNull ImageView ivRsSignal) {
    this.rootView = rootView;
    this.ivEposSignal = ivEposSignal;
    this.ivRsSignal = ivRsSignal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplaySignalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplaySignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind runs on the new root itself; when requested it is added to
    // a non-null parent afterwards.
    View root = inflater.inflate(R.layout.display_signals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplaySignalsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_epos_signal;
      ImageView ivEposSignal = (ImageView) rootView.findViewById(id);
      if (ivEposSignal == null) {
        break missingId;
      }

      // Checked only after iv_epos_signal was found, so if both views are absent the error names
      // iv_epos_signal.
      id = R.id.iv_rs_signal;
      ImageView ivRsSignal = (ImageView) rootView.findViewById(id);
      if (ivRsSignal == null) {
        break missingId;
      }

      // Cast without a check: a root of another type throws ClassCastException.
      return new DisplaySignalsBinding((LinearLayout) rootView, ivEposSignal, ivRsSignal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
