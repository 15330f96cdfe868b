/*
 * Wraps the root ConstraintLayout of an inflated layout and exposes only that root; the class
 * binds no child views.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * Binds content_google_home_pin_no_pin, shown when no PIN is set.
 */
public final class ContentGoogleHomePinNoPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentGoogleHomePinNoPinBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The cast requires a ConstraintLayout, and any other view throws ClassCastException; this
   * factory is the only way to create the binding.
   */
  @NonNull
  public static ContentGoogleHomePinNoPinBinding bind(@NonNull View rootView) {
    return new ContentGoogleHomePinNoPinBinding((ConstraintLayout) rootView);
  }
}
