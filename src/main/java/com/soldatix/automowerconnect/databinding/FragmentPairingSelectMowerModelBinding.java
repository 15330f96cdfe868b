/*
 * Holds the views of the fragment_pairing_select_mower_model layout: a LinearLayout root and three
 * nested bindings for included found-device items. Both inflate overloads end in bind. bind finds
 * each include by id in the order CLG, S, X, wraps it with ItemFoundDeviceBinding.bind, and throws
 * a NullPointerException naming the first id that is absent.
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

public final class FragmentPairingSelectMowerModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemFoundDeviceBinding mowerTypeCLG;

  @NonNull
  public final ItemFoundDeviceBinding mowerTypeS;

  @NonNull
  public final ItemFoundDeviceBinding mowerTypeX;

  /**
   * Instances come only from bind, which passes in bindings already built from found views.
   */
  private FragmentPairingSelectMowerModelBinding(@NonNull LinearLayout rootView,
      @NonNull ItemFoundDeviceBinding mowerTypeCLG, @NonNull ItemFoundDeviceBinding mowerTypeS,
      @NonNull ItemFoundDeviceBinding mowerTypeX) {
    this.rootView = rootView;
    this.mowerTypeCLG = mowerTypeCLG;
    this.mowerTypeS = mowerTypeS;
    this.mowerTypeX = mowerTypeX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingSelectMowerModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingSelectMowerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root; the parent, if passed,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_pairing_select_mower_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingSelectMowerModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    missingId: {
      id = R.id.mowerTypeCLG;
      View mowerTypeCLG = rootView.findViewById(id);
      if (mowerTypeCLG == null) {
        break missingId;
      }
      // The nested binding is built immediately, before the next include is searched for.
      ItemFoundDeviceBinding binding_mowerTypeCLG = ItemFoundDeviceBinding.bind(mowerTypeCLG);

      id = R.id.mowerTypeS;
      View mowerTypeS = rootView.findViewById(id);
      if (mowerTypeS == null) {
        break missingId;
      }
      ItemFoundDeviceBinding binding_mowerTypeS = ItemFoundDeviceBinding.bind(mowerTypeS);

      id = R.id.mowerTypeX;
      View mowerTypeX = rootView.findViewById(id);
      if (mowerTypeX == null) {
        break missingId;
      }
      ItemFoundDeviceBinding binding_mowerTypeX = ItemFoundDeviceBinding.bind(mowerTypeX);

      // rootView must be a LinearLayout; another root type throws ClassCastException.
      return new FragmentPairingSelectMowerModelBinding((LinearLayout) rootView,
          binding_mowerTypeCLG, binding_mowerTypeS, binding_mowerTypeX);
    }
    // id holds the include that was not found; for example, a missing mowerTypeX gives a message
    // ending in :id/mowerTypeX.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
