/*
 * Binds the found base station list item. `inflate` builds `R.layout.item_found_base_station_one`
 * under a `RelativeLayout` root, and `bind` finds two images, a `LinearLayout` and two text views.
 * All five ids are required. `bind` checks them in field order and throws a `NullPointerException`
 * naming the first absent one. Its field names and ids match the charging station binding, but it
 * inflates a different layout.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemFoundBaseStationOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Read from the id `imageView6`, used as it stands.
   */
  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageViewDevice;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textViewExtra;

  @NonNull
  public final TextView textViewName;

  private ItemFoundBaseStationOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView6, @NonNull ImageView imageViewDevice,
      @NonNull LinearLayout layout, @NonNull TextView textViewExtra, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.imageViewDevice = imageViewDevice;
    this.layout = layout;
    this.textViewExtra = textViewExtra;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoundBaseStationOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoundBaseStationOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching through `addView` requires a non-null
    // `parent` when `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_found_base_station_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoundBaseStationOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if `imageView6`, `imageViewDevice` and `layout` exist but `textViewExtra` does not,
    // the break fires with `id` equal to `R.id.textViewExtra`, and `textViewName` is never
    // searched.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageViewDevice;
      ImageView imageViewDevice = rootView.findViewById(id);
      if (imageViewDevice == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textViewExtra;
      TextView textViewExtra = rootView.findViewById(id);
      if (textViewExtra == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      // The cast requires a `RelativeLayout` root; another type throws `ClassCastException` after
      // all lookups succeed.
      return new ItemFoundBaseStationOneBinding((RelativeLayout) rootView, imageView6,
          imageViewDevice, layout, textViewExtra, textViewName);
    }
    // Turns the int id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
