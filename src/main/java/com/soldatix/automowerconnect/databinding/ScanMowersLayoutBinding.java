/*
 * Binds the scan_mowers_layout views: a RecyclerView, a TextView and a spacer View under a
 * ConstraintLayout root. Every inflate call ends in bind, which finds the three children in order.
 * bind returns the binding only when all three exist. If any is missing, it throws with the
 * resource name of the first one missing.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ScanMowersLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFoundMowers;

  @NonNull
  public final TextView textViewFoundMowers;

  /**
   * Declared as a plain View, so any view type with id view_space is accepted.
   */
  @NonNull
  public final View viewSpace;

  private ScanMowersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewFoundMowers, @NonNull TextView textViewFoundMowers,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.recyclerViewFoundMowers = recyclerViewFoundMowers;
    this.textViewFoundMowers = textViewFoundMowers;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanMowersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanMowersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the layout's own root view, not the parent, while parent can
    // still provide layout params.
    View root = inflater.inflate(R.layout.scan_mowers_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanMowersLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewFoundMowers;
      // The generic findViewById casts to the target type on assignment, so a view with this id
      // but of another class throws ClassCastException here.
      RecyclerView recyclerViewFoundMowers = rootView.findViewById(id);
      if (recyclerViewFoundMowers == null) {
        break missingId;
      }

      id = R.id.textViewFoundMowers;
      TextView textViewFoundMowers = rootView.findViewById(id);
      if (textViewFoundMowers == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ScanMowersLayoutBinding((ConstraintLayout) rootView, recyclerViewFoundMowers,
          textViewFoundMowers, viewSpace);
    }
    // Reached only by a break. For example, if both lists are present but view_space is absent, id
    // is R.id.view_space and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
