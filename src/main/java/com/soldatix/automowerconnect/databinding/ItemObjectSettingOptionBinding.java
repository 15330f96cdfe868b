/*
 * Holds direct references to the views of one option row: an arrow image, an icon, a name text and
 * the RelativeLayout root. Both inflate overloads build the view tree from the layout resource and
 * pass it to bind. bind looks up each child by id and throws an exception naming the first one it
 * cannot find.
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
public final class ItemObjectSettingOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView objectName;

  /**
   * This is the same object as rootView, because bind casts the root into it rather than finding a
   * child.
   */
  @NonNull
  public final RelativeLayout objectSettingOption;

  private ItemObjectSettingOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowRight, @NonNull ImageView icon, @NonNull TextView objectName,
      @NonNull RelativeLayout objectSettingOption) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.icon = icon;
    this.objectName = objectName;
    this.objectSettingOption = objectSettingOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectSettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectSettingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only lends layout parameters.
    // Attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_object_setting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectSettingOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the first missing view. If only icon
    // is absent, arrowRight passes, the break happens with id equal to R.id.icon, and the message
    // names the icon id.
    missingId: {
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

      id = R.id.objectName;
      TextView objectName = rootView.findViewById(id);
      if (objectName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout objectSettingOption = (RelativeLayout) rootView;

      return new ItemObjectSettingOptionBinding((RelativeLayout) rootView, arrowRight, icon,
          objectName, objectSettingOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
