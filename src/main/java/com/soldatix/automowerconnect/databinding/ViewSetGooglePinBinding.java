/*
 * Binds the single TextView with ID title for a layout that is inflated straight into an existing
 * parent.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

import java.util.Objects;

/**
 * Binding for a layout that is inflated directly into its parent view, as used by a compound
 * view.
 */
public final class ViewSetGooglePinBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  private ViewSetGooglePinBinding(@NonNull View rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetGooglePinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating with a non-null parent attaches the layout's contents to it. The parent itself
    // therefore becomes the binding's root and is the view that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_set_google_pin, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSetGooglePinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so a parent of any view type is accepted.
      return new ViewSetGooglePinBinding(rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
