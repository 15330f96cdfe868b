/*
 * Binds the distance row layout. `inflate` builds `R.layout.item_edit_area_distance`, and `bind`
 * collects two `ImageView`s and two `TextView`s under the `LinearLayout` root. All four ids are
 * required. `bind` checks them in field order and throws a `NullPointerException` naming the first
 * absent one. It looks up the same image ids, `imageViewArrow` and `imageViewIcon`, as the
 * direction row binding.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemEditAreaDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewDistanceTitle;

  /**
   * Read from the id `tv_distance_value`; the layout uses that underscore spelling, not the field
   * name.
   */
  @NonNull
  public final TextView tvDistanceValue;

  private ItemEditAreaDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewDistanceTitle, @NonNull TextView tvDistanceValue) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewIcon = imageViewIcon;
    this.textViewDistanceTitle = textViewDistanceTitle;
    this.tvDistanceValue = tvDistanceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditAreaDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditAreaDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with `parent` but without attaching applies the parent's layout params; `addView`
    // below then needs a non-null `parent` when `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_edit_area_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditAreaDistanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if `imageViewArrow` is present but `imageViewIcon` is missing, the break fires with
    // `id` set to `R.id.imageViewIcon`, and the later views are never searched.
    missingId: {
      id = R.id.imageViewArrow;
      ImageView imageViewArrow = rootView.findViewById(id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewDistanceTitle;
      TextView textViewDistanceTitle = rootView.findViewById(id);
      if (textViewDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      TextView tvDistanceValue = rootView.findViewById(id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`, or this cast throws `ClassCastException`.
      return new ItemEditAreaDistanceBinding((LinearLayout) rootView, imageViewArrow, imageViewIcon,
          textViewDistanceTitle, tvDistanceValue);
    }
    // The resource name replaces the bare integer in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
