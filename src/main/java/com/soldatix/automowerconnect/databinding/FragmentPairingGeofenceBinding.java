/*
 * Holds the views of the fragment_pairing_geofence layout: a RelativeLayout root, set and skip
 * buttons, an image, a LinearLayout and a text view. inflate builds the tree detached and passes
 * it to bind. bind confirms all five children by id in order and otherwise throws a
 * NullPointerException naming the first missing one.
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

public final class FragmentPairingGeofenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSet;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  /**
   * The constructor stores the checked views; being private, it leaves bind as the only way to
   * create a binding.
   */
  private FragmentPairingGeofenceBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSet,
      @NonNull Button buttonSkip, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonSet = buttonSet;
    this.buttonSkip = buttonSkip;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result's root is not in any
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which is what bind expects;
    // attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_pairing_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingGeofenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    missingId: {
      id = R.id.buttonSet;
      Button buttonSet = rootView.findViewById(id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      Button buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      // imageView and textView are plain id names, but each resolves only within rootView's tree,
      // so the same ids in other layouts do not interfere.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast succeeds only when the root view is a RelativeLayout.
      return new FragmentPairingGeofenceBinding((RelativeLayout) rootView, buttonSet, buttonSkip,
          imageView, linearLayout, textView);
    }
    // id holds the failed lookup; getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
