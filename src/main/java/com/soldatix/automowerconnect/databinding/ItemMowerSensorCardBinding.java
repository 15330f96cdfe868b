/*
 * Turns the item_mower_sensor_card layout into an object holding its CardView root, a LinearLayout
 * and two TextViews. bind resolves the three children by id and passes them to the private
 * constructor. Both inflate overloads inflate the layout and then call bind, and any absent child
 * makes bind throw with that child's resource name.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemMowerSensorCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardLinearLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ItemMowerSensorCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardLinearLayout, @NonNull TextView description,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardLinearLayout = cardLinearLayout;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMowerSensorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMowerSensorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the new card is returned rather than parent, and parent only supplies
    // layout params. The addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mower_sensor_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMowerSensorCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_linear_layout;
      LinearLayout cardLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (cardLinearLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // As the last lookup, title is searched only after cardLinearLayout and description are both
      // found. For example, if description is absent, the message names description and title is
      // not checked.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemMowerSensorCardBinding((CardView) rootView, cardLinearLayout, description,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
