/*
 * Binds the smart_home_item layout: a Button, three ImageViews and two TextViews under a
 * RelativeLayout root, which is also exposed as smartHomeItemLayout. inflate delegates to bind.
 * bind checks the six children in a fixed order and casts the root after the four image and button
 * checks. It returns only when every child is found, and otherwise throws, naming the first
 * missing id.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class SmartHomeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonConnected;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgMower;

  @NonNull
  public final ImageView imgSmartHome;

  /**
   * Same RelativeLayout as getRoot(); bind stores the root view in both fields.
   */
  @NonNull
  public final RelativeLayout smartHomeItemLayout;

  @NonNull
  public final TextView tvIfttContent;

  @NonNull
  public final TextView tvMower;

  private SmartHomeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonConnected, @NonNull ImageView imgIcon, @NonNull ImageView imgMower,
      @NonNull ImageView imgSmartHome, @NonNull RelativeLayout smartHomeItemLayout,
      @NonNull TextView tvIfttContent, @NonNull TextView tvMower) {
    this.rootView = rootView;
    this.buttonConnected = buttonConnected;
    this.imgIcon = imgIcon;
    this.imgMower = imgMower;
    this.imgSmartHome = imgSmartHome;
    this.smartHomeItemLayout = smartHomeItemLayout;
    this.tvIfttContent = tvIfttContent;
    this.tvMower = tvMower;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes root the inflated view; the parent only supplies layout params until it
    // is attached below.
    View root = inflater.inflate(R.layout.smart_home_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartHomeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_connected;
      // The assignment casts to Button, so a view with this id of another class throws
      // ClassCastException here.
      Button buttonConnected = rootView.findViewById(id);
      if (buttonConnected == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_mower;
      ImageView imgMower = rootView.findViewById(id);
      if (imgMower == null) {
        break missingId;
      }

      id = R.id.img_smart_home;
      ImageView imgSmartHome = rootView.findViewById(id);
      if (imgSmartHome == null) {
        break missingId;
      }

      // Sits between the image checks and the text checks. A root that is not a RelativeLayout
      // throws ClassCastException before tv_iftt_content and tv_mower are looked up.
      RelativeLayout smartHomeItemLayout = (RelativeLayout) rootView;

      id = R.id.tv_iftt_content;
      TextView tvIfttContent = rootView.findViewById(id);
      if (tvIfttContent == null) {
        break missingId;
      }

      // Last lookup. It is reached only after the five earlier children were found and the root
      // cast passed.
      id = R.id.tv_mower;
      TextView tvMower = rootView.findViewById(id);
      if (tvMower == null) {
        break missingId;
      }

      return new SmartHomeItemBinding((RelativeLayout) rootView, buttonConnected, imgIcon,
          imgMower, imgSmartHome, smartHomeItemLayout, tvIfttContent, tvMower);
    }
    // With every view but tv_mower present, id is R.id.tv_mower, and its package:type/entry name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
