/*
 * Holds the views of the fragment_pairing_automower_connect layout: a RelativeLayout root, done
 * and skip buttons, an image, a LinearLayout and a description text. inflate produces a detached
 * view tree and passes it to bind. bind looks up the five children in declaration order and builds
 * the binding only if every one is found; the first absent id ends the search and is named in a
 * NullPointerException.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentPairingAutomowerConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final ImageView imageViewPairingAmc;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView pairingDescription;

  /**
   * The constructor is private, so instances come only from bind, which passes in views already
   * checked to be non-null.
   */
  private FragmentPairingAutomowerConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonDone, @NonNull Button buttonSkip, @NonNull ImageView imageViewPairingAmc,
      @NonNull LinearLayout linearLayout, @NonNull TextView pairingDescription) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonSkip = buttonSkip;
    this.imageViewPairingAmc = imageViewPairingAmc;
    this.linearLayout = linearLayout;
    this.pairingDescription = pairingDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingAutomowerConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingAutomowerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the layout's own root; any parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_pairing_automower_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingAutomowerConnectBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    missingId: {
      // Ids such as buttonDone and linearLayout are shared R constants, but findViewById searches
      // only rootView and its descendants, so the match comes from this layout's tree. If the tree
      // holds duplicate ids, the first match it meets is used.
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

      id = R.id.imageView_pairing_amc;
      ImageView imageViewPairingAmc = rootView.findViewById(id);
      if (imageViewPairingAmc == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pairingDescription;
      TextView pairingDescription = rootView.findViewById(id);
      if (pairingDescription == null) {
        break missingId;
      }

      return new FragmentPairingAutomowerConnectBinding((RelativeLayout) rootView, buttonDone,
          buttonSkip, imageViewPairingAmc, linearLayout, pairingDescription);
    }
    // id still holds the failed lookup; for example, a missing pairingDescription gives a message
    // ending in :id/pairingDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
