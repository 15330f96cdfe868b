/*
 * Binds layout_fota_failed, a RelativeLayout root containing a close Button, a LinearLayout and an
 * ImageView, into an object with one final field per view. Construction only happens in bind,
 * reached directly or through inflate, after all three IDs resolve under the root.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class LayoutFotaFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final LinearLayout imageMowerLayout;

  @NonNull
  public final ImageView updateFail;

  private LayoutFotaFailedBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonClose,
      @NonNull LinearLayout imageMowerLayout, @NonNull ImageView updateFail) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageMowerLayout = imageMowerLayout;
    this.updateFail = updateFail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFotaFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; callers needing a parent's layout params use the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFotaFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fota_failed, parent, false);
    if (attachToParent) {
      // Manual attach after inflating; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFotaFailedBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.button_close;
      Button buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.image_mower_layout;
      LinearLayout imageMowerLayout = rootView.findViewById(id);
      if (imageMowerLayout == null) {
        break missingId;
      }

      id = R.id.update_fail;
      ImageView updateFail = rootView.findViewById(id);
      if (updateFail == null) {
        break missingId;
      }

      return new LayoutFotaFailedBinding((RelativeLayout) rootView, buttonClose, imageMowerLayout,
          updateFail);
    }
    // Example: buttonClose found, image_mower_layout absent: the block breaks before update_fail
    // is even looked up, and the message names image_mower_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
