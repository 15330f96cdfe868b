/*
 * Turns the item_meno_message layout into an object holding its CardView root, two Buttons, an
 * ImageView, a ConstraintLayout and a TextView. bind finds five children by id in a fixed order
 * and passes them, with the root, to the private constructor. The inflate overloads build the view
 * tree and then call bind. The first absent id stops bind and is named in the thrown exception.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemMenoMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnReadMore;

  @NonNull
  public final Button buttonDismiss;

  /**
   * Refers to the same CardView as rootView, since bind takes it from the root rather than by
   * lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgMenoMessage;

  @NonNull
  public final ConstraintLayout layoutMessage;

  @NonNull
  public final TextView titleMenoMessage;

  private ItemMenoMessageBinding(@NonNull CardView rootView, @NonNull Button btnReadMore,
      @NonNull Button buttonDismiss, @NonNull CardView cardView, @NonNull ImageView imgMenoMessage,
      @NonNull ConstraintLayout layoutMessage, @NonNull TextView titleMenoMessage) {
    this.rootView = rootView;
    this.btnReadMore = btnReadMore;
    this.buttonDismiss = buttonDismiss;
    this.cardView = cardView;
    this.imgMenoMessage = imgMenoMessage;
    this.layoutMessage = layoutMessage;
    this.titleMenoMessage = titleMenoMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new card rather than the parent, and parent only
    // supplies layout params. The addView below does any attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_meno_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenoMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_read_more;
      Button btnReadMore = (Button) rootView.findViewById(id);
      if (btnReadMore == null) {
        break missingId;
      }

      id = R.id.button_dismiss;
      Button buttonDismiss = (Button) rootView.findViewById(id);
      if (buttonDismiss == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.button_dismiss and the root can never be the
      // reported missing view.
      CardView cardView = (CardView) rootView;

      id = R.id.img_meno_message;
      ImageView imgMenoMessage = (ImageView) rootView.findViewById(id);
      if (imgMenoMessage == null) {
        break missingId;
      }

      id = R.id.layout_message;
      ConstraintLayout layoutMessage = (ConstraintLayout) rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.title_meno_message;
      TextView titleMenoMessage = (TextView) rootView.findViewById(id);
      if (titleMenoMessage == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, even when all five
      // lookups succeeded.
      return new ItemMenoMessageBinding((CardView) rootView, btnReadMore, buttonDismiss, cardView,
          imgMenoMessage, layoutMessage, titleMenoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
