/*
 * Holds typed references to ten views of the mower-details text layout: one Button, seven
 * TextViews and two Groups. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the ten IDs in a fixed order, casts the root to ConstraintLayout and builds the
 * object. If a view is missing, bind throws NullPointerException naming the first ID not found.
 * The Groups let callers show or hide the serial and software rows as units.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ContentMowerDetailsTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editNameButton;

  @NonNull
  public final TextView modelTitle;

  @NonNull
  public final TextView mowerModel;

  @NonNull
  public final TextView mowerName;

  @NonNull
  public final TextView mowerSerial;

  @NonNull
  public final TextView mowerSoftware;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references in the layout, so
   * the serial row is toggled through this field rather than through mowerSerial and serialTitle
   * one by one.
   */
  @NonNull
  public final Group serialInformationGroup;

  @NonNull
  public final TextView serialTitle;

  @NonNull
  public final Group softwareInformationGroup;

  @NonNull
  public final TextView softwareTitle;

  private ContentMowerDetailsTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editNameButton, @NonNull TextView modelTitle, @NonNull TextView mowerModel,
      @NonNull TextView mowerName, @NonNull TextView mowerSerial, @NonNull TextView mowerSoftware,
      @NonNull Group serialInformationGroup, @NonNull TextView serialTitle,
      @NonNull Group softwareInformationGroup, @NonNull TextView softwareTitle) {
    this.rootView = rootView;
    this.editNameButton = editNameButton;
    this.modelTitle = modelTitle;
    this.mowerModel = mowerModel;
    this.mowerName = mowerName;
    this.mowerSerial = mowerSerial;
    this.mowerSoftware = mowerSoftware;
    this.serialInformationGroup = serialInformationGroup;
    this.serialTitle = serialTitle;
    this.softwareInformationGroup = softwareInformationGroup;
    this.softwareTitle = softwareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMowerDetailsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMowerDetailsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent; the parent,
    // if given, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.content_mower_details_text, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMowerDetailsTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Labeled block: id is overwritten before each lookup, so on a break it holds the ID that
    // failed; the later lookups are skipped.
    missingId: {
      // The layout IDs are snake_case while the fields are camelCase, so the exception reports a
      // name ending in id/edit_name_button, not editNameButton.
      id = R.id.edit_name_button;
      Button editNameButton = rootView.findViewById(id);
      if (editNameButton == null) {
        break missingId;
      }

      id = R.id.model_title;
      TextView modelTitle = rootView.findViewById(id);
      if (modelTitle == null) {
        break missingId;
      }

      id = R.id.mower_model;
      TextView mowerModel = rootView.findViewById(id);
      if (mowerModel == null) {
        break missingId;
      }

      id = R.id.mower_name;
      TextView mowerName = rootView.findViewById(id);
      if (mowerName == null) {
        break missingId;
      }

      id = R.id.mower_serial;
      TextView mowerSerial = rootView.findViewById(id);
      if (mowerSerial == null) {
        break missingId;
      }

      id = R.id.mower_software;
      TextView mowerSoftware = rootView.findViewById(id);
      if (mowerSoftware == null) {
        break missingId;
      }

      id = R.id.serial_information_group;
      Group serialInformationGroup = rootView.findViewById(id);
      if (serialInformationGroup == null) {
        break missingId;
      }

      id = R.id.serial_title;
      TextView serialTitle = rootView.findViewById(id);
      if (serialTitle == null) {
        break missingId;
      }

      id = R.id.software_information_group;
      Group softwareInformationGroup = rootView.findViewById(id);
      if (softwareInformationGroup == null) {
        break missingId;
      }

      id = R.id.software_title;
      TextView softwareTitle = rootView.findViewById(id);
      if (softwareTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ContentMowerDetailsTextBinding((ConstraintLayout) rootView, editNameButton,
          modelTitle, mowerModel, mowerName, mowerSerial, mowerSoftware, serialInformationGroup,
          serialTitle, softwareInformationGroup, softwareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing view in lookup order, so if both mower_serial and
    // software_title were missing, only mower_serial is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
