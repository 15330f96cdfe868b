/*
 * Binds the menu item layout, whose LinearLayout root holds one required ImageView with the id
 * highlight. inflate loads the layout and delegates to bind. bind either returns the holder with
 * both references or throws a NullPointerException naming the absent id.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class MenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView highlight;

  private MenuItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView highlight) {
    this.rootView = rootView;
    this.highlight = highlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the actual add happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // With a single lookup, the only id the error can ever report is highlight.
    missingId: {
      id = R.id.highlight;
      ImageView highlight = rootView.findViewById(id);
      if (highlight == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though highlight
      // was found.
      return new MenuItemLayoutBinding((LinearLayout) rootView, highlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
