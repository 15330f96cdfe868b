/*
 * Binds the follow-wire-in layout: a ConstraintLayout root with a start button, a text view and
 * three included sections, each held by its own binding type. bind looks these up in a fixed order
 * and delegates each include to its binding's bind. It throws on the first missing id, so all
 * three included sections must be present in the layout at once, whichever one is on screen.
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

public final class FragmentFollowWireInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button followWireInStartButton;

  @NonNull
  public final TextView followWireWireN;

  /**
   * includeNotOkP2, includeNotOkP25 and includeOk each have a distinct binding type, so each
   * include's children are resolved by that type's own bind.
   */
  @NonNull
  public final ContentFollowWireInNotReadyP2Binding includeNotOkP2;

  @NonNull
  public final ContentFollowWireInNotReadyP25Binding includeNotOkP25;

  @NonNull
  public final ContentFollowWireInReadyBinding includeOk;

  private FragmentFollowWireInBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button followWireInStartButton, @NonNull TextView followWireWireN,
      @NonNull ContentFollowWireInNotReadyP2Binding includeNotOkP2,
      @NonNull ContentFollowWireInNotReadyP25Binding includeNotOkP25,
      @NonNull ContentFollowWireInReadyBinding includeOk) {
    this.rootView = rootView;
    this.followWireInStartButton = followWireInStartButton;
    this.followWireWireN = followWireWireN;
    this.includeNotOkP2 = includeNotOkP2;
    this.includeNotOkP25 = includeNotOkP25;
    this.includeOk = includeOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowWireInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowWireInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_follow_wire_in, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowWireInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break exits this block with id set to the failed lookup, skipping the remaining lookups
    // and the return.
    missingId: {
      id = R.id.follow_wire_in_start_button;
      Button followWireInStartButton = rootView.findViewById(id);
      if (followWireInStartButton == null) {
        break missingId;
      }

      id = R.id.follow_wire_wire_n;
      TextView followWireWireN = rootView.findViewById(id);
      if (followWireWireN == null) {
        break missingId;
      }

      // Example: if include_not_ok_p2 is missing, the start button and text view are found, and
      // the break leaves id equal to R.id.include_not_ok_p2.
      id = R.id.include_not_ok_p2;
      View includeNotOkP2 = rootView.findViewById(id);
      if (includeNotOkP2 == null) {
        break missingId;
      }
      // The nested bind may itself throw for a view missing inside this include, before
      // include_not_ok_p25 is checked.
      ContentFollowWireInNotReadyP2Binding binding_includeNotOkP2 = ContentFollowWireInNotReadyP2Binding.bind(includeNotOkP2);

      id = R.id.include_not_ok_p25;
      View includeNotOkP25 = rootView.findViewById(id);
      if (includeNotOkP25 == null) {
        break missingId;
      }
      ContentFollowWireInNotReadyP25Binding binding_includeNotOkP25 = ContentFollowWireInNotReadyP25Binding.bind(includeNotOkP25);

      id = R.id.include_ok;
      View includeOk = rootView.findViewById(id);
      if (includeOk == null) {
        break missingId;
      }
      ContentFollowWireInReadyBinding binding_includeOk = ContentFollowWireInReadyBinding.bind(includeOk);

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new FragmentFollowWireInBinding((ConstraintLayout) rootView, followWireInStartButton,
          followWireWireN, binding_includeNotOkP2, binding_includeNotOkP25, binding_includeOk);
    }
    // The id left by the break is expanded to "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
