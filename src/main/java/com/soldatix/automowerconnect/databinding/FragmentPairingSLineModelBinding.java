/*
 * Holds the views of the fragment_pairing_s_line_model layout: a LinearLayout root, an image, a
 * help text view and three nested bindings for included found-device items. bind resolves the five
 * children in order, wrapping each include with ItemFoundDeviceBinding.bind as soon as it is
 * found. It throws a NullPointerException naming the first id that returns null.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentPairingSLineModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ItemFoundDeviceBinding mowerType115;

  @NonNull
  public final ItemFoundDeviceBinding mowerTypeAMC;

  @NonNull
  public final ItemFoundDeviceBinding mowerTypeS;

  @NonNull
  public final TextView textViewHowDoIKnowAMC;

  /**
   * The constructor is private and bind is its only caller, so every field is set from a found
   * view.
   */
  private FragmentPairingSLineModelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView3, @NonNull ItemFoundDeviceBinding mowerType115,
      @NonNull ItemFoundDeviceBinding mowerTypeAMC, @NonNull ItemFoundDeviceBinding mowerTypeS,
      @NonNull TextView textViewHowDoIKnowAMC) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.mowerType115 = mowerType115;
    this.mowerTypeAMC = mowerTypeAMC;
    this.mowerTypeS = mowerTypeS;
    this.textViewHowDoIKnowAMC = textViewHowDoIKnowAMC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingSLineModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingSLineModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; when attachToParent is true the root is added next, so the parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_pairing_s_line_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingSLineModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.mowerType115;
      // The include's root is looked up as a plain View; typed access to its children comes from
      // the nested binding built below.
      View mowerType115 = rootView.findViewById(id);
      if (mowerType115 == null) {
        break missingId;
      }
      ItemFoundDeviceBinding binding_mowerType115 = ItemFoundDeviceBinding.bind(mowerType115);

      id = R.id.mowerTypeAMC;
      View mowerTypeAMC = rootView.findViewById(id);
      if (mowerTypeAMC == null) {
        break missingId;
      }
      ItemFoundDeviceBinding binding_mowerTypeAMC = ItemFoundDeviceBinding.bind(mowerTypeAMC);

      id = R.id.mowerTypeS;
      View mowerTypeS = rootView.findViewById(id);
      if (mowerTypeS == null) {
        break missingId;
      }
      // By this point three nested bindings exist; if textViewHowDoIKnowAMC is then missing, all
      // of them are discarded with the exception.
      ItemFoundDeviceBinding binding_mowerTypeS = ItemFoundDeviceBinding.bind(mowerTypeS);

      id = R.id.textViewHowDoIKnowAMC;
      TextView textViewHowDoIKnowAMC = rootView.findViewById(id);
      if (textViewHowDoIKnowAMC == null) {
        break missingId;
      }

      return new FragmentPairingSLineModelBinding((LinearLayout) rootView, imageView3,
          binding_mowerType115, binding_mowerTypeAMC, binding_mowerTypeS, textViewHowDoIKnowAMC);
    }
    // Example: a missing mowerTypeAMC leaves id at R.id.mowerTypeAMC, so the message ends in
    // :id/mowerTypeAMC.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
