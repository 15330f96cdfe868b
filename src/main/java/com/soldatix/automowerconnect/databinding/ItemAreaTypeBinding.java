/*
 * Wraps the item_area_type layout, a RelativeLayout root holding one required TextView,
 * tvAreaType. The inflate methods create the tree and delegate to bind. bind throws a
 * NullPointerException naming the ID if the TextView is missing, and otherwise returns the
 * binding.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemAreaTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAreaType;

  private ItemAreaTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAreaType) {
    this.rootView = rootView;
    this.tvAreaType = tvAreaType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the RelativeLayout root that bind casts, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.item_area_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAreaType;
      TextView tvAreaType = rootView.findViewById(id);
      if (tvAreaType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemAreaTypeBinding((RelativeLayout) rootView, tvAreaType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
