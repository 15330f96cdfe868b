/*
 * Binds the create-object settings row, whose RelativeLayout root contains an arrow, an icon,
 * iconBtDisconnected and a name text. inflate produces the view tree and bind wraps it. bind looks
 * up the four children by id and throws with the first missing id's name.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

@SuppressWarnings("unused")
public final class ItemSettingCreateObjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same view as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout addObjLayout;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBtDisconnected;

  @NonNull
  public final TextView objectName;

  private ItemSettingCreateObjectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addObjLayout, @NonNull ImageView arrowRight, @NonNull ImageView icon,
      @NonNull ImageView iconBtDisconnected, @NonNull TextView objectName) {
    this.rootView = rootView;
    this.addObjLayout = addObjLayout;
    this.arrowRight = arrowRight;
    this.icon = icon;
    this.iconBtDisconnected = iconBtDisconnected;
    this.objectName = objectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingCreateObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingCreateObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_create_object, parent, false);
    // Attaching by hand after an unattached inflate keeps the returned view the row's own root. It
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingCreateObjectBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup. With iconBtDisconnected missing, arrowRight and
    // icon pass and the message names iconBtDisconnected.
    missingId: {
      // The root cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException right away.
      RelativeLayout addObjLayout = (RelativeLayout) rootView;

      id = R.id.arrowRight;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBtDisconnected;
      ImageView iconBtDisconnected = rootView.findViewById(id);
      if (iconBtDisconnected == null) {
        break missingId;
      }

      id = R.id.objectName;
      TextView objectName = rootView.findViewById(id);
      if (objectName == null) {
        break missingId;
      }

      return new ItemSettingCreateObjectBinding((RelativeLayout) rootView, addObjLayout,
          arrowRight, icon, iconBtDisconnected, objectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
