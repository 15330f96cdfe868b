/*
 * Binds the disconnected-message layout. Its root `LinearLayout` doubles as the
 * `layoutDisconnected` field, so only one child, the subtitle `TextView`, has to be looked up.
 * `inflate` builds the tree and hands it to `bind`. `bind` throws a `NullPointerException` naming
 * the subtitle id when that view is absent.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemDisconnectedMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as `rootView`, not a separate child, so changes made through either field act on
   * the same view.
   */
  @NonNull
  public final LinearLayout layoutDisconnected;

  @NonNull
  public final TextView textViewDisconnectedSubTitle;

  private ItemDisconnectedMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDisconnected,
      @NonNull TextView textViewDisconnectedSubTitle) {
    this.rootView = rootView;
    this.layoutDisconnected = layoutDisconnected;
    this.textViewDisconnectedSubTitle = textViewDisconnectedSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisconnectedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisconnectedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against `parent` without attaching lets the parent supply layout params; `addView`
    // then attaches, which needs a non-null `parent` when `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_disconnected_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself is cast to become `layoutDisconnected`, so a root that is not a `LinearLayout`
   * throws `ClassCastException` before any lookup runs.
   */
  @NonNull
  public static ItemDisconnectedMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    LinearLayout layoutDisconnected = (LinearLayout) rootView;

    int id;
    missingId: {
      // With a single lookup, the only id the exception can ever name is
      // `textViewDisconnectedSubTitle`.
      id = R.id.textViewDisconnectedSubTitle;
      TextView textViewDisconnectedSubTitle = rootView.findViewById(id);
      if (textViewDisconnectedSubTitle == null) {
        break missingId;
      }

      return new ItemDisconnectedMessageBinding((LinearLayout) rootView, layoutDisconnected,
          textViewDisconnectedSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
