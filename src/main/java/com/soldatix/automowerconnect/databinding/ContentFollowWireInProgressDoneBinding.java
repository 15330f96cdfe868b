/*
 * Holds a reference to the root ConstraintLayout of an inflated layout and gives callers access to
 * it through getRoot; the class has no child view fields.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * Binds content_follow_wire_in_progress_done, shown when the guide wire test has finished.
 */
public final class ContentFollowWireInProgressDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentFollowWireInProgressDoneBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind only casts and wraps the view and does no lookups, so passing any view other than a
   * ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  public static ContentFollowWireInProgressDoneBinding bind(@NonNull View rootView) {
    return new ContentFollowWireInProgressDoneBinding((ConstraintLayout) rootView);
  }
}
