/*
 * Binds the confirm_save_action_view_parent layout, whose root is a ConfirmActionView. That root
 * is exposed through getRoot and also as confirmSaveActionView, the same object under two names.
 * inflate produces the tree and hands it to bind, which checks for null and casts it; no child
 * views are looked up.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.ConfirmActionView;

public final class ConfirmSaveActionViewParentBinding implements ViewBinding {
  @NonNull
  private final ConfirmActionView rootView;

  @NonNull
  public final ConfirmActionView confirmSaveActionView;

  private ConfirmSaveActionViewParentBinding(@NonNull ConfirmActionView rootView,
      @NonNull ConfirmActionView confirmSaveActionView) {
    this.rootView = rootView;
    this.confirmSaveActionView = confirmSaveActionView;
  }

  @Override
  @NonNull
  public ConfirmActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmSaveActionViewParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmSaveActionViewParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the ConfirmActionView root, because attachToRoot is false.
    View root = inflater.inflate(R.layout.confirm_save_action_view_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmSaveActionViewParentBinding bind(@NonNull View rootView) {
    // An explicit null check names rootView, since the cast would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConfirmActionView.
    ConfirmActionView confirmSaveActionView = (ConfirmActionView) rootView;

    return new ConfirmSaveActionViewParentBinding((ConfirmActionView) rootView,
        confirmSaveActionView);
  }
}
