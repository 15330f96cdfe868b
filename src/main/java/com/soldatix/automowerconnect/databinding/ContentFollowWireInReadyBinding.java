/*
 * Wraps the root ConstraintLayout of an inflated layout; getRoot is the only accessor, and no
 * child views are bound.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * Binds content_follow_wire_in_ready, shown when the guide wire test can start.
 */
public final class ContentFollowWireInReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentFollowWireInReadyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The cast requires a ConstraintLayout root; any other view throws ClassCastException. The
   * private constructor leaves bind as the only factory.
   */
  @NonNull
  public static ContentFollowWireInReadyBinding bind(@NonNull View rootView) {
    return new ContentFollowWireInReadyBinding((ConstraintLayout) rootView);
  }
}
