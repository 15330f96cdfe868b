/*
 * Holds typed references to the content_drive layout: a FrameLayout root with a DriveJoystick, an
 * ImageView, a Google Maps MapView, an undock Button, and the FrameLayout and LinearLayout
 * containers around the controls. inflate builds the tree, and bind fetches the seven children by
 * id in order, throwing on the first one that is absent, so a returned binding has every field
 * set. The MapView is only referenced here; nothing in this class passes lifecycle events to it.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.DriveJoystick;

public final class ContentDriveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DriveJoystick driveJoystick;

  @NonNull
  public final ImageView imageDraw;

  @NonNull
  public final FrameLayout layoutControlLeft;

  @NonNull
  public final FrameLayout layoutControlRight;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button undockButton;

  private ContentDriveBinding(@NonNull FrameLayout rootView, @NonNull DriveJoystick driveJoystick,
      @NonNull ImageView imageDraw, @NonNull FrameLayout layoutControlLeft,
      @NonNull FrameLayout layoutControlRight, @NonNull LinearLayout layoutControls,
      @NonNull MapView mapView, @NonNull Button undockButton) {
    this.rootView = rootView;
    this.driveJoystick = driveJoystick;
    this.imageDraw = imageDraw;
    this.layoutControlLeft = layoutControlLeft;
    this.layoutControlRight = layoutControlRight;
    this.layoutControls = layoutControls;
    this.mapView = mapView;
    this.undockButton = undockButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches only when asked, and then through parent.addView, so parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static ContentDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDriveBinding bind(@NonNull View rootView) {
    // Each id is recorded just before it is searched, so the error after the block names the first
    // absent view. image_draw and undock_button are snake_case ids, while their fields are
    // camelCase.
    int id;
    missingId: {
      id = R.id.driveJoystick;
      DriveJoystick driveJoystick = rootView.findViewById(id);
      if (driveJoystick == null) {
        break missingId;
      }

      id = R.id.image_draw;
      ImageView imageDraw = rootView.findViewById(id);
      if (imageDraw == null) {
        break missingId;
      }

      id = R.id.layoutControlLeft;
      FrameLayout layoutControlLeft = rootView.findViewById(id);
      if (layoutControlLeft == null) {
        break missingId;
      }

      id = R.id.layoutControlRight;
      FrameLayout layoutControlRight = rootView.findViewById(id);
      if (layoutControlRight == null) {
        break missingId;
      }

      id = R.id.layoutControls;
      LinearLayout layoutControls = rootView.findViewById(id);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.undock_button;
      Button undockButton = rootView.findViewById(id);
      if (undockButton == null) {
        break missingId;
      }

      // All seven lookups have passed. The root must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new ContentDriveBinding((FrameLayout) rootView, driveJoystick, imageDraw,
          layoutControlLeft, layoutControlRight, layoutControls, mapView, undockButton);
    }
    // The message ends in the entry name, for example ":id/undock_button" when the undock button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
