/*
 * Wraps the area-choice list item. `inflate` builds the view tree from
 * `R.layout.item_dialog_choose_area` and passes it to `bind`. `bind` looks up the three required
 * child views and stores them beside the `ConstraintLayout` root. Callers reach the children
 * through the public final fields and the whole item through `getRoot`. If the layout lacks any of
 * the ids, `bind` throws instead of returning a partial object.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

/**
 * Only holds references found once in `bind`, so each field stays tied to the view tree it was
 * read from; a re-inflated tree needs a new binding.
 */
public final class ItemDialogChooseAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout layoutOverrideTimerDuration;

  private ItemDialogChooseAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaName, @NonNull LinearLayout itemLayout,
      @NonNull LinearLayout layoutOverrideTimerDuration) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.itemLayout = itemLayout;
    this.layoutOverrideTimerDuration = layoutOverrideTimerDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogChooseAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container supplies layout params to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root. Attaching is always false here
    // and is done by `addView` below, so `parent` must be non-null whenever `attachToParent` is
    // true.
    View root = inflater.inflate(R.layout.item_dialog_choose_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogChooseAreaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order `areaName`, `itemLayout`, `layoutOverrideTimerDuration`. Example:
    // if `areaName` is found but `itemLayout` is not, `id` still holds `R.id.itemLayout` when the
    // break fires, so that id is named in the message.
    missingId: {
      id = R.id.areaName;
      TextView areaName = rootView.findViewById(id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.layoutOverrideTimerDuration;
      LinearLayout layoutOverrideTimerDuration = rootView.findViewById(id);
      if (layoutOverrideTimerDuration == null) {
        break missingId;
      }

      // The cast requires the root to be a `ConstraintLayout`; any other root type fails here with
      // a `ClassCastException`.
      return new ItemDialogChooseAreaBinding((ConstraintLayout) rootView, areaName, itemLayout,
          layoutOverrideTimerDuration);
    }
    // Turns the numeric id into its package-qualified resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
