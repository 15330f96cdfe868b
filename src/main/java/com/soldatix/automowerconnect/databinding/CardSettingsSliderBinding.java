/*
 * Gives typed access to eight child views of the card_settings_slider layout beneath a
 * LinearLayout root: two image views, two seek bars, an inner LinearLayout and three text views.
 * Callers either inflate the layout, which delegates to bind, or call bind on a tree that already
 * exists. bind resolves every ID in declaration order and stops at the first one that is absent.
 * All references are final and come only from the private constructor, so every instance has
 * passed all eight lookups.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class CardSettingsSliderBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddDistance;

  @NonNull
  public final ImageView imgMinusDistance;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarDistance;

  @NonNull
  public final LinearLayout seekbarWithButtonLayout;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewValue;

  private CardSettingsSliderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAddDistance, @NonNull ImageView imgMinusDistance,
      @NonNull SeekBar seekBar, @NonNull SeekBar seekBarDistance,
      @NonNull LinearLayout seekbarWithButtonLayout, @NonNull TextView textViewDescription,
      @NonNull TextView textViewLabel, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.imgAddDistance = imgAddDistance;
    this.imgMinusDistance = imgMinusDistance;
    this.seekBar = seekBar;
    this.seekBarDistance = seekBarDistance;
    this.seekbarWithButtonLayout = seekbarWithButtonLayout;
    this.textViewDescription = textViewDescription;
    this.textViewLabel = textViewLabel;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSettingsSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSettingsSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, even when a parent is
    // supplied. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.card_settings_slider, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSettingsSliderBinding bind(@NonNull View rootView) {
    // Tracks the ID of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so at a break it names the view that was missing. For
    // example, if both image views and seekBar are present but seekBarDistance is not, the
    // exception reports R.id.seekBarDistance.
    missingId: {
      id = R.id.img_add_distance;
      ImageView imgAddDistance = (ImageView) rootView.findViewById(id);
      if (imgAddDistance == null) {
        break missingId;
      }

      id = R.id.img_minus_distance;
      ImageView imgMinusDistance = (ImageView) rootView.findViewById(id);
      if (imgMinusDistance == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // Two separate SeekBar IDs are required. A layout that drops either one makes bind throw at
      // that lookup.
      id = R.id.seekBarDistance;
      SeekBar seekBarDistance = (SeekBar) rootView.findViewById(id);
      if (seekBarDistance == null) {
        break missingId;
      }

      id = R.id.seekbar_with_button_layout;
      // findViewById searches the whole subtree from rootView, so this inner layout may sit at any
      // depth.
      LinearLayout seekbarWithButtonLayout = (LinearLayout) rootView.findViewById(id);
      if (seekbarWithButtonLayout == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = (TextView) rootView.findViewById(id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = (TextView) rootView.findViewById(id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = (TextView) rootView.findViewById(id);
      if (textViewValue == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException after all lookups succeed.
      return new CardSettingsSliderBinding((LinearLayout) rootView, imgAddDistance,
          imgMinusDistance, seekBar, seekBarDistance, seekbarWithButtonLayout, textViewDescription,
          textViewLabel, textViewValue);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
