/*
 * Binds the follow-wire-in progress layout: a ConstraintLayout root with two included sections
 * held as nested bindings, a done button and a text view. inflate creates the views and passes the
 * root to bind. bind checks the four ids in a fixed order, delegating each include to its
 * binding's bind, and throws naming the first one missing.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentFollowWireInProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The done and in-progress sections are separate includes with different binding types. Both are
   * bound together, so the layout must contain both.
   */
  @NonNull
  public final ContentFollowWireInProgressDoneBinding followInContentLayoutDone;

  @NonNull
  public final ContentFollowWireInInProgressBinding followInContentLayoutInProgress;

  @NonNull
  public final Button followInDoneButton;

  @NonNull
  public final TextView followInProgressWireN;

  private FragmentFollowWireInProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentFollowWireInProgressDoneBinding followInContentLayoutDone,
      @NonNull ContentFollowWireInInProgressBinding followInContentLayoutInProgress,
      @NonNull Button followInDoneButton, @NonNull TextView followInProgressWireN) {
    this.rootView = rootView;
    this.followInContentLayoutDone = followInContentLayoutDone;
    this.followInContentLayoutInProgress = followInContentLayoutInProgress;
    this.followInDoneButton = followInDoneButton;
    this.followInProgressWireN = followInProgressWireN;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowWireInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowWireInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_follow_wire_in_progress, parent, false);
    // Reached only with attachToParent true, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowWireInProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id holding the id that was not found.
    missingId: {
      id = R.id.follow_in_content_layout_done;
      View followInContentLayoutDone = rootView.findViewById(id);
      if (followInContentLayoutDone == null) {
        break missingId;
      }
      // Binds the done section's children. That call throws before the in-progress include is
      // looked up if one of those children is missing.
      ContentFollowWireInProgressDoneBinding binding_followInContentLayoutDone = ContentFollowWireInProgressDoneBinding.bind(followInContentLayoutDone);

      id = R.id.follow_in_content_layout_in_progress;
      View followInContentLayoutInProgress = rootView.findViewById(id);
      if (followInContentLayoutInProgress == null) {
        break missingId;
      }
      ContentFollowWireInInProgressBinding binding_followInContentLayoutInProgress = ContentFollowWireInInProgressBinding.bind(followInContentLayoutInProgress);

      id = R.id.follow_in_done_button;
      Button followInDoneButton = rootView.findViewById(id);
      if (followInDoneButton == null) {
        break missingId;
      }

      // The id ends in a capital N (follow_in_progress_wire_N). The R.id name must match the
      // layout exactly.
      id = R.id.follow_in_progress_wire_N;
      TextView followInProgressWireN = rootView.findViewById(id);
      if (followInProgressWireN == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast to ConstraintLayout.
      return new FragmentFollowWireInProgressBinding((ConstraintLayout) rootView,
          binding_followInContentLayoutDone, binding_followInContentLayoutInProgress,
          followInDoneButton, followInProgressWireN);
    }
    // Example: if follow_in_done_button is absent, both includes are bound first, then the message
    // names "package:id/follow_in_done_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
