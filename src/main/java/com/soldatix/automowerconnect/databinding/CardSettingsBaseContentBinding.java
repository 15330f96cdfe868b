/*
 * Wraps an inflated card layout whose root is a CardView and exposes only that root; the class
 * declares no child view fields.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;


/**
 * Binds card_settings_base_content, a settings card with a name, a description and a switch.
 */
public final class CardSettingsBaseContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private CardSettingsBaseContentBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * bind casts the given view, so a view that is not a CardView throws ClassCastException. The
   * private constructor makes bind the only way to create a binding.
   */
  @NonNull
  public static CardSettingsBaseContentBinding bind(@NonNull View rootView) {
    return new CardSettingsBaseContentBinding((CardView) rootView);
  }
}
