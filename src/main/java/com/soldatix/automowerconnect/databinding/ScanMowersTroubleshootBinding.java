/*
 * Binds the two TextViews of the scan_mowers_troubleshoot layout under a LinearLayout root. The
 * inflate overloads delegate to bind. bind looks up text_turn_on_bluetooth and then
 * textViewTroubleShoot, and builds the instance only if both are found. Otherwise it throws,
 * naming the first missing id.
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

public final class ScanMowersTroubleshootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTurnOnBluetooth;

  @NonNull
  public final TextView textViewTroubleShoot;

  private ScanMowersTroubleshootBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTurnOnBluetooth, @NonNull TextView textViewTroubleShoot) {
    this.rootView = rootView;
    this.textTurnOnBluetooth = textTurnOnBluetooth;
    this.textViewTroubleShoot = textViewTroubleShoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanMowersTroubleshootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanMowersTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; attachment is handled separately so the
    // binding is built from the right view.
    View root = inflater.inflate(R.layout.scan_mowers_troubleshoot, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanMowersTroubleshootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text_turn_on_bluetooth;
      TextView textTurnOnBluetooth = rootView.findViewById(id);
      if (textTurnOnBluetooth == null) {
        break missingId;
      }

      // Reached only when the first TextView was found, so a failure from here on reports
      // textViewTroubleShoot.
      id = R.id.textViewTroubleShoot;
      TextView textViewTroubleShoot = rootView.findViewById(id);
      if (textViewTroubleShoot == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here, not
      // the missing-view exception.
      return new ScanMowersTroubleshootBinding((LinearLayout) rootView, textTurnOnBluetooth,
          textViewTroubleShoot);
    }
    // getResourceName gives the package:type/entry form of the id left by the last assignment
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
