/*
 * Binds the content_disconnected layout. It exposes the LinearLayout root both through getRoot and
 * as layoutDisconnected, plus one TextView found by id. inflate hands the new tree to bind, which
 * builds the object once the text view is found.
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

public final class ContentDisconnectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root itself and does not look it
   * up.
   */
  @NonNull
  public final LinearLayout layoutDisconnected;

  @NonNull
  public final TextView txtBtDisconnected;

  private ContentDisconnectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDisconnected, @NonNull TextView txtBtDisconnected) {
    this.rootView = rootView;
    this.layoutDisconnected = layoutDisconnected;
    this.txtBtDisconnected = txtBtDisconnected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_disconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDisconnectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is used here, with no findViewById, so this step can never reach the
      // missing-id path. A root that is not a LinearLayout fails the cast with ClassCastException.
      LinearLayout layoutDisconnected = (LinearLayout) rootView;

      id = R.id.txtBtDisconnected;
      TextView txtBtDisconnected = rootView.findViewById(id);
      if (txtBtDisconnected == null) {
        break missingId;
      }

      return new ContentDisconnectedBinding((LinearLayout) rootView, layoutDisconnected,
          txtBtDisconnected);
    }
    // txtBtDisconnected is the only lookup, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
