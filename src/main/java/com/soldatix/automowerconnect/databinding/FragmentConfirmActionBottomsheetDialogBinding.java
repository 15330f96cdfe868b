/*
 * Wraps the confirm-action bottom sheet layout and exposes only its RelativeLayout root, with no
 * child view references. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated root to bind. Both routes end in the private constructor, which just
 * stores the root.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

import java.util.Objects;

public final class FragmentConfirmActionBottomsheetDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentConfirmActionBottomsheetDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmActionBottomsheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmActionBottomsheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind always receives the RelativeLayout. Parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_confirm_action_bottomsheet_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmActionBottomsheetDialogBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a root
    // taken from a different layout.
    return new FragmentConfirmActionBottomsheetDialogBinding((RelativeLayout) rootView);
  }
}
