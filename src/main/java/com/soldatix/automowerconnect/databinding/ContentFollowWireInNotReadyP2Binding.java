/*
 * Wraps an inflated layout whose root is a ConstraintLayout. getRoot returns that root, and the
 * class holds no references to child views.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * Binds content_follow_wire_in_not_ready_p2, shown when the guide wire test cannot start.
 */
public final class ContentFollowWireInNotReadyP2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentFollowWireInNotReadyP2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The argument must be the layout's root ConstraintLayout; any other view type throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static ContentFollowWireInNotReadyP2Binding bind(@NonNull View rootView) {
    return new ContentFollowWireInNotReadyP2Binding((ConstraintLayout) rootView);
  }
}
