/*
 * Wraps the settings card layout R.layout.fragment_settings_card, which like the settings list has
 * a LinearLayout root and a single RecyclerView under id recyclerView. inflate creates the tree
 * and bind returns a binding only when that RecyclerView is found, otherwise throwing a
 * NullPointerException with the id's resource name.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentSettingsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child bind requires; its absence stops construction.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind can create an instance and recyclerView is never null.
   */
  private FragmentSettingsCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated layout root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_settings_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsCardBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // A null result breaks out with id still set to recyclerView for the error message.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout for this cast to succeed.
      return new FragmentSettingsCardBinding((LinearLayout) rootView, recyclerView);
    }
    // The resource name of id is what the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
