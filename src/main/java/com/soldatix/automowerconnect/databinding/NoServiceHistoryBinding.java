/*
 * Binds the empty service-history layout, which exposes no child views, only its ConstraintLayout
 * root. inflate loads the layout and passes its root to bind. bind checks the root for null and
 * casts it, so the holder's only use is reaching that root through getRoot.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class NoServiceHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NoServiceHistoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_service_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoServiceHistoryBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView, so this check is the only null guard and gives the
    // exception the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new NoServiceHistoryBinding((ConstraintLayout) rootView);
  }
}
