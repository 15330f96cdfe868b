/*
 * Binds the fleet bar item. `inflate` builds `R.layout.item_fleetbar` under a `RelativeLayout`
 * root, and `bind` finds its image and text views. Both child ids are required. `bind` checks the
 * image first, then the text, and throws a `NullPointerException` naming whichever id is found
 * missing first.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemFleetbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fleetbarFleetImage;

  @NonNull
  public final TextView fleetbarTextView;

  private ItemFleetbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fleetbarFleetImage, @NonNull TextView fleetbarTextView) {
    this.rootView = rootView;
    this.fleetbarFleetImage = fleetbarFleetImage;
    this.fleetbarTextView = fleetbarTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFleetbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFleetbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; attaching happens through `addView`, which needs a
    // non-null `parent` when `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_fleetbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFleetbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if `fleetbarFleetImage` is found but `fleetbarTextView` is not, `id` holds
    // `R.id.fleetbarTextView` at the break and that id is reported.
    missingId: {
      id = R.id.fleetbarFleetImage;
      ImageView fleetbarFleetImage = rootView.findViewById(id);
      if (fleetbarFleetImage == null) {
        break missingId;
      }

      id = R.id.fleetbarTextView;
      TextView fleetbarTextView = rootView.findViewById(id);
      if (fleetbarTextView == null) {
        break missingId;
      }

      // Requires a `RelativeLayout` root; other root types throw `ClassCastException`.
      return new ItemFleetbarBinding((RelativeLayout) rootView, fleetbarFleetImage,
          fleetbarTextView);
    }
    // Gives the exception the resource name of the missing id instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
