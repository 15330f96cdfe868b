/*
 * Binds the firmware-message card. `inflate` builds `R.layout.item_fota_message`, and `bind`
 * collects two buttons, an image, a title and an inner `ConstraintLayout` under a `CardView` root.
 * The root also fills the `cardView` field, so five children are looked up. Each lookup is
 * required; `bind` throws a `NullPointerException` naming the first absent id.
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

public final class ItemFotaMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonDiscardFotaMessage;

  @NonNull
  public final Button buttonInstallFotaMessage;

  /**
   * Same object as `rootView`, taken from the root by cast rather than found by id, so it can
   * never be the missing view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgFotaMessage;

  @NonNull
  public final ConstraintLayout layoutMessage;

  @NonNull
  public final TextView titleFotaMessage;

  private ItemFotaMessageBinding(@NonNull CardView rootView,
      @NonNull Button buttonDiscardFotaMessage, @NonNull Button buttonInstallFotaMessage,
      @NonNull CardView cardView, @NonNull ImageView imgFotaMessage,
      @NonNull ConstraintLayout layoutMessage, @NonNull TextView titleFotaMessage) {
    this.rootView = rootView;
    this.buttonDiscardFotaMessage = buttonDiscardFotaMessage;
    this.buttonInstallFotaMessage = buttonInstallFotaMessage;
    this.cardView = cardView;
    this.imgFotaMessage = imgFotaMessage;
    this.layoutMessage = layoutMessage;
    this.titleFotaMessage = titleFotaMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFotaMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFotaMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; `addView` below attaches and needs a non-null
    // `parent` when `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_fota_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFotaMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is discard button, install button, image, `layout_message`, title. Example: if both
    // buttons exist but `img_fota_message` is missing, `id` is `R.id.img_fota_message` at the
    // break and the later two are not searched.
    missingId: {
      id = R.id.button_discard_fota_message;
      Button buttonDiscardFotaMessage = rootView.findViewById(id);
      if (buttonDiscardFotaMessage == null) {
        break missingId;
      }

      id = R.id.button_install_fota_message;
      Button buttonInstallFotaMessage = rootView.findViewById(id);
      if (buttonInstallFotaMessage == null) {
        break missingId;
      }

      // Casting here, between lookups, means a root that is not a `CardView` throws
      // `ClassCastException` only after both buttons were found.
      CardView cardView = (CardView) rootView;

      id = R.id.img_fota_message;
      ImageView imgFotaMessage = rootView.findViewById(id);
      if (imgFotaMessage == null) {
        break missingId;
      }

      id = R.id.layout_message;
      ConstraintLayout layoutMessage = rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.title_fota_message;
      TextView titleFotaMessage = rootView.findViewById(id);
      if (titleFotaMessage == null) {
        break missingId;
      }

      // The root is cast again for the `rootView` argument; it is the same object as `cardView`.
      return new ItemFotaMessageBinding((CardView) rootView, buttonDiscardFotaMessage,
          buttonInstallFotaMessage, cardView, imgFotaMessage, layoutMessage, titleFotaMessage);
    }
    // The resource name makes the missing view readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
