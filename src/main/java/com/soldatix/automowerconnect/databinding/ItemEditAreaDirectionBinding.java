/*
 * Binds the direction row layout. `inflate` builds `R.layout.item_edit_area_direction`, and `bind`
 * collects two `ImageView`s and two `TextView`s under the `LinearLayout` root. All four ids are
 * required. `bind` checks them in field order and throws a `NullPointerException` naming the first
 * one absent, so a caller never receives a binding with a null field.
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

public final class ItemEditAreaDirectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewDirectionTitle;

  /**
   * Read from the id `tv_direction_value`; a search for this view in layouts must use that
   * underscore spelling, not the field name.
   */
  @NonNull
  public final TextView tvDirectionValue;

  private ItemEditAreaDirectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewDirectionTitle, @NonNull TextView tvDirectionValue) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewIcon = imageViewIcon;
    this.textViewDirectionTitle = textViewDirectionTitle;
    this.tvDirectionValue = tvDirectionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditAreaDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditAreaDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to `addView` below, which
    // needs a non-null `parent` when `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_edit_area_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditAreaDirectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if both images and the title exist but `tv_direction_value` is missing, `id` equals
    // `R.id.tv_direction_value` at the break and the exception names that id.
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

      id = R.id.textViewDirectionTitle;
      TextView textViewDirectionTitle = rootView.findViewById(id);
      if (textViewDirectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_direction_value;
      TextView tvDirectionValue = rootView.findViewById(id);
      if (tvDirectionValue == null) {
        break missingId;
      }

      // The cast requires a `LinearLayout` root; any other type throws `ClassCastException` after
      // all lookups have succeeded.
      return new ItemEditAreaDirectionBinding((LinearLayout) rootView, imageViewArrow, imageViewIcon,
          textViewDirectionTitle, tvDirectionValue);
    }
    // Converts the int id to a resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
