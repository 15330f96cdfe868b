/*
 * Binds custom_alert_dialog_layout, exposing a title, a message and two views named as positive
 * and negative buttons, all typed as TextView, under a LinearLayout root. inflate builds the tree
 * and hands it to bind. bind checks NegativeButton, PositiveButton, textViewMessage and
 * textViewTitle in that order and throws on the first missing one. The fields keep the capitalised
 * names of their IDs.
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

public final class CustomAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the layout element under this ID must be a TextView or a subclass;
   * the generic result of findViewById is cast to this type on assignment in bind.
   */
  @NonNull
  public final TextView NegativeButton;

  @NonNull
  public final TextView PositiveButton;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  private CustomAlertDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView NegativeButton, @NonNull TextView PositiveButton,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.NegativeButton = NegativeButton;
    this.PositiveButton = PositiveButton;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached even when attachToParent is true, so the returned tree is the
    // dialog layout itself and not the parent.
    View root = inflater.inflate(R.layout.custom_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.NegativeButton;
      TextView NegativeButton = rootView.findViewById(id);
      if (NegativeButton == null) {
        break missingId;
      }

      id = R.id.PositiveButton;
      TextView PositiveButton = rootView.findViewById(id);
      if (PositiveButton == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new CustomAlertDialogLayoutBinding((LinearLayout) rootView, NegativeButton,
          PositiveButton, textViewMessage, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
