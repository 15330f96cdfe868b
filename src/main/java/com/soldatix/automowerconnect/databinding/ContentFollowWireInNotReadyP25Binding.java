/*
 * Wraps the content_follow_wire_in_not_ready_p25 layout: a ConstraintLayout root with an ImageView
 * and three TextViews, two of them numbered description fields. inflate creates the tree and calls
 * bind. bind resolves each child by id and throws naming the first missing one, so a returned
 * object never has a null field.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ContentFollowWireInNotReadyP25Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFollowWireIn;

  @NonNull
  public final TextView tvFollowWireInNotReady;

  @NonNull
  public final TextView tvFollowWireInNotReadyDescription1;

  @NonNull
  public final TextView tvFollowWireInNotReadyDescription2;

  /**
   * Private, so bind is the only way to build this object, and it passes only references it has
   * checked.
   */
  private ContentFollowWireInNotReadyP25Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFollowWireIn, @NonNull TextView tvFollowWireInNotReady,
      @NonNull TextView tvFollowWireInNotReadyDescription1,
      @NonNull TextView tvFollowWireInNotReadyDescription2) {
    this.rootView = rootView;
    this.imgFollowWireIn = imgFollowWireIn;
    this.tvFollowWireInNotReady = tvFollowWireInNotReady;
    this.tvFollowWireInNotReadyDescription1 = tvFollowWireInNotReadyDescription1;
    this.tvFollowWireInNotReadyDescription2 = tvFollowWireInNotReadyDescription2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent to supply layout parameters, and
   * nothing is attached.
   */
  @NonNull
  public static ContentFollowWireInNotReadyP25Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs on parent only when attachToParent is true, so that case needs a non-null parent.
   * Inflating with attach set to false keeps the inflater from attaching the root first, which
   * would make the later addView fail because the view already has a parent.
   */
  @NonNull
  public static ContentFollowWireInNotReadyP25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_follow_wire_in_not_ready_p25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFollowWireInNotReadyP25Binding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. Lookups go image, tv_follow_wire_in_not_ready, then the two
    // descriptions, so if both description views are absent the error names
    // tv_follow_wire_in_not_ready_description_1.
    int id;
    missingId: {
      id = R.id.img_follow_wire_in;
      ImageView imgFollowWireIn = rootView.findViewById(id);
      if (imgFollowWireIn == null) {
        break missingId;
      }

      id = R.id.tv_follow_wire_in_not_ready;
      TextView tvFollowWireInNotReady = rootView.findViewById(id);
      if (tvFollowWireInNotReady == null) {
        break missingId;
      }

      id = R.id.tv_follow_wire_in_not_ready_description_1;
      TextView tvFollowWireInNotReadyDescription1 = rootView.findViewById(id);
      if (tvFollowWireInNotReadyDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_follow_wire_in_not_ready_description_2;
      TextView tvFollowWireInNotReadyDescription2 = rootView.findViewById(id);
      if (tvFollowWireInNotReadyDescription2 == null) {
        break missingId;
      }

      // Every child was found. A root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      return new ContentFollowWireInNotReadyP25Binding((ConstraintLayout) rootView, imgFollowWireIn,
          tvFollowWireInNotReady, tvFollowWireInNotReadyDescription1,
          tvFollowWireInNotReadyDescription2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
