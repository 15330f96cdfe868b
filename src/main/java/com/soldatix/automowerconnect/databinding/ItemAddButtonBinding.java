/*
 * Wraps the item_add_button layout, a LinearLayout root holding a single required
 * FloatingActionButton, fabAdd. Inflation goes through inflate into bind, which finds fabAdd and
 * throws a NullPointerException naming its ID when it is absent; otherwise bind returns the
 * binding.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldatix.automowerconnect.R;

public final class ItemAddButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  private ItemAddButtonBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabAdd) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with false so bind gets the layout root; a given parent supplies only
    // layout parameters until addView below.
    View root = inflater.inflate(R.layout.item_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabAdd;
      // The generic findViewById result is assigned to FloatingActionButton, so a view of another
      // class under this ID fails with ClassCastException.
      FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemAddButtonBinding((LinearLayout) rootView, fabAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
