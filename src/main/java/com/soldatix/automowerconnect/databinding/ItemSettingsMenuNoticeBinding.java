/*
 * Binds the settings-menu notice row, a LinearLayout root holding a single title text. inflate
 * builds the row, and bind finds the title by id, throwing with that id's resource name when it is
 * absent.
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

@SuppressWarnings("unused")
public final class ItemSettingsMenuNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewTitle;

  private ItemSettingsMenuNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsMenuNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsMenuNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added by hand, so bind receives the row root. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_settings_menu_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsMenuNoticeBinding bind(@NonNull View rootView) {
      // With only one child there is no labeled block or id variable, so the id is used directly
      // in the lookup and in the message.
      TextView textViewTitle = rootView.findViewById(R.id.textViewTitle);
      if (textViewTitle == null) {
          String missingId = rootView.getResources().getResourceName(R.id.textViewTitle);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // A root that is not a LinearLayout throws ClassCastException here after the title was
      // found.
      return new ItemSettingsMenuNoticeBinding((LinearLayout) rootView, textViewTitle);
  }
}
