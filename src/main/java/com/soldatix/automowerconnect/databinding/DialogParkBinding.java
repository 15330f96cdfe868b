/*
 * Binds the dialog_park layout: two buttons, a title text, a LinearLayout and a
 * HorizontalScrollView under a LinearLayout root. The inflate path and the bind path meet in bind,
 * which looks the five views up in declaration order. It throws a NullPointerException naming the
 * first absent ID, and otherwise passes the views to the private constructor, whose final fields
 * then hold them for the binding's lifetime.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class DialogParkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view under btn_next_timer must be a Button or subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button btnNextTimer;

  @NonNull
  public final Button btnUntilFurtherNotice;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final HorizontalScrollView scrollViewDuration;

  @NonNull
  public final TextView txtDialogTitle;

  private DialogParkBinding(@NonNull LinearLayout rootView, @NonNull Button btnNextTimer,
      @NonNull Button btnUntilFurtherNotice, @NonNull LinearLayout layoutDuration,
      @NonNull HorizontalScrollView scrollViewDuration, @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.btnNextTimer = btnNextTimer;
    this.btnUntilFurtherNotice = btnUntilFurtherNotice;
    this.layoutDuration = layoutDuration;
    this.scrollViewDuration = scrollViewDuration;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the dialog_park root, which bind needs to
    // find its children and to cast to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names drop the underscores of the IDs, so btn_next_timer is stored as btnNextTimer.
      id = R.id.btn_next_timer;
      Button btnNextTimer = rootView.findViewById(id);
      if (btnNextTimer == null) {
        break missingId;
      }

      id = R.id.btn_until_further_notice;
      Button btnUntilFurtherNotice = rootView.findViewById(id);
      if (btnUntilFurtherNotice == null) {
        break missingId;
      }

      id = R.id.layoutDuration;
      LinearLayout layoutDuration = rootView.findViewById(id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.scrollViewDuration;
      HorizontalScrollView scrollViewDuration = rootView.findViewById(id);
      if (scrollViewDuration == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = rootView.findViewById(id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      return new DialogParkBinding((LinearLayout) rootView, btnNextTimer, btnUntilFurtherNotice,
          layoutDuration, scrollViewDuration, txtDialogTitle);
    }
    // Example: with txt_dialog_title alone missing, four lookups succeed, id is left at
    // R.id.txt_dialog_title, and that name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
