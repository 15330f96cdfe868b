/*
 * Binds the X-line model layout, a LinearLayout root containing three included item layouts, each
 * exposed as an ItemFoundDeviceBinding rather than as a plain view. inflate loads
 * R.layout.fragment_pairing_x_line_model and hands the root to bind. bind finds each include by ID
 * and wraps it with ItemFoundDeviceBinding.bind, and only after all three are wrapped does it
 * build this binding. A missing include ends in a NullPointerException naming its ID.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentPairingXLineModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three nested bindings wraps the view found under its own ID, so they are separate
   * instances over separate subtrees.
   */
  @NonNull
  public final ItemFoundDeviceBinding mowerTypeX;

  @NonNull
  public final ItemFoundDeviceBinding mowerTypeXAWD;

  @NonNull
  public final ItemFoundDeviceBinding mowerTypeXP16;

  private FragmentPairingXLineModelBinding(@NonNull LinearLayout rootView,
      @NonNull ItemFoundDeviceBinding mowerTypeX, @NonNull ItemFoundDeviceBinding mowerTypeXAWD,
      @NonNull ItemFoundDeviceBinding mowerTypeXP16) {
    this.rootView = rootView;
    this.mowerTypeX = mowerTypeX;
    this.mowerTypeXAWD = mowerTypeXAWD;
    this.mowerTypeXP16 = mowerTypeXP16;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingXLineModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingXLineModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root. parent, if given, only sets
    // layout params until addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_pairing_x_line_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingXLineModelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.mowerTypeX;
      View mowerTypeX = rootView.findViewById(id);
      if (mowerTypeX == null) {
        break missingId;
      }
      // Wrapping happens right after each lookup. If mowerTypeXP16 is missing, the first two item
      // bindings have already been built before the throw.
      ItemFoundDeviceBinding binding_mowerTypeX = ItemFoundDeviceBinding.bind(mowerTypeX);

      id = R.id.mowerTypeXAWD;
      View mowerTypeXAWD = rootView.findViewById(id);
      if (mowerTypeXAWD == null) {
        break missingId;
      }
      ItemFoundDeviceBinding binding_mowerTypeXAWD = ItemFoundDeviceBinding.bind(mowerTypeXAWD);

      id = R.id.mowerTypeXP16;
      View mowerTypeXP16 = rootView.findViewById(id);
      if (mowerTypeXP16 == null) {
        break missingId;
      }
      ItemFoundDeviceBinding binding_mowerTypeXP16 = ItemFoundDeviceBinding.bind(mowerTypeXP16);

      return new FragmentPairingXLineModelBinding((LinearLayout) rootView, binding_mowerTypeX,
          binding_mowerTypeXAWD, binding_mowerTypeXP16);
    }
    // Reports the ID of the include that was not found, not the ID of any view inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
