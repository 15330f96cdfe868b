/*
 * Binds the schedule-title header: a ConstraintLayout root with a title text, an area icon and
 * text, a time icon and text, and two constraint Groups. inflate builds the view tree, and bind
 * looks up all seven children by id. bind constructs the instance only if each child exists, and
 * otherwise throws with the first missing id's name.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

@SuppressWarnings("unused")
public final class ItemScheduleTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView areaIcon;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility to the views it references,
   * so toggling it shows or hides several views together.
   */
  @NonNull
  public final Group areaSizeGroup;

  @NonNull
  public final TextView areaSizeText;

  @NonNull
  public final Group mowingTimeGroup;

  @NonNull
  public final TextView mowingTimeText;

  @NonNull
  public final TextView scheduleTitle;

  @NonNull
  public final ImageView timeIcon;

  private ItemScheduleTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView areaIcon, @NonNull Group areaSizeGroup, @NonNull TextView areaSizeText,
      @NonNull Group mowingTimeGroup, @NonNull TextView mowingTimeText,
      @NonNull TextView scheduleTitle, @NonNull ImageView timeIcon) {
    this.rootView = rootView;
    this.areaIcon = areaIcon;
    this.areaSizeGroup = areaSizeGroup;
    this.areaSizeText = areaSizeText;
    this.mowingTimeGroup = mowingTimeGroup;
    this.mowingTimeText = mowingTimeText;
    this.scheduleTitle = scheduleTitle;
    this.timeIcon = timeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind always receives the ConstraintLayout root rather
    // than the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.item_schedule_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleTitleBinding bind(@NonNull View rootView) {
    int id;
    // Group lookups are checked like any other view. If areaSizeGroup is absent, areaIcon passes,
    // id becomes R.id.areaSizeGroup, and the break skips the remaining five lookups.
    missingId: {
      id = R.id.areaIcon;
      ImageView areaIcon = rootView.findViewById(id);
      if (areaIcon == null) {
        break missingId;
      }

      id = R.id.areaSizeGroup;
      Group areaSizeGroup = rootView.findViewById(id);
      if (areaSizeGroup == null) {
        break missingId;
      }

      id = R.id.areaSizeText;
      TextView areaSizeText = rootView.findViewById(id);
      if (areaSizeText == null) {
        break missingId;
      }

      id = R.id.mowingTimeGroup;
      Group mowingTimeGroup = rootView.findViewById(id);
      if (mowingTimeGroup == null) {
        break missingId;
      }

      id = R.id.mowingTimeText;
      TextView mowingTimeText = rootView.findViewById(id);
      if (mowingTimeText == null) {
        break missingId;
      }

      id = R.id.scheduleTitle;
      TextView scheduleTitle = rootView.findViewById(id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      // This throws ClassCastException if the bound root is not a ConstraintLayout, even when all
      // seven children were found.
      return new ItemScheduleTitleBinding((ConstraintLayout) rootView, areaIcon, areaSizeGroup,
          areaSizeText, mowingTimeGroup, mowingTimeText, scheduleTitle, timeIcon);
    }
    // This resolves the numeric id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
