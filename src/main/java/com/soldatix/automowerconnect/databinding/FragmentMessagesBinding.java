/*
 * Gives typed access to the RecyclerView and TextView of the fragment_messages layout under a
 * LinearLayout root. The inflate methods and bind share one path: inflate creates the view tree,
 * and bind finds both children by id and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

/**
 * Only bind constructs instances, so both public fields are non-null whenever an object exists.
 */
public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewNoMessages;

  private FragmentMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewNoMessages) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textViewNoMessages = textViewNoMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then adds the view to parent, which must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // recyclerView is checked first, so if both ids are absent the message names recyclerView, not
    // textViewNoMessages.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewNoMessages;
      TextView textViewNoMessages = rootView.findViewById(id);
      if (textViewNoMessages == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      return new FragmentMessagesBinding((LinearLayout) rootView, recyclerView, textViewNoMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
