/*
 * Wraps the content_bt_disconnected layout, a LinearLayout root with a single TextView child, so
 * the caller reaches that text through one field. bind does the only lookup and throws if it
 * fails, and inflate goes through bind.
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

public final class ContentBtDisconnectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBtDisconnected;

  private ContentBtDisconnectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBtDisconnected) {
    this.rootView = rootView;
    this.txtBtDisconnected = txtBtDisconnected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBtDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the inflater is told not to
   * attach and addView is called on parent directly.
   */
  @NonNull
  public static ContentBtDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_bt_disconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBtDisconnectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtBtDisconnected;
      TextView txtBtDisconnected = rootView.findViewById(id);
      if (txtBtDisconnected == null) {
        break missingId;
      }

      return new ContentBtDisconnectedBinding((LinearLayout) rootView, txtBtDisconnected);
    }
    // Only one lookup can break out of the block, so this always reports txtBtDisconnected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
