/*
 * Wraps the root ConstraintLayout of an inflated layout; getRoot returns it, and the class keeps
 * no child view references.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * Binds content_google_home_has_pin_code, shown when a PIN is set.
 */
public final class ContentGoogleHomeHasPinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentGoogleHomeHasPinCodeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind only casts, so the view passed in must be a ConstraintLayout; any other view throws
   * ClassCastException. The private constructor leaves bind as the only entry point.
   */
  @NonNull
  public static ContentGoogleHomeHasPinCodeBinding bind(@NonNull View rootView) {
    return new ContentGoogleHomeHasPinCodeBinding((ConstraintLayout) rootView);
  }
}
