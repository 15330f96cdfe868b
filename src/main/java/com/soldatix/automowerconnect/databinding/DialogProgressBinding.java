/*
 * Binds the dialog_progress layout, whose RelativeLayout root holds a progress bar, a message text
 * and two image views named for failure and success. bind looks them up in the order
 * imageViewFailure, imageViewSuccess, progressBar, textViewMessage and throws on the first absent
 * ID. Both inflate overloads end in bind, so a binding exists only when all four are present.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewFailure;

  @NonNull
  public final ImageView imageViewSuccess;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewMessage;

  private DialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewFailure, @NonNull ImageView imageViewSuccess,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewMessage) {
    // Each field is written once here; only bind calls this constructor.
    this.rootView = rootView;
    this.imageViewFailure = imageViewFailure;
    this.imageViewSuccess = imageViewSuccess;
    this.progressBar = progressBar;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share the single throw below, with id telling
    // which lookup failed.
    missingId: {
      id = R.id.imageViewFailure;
      ImageView imageViewFailure = rootView.findViewById(id);
      if (imageViewFailure == null) {
        break missingId;
      }

      id = R.id.imageViewSuccess;
      ImageView imageViewSuccess = rootView.findViewById(id);
      if (imageViewSuccess == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      // All four views are non-null at this point; the root cast needs a RelativeLayout.
      return new DialogProgressBinding((RelativeLayout) rootView, imageViewFailure,
          imageViewSuccess, progressBar, textViewMessage);
    }
    // The resource name, not the raw integer id, goes into the message, so the missing view can be
    // matched to its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
