/*
 * Binds the in-app messages layout, whose only looked-up child is a RecyclerView, to a typed
 * object. The inflate overloads inflate the layout and pass its root to bind. bind finds the
 * RecyclerView by ID, casts the root to ConstraintLayout and returns the binding, or throws
 * NullPointerException naming the ID if the RecyclerView is absent.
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

import com.soldatix.automowerconnect.R;

public final class ContentInAppMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerInAppMessages;

  private ContentInAppMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerInAppMessages) {
    this.rootView = rootView;
    this.recyclerInAppMessages = recyclerInAppMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInAppMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInAppMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root, not the parent; the parent
    // only supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.content_in_app_messages, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInAppMessagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.recycler_in_app_messages;
      RecyclerView recyclerInAppMessages = rootView.findViewById(id);
      if (recyclerInAppMessages == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; another root type throws ClassCastException
      // rather than the missing-view exception.
      return new ContentInAppMessagesBinding((ConstraintLayout) rootView, recyclerInAppMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
