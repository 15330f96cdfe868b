/*
 * Holds the views of the fragment_pairing_pro_model layout: a LinearLayout root and two nested
 * bindings for included found-device items. bind finds each include by id and wraps it with
 * ItemFoundDeviceBinding.bind. If an include is absent, bind throws a NullPointerException naming
 * that id.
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

public final class FragmentPairingProModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the item with id mowerType535, created from that view in bind.
   */
  @NonNull
  public final ItemFoundDeviceBinding mowerType535;

  @NonNull
  public final ItemFoundDeviceBinding mowerTypeCLG;

  private FragmentPairingProModelBinding(@NonNull LinearLayout rootView,
      @NonNull ItemFoundDeviceBinding mowerType535, @NonNull ItemFoundDeviceBinding mowerTypeCLG) {
    this.rootView = rootView;
    this.mowerType535 = mowerType535;
    this.mowerTypeCLG = mowerTypeCLG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingProModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingProModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pairing_pro_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingProModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    missingId: {
      id = R.id.mowerType535;
      View mowerType535 = rootView.findViewById(id);
      if (mowerType535 == null) {
        break missingId;
      }
      // The nested bind runs before mowerTypeCLG is looked up, so its checks on the first item are
      // made first.
      ItemFoundDeviceBinding binding_mowerType535 = ItemFoundDeviceBinding.bind(mowerType535);

      id = R.id.mowerTypeCLG;
      View mowerTypeCLG = rootView.findViewById(id);
      if (mowerTypeCLG == null) {
        break missingId;
      }
      ItemFoundDeviceBinding binding_mowerTypeCLG = ItemFoundDeviceBinding.bind(mowerTypeCLG);

      // The cast requires a LinearLayout root; the two nested bindings are stored as built.
      return new FragmentPairingProModelBinding((LinearLayout) rootView, binding_mowerType535,
          binding_mowerTypeCLG);
    }
    // This is reached only by a break, with id set to mowerType535 or mowerTypeCLG, whichever
    // lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
