/*
 * Binds layout_circular_seekbar, a LinearLayout root holding a CompassSeekBar, a back ImageView,
 * an included layout wrapped by its own DirectionValueLayoutBinding, and four title TextViews. The
 * inflate overloads inflate the layout and hand the root to bind, which resolves the children in
 * declaration order and stops at the first missing one. The included layout is turned into its
 * nested binding in the middle of that sequence, right after its view is found and before the
 * title lookups run. The result exposes each part as a final field, with the nested binding
 * reached through layoutRadius.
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
import com.ralravo.dss.amc.app.views.CompassSeekBar;

public final class LayoutCircularSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompassSeekBar compassSeekBar;

  @NonNull
  public final ImageView imgBackButton;

  /**
   * Holds the nested binding built by DirectionValueLayoutBinding.bind from the included view, not
   * the view itself.
   */
  @NonNull
  public final DirectionValueLayoutBinding layoutRadius;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitle2;

  @NonNull
  public final TextView textViewTitle3;

  @NonNull
  public final TextView textViewTitle4;

  private LayoutCircularSeekbarBinding(@NonNull LinearLayout rootView,
      @NonNull CompassSeekBar compassSeekBar, @NonNull ImageView imgBackButton,
      @NonNull DirectionValueLayoutBinding layoutRadius, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTitle2, @NonNull TextView textViewTitle3,
      @NonNull TextView textViewTitle4) {
    this.rootView = rootView;
    this.compassSeekBar = compassSeekBar;
    this.imgBackButton = imgBackButton;
    this.layoutRadius = layoutRadius;
    this.textViewTitle = textViewTitle;
    this.textViewTitle2 = textViewTitle2;
    this.textViewTitle3 = textViewTitle3;
    this.textViewTitle4 = textViewTitle4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircularSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircularSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_circular_seekbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircularSeekbarBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.compass_seek_bar;
      CompassSeekBar compassSeekBar = rootView.findViewById(id);
      if (compassSeekBar == null) {
        break missingId;
      }

      id = R.id.img_back_button;
      ImageView imgBackButton = rootView.findViewById(id);
      if (imgBackButton == null) {
        break missingId;
      }

      id = R.id.layout_radius;
      View layoutRadius = rootView.findViewById(id);
      // A missing included view breaks out here, so DirectionValueLayoutBinding.bind is never
      // called with null.
      if (layoutRadius == null) {
        break missingId;
      }
      // Runs before textViewTitle and the other titles are checked, so this nested bind happens
      // even when a later title turns out to be missing.
      DirectionValueLayoutBinding binding_layoutRadius = DirectionValueLayoutBinding.bind(layoutRadius);

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle2;
      TextView textViewTitle2 = rootView.findViewById(id);
      if (textViewTitle2 == null) {
        break missingId;
      }

      id = R.id.textViewTitle3;
      TextView textViewTitle3 = rootView.findViewById(id);
      if (textViewTitle3 == null) {
        break missingId;
      }

      id = R.id.textViewTitle4;
      TextView textViewTitle4 = rootView.findViewById(id);
      if (textViewTitle4 == null) {
        break missingId;
      }

      return new LayoutCircularSeekbarBinding((LinearLayout) rootView, compassSeekBar, imgBackButton,
          binding_layoutRadius, textViewTitle, textViewTitle2, textViewTitle3, textViewTitle4);
    }
    // Example: if everything up to textViewTitle3 is found but textViewTitle4 is absent, id holds
    // R.id.textViewTitle4 and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
