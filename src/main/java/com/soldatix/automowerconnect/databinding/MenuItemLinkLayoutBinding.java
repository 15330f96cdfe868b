/*
 * Binds the link variant of the menu item layout. It is built like the plain menu item holder but
 * inflates menu_item_link_layout. It likewise expects a LinearLayout root containing an ImageView
 * with the id highlight, so both layouts must keep that shared id for bind to succeed. bind throws
 * if the id is absent.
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

public final class MenuItemLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView highlight;

  private MenuItemLinkLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView highlight) {
    this.rootView = rootView;
    this.highlight = highlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so with true the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.menu_item_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemLinkLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // findViewById also matches the root itself, so a root carrying the highlight id would satisfy
    // this lookup too, but then fail the LinearLayout cast.
    missingId: {
      id = R.id.highlight;
      ImageView highlight = rootView.findViewById(id);
      if (highlight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MenuItemLinkLayoutBinding((LinearLayout) rootView, highlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
