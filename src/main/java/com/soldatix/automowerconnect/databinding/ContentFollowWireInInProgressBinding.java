/*
 * Binds the content_follow_wire_in_in_progress layout and gives fields for its ProgressBar,
 * ImageView and two TextViews under a ConstraintLayout root. bind checks the children in the order
 * bar, image, textView20, textView5, and builds the object only if all four are present. Both
 * inflate methods end in bind.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ContentFollowWireInInProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar followInProgressBar;

  @NonNull
  public final ImageView followInProgressImageView;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView5;

  /**
   * Reached only through bind, which makes sure every argument is non-null.
   */
  private ContentFollowWireInInProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar followInProgressBar, @NonNull ImageView followInProgressImageView,
      @NonNull TextView textView20, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.followInProgressBar = followInProgressBar;
    this.followInProgressImageView = followInProgressImageView;
    this.textView20 = textView20;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFollowWireInInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters. Attaching is done here with
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ContentFollowWireInInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_follow_wire_in_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFollowWireInInProgressBinding bind(@NonNull View rootView) {
    // Holds the last id tried, and its value at a break picks the name in the exception. For
    // example, if the bar exists but the image does not, follow_in_progress_image_view is named.
    int id;
    missingId: {
      id = R.id.follow_in_progress_bar;
      ProgressBar followInProgressBar = rootView.findViewById(id);
      if (followInProgressBar == null) {
        break missingId;
      }

      id = R.id.follow_in_progress_image_view;
      ImageView followInProgressImageView = rootView.findViewById(id);
      if (followInProgressImageView == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      return new ContentFollowWireInInProgressBinding((ConstraintLayout) rootView,
          followInProgressBar, followInProgressImageView, textView20, textView5);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is not in these
    // resources, and that exception then replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
