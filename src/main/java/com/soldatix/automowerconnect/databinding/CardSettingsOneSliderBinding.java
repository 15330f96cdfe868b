/*
 * Wraps the CardView root of the card_settings_one_slider layout and looks up no child views, so
 * the binding exposes only the root. inflate builds the tree and hands it to bind, which
 * null-checks the view and casts it.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class CardSettingsOneSliderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private CardSettingsOneSliderBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSettingsOneSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSettingsOneSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attaching is done separately so that bind
    // receives the card itself.
    View root = inflater.inflate(R.layout.card_settings_one_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSettingsOneSliderBinding bind(@NonNull View rootView) {
    // Explicit check so that a null view fails here with a message naming rootView. Casting null
    // would succeed silently and leave a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a CardView or a subclass; otherwise this throws ClassCastException.
    return new CardSettingsOneSliderBinding((CardView) rootView);
  }
}
