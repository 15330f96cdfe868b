/*
 * Wraps the schedule editor layout: bind locates the add button and the RecyclerView directly, and
 * wraps two nested layouts, the disconnected notice and the no-mowing-time notice, in their own
 * binding types. The nested parts are exposed as binding objects rather than raw views, so callers
 * reach their children through those objects. Lookups run in a fixed order and the first missing
 * view stops construction with a NullPointerException naming its id.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldatix.automowerconnect.R;

public final class FragmentScheduleEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  /**
   * Holds the binding made from the view with id layoutDisconnected, not that view itself.
   */
  @NonNull
  public final ContentDisconnectedBinding layoutDisconnected;

  /**
   * Likewise a binding over the layoutNoMowingTimeAdded view.
   */
  @NonNull
  public final NoMowingTimeAddedLayoutBinding layoutNoMowingTimeAdded;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind supplies these arguments, so both nested bindings and both views are present.
   */
  private FragmentScheduleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addButton,
      @NonNull ContentDisconnectedBinding layoutDisconnected,
      @NonNull NoMowingTimeAddedLayoutBinding layoutNoMowingTimeAdded,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.layoutDisconnected = layoutDisconnected;
    this.layoutNoMowingTimeAdded = layoutNoMowingTimeAdded;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving attachment and layout parameters to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives matching layout parameters yet returns the
    // layout root for bind.
    View root = inflater.inflate(R.layout.fragment_schedule_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleEditBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // Order matters for the error: addButton is checked first, then each included layout, then
    // recyclerView, and the first absent one is the id reported.
    missingId: {
      id = R.id.addButton;
      FloatingActionButton addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      // Fetched as a plain View because only its id is checked here; its children are bound in the
      // next step.
      id = R.id.layoutDisconnected;
      View layoutDisconnected = rootView.findViewById(id);
      if (layoutDisconnected == null) {
        break missingId;
      }
      // The null check comes first so a missing include is reported by its own id before
      // ContentDisconnectedBinding.bind ever runs on it.
      ContentDisconnectedBinding binding_layoutDisconnected = ContentDisconnectedBinding.bind(layoutDisconnected);

      id = R.id.layoutNoMowingTimeAdded;
      View layoutNoMowingTimeAdded = rootView.findViewById(id);
      if (layoutNoMowingTimeAdded == null) {
        break missingId;
      }
      // Same pattern: the include is confirmed present before NoMowingTimeAddedLayoutBinding.bind
      // is called.
      NoMowingTimeAddedLayoutBinding binding_layoutNoMowingTimeAdded = NoMowingTimeAddedLayoutBinding.bind(layoutNoMowingTimeAdded);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentScheduleEditBinding((ConstraintLayout) rootView, addButton,
          binding_layoutDisconnected, binding_layoutNoMowingTimeAdded, recyclerView);
    }
    // Maps id, which still names the missing view, to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
