/*
 * Binds the rename-object row, whose RelativeLayout root holds two images, a LinearLayout content
 * area and a title and subtitle text. inflate turns the layout resource into views and passes the
 * root to bind. bind resolves the children by id in a fixed order and either builds the instance
 * or throws naming the first id not found. The root is exposed both through getRoot and as
 * layoutRenameObject.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

@SuppressWarnings("unused")
public final class ItemRenameObjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconBtDisconnected;

  @NonNull
  public final ImageView imgRenameObject;

  /**
   * This refers to the root view itself, not a separate child.
   */
  @NonNull
  public final RelativeLayout layoutRenameObject;

  @NonNull
  public final LinearLayout settingContent;

  @NonNull
  public final TextView txtRenameObject;

  @NonNull
  public final TextView txtRenameObjectSubTitle;

  private ItemRenameObjectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconBtDisconnected, @NonNull ImageView imgRenameObject,
      @NonNull RelativeLayout layoutRenameObject, @NonNull LinearLayout settingContent,
      @NonNull TextView txtRenameObject, @NonNull TextView txtRenameObjectSubTitle) {
    this.rootView = rootView;
    this.iconBtDisconnected = iconBtDisconnected;
    this.imgRenameObject = imgRenameObject;
    this.layoutRenameObject = layoutRenameObject;
    this.settingContent = settingContent;
    this.txtRenameObject = txtRenameObject;
    this.txtRenameObjectSubTitle = txtRenameObjectSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenameObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenameObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rename_object, parent, false);
    // inflate returns the parent instead of the layout root when it attaches, so attaching by hand
    // keeps bind working on the row's own root. parent.addView needs a non-null parent whenever
    // this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenameObjectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id, so
    // the code after it reports exactly the first missing child. For example, a layout lacking
    // setting_content passes both image lookups and the root cast, then stops with id equal to
    // R.id.setting_content.
    missingId: {
      id = R.id.icon_bt_disconnected;
      ImageView iconBtDisconnected = rootView.findViewById(id);
      if (iconBtDisconnected == null) {
        break missingId;
      }

      id = R.id.img_rename_object;
      ImageView imgRenameObject = rootView.findViewById(id);
      if (imgRenameObject == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before the remaining lookups run.
      RelativeLayout layoutRenameObject = (RelativeLayout) rootView;

      id = R.id.setting_content;
      LinearLayout settingContent = rootView.findViewById(id);
      if (settingContent == null) {
        break missingId;
      }

      id = R.id.txt_rename_object;
      TextView txtRenameObject = rootView.findViewById(id);
      if (txtRenameObject == null) {
        break missingId;
      }

      id = R.id.txt_rename_object_sub_title;
      TextView txtRenameObjectSubTitle = rootView.findViewById(id);
      if (txtRenameObjectSubTitle == null) {
        break missingId;
      }

      return new ItemRenameObjectBinding((RelativeLayout) rootView, iconBtDisconnected,
          imgRenameObject, layoutRenameObject, settingContent, txtRenameObject,
          txtRenameObjectSubTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
